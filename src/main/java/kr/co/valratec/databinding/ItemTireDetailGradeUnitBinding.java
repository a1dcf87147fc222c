/*
 * Abstract data binding for one grade unit: a progress bar, a label view and a score view, plus
 * boxed holders for the score, label and progress variables. The subclass's setters fill the
 * holders, and its executeBindings copies them into the views.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public abstract class ItemTireDetailGradeUnitBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView labelView;

  public final TextView scoreView;

  /**
   * Boxed holders that stay null until set. The subclass turns a null number into 0 when binding.
   */
  public Integer mScoreValue;

  public String mLabel;

  public Integer mProgress;

  public ItemTireDetailGradeUnitBinding(DataBindingComponent component, View root,
      ProgressBar progressBar, TextView labelView, TextView scoreView) {
    // 0 observable local fields: values arrive only through the three setters.
    super(component, root, 0);
    this.progressBar = progressBar;
    this.labelView = labelView;
    this.scoreView = scoreView;
  }

  /**
   * Each setter stores its value and marks it dirty. The view changes only at the next
   * executeBindings.
   */
  public abstract void setScoreValue(Integer scoreValue);

  public abstract void setLabel(String label);

  public abstract void setProgress(Integer progress);

  /**
   * Returns the value last passed to setScoreValue, or null if none was set.
   */
  @Nullable
  public Integer getScoreValue() {
    return mScoreValue;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }
}
