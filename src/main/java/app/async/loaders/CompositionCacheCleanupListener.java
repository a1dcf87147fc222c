/*
 * Removes a finished load's key from the HashMap in LottieCompositionFactory.a and sets the shared
 * AtomicBoolean, whatever way the load ended. Mode 0 receives a LottieComposition and any other
 * mode a Throwable, but both branches do the same work; LottieCompositionFactory.k() runs once the
 * map is left empty.
 */
package app.async.loaders;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionCacheCleanupListener implements LottieListener {
    public final int mode;
    public final String key;
    public final AtomicBoolean flag;

    public CompositionCacheCleanupListener(String str, AtomicBoolean atomicBoolean, int i) {
        this.mode = i;
        this.key = str;
        this.flag = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                HashMap hashMap = LottieCompositionFactory.a;
                hashMap.remove(this.key);
                this.flag.set(true);
                // The size is checked after the removal, so k() runs only when this key was the
                // last entry left in the map.
                if (hashMap.size() == 0) {
                    LottieCompositionFactory.k();
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = LottieCompositionFactory.a;
                hashMap2.remove(this.key);
                this.flag.set(true);
                if (hashMap2.size() == 0) {
                    LottieCompositionFactory.k();
                }
                return;
        }
    }
}
