/*
 * Handles touches in one of four ways, chosen by mode. Mode 0 logs a tire-amount click to
 * Amplitude, mode 1 consumes every touch, and mode 2 consumes touches only while the view is
 * visible. Any other mode requests focus on press or release.
 */
package app.tire.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.amplitude.api.Amplitude;
import com.braze.ui.BrazeFeedFragment;

public final class MultiModeTouchListener implements View.OnTouchListener {
    public final int mode;

    public MultiModeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                // Only ACTION_DOWN is logged, so the event is logged once per gesture and not on
                // every move.
                if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    Amplitude.getInstance().logEvent("click_tire_amount", null);
                }
                // Returning false leaves the touch to the view's own handling, so logging does not
                // block the click.
                return false;
            case 1:
                return true;
            case 2:
                return v.getVisibility() == View.VISIBLE;
            default:
                // Actions 0 and 1 are ACTION_DOWN and ACTION_UP; focus is requested only if the
                // view lacks it, and false lets the view process the touch as usual.
                int action = event.getAction();
                if ((action == 0 || action == 1) && !v.hasFocus()) {
                    v.requestFocus();
                }
                return false;
        }
    }
}
