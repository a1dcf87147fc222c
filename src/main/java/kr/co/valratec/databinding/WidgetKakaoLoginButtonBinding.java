package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the frame and the text buttonText of the login button.
 */
public final class WidgetKakaoLoginButtonBinding implements ViewBinding {
    public final FrameLayout container;
    public final TextView buttonText;

    public WidgetKakaoLoginButtonBinding(FrameLayout frameLayout, TextView textView) {
        this.container = frameLayout;
        this.buttonText = textView;
    }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static WidgetKakaoLoginButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetKakaoLoginButtonBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
