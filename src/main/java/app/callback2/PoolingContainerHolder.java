package app.callback2;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class PoolingContainerHolder implements PoolingContainerListener {
    public final AbstractComposeView view;

    /**
     * Holds a strong reference to the view while this listener is registered.
     */
    public PoolingContainerHolder(AbstractComposeView abstractComposeView) {
        this.view = abstractComposeView;
    }

    /**
     * The pooling container let the view go: its composition is disposed.
     */
    @Override
    public final void onRelease() {
        this.view.disposeComposition();
    }
}
