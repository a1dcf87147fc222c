/*
 * Forwards each WindowLayoutInfo it receives to an owner whose type depends on the mode. Mode 0
 * treats the owner as a ChannelCoroutine and passes the info to its i method. Any other mode
 * passes the info to FlutterView.setWindowInfoListenerDisplayFeatures. A mismatched owner is not
 * detected at construction; it fails as a ClassCastException on the first accept.
 */
package app.window;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import io.flutter.embedding.android.FlutterView;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Receives window layout info from Jetpack Window.
 */
public final class WindowInfoConsumer implements Consumer{
    public final /* synthetic */ int mode;
    /**
     * Typed as Object so that one class can serve both owner kinds.
     */
    public final /* synthetic */ Object owner;

    public /* synthetic */ WindowInfoConsumer(Object owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) obj;
                ((ChannelCoroutine) (ProducerScope) this.owner).i(windowLayoutInfo);
                return;
            default:
                WindowLayoutInfo info = (WindowLayoutInfo) obj;
                ((FlutterView) this.owner).setWindowInfoListenerDisplayFeatures(info);
                return;
        }
    }
}
