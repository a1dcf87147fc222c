/*
 * Runs when the activity gains a context. The first call sets injected and casts the generated
 * component to WebViewActivity_GeneratedInjector, which has no methods, so nothing is injected.
 * Later calls see the flag and do nothing.
 */
package kr.co.valratec.activity.common.web;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class WebViewActivityListener implements OnContextAvailableListener {
    public final WebViewActivity activity;

    public WebViewActivityListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        WebViewActivity webViewActivity = this.activity;
        if (!webViewActivity.injected) {
            webViewActivity.injected = true;
            ((WebViewActivity_GeneratedInjector) webViewActivity.generatedComponent()).getClass();
        }
    }
}
