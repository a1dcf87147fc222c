/*
 * Sends a click to one of two static handlers on DefaultInAppMessageViewWrapper, chosen by mode,
 * along with the clicked view.
 */
package app.inappmessage;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class WrapperClickListener implements View.OnClickListener {
    public final int mode;
    public final com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper wrapper;

    public WrapperClickListener(com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper defaultInAppMessageViewWrapper, int i) {
        this.mode = i;
        this.wrapper = defaultInAppMessageViewWrapper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 goes to handler b and any other mode to handler c, so a mode above 1 acts
                // the same as 1.
                DefaultInAppMessageViewWrapper.b(this.wrapper, view);
                return;
            default:
                DefaultInAppMessageViewWrapper.c(this.wrapper, view);
                return;
        }
    }
}
