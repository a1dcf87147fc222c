// Stand-in for the Flutter google_maps plugin's Messages: the tile reply, its error type and result callback.
package io.flutter.plugins.googlemaps;

public final class Messages {
    private Messages() {
    }

    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /** The error for a channel that answered with no reply list. */
    public static FlutterError createConnectionError(String channelName) {
        return new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    public static final class PlatformTile {
        public long width;
        public long height;
        public byte[] data;
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }
}
