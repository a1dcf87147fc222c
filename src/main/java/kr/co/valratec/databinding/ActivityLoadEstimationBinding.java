package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.button.ValratecBlueButton;
import kr.co.valratec.widget.textview.RightButtonEditText;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * The edit text is typed as RightButtonEditText, not a plain EditText. getRoot always returns the
 * LinearLayout given as rootView.
 */
public final class ActivityLoadEstimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ValratecBlueButton button;

  @NonNull
  public final RightButtonEditText editText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ValratecTitleBar titleBar;

  public ActivityLoadEstimationBinding(@NonNull LinearLayout rootView,
      @NonNull ValratecBlueButton button, @NonNull RightButtonEditText editText,
      @NonNull TextView textView, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.button = button;
    this.editText = editText;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
