package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.listview.ValratecListView;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

/**
 * Plain holder for an ImageView, the content LinearLayout and a ValratecListView, each set once.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {

    @NonNull
    public final ImageView noticenterBtnClose;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ValratecListView noticenterListview;

    /** Shown instead of the list when there are no notifications. */
    @NonNull
    public final LinearLayout noticenterLayoutNocontent;

    public FragmentNotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView noticenterBtnClose, @NonNull LinearLayout contentLayout, @NonNull ValratecListView noticenterListview, @NonNull LinearLayout noticenterLayoutNocontent) {
        this.rootView = rootView;
        this.noticenterBtnClose = noticenterBtnClose;
        this.contentLayout = contentLayout;
        this.noticenterListview = noticenterListview;
        this.noticenterLayoutNocontent = noticenterLayoutNocontent;
    }

  /** Set by the constructor. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.noticenterBtnClose;
      ImageView noticenterBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (noticenterBtnClose == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.noticenterListview;
      ValratecListView noticenterListview = ViewBindings.findChildViewById(rootView, id);
      if (noticenterListview == null) {
        break missingId;
      }

      id = R.id.noticenterLayoutNocontent;
      LinearLayout noticenterLayoutNocontent = ViewBindings.findChildViewById(rootView, id);
      if (noticenterLayoutNocontent == null) {
        break missingId;
      }

      FragmentNotificationCenterBinding binding = new FragmentNotificationCenterBinding((LinearLayout) rootView, noticenterBtnClose, contentLayout, noticenterListview, noticenterLayoutNocontent);
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
