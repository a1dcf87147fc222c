// Stand-in for Flutter's BinaryMessenger: carries messages as plain objects (no codec) between the app and a test acting as Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** The app side's listener on one channel. */
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Sends a message from the app to Dart; callback, when not null, receives Dart's answer. */
    void send(String channel, Object message, BinaryReply callback);
}
