/*
 * A ViewPager that shows a list of image URLs as PhotoView pages loaded with Glide, with an
 * optional placeholder page when the list is empty. The constructor reads the scale type, display
 * effect, zoom flag and progress-bar style from styled attributes. setupAdapter must be called to
 * create the adapter and the page-change listener. setImages refills the images list, which the
 * adapter holds by reference, so a reload only needs notifyDataSetChanged. Each page view carries
 * its position as its tag plus a load-failed flag, and the page-shown callbacks read both back
 * through findViewWithTag.
 */
package kr.co.valratec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import kr.co.valratec.R;
import kr.co.valratec.valratec_utils.utils.ValratecLog;
import kr.co.valratec.valratec_utils.utils.ConvertUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewPager
extends ViewPager
{
    /**
     * Maps the styled scale-type integer to a ScaleType by position, so 3 gives FIT_CENTER; a
     * value outside 0 to 7 throws in the constructor.
     */
    public static final ImageView.ScaleType[] scaleTypes = new ScaleType[] {
                                ScaleType.CENTER,
                                ScaleType.CENTER_CROP,
                                ScaleType.CENTER_INSIDE,
                                ScaleType.FIT_CENTER,
                                ScaleType.FIT_END,
                                ScaleType.FIT_START,
                                ScaleType.FIT_XY,
                                ScaleType.MATRIX,
                            };
    
    /**
     * Indexed by the display-effect attribute: 0 is None, 1 is FadeIn and 2 is Rounded, with 0 as
     * the default.
     */
    public static final DisplayEffect[] displayEffects = new DisplayEffect[] {
                                DisplayEffect.None,
                                DisplayEffect.FadeIn,
                                DisplayEffect.Rounded,
                            };
    
    /**
     * Indexed by the progress-bar attribute, which defaults to 1, meaning System.
     */
    public static final ProgressBarType[] progressBarTypes = new ProgressBarType[] {
                                ProgressBarType.None,
                                ProgressBarType.System,
                            };
    
    
    public interface ImageViewPagerOnTouchPageDelegate {
        void onPageTap(int position);
    }

    /**
     * isLoadFailed is the page's load-failed tag, or false when no page view with the current
     * position tag is found.
     */
    public interface ImageViewPagerOnShowPageDelegate {
        void onPageShown(int position, boolean isLoadFailed);
    }

    /**
     * scale is the PhotoView scale rounded up, and it is reported only when that whole number
     * changes.
     */
    public interface ImageViewPagerOnChangeScaleDelegate {
        void onScaleChanged(int scale);
    }

    public interface ImageViewPagerDelegate extends ImageViewPagerOnTouchPageDelegate, ImageViewPagerOnShowPageDelegate, ImageViewPagerOnChangeScaleDelegate {}
    
    /**
     * Lets a caller implement only onPageShown.
     */
    public static abstract class SimpleImageViewPagerDelegate implements ImageViewPagerDelegate {
        public void onPageTap(int position) {}
        public void onScaleChanged(int scale) {}
    }
    public final Context context;
    /**
     * Null until setupAdapter runs; both touch handlers return false while it is null.
     */
    public ImageViewPagerAdapter adapter;

    /**
     * Placeholder page used when images is empty and useEmptyView is true. The same instance is
     * added to the container each time that page is built.
     */
    public View emptyView = null;
    public final boolean zoomable;
    
    /**
     * In dp, converted to pixels for the Rounded display effect.
     */
    public final int cornerRadius = 10;


    /**
     * Set as the PhotoView background when an image fails to load.
     */
    public Drawable errorDrawable;
    
    public final ScaleType scaleType;
    public final DisplayEffect displayEffect;
    public ProgressBarType progressBarType;
    
    
    public final boolean fullPageWidth = true;
    
    public ImageViewPagerDelegate touchPageDelegate;

    /**
     * Receives taps on a page, from PhotoView's tap listener when zoomable or from the wrapper's
     * click listener otherwise.
     */
    public ImageViewPagerOnTouchPageDelegate tapPageDelegate;
    public ImageViewPagerOnShowPageDelegate showPageDelegate;
    public ImageViewPagerDelegate changeScaleDelegate;
    
    /**
     * Only cleared and refilled, never replaced, because the adapter keeps a reference to this
     * same list.
     */
    public final ArrayList<String> images = new ArrayList<>();

    /**
     * Last whole scale sent to changeScaleDelegate. It starts at 0, so the first matrix change at
     * scale 1.0 reports 1. The value is shared by all pages.
     */
    public int currentScale;

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        
        // The numeric arguments are positions within the attrSet3 styleable array. The integers
        // read here index the lookup arrays above.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrSet3);
        this.zoomable = a.getBoolean(6, false);
        a.getBoolean(5, false);
        
        int scaleType = a.getInt(3, 0);
        this.scaleType = scaleTypes[scaleType];
        
        int displayEffect = a.getInt(0, 0);
        this.displayEffect = displayEffects[displayEffect];
        
        int progressBarType = a.getInt(2, 1);
        this.progressBarType = progressBarTypes[progressBarType];

        // Returns the TypedArray to its pool, so it must not be read after this point.
        a.recycle();
        
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Screen width in dp; for example, 1080 px at density 3 gives 360.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float screenWidth = metrics.widthPixels / metrics.density;
        try {
            if (adapter == null) {
                return false;
            }

            ArrayList<String>  mImages = images;
            if(mImages == null) return false;

            DisplayMetrics metricsInAdapter = adapter.context.getResources().getDisplayMetrics();
            final float screenWidthInAdapter = metricsInAdapter.widthPixels / metricsInAdapter.density;
            // Every page is one screen wide, so the content width is the screen width in dp times
            // the image count. When the adapter's context matches this view's, it falls below the
            // screen width only for an empty list, and the touch is then left unhandled.
            float pageWidth = adapter.getPageWidth(0);

            float realContentWidth = screenWidthInAdapter * pageWidth * mImages.size();

            if(realContentWidth < screenWidth) return false;

            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Applies the same width gate as onInterceptTouchEvent before the pager's own drag
        // handling.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float screenWidth = metrics.widthPixels / metrics.density;
        try {
            if (adapter == null) {
                return false;
            }

            ArrayList<String>  mImages = images;
            if(mImages == null) return false;

            DisplayMetrics metricsInAdapter = adapter.context.getResources().getDisplayMetrics();
            final float screenWidthInAdapter = metricsInAdapter.widthPixels / metricsInAdapter.density;
            float pageWidth = adapter.getPageWidth(0);

            float realContentWidth = screenWidthInAdapter * pageWidth * mImages.size();

            if(realContentWidth < screenWidth) return false;

            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void setCurrentItem(int item) {
        // Selecting page 0 while already on page 0 triggers no onPageSelected, so the shown
        // callbacks are dispatched here by hand.
        if (item == 0 && getCurrentItem() == 0) {
            dispatchPageShown(item);
        }
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Handles the same page-0 case as the single-argument overload.
        if (item == 0 && getCurrentItem() == 0) {
            dispatchPageShown(item);
        }
        super.setCurrentItem(item, true);
    }

    /**
     * Reports the given position, but reads the failure flag from the view tagged with the current
     * item.
     */
    public void dispatchPageShown(int position) {
        if (onPageChangedListener != null) {
            onPageChangedListener.invoke(position, images.size());
        }
        if (showPageDelegate != null) {
            // findViewWithTag compares with equals, so the boxed int matches the Integer that
            // instantiateItem stored with setTag(position).
            if (findViewWithTag(getCurrentItem()) != null) {
                showPageDelegate.onPageShown(position, (Boolean) findViewWithTag(getCurrentItem()).getTag(R.id.chatmsg_img_is_loading_failed));
            } else {
                showPageDelegate.onPageShown(position, false);
            }
        }
    }

    /**
     * Each call creates a new adapter over the shared images list and adds one more page-change
     * listener, so it is meant to run once after the listeners and delegates are set.
     */
    public void setupAdapter() {
        adapter = new ImageViewPagerAdapter(context, images);
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.invoke(position, images.size());
                }
                // Resets the newly selected page's zoom to 1, so a page zoomed earlier and kept
                // alive by the pager opens unzoomed.
                View currentView = findViewWithTag(getCurrentItem());
                try {
                    final PhotoView photoView = currentView.findViewById(R.id.ivp_iv_image);
                    photoView.setScale(1);
                } catch (Exception e) {
                    // the page may not be laid out yet; the delegate is still notified below
                } finally {
                    if (showPageDelegate != null) {
                        // currentView is null when no child carries the position tag, and the
                        // failure flag then defaults to false.
                        if (currentView == null) {
                            showPageDelegate.onPageShown(position, false);
                        } else {
                            showPageDelegate.onPageShown(position, (Boolean) currentView.getTag(R.id.chatmsg_img_is_loading_failed));
                        }
                    }
                }
                
            }
        });
        
        setAdapter(adapter);
    }
    
    /**
     * Copies the given list into the shared list. Before setupAdapter runs there is no adapter to
     * notify, and the list is used once the adapter is created.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);

        if (adapter != null) {
            // Because getItemPosition returns POSITION_NONE, this destroys and rebuilds every
            // page.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so it reads the pager's flags, listeners and delegates directly. Its images
     * is the pager's own list, passed in by setupAdapter.
     */
    public class ImageViewPagerAdapter extends PagerAdapter {
        public final Context context;
        public final ArrayList<String> images;

        public ImageViewPagerAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            // An empty list shows one placeholder page only when useEmptyView is on and emptyView
            // is set. For example, no images and no emptyView gives 0 pages.
            if (images.size() > 0) {
                return images.size();
            }
            return useEmptyView && emptyView != null ? 1 : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged re-create all pages, so their
            // position tags and captured positions follow the current list.
            return POSITION_NONE;
        }
        

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Matches the placeholder case in getCount, so position 0 of an adapter with no images
            // lands here.
            if (images.size() <= 0 && useEmptyView && emptyView != null) {
                container.addView(emptyView);
                emptyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the empty page asks for photos: onClickEmptyListener, else onClickAddListener
                        if (onClickEmptyListener != null) {
                            onClickEmptyListener.invoke();
                        } else if (onClickAddListener != null) {
                            onClickAddListener.invoke();
                        }
                    }
                });
                return emptyView;
            } 
            
            // Reached only when images has items, so position lies within its bounds.
            String image = images.get(position);
            
            LayoutInflater inflaterLayout = LayoutInflater.from(context);
            // The container is passed for layout params, but the view is not attached; addView
            // below attaches it.
            final View wrapper = inflaterLayout.inflate(R.layout.widget_image_view_pager, container, false);

            wrapper.setPadding(0, 0, 0, 0);

            // The Integer position tag is how dispatchPageShown and onPageSelected find this page.
            // The failure flag starts false, and onLoadFailed sets it true.
            wrapper.setTag(position);
            wrapper.setTag(R.id.chatmsg_img_is_loading_failed, false);
            container.addView(wrapper);

            final PhotoView photoView = wrapper.findViewById(R.id.ivp_iv_image);
            final ProgressBar progressbar = wrapper.findViewById(R.id.ivp_progressbar);
            ImageView removeBtn = wrapper.findViewById(R.id.ivp_btn_remove);

            // Only System shows a spinner, which either load callback hides again.
            if(progressBarType == ProgressBarType.None) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }

            // The remove button shows only if onClickDeleteListener is set when the page is built,
            // and each page reports its own captured position.
            removeBtn.setVisibility(View.GONE);
            if (onClickDeleteListener != null) {
                removeBtn.setVisibility(View.VISIBLE);
                removeBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickDeleteListener.invoke(position);
                    }
                });
            }
            
            // Allows zoom up to 5x. Non-zoomable pages take taps through the wrapper's click
            // listener instead of PhotoView's tap listener.
            photoView.setZoomable(zoomable);
            photoView.setMaximumScale(5);

            photoView.setScaleType(scaleType);

            if (zoomable) {
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        ValratecLog.INSTANCE.logDebug("onViewTap: " + position);
                        if (tapPageDelegate != null) {
                            tapPageDelegate.onPageTap(position);
                        }
                        if (onClickPhotoListener != null) {
                            onClickPhotoListener.invoke(position);
                        }
                    }
                });
                photoView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
                    @Override
                    public void onMatrixChanged(RectF rect) {
                        if (changeScaleDelegate != null) {
                            // The scale is rounded up, so 1.2 reports 2 and 1.0 reports 1. The
                            // callback fires only when the rounded value differs from
                            // currentScale.
                            int currentScaleValue = (int) Math.ceil(photoView.getScale());
                            if (currentScale != currentScaleValue) {
                                changeScaleDelegate.onScaleChanged(currentScaleValue);
                                currentScale = currentScaleValue;
                            }
                        }
                    }
                });
            } else {
                wrapper.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ValratecLog.INSTANCE.logDebug("onClick: " + position);
                        if (tapPageDelegate != null) {
                            tapPageDelegate.onPageTap(position);
                        }
                        if (onClickPhotoListener != null) {
                            onClickPhotoListener.invoke(position);
                        }
                    }
                });
            }

            if(progressBarType == ProgressBarType.System) {
                progressbar.setVisibility(View.VISIBLE);
            }
            
            RequestBuilder<Drawable> builder;
            // Glide is bound to the adapter's context, so the request follows that context's
            // lifecycle.
            builder = Glide.with(context).load(image);

            // None adds no transform, leaving the fit to the PhotoView's scaleType. FadeIn fits
            // the image inside and cross-fades. Rounded crops to fill, then rounds the corners by
            // cornerRadius in pixels.
            if (displayEffect == DisplayEffect.FadeIn) {

                builder = builder
                        .fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade());

            } else if (displayEffect == DisplayEffect.Rounded) {


                builder = builder
                        .transform(
                                new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) ConvertUtil.Companion.dpToPx(cornerRadius))))
                        .transition(DrawableTransitionOptions.withCrossFade());
            }

            // onResourceReady returns false, so Glide still puts the image into photoView.
            // onLoadFailed returns true, so Glide skips its own failure handling, and the
            // errorDrawable background and the failure tag mark the page instead.
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if(progressBarType == ProgressBarType.System) {
                        progressbar.setVisibility(View.GONE);
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
                    if(progressBarType == ProgressBarType.System) {
                        progressbar.setVisibility(View.GONE);
                    }
                    wrapper.setTag(R.id.chatmsg_img_is_loading_failed, true);
                    photoView.setBackground(errorDrawable);
                    return true;
                }
            })
            .into(photoView);


            return wrapper;
        }

        @Override
        public float getPageWidth(int position) {
            if(fullPageWidth == true) {
                return 1;
            }
            
            return 1;
        }

    }

    // used by EstimationRequestActivity and ConnectShopInfoActivity
    /** With false, an empty list shows no page even when emptyView is set. */
    public boolean useEmptyView = true;
    /**
     * Called with the tapped page's position, after tapPageDelegate.
     */
    public Function1<Integer, Unit> onClickPhotoListener;
    public Function0<Unit> onClickEmptyListener;
    public Function0<Unit> onClickAddListener;
    /** When set, each page shows its remove button, which reports the page's position. */
    public Function1<Integer, Unit> onClickDeleteListener;
    /** Gets the shown position and the image count. */
    public Function2<Integer, Integer, Unit> onPageChangedListener;

    /**
     * Picked through displayEffects by attribute; instantiateItem turns each value into Glide
     * options.
     */
    public enum DisplayEffect  {
        None, FadeIn, Rounded
    }

    /**
     * None hides the per-page spinner. System shows it until the image loads or fails.
     */
    public enum ProgressBarType  {
        None, System
    }
}
