package kr.co.valratec.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Holds only the root FrameLayout. No other view of the layout is referenced.
 */
public final class ActivityTireUsageHistoryDetailBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityTireUsageHistoryDetailBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
