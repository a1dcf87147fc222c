package kr.co.valratec.databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Holds the root FrameLayout and the WebView, set once and never rebound.
 */
public final class FragmentNavCommunityBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final WebView webView;

    public FragmentNavCommunityBinding(@NonNull FrameLayout rootLayout, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
