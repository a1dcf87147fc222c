/*
 * Gives typed references to the estimation box screen's root LinearLayout, its RecyclerView, a
 * ValratecProgressIndicator held as emptyView and a ValratecTitleBar held as toolbar. inflate
 * builds the tree from activity_estimation_box and passes the new root to bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.progress.ValratecProgressIndicator;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityEstimationBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView estimationRecyclerView;

  @NonNull
  public final ValratecProgressIndicator emptyView;

  @NonNull
  public final ValratecTitleBar toolbar;

  public ActivityEstimationBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView estimationRecyclerView, @NonNull ValratecProgressIndicator emptyView,
      @NonNull ValratecTitleBar toolbar) {
    this.rootLayout = rootView;
    this.estimationRecyclerView = estimationRecyclerView;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEstimationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root for bind; the parent only supplies
    // layout params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_estimation_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimationBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order recycler view, emptyView, toolbar. id keeps the id of the first one
    // that comes back null, and that id is named in the exception.
    missingId: {
      id = R.id.estimationRecyclerView;
      RecyclerView estimationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (estimationRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ValratecProgressIndicator emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ValratecTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityEstimationBoxBinding((LinearLayout) rootView, estimationRecyclerView, emptyView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
