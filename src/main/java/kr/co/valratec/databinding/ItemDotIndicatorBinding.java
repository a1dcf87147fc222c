package kr.co.valratec.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root ConstraintLayout; no child view is looked up.
 */
public final class ItemDotIndicatorBinding {
    public final ConstraintLayout rootView;

    public ItemDotIndicatorBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }
}
