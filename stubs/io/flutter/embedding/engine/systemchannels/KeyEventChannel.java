// Stand-in for Flutter's KeyEventChannel (its framework-response callback).
package io.flutter.embedding.engine.systemchannels;

public final class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    private KeyEventChannel() {
    }
}
