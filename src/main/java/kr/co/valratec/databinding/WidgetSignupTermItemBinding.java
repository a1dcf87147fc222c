/*
 * Gives typed access to a signup term row: a check box and its term text under a LinearLayout
 * root. bind looks up the check box first and then the text, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class WidgetSignupTermItemBinding implements ViewBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView termTextView;

  public WidgetSignupTermItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView termTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.termTextView = termTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSignupTermItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the check box is missing, the text is never searched and the error names the check box's
    // id.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.termTextView;
      TextView termTextView = ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed; the root must be a LinearLayout or
      // the cast throws.
      return new WidgetSignupTermItemBinding((LinearLayout) rootView, checkBox, termTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
