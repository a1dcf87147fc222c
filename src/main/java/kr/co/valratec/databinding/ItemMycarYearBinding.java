package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a year row holding mYearText; the view lives in the implementation.
 */
public abstract class ItemMycarYearBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public String mYearText;

    public ItemMycarYearBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
