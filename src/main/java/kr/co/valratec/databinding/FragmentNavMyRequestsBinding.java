package kr.co.valratec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder with a FrameLayout root; imgEmpty and listRequest are set once and never
 * reassigned.
 */
public final class FragmentNavMyRequestsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView listRequest;

  public FragmentNavMyRequestsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView listRequest) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.listRequest = listRequest;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
