/*
 * Runs one of two background jobs, chosen by mode. Mode 0 loads an asset composition for a
 * LottieAnimationView through LottieCompositionFactory.b, adding a cache key only when the view's
 * flag n is set. Any other mode writes a ConfigContainer's contents to the file of a
 * ConfigStorageClient and returns null.
 */
package app.async.loaders;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieOrConfigCallable implements Callable {
    public final int mode;
    public final Object data;
    public final Object extra;

    public LottieOrConfigCallable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.data = obj;
        this.extra = obj2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.data;
                boolean useCacheKey = lottieAnimationView.n;
                String str = (String) this.extra;
                // Example: asset "anim.json" with the flag set gives the key "asset_anim.json";
                // with the flag clear, null is passed as the key instead.
                if (useCacheKey) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap = LottieCompositionFactory.a;
                    return LottieCompositionFactory.b(context, str, "asset_" + str);
                }
                return LottieCompositionFactory.b(lottieAnimationView.getContext(), str, null);
            default:
                ConfigCacheClient configCacheClient = (ConfigCacheClient) this.data;
                ConfigContainer configContainer = (ConfigContainer) this.extra;
                ConfigStorageClient configStorageClient = configCacheClient.b;
                // Locking the storage client keeps this write from interleaving with other code
                // that locks the same object.
                synchronized (configStorageClient) {
                    FileOutputStream openFileOutput = configStorageClient.a.openFileOutput(configStorageClient.b, 0);
                    try {
                        // The text of configContainer.a is written as UTF-8 bytes; openFileOutput
                        // is called with mode 0, so no append flag is set.
                        openFileOutput.write(configContainer.a.toString().getBytes("UTF-8"));
                    } finally {
                        // The stream is closed even when write throws, and that IOException still
                        // leaves call().
                        openFileOutput.close();
                    }
                }
                return null;
        }
    }
}
