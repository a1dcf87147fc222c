/*
 * Gives typed access to the full-screen photo picker layout: the FrameLayout root, a content
 * RelativeLayout, an ImageViewPager of photos, a pick-count TextView and close and pick
 * ImageViews. inflate builds the view tree and hands the root to bind, which resolves six child
 * ids in order and throws a NullPointerException naming the first one absent. The root itself is
 * kept in rootLayout and returned by getRoot.
 */
package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.ImageViewPager;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentFullscreenPickPhotoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageViewPager fullscreenpickphotoIvpPhotos;

    @NonNull
    public final TextView fullscreenpickphotoTvPickCount;

    @NonNull
    public final ImageView fullscreenpickphotoBtnClose;

    @NonNull
    public final ImageView fullscreenpickphotoBtnPick;

    /**
     * rootLayout is the inflated root, while the RelativeLayout argument is a descendant found
     * under R.id.rootView.
     */
    public FragmentFullscreenPickPhotoBinding(@NonNull FrameLayout rootLayout, @NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull ImageViewPager fullscreenpickphotoIvpPhotos, @NonNull TextView fullscreenpickphotoTvPickCount, @NonNull ImageView fullscreenpickphotoBtnClose, @NonNull ImageView fullscreenpickphotoBtnPick) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.fullscreenpickphotoIvpPhotos = fullscreenpickphotoIvpPhotos;
        this.fullscreenpickphotoTvPickCount = fullscreenpickphotoTvPickCount;
        this.fullscreenpickphotoBtnClose = fullscreenpickphotoBtnClose;
        this.fullscreenpickphotoBtnPick = fullscreenpickphotoBtnPick;
    }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFullscreenPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; passing attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fullscreen_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenPickPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing.
    missingId: {
      // The id rootView must match a descendant: findChildViewById never matches the root itself,
      // so a root carrying this id does not satisfy it.
      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fullscreenpickphotoIvpPhotos;
      ImageViewPager fullscreenpickphotoIvpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenpickphotoIvpPhotos == null) {
        break missingId;
      }

      id = R.id.fullscreenpickphotoTvPickCount;
      TextView fullscreenpickphotoTvPickCount = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenpickphotoTvPickCount == null) {
        break missingId;
      }

      id = R.id.fullscreenpickphotoBtnClose;
      ImageView fullscreenpickphotoBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenpickphotoBtnClose == null) {
        break missingId;
      }

      id = R.id.fullscreenpickphotoBtnPick;
      ImageView fullscreenpickphotoBtnPick = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenpickphotoBtnPick == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root has another type.
      return new FragmentFullscreenPickPhotoBinding((FrameLayout) rootView, rootView_, contentLayout, fullscreenpickphotoIvpPhotos, fullscreenpickphotoTvPickCount, fullscreenpickphotoBtnClose, fullscreenpickphotoBtnPick);
    }
    // Turns the missing id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
