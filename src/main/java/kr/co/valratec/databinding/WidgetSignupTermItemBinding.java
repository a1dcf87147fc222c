package kr.co.valratec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one signup term row: a CheckBox and its term text inside a root LinearLayout,
 * all three required non-null.
 */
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

}
