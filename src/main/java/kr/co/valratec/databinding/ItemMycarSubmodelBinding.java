/*
 * Abstract data binding for a sub-model list item that holds one TextView for the name and the
 * bound MyCarModel.SubModelItem. inflate goes through inflateInternal with the default
 * DataBindingComponent for item_mycar_submodel, and subclasses supply setSubModelItem.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.MyCarModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

public abstract class ItemMycarSubmodelBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public MyCarModel.SubModelItem mSubModelItem;
    public final TextView subModelNameView;

    public ItemMycarSubmodelBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        // Zero observable fields are registered with the base class.
        super(dataBindingComponent, view, 0);
        this.subModelNameView = textView;
    }

  @NonNull
  public static ItemMycarSubmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMycarSubmodelBinding>inflateInternal(inflater, R.layout.item_mycar_submodel, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // used by MyCarSubModelGradeListAdapter
    @Nullable
    public MyCarModel.SubModelItem getSubModelItem() {
        // Null until setSubModelItem stores an item.
        return mSubModelItem;
    }

    public abstract void setSubModelItem(@Nullable MyCarModel.SubModelItem subModelItem);
}
