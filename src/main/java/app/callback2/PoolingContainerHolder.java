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
}
