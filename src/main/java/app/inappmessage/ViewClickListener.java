package app.inappmessage;

import android.view.View;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * Click listener whose mode 0 hides the in-app message currently on screen; every other mode
 * ignores the click.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;

    public ViewClickListener(int i) {
        this.mode = i;
    }

    // Intentionally does nothing.
    private final void ignoreClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The boolean argument is fixed to true for every such click.
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true);
                return;
            case 1:
                break;
            default:
                break;
        }
    }
}
