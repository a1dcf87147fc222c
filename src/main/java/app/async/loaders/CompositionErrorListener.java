/*
 * Handles a failed composition load by the type of the Throwable. Socket, closed-channel,
 * interrupted-I/O, protocol, SSL, unknown-host and unknown-service exceptions are logged and
 * swallowed, and any other failure is rethrown.
 */
package app.async.loaders;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        // The argument must be a Throwable; any other type fails this cast with a
        // ClassCastException.
        Throwable th = (Throwable) obj;
        CompositionErrorListener compositionErrorListener = LottieAnimationView.r;
        Matrix matrix = Utils.a;
        // Network failures are only logged; anything else is a parse error
        if ((th instanceof SocketException) || (th instanceof ClosedChannelException) || (th instanceof InterruptedIOException) || (th instanceof ProtocolException) || (th instanceof SSLException) || (th instanceof UnknownHostException) || (th instanceof UnknownServiceException)) {
            Logger.c("Unable to load composition.", th);
            return;
        }
        // Throwing from onResult sends a non-network failure to whoever delivers the result, so it
        // surfaces as a crash and not as a log line.
        throw new IllegalStateException("Unable to parse composition", th);
    }
}
