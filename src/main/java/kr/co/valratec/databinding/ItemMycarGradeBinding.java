/*
 * Abstract data binding for a car grade list item that holds one TextView for the grade name and
 * the bound MyCarModel.GradeItem. inflate goes through ViewDataBinding.inflateInternal with the
 * default DataBindingComponent to inflate item_mycar_grade and return its binding. Subclasses
 * implement setGradeItem.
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

public abstract class ItemMycarGradeBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final TextView gradeNameView;
    public MyCarModel.GradeItem mGradeItem;

    public ItemMycarGradeBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        // Zero observable fields are registered with the base class.
        super(dataBindingComponent, view, 0);
        this.gradeNameView = textView;
    }

  @NonNull
  public static ItemMycarGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMycarGradeBinding>inflateInternal(inflater, R.layout.item_mycar_grade, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // used by MyCarSubModelGradeListAdapter
    @Nullable
    public MyCarModel.GradeItem getGradeItem() {
        // Null until setGradeItem stores an item.
        return mGradeItem;
    }

    public abstract void setGradeItem(@Nullable MyCarModel.GradeItem gradeItem);
}
