// Stand-in for Flutter's DartExecutor: the engine's messenger; records what the app sends to Dart and delivers what a test sends from Dart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    /** One message the app sent to Dart; a test may answer it through reply (null when none is wanted). */
    public static final class SentMessage {
        public final String channel;
        public final Object message;
        public final BinaryReply reply;

        SentMessage(String channel, Object message, BinaryReply reply) {
            this.channel = channel;
            this.message = message;
            this.reply = reply;
        }
    }

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    public final List<SentMessage> sentToDart = Collections.synchronizedList(new ArrayList<>());

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        sentToDart.add(new SentMessage(channel, message, callback));
    }

    /**
     * Delivers a message from Dart to the handler the app set on the channel. With no handler,
     * reply gets null (as Dart would see a missing plugin) and false is returned.
     */
    public boolean receiveFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return false;
        }
        handler.onMessage(message, reply);
        return true;
    }
}
