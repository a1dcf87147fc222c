/*
 * Wraps a layout whose root is itself the only text view, so getRoot and cardocbluebuttonText
 * return the same object.
 */
package kr.co.valratec.databinding;

import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;

public final class WidgetValratecBlueButtonBinding implements ViewBinding {
    public final TextView cardocbluebuttonText;

    public WidgetValratecBlueButtonBinding(TextView textView) {
        this.cardocbluebuttonText = textView;
    }

  @Override
  @NonNull
  public TextView getRoot() {
    return cardocbluebuttonText;
  }

  @NonNull
  public static WidgetValratecBlueButtonBinding bind(@NonNull View rootView) {
    // No id is looked up; a root that is not a TextView makes this cast throw ClassCastException.
    return new WidgetValratecBlueButtonBinding((TextView) rootView);
  }
}
