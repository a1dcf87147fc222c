/*
 * Runs LottieCompositionFactory.g on a background thread with a context, the stored key and the
 * integer. The weakly referenced Context is preferred; if it has been garbage-collected, get()
 * returns null and the strongly held context is used in its place.
 */
package app.async.loaders;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CompositionLoadCallable implements Callable {
    public final WeakReference reference;
    public final Context context;
    public final int mode;
    public final String cacheKey;

    public CompositionLoadCallable(WeakReference weakReference, Context context, int i, String str) {
        this.reference = weakReference;
        this.context = context;
        this.mode = i;
        this.cacheKey = str;
    }

    @Override
    public final Object call() {
        HashMap hashMap = LottieCompositionFactory.a;
        Context context = (Context) this.reference.get();
        if (context == null) {
            context = this.context;
        }
        int i = this.mode;
        // The integer is passed to g unchanged and is not examined here.
        return LottieCompositionFactory.g(context, this.cacheKey, i);
    }
}
