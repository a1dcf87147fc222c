/*
 * Forwards every scroll-change callback from the view tree to the Compose view by calling its `O`
 * method.
 */
package app.callback2;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView view;

    public ComposeScrollListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    public final void onScrollChanged() {
        Class cls = AndroidComposeView.R0;
        this.view.O();
    }
}
