/*
 * Wraps the usage-history detail layout, whose root FrameLayout is the only view it holds; inflate
 * builds the view tree and bind casts the root into a new instance.
 */
package kr.co.valratec.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityTireUsageHistoryDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityTireUsageHistoryDetailBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTireUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tire_usage_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireUsageHistoryDetailBinding bind(@NonNull View rootView) {
    return new ActivityTireUsageHistoryDetailBinding((FrameLayout) rootView);
  }
}
