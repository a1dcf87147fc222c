package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.ImageViewPager;

/**
 * Plain holder for the photo pager and its page counter. Fields are set once and never rebound.
 */
public final class FragmentFullscreenPickPhotoBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageViewPager imageViewPager;

    @NonNull
    public final TextView pageCountTextView;

    /**
     * rootLayout is a FrameLayout and a separate argument from the RelativeLayout rootView.
     */
    public FragmentFullscreenPickPhotoBinding(@NonNull FrameLayout rootLayout, @NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull ImageViewPager imageViewPager, @NonNull TextView pageCountTextView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageViewPager = imageViewPager;
        this.pageCountTextView = pageCountTextView;
    }
}
