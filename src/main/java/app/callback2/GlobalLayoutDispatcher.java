/*
 * Reacts to global layout passes in one of three ways, chosen by `kind`. Kind 0 calls `O` on a
 * Compose view. Kind 1 toggles a web view screen's bottom container by how much of the root view
 * its content fills. Any other kind compares the window's visible height with the last recorded
 * height to detect a large shrink.
 */
package app.callback2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

import kr.co.valratec.activity.common.web.WebViewActivity;
import kr.co.valratec.activity.tire.TireRentalConsultationApplicationActivity;
import kr.co.valratec.valratec_utils.communicator.EventBus;
import kr.co.valratec.valratec_utils.utils.ConvertUtil;
import kr.co.valratec.valratec_utils.utils.KeyboardVisibilityUtils;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fixes how `target` is cast, so `target` must be the matching type or `onGlobalLayout`
     * throws.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onGlobalLayout() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AndroidComposeView androidComposeView = (AndroidComposeView) obj;
                Class cls = AndroidComposeView.R0;
                // Shares the call made by the scroll listener, so layout and scroll changes both
                // reach the same method.
                androidComposeView.O();
                return;
            case 1:
                // Example: a root height of 2000 px and a container height of 1400 px differ by
                // 600 px. At 3 px per dp the threshold is 384 px, so the bottom container becomes
                // `GONE`. Otherwise it is set back to `VISIBLE`.
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                String str = WebViewActivity.DAUM_POST_URL;
                EventBus eventBus = ConvertUtil.eventBus;
                // Hide the bottom view while the soft keyboard takes up space
                if (webViewActivity.getBinding().rootContainer.getRootView().getHeight() - webViewActivity.getBinding().rootContainer.getHeight() > ConvertUtil.Companion.dpToPx(128.0f)) {
                    webViewActivity.getBinding().bottomContainer.setVisibility(8);
                    return;
                } else {
                    webViewActivity.getBinding().bottomContainer.setVisibility(0);
                    return;
                }
            default:
                // `keyboardState` holds the previous visible height, with 0 meaning none has been
                // recorded, so the first pass only records.
                KeyboardVisibilityUtils keyboardVisibilityUtils = (KeyboardVisibilityUtils) obj;
                View decorView = keyboardVisibilityUtils.window.getDecorView();
                Rect visibleFrame = keyboardVisibilityUtils.visibleFrame;
                // The frame is written into a reused `Rect` instead of allocating one each layout
                // pass.
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int height = visibleFrame.height();
                int i = keyboardVisibilityUtils.keyboardState;
                if (i != 0) {
                    // A drop of more than 150 px fires the listener. For example, going from 1900
                    // to 1100 gives 1900 > 1250, so it fires; going from 1900 to 1800 does not.
                    if (i > height + 150) {
                        keyboardVisibilityUtils.listener.invoke();
                    } else if (i + 150 < height) {
                        int i2 = TireRentalConsultationApplicationActivity.defaultValue;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                // Recorded on every pass, so each comparison is against the immediately preceding
                // layout.
                keyboardVisibilityUtils.keyboardState = height;
                return;
        }
    }
}
