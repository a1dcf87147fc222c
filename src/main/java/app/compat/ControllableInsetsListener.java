/*
 * Records in a shared AtomicBoolean whether the input-method insets can currently be controlled,
 * updating it each time the controllable types change.
 */
package app.compat;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ControllableInsetsListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    /**
     * The mask lists every inset type that can be controlled right now, so each call overwrites
     * the flag.
     */
    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // 8 is WindowInsets.Type.ime()
        this.imeVisible.set((i & 8) != 0);
    }
}
