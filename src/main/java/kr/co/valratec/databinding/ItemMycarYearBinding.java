/*
 * Abstract data binding for a year list item whose only bound value is a year string. inflate goes
 * through inflateInternal with the default DataBindingComponent for item_mycar_year, and
 * subclasses implement setYearText.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;

public abstract class ItemMycarYearBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public String mYearText;

    public ItemMycarYearBinding(View view, int localFieldCount, Object bindingComponent) {
        // Reorders its arguments into the component, view and field-count order that
        // ViewDataBinding expects.
        super(bindingComponent, view, localFieldCount);
    }

  @NonNull
  public static ItemMycarYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMycarYearBinding>inflateInternal(inflater, R.layout.item_mycar_year, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // used by MyCarYearListAdapter
    @Nullable
    public String getYearText() {
        // Null until setYearText stores a value.
        return mYearText;
    }

    public abstract void setYearText(@Nullable String yearText);
}
