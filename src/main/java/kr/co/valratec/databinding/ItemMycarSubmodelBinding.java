package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.MyCarModel;

/**
 * Base binding for a sub-model row: the name view plus the bound SubModelItem read on rebind.
 */
public abstract class ItemMycarSubmodelBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public MyCarModel.SubModelItem mSubModelItem;
    public final TextView subModelNameView;

    public ItemMycarSubmodelBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        // Zero local observable fields are registered.
        super(view, 0, dataBindingComponent);
        this.subModelNameView = textView;
    }
}
