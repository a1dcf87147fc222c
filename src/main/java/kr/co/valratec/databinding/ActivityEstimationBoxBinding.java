package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.progress.ValratecProgressIndicator;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Typed handles for this layout. getRoot always returns the LinearLayout passed as rootView.
 */
public final class ActivityEstimationBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ValratecProgressIndicator progressBar;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Arguments follow the field order after the root. The root comes first as rootView.
   */
  public ActivityEstimationBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ValratecProgressIndicator progressBar,
      @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
