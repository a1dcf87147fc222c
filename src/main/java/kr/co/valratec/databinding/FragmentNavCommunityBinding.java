package kr.co.valratec.databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root FrameLayout and the WebView, set once and never rebound.
 */
public final class FragmentNavCommunityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final WebView navcommunityWebview;

    public FragmentNavCommunityBinding(@NonNull FrameLayout rootLayout, @NonNull WebView navcommunityWebview) {
        this.rootLayout = rootLayout;
        this.navcommunityWebview = navcommunityWebview;
    }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNavCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.navcommunityWebview;
      WebView navcommunityWebview = ViewBindings.findChildViewById(rootView, id);
      if (navcommunityWebview == null) {
        break missingId;
      }

      return new FragmentNavCommunityBinding((FrameLayout) rootView, navcommunityWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
