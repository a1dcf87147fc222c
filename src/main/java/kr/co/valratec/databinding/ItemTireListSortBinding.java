package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain view holder for a root layout and its sort text, with no binding logic.
 */
public final class ItemTireListSortBinding {
    public final ConstraintLayout rootView;

    public final TextView sortText;

    public ItemTireListSortBinding(ConstraintLayout rootView, TextView sortText) {
        this.rootView = rootView;
        this.sortText = sortText;
    }
}
