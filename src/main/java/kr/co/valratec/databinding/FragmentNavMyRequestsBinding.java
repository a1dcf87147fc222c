package kr.co.valratec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Plain view holder with a FrameLayout root; emptyImage and requestList are set once and never
 * reassigned.
 */
public final class FragmentNavMyRequestsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView requestList;

  public FragmentNavMyRequestsBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyImage,
      @NonNull RecyclerView requestList) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.requestList = requestList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavMyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_my_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavMyRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.requestList;
      RecyclerView requestList = ViewBindings.findChildViewById(rootView, id);
      if (requestList == null) {
        break missingId;
      }

      return new FragmentNavMyRequestsBinding((FrameLayout) rootView, emptyImage, requestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
