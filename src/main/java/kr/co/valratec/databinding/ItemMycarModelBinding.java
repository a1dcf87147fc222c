/*
 * Abstract data binding for a car model list item that stores the bound MyCarModel.ModelItem,
 * while the view fields are kept in the subclass.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.MyCarModel;

public abstract class ItemMycarModelBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public MyCarModel.ModelItem mModelItem;

    public ItemMycarModelBinding(View view, int localFieldCount, Object bindingComponent) {
        // Reorders its arguments into the component, view and field-count order that
        // ViewDataBinding expects.
        super(bindingComponent, view, localFieldCount);
    }

    // used by MyCarModelListAdapter
    @Nullable
    public MyCarModel.ModelItem getModelItem() {
        return mModelItem;
    }

    public abstract void setModelItem(@Nullable MyCarModel.ModelItem modelItem);
}
