package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the current date text and the list of selectable dates.
 */
public final class WidgetTireSelectDateBinding implements ViewBinding {
    public final RecyclerView widgetTireSelectDateRecyclerView;
    public final TextView widgetTireSelectDateCurrentDate;

    public WidgetTireSelectDateBinding(TextView textView, RecyclerView recyclerView) {
        this.widgetTireSelectDateCurrentDate = textView;
        this.widgetTireSelectDateRecyclerView = recyclerView;
    }

  /** Set by bind once the views are found. */
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTireSelectDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.widgetTireSelectDateCurrentDate;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.widgetTireSelectDateRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      WidgetTireSelectDateBinding binding = new WidgetTireSelectDateBinding(textView, recyclerView);
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
