/*
 * Runnable that runs a callback for an executor-wrapped call. The constructor stores the mode in
 * b, the wrapper in c, the callback in d and the payload in e. Both branches pass the callback the
 * ExecutorCallbackCall taken from the wrapper. In mode 0, if executorCallbackCall.c.y() returns
 * true, the callback gets onFailure with IOException("Canceled") and the response is dropped.
 */
package retrofit2;

import java.io.IOException;

/**
 * Delivers a call result to a callback: mode 0 passes a response, any other mode a failure.
 */
public final class a_2 implements Runnable {
    public final int b;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 c;
    public final Callback d;
    public final Object e;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper, Callback callback, Object payload, int i) {
        this.b = i;
        this.c = wrapper;
        this.d = callback;
        this.e = payload;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = this.c.b;
                if (executorCallbackCall.c.y()) {
                    this.d.onFailure(executorCallbackCall, new IOException("Canceled"));
                    return;
                } else {
                    // In mode 0 the payload must be a Response, or the cast throws.
                    this.d.onResponse(executorCallbackCall, (Response) this.e);
                    return;
                }
            default:
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall2 = this.c.b;
                // In any other mode the payload must be a Throwable; it is passed to onFailure
                // unchanged.
                this.d.onFailure(executorCallbackCall2, (Throwable) this.e);
                return;
        }
    }
}
