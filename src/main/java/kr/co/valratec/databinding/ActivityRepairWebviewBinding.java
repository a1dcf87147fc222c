package kr.co.valratec.databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the root layout together with the web view.
 */
public final class ActivityRepairWebviewBinding {
  public final ConstraintLayout rootView;

  public final WebView webView;

  public ActivityRepairWebviewBinding(ConstraintLayout rootView,
      WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

}
