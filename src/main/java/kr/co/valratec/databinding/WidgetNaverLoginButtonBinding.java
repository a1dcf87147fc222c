package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the frame, buttonIcon and buttonText of the login button.
 */
public final class WidgetNaverLoginButtonBinding implements ViewBinding {
    public final FrameLayout btnNaverLoginFake;
    public final ImageView buttonIcon;
    public final TextView buttonText;

    public WidgetNaverLoginButtonBinding(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.btnNaverLoginFake = frameLayout;
        this.buttonIcon = imageView;
        this.buttonText = textView;
    }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return btnNaverLoginFake;
  }

  @NonNull
  public static WidgetNaverLoginButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetNaverLoginButtonBinding((FrameLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
