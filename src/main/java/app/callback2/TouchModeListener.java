/*
 * Publishes the view tree's touch-mode changes to Compose by writing a new input mode into the
 * input mode manager's snapshot state.
 */
package app.callback2;

import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    public final void onTouchModeChanged(boolean z) {
        InputModeManagerImpl inputModeManagerImpl = this.view.C0;
        // Touch mode maps to 1 and anything else maps to 2, matching the `InputMode` values this
        // code constructs.
        int mode = z ? 1 : 2;
        // Writing through snapshot state lets composables that read it recompose. The cast assumes
        // `b` is a `SnapshotMutableStateImpl`.
        MutableState state = inputModeManagerImpl.b;
        ((SnapshotMutableStateImpl) state).setValue(new InputMode(mode));
    }
}
