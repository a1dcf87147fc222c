/*
 * Holds one row of the date list: a ConstraintLayout root and two text views. inflate inflates
 * without attaching, adds the root to the parent itself when asked, and then calls bind. bind uses
 * the given view as the root, looks up the two ids in turn and throws NullPointerException naming
 * the first id that is missing.
 */
package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds the widgetTireSelectDateLayout, day label and date label of one row in the date list.
 */
public final class WidgetTireSelectDateItemBinding implements ViewBinding {
    public final ConstraintLayout widgetTireSelectDateLayout;
    public final TextView widgetTireSelectDateMonthOfDay;
    public final TextView widgetTireSelectDateWeekOfDay;

    public WidgetTireSelectDateItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.widgetTireSelectDateLayout = constraintLayout;
        this.widgetTireSelectDateMonthOfDay = textView;
        this.widgetTireSelectDateWeekOfDay = textView2;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the layout field itself, so no separate root reference is kept.
    return widgetTireSelectDateLayout;
  }

  @NonNull
  public static WidgetTireSelectDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the parent's layout parameters while
    // leaving the choice to attach to the caller.
    View root = inflater.inflate(R.layout.widget_tire_select_date_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTireSelectDateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps to the throw below, and id still names the lookup that failed.
    missingId: {
      id = R.id.widgetTireSelectDateMonthOfDay;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.widgetTireSelectDateWeekOfDay;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new WidgetTireSelectDateItemBinding((ConstraintLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
