// Stand-in for Flutter's MethodChannel: calls arriving on the messenger reach the handler set here; calls to Dart go out through the messenger.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** What a handler answered, as it travels back over the messenger. */
    public static final class Answer {
        public final String kind;
        public final Object value;
        public final String errorCode;
        public final String errorMessage;

        Answer(String kind, Object value, String errorCode, String errorMessage) {
            this.kind = kind;
            this.value = value;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public static Answer success(Object value) {
            return new Answer("success", value, null, null);
        }

        public static Answer error(String code, String message, Object details) {
            return new Answer("error", details, code, message);
        }

        public static Answer notImplemented() {
            return new Answer("notImplemented", null, null, null);
        }

        void deliverTo(Result result) {
            switch (kind) {
                case "success":
                    result.success(value);
                    break;
                case "error":
                    result.error(errorCode, errorMessage, value);
                    break;
                default:
                    result.notImplemented();
            }
        }
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // An exception thrown by the handler reaches the sender in this stub, unlike Flutter,
        // which catches it and answers Dart with an error.
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall((MethodCall) message, new Result() {
            @Override
            public void success(Object result) {
                reply.reply(Answer.success(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.reply(Answer.error(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                reply.reply(Answer.notImplemented());
            }
        }));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** A null answer from Dart means Dart has no handler: the callback gets notImplemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else {
                ((Answer) reply).deliverTo(callback);
            }
        });
    }
}
