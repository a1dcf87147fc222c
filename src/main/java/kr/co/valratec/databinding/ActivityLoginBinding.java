package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kr.co.valratec.widget.button.KakaoLoginButton;
import kr.co.valratec.widget.button.NaverLoginButton;

/**
 * Wraps the login screen's two sign-in buttons and two images. The root FrameLayout is accepted
 * but not stored.
 */
public final class ActivityLoginBinding {
  public final KakaoLoginButton kakaoLoginButton;

  public final NaverLoginButton naverLoginButton;

  public final ImageView logoImage;

  public final ImageView backgroundImage;

  public ActivityLoginBinding(FrameLayout rootView,
      KakaoLoginButton kakaoLoginButton, NaverLoginButton naverLoginButton,
      ImageView logoImage, ImageView backgroundImage) {
    this.kakaoLoginButton = kakaoLoginButton;
    this.naverLoginButton = naverLoginButton;
    this.logoImage = logoImage;
    this.backgroundImage = backgroundImage;
  }

}
