/*
 * Context-available callback registered by the Hilt_TermActivity constructor. The first call marks
 * the activity injected and casts the generated component to TermActivity_GeneratedInjector.
 * Repeat calls return at the flag check.
 */
package kr.co.valratec.activity.authentication;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TermActivity$1 implements OnContextAvailableListener {
    public final TermActivity activity;

    public Hilt_TermActivity$1(TermActivity termActivity) {
        this.activity = termActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TermActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TermActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
