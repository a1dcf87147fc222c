package kr.co.valratec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.widget.layout.SignupTermItem;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * getRoot always returns the LinearLayout passed as rootView.
 */
public final class ActivitySignupTermBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The term items are numbered 1 to 6 by their constructor position.
   */
  @NonNull
  public final SignupTermItem termItem1;

  @NonNull
  public final SignupTermItem termItem2;

  @NonNull
  public final SignupTermItem termItem3;

  @NonNull
  public final SignupTermItem termItem4;

  @NonNull
  public final SignupTermItem termItem5;

  @NonNull
  public final SignupTermItem termItem6;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * The six term items share one type and are assigned by position, so passing them out of order
   * compiles and mislabels the terms.
   */
  public ActivitySignupTermBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull MaterialButton button,
      @NonNull SignupTermItem termItem1, @NonNull SignupTermItem termItem2,
      @NonNull SignupTermItem termItem3, @NonNull SignupTermItem termItem4,
      @NonNull SignupTermItem termItem5, @NonNull SignupTermItem termItem6,
      @NonNull LinearLayout linearLayout, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.linearLayout = linearLayout;
    this.termItem1 = termItem1;
    this.termItem2 = termItem2;
    this.termItem3 = termItem3;
    this.termItem4 = termItem4;
    this.termItem5 = termItem5;
    this.termItem6 = termItem6;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
