package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Plain holder of the root ConstraintLayout, a ViewPager2 and the title TextView. Nothing is
 * observed here.
 */
public final class FragmentTireExchagingPeriodModalBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView titleTextView;

    public FragmentTireExchagingPeriodModalBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager, @NonNull TextView titleTextView) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.titleTextView = titleTextView;
    }
}
