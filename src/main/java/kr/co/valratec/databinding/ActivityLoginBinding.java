/*
 * Both inflate overloads inflate activity_login without attaching and pass the root to bind, which
 * must find five children in a fixed order: the two sign-in buttons, the logo, the background and
 * the close image. Only when all five exist does it construct the binding, and the root must be a
 * FrameLayout or the cast in bind fails. The first absent id ends the search with a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kr.co.valratec.widget.button.KakaoLoginButton;
import kr.co.valratec.widget.button.NaverLoginButton;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Wraps the login screen's two sign-in buttons, two images and the close button. bind keeps the root
 * FrameLayout for getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  public final KakaoLoginButton kakaoLoginButton;

  public final NaverLoginButton naverLoginButton;

  public final ImageView logoImage;

  public final ImageView backgroundImage;

  public final ImageView loginBtnClose;

  public ActivityLoginBinding(FrameLayout rootView,
      KakaoLoginButton kakaoLoginButton, NaverLoginButton naverLoginButton,
      ImageView logoImage, ImageView backgroundImage, ImageView loginBtnClose) {
    this.rootView = rootView;
    this.loginBtnClose = loginBtnClose;
    this.kakaoLoginButton = kakaoLoginButton;
    this.naverLoginButton = naverLoginButton;
    this.logoImage = logoImage;
    this.backgroundImage = backgroundImage;
  }

  /** Set by the constructor and again by bind once the views are found. */
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than the parent; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching here needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left either by the return below or by a break; a break skips
    // construction and leaves id holding the last id tried, for example R.id.logoImage when both
    // buttons are present but the logo is not.
    missingId: {
      id = R.id.kakaoLoginButton;
      KakaoLoginButton kakaoLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (kakaoLoginButton == null) {
        break missingId;
      }

      id = R.id.naverLoginButton;
      NaverLoginButton naverLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (naverLoginButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.loginBtnClose;
      ImageView loginBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnClose == null) {
        break missingId;
      }

      ActivityLoginBinding binding = new ActivityLoginBinding((FrameLayout) rootView, kakaoLoginButton, naverLoginButton, logoImage, backgroundImage, loginBtnClose);
      // Repeats the constructor's assignment with the same cast root, so getRoot returns that root
      // either way.
      binding.rootView = (FrameLayout) rootView;
      return binding;
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
