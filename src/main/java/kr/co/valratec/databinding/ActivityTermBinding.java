package kr.co.valratec.databinding;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Exposes the agreement checkbox, confirm button, terms list and title bar. The root layout is not
 * stored.
 */
public final class ActivityTermBinding {
  public final CheckBox agreeCheckBox;

  public final MaterialButton confirmButton;

  public final RecyclerView termsList;

  public final ValratecTitleBar titleBar;

  public ActivityTermBinding(ConstraintLayout rootView,
      CheckBox agreeCheckBox, MaterialButton confirmButton,
      RecyclerView termsList, ValratecTitleBar titleBar) {
    this.agreeCheckBox = agreeCheckBox;
    this.confirmButton = confirmButton;
    this.termsList = termsList;
    this.titleBar = titleBar;
  }

}
