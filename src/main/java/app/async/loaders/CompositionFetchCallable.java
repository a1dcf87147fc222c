/*
 * Runs one of three background jobs, chosen by mode. Mode 0 loads a composition from a URL: it
 * makes sure one shared NetworkFetcher and NetworkCache exist, tries a cached file when a cache
 * key is given, falls back to a network fetch, and stores a successful composition in
 * LottieCompositionCache. Mode 1 hands the context and both strings to LottieCompositionFactory.b.
 * Mode 2, set only by the Processor constructor, reads through a WorkDatabase, appends one list to
 * a caller-supplied list and returns a second lookup.
 */
package app.async.loaders;

import android.content.Context;
import android.util.Pair;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.airbnb.lottie.L_2;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieFetchResult;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;
import com.airbnb.lottie.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class CompositionFetchCallable implements Callable {
    public final int mode;
    /**
     * Holds a Context in modes 0 and 1 and a Processor in mode 2, so each branch casts it back to
     * what its constructor stored.
     */
    public final Object context;
    public final String key;
    /**
     * A String in modes 0 and 1, used as the LottieCompositionCache key (null skips both the
     * cached-file read and the final store), and in mode 2 the ArrayList that call() appends to.
     */
    public final Serializable oParam;

    /**
     * Constructor for the Context-based modes; the caller passes 0 for the URL load or 1 for the
     * delegate to LottieCompositionFactory.b.
     */
    public CompositionFetchCallable(int i, Context context, String str, String str2) {
        this.mode = i;
        this.context = context;
        this.key = str;
        this.oParam = str2;
    }

    @Override
    public final Object call() throws Exception {
        LottieComposition lottieComposition;
        LottieResult<LottieComposition> cachedResult;
        LottieComposition cachedComposition;
        switch (this.mode) {
            case 0:
                Context context = (Context) this.context;
                String str = this.key;
                String str2 = (String) this.oParam;
                HashMap hashMap = LottieCompositionFactory.a;
                // Lazily create the shared network fetcher and its cache
                NetworkFetcher networkFetcher = L_2.a;
                // Double-checked locking: the unlocked read skips the lock once the fetcher
                // exists, and the second read inside the lock stops two threads that both saw null
                // from each building one.
                if (networkFetcher == null) {
                    synchronized (NetworkFetcher.class) {
                        networkFetcher = L_2.a;
                        if (networkFetcher == null) {
                            // The application context is passed to the shared cache, not the
                            // caller's context, because the cache lives in a static field beyond
                            // any single caller.
                            Context applicationContext = context.getApplicationContext();
                            NetworkCache sharedCache = L_2.b;
                            if (sharedCache == null) {
                                // The cache uses the same check-lock-check pattern on its own
                                // lock, NetworkCache.class, nested inside the fetcher lock.
                                synchronized (NetworkCache.class) {
                                    sharedCache = L_2.b;
                                    if (sharedCache == null) {
                                        sharedCache = new NetworkCache(new NetworkCacheDirProvider(applicationContext));
                                        L_2.b = sharedCache;
                                    }
                                }
                            }
                            networkFetcher = new NetworkFetcher(sharedCache, new DefaultLottieNetworkFetcher());
                            L_2.a = networkFetcher;
                        }
                    }
                }
                // i is a success flag for the HTTP response: it starts at 1 and is cleared when
                // the status is not 2xx or cannot be read.
                int i = 1;
                LottieResult<LottieComposition> compositionResult = null;
                // Try the disk cache before fetching from the network
                if (str2 != null) {
                    NetworkCache networkCache = networkFetcher.a;
                    FileExtension fileExtension = FileExtension.JSON;
                    Pair pair = null;
                    try {
                        File cacheFile = networkCache.b(str);
                        // When a file is found, its path suffix picks the format: ".zip" gives
                        // ZIP, ".gz" gives GZIP, and anything else stays JSON. A
                        // FileNotFoundException leaves pair null, the same as no file.
                        if (cacheFile != null) {
                            FileInputStream fileInputStream = new FileInputStream(cacheFile);
                            String absolutePath = cacheFile.getAbsolutePath();
                            if (absolutePath.endsWith(".zip")) {
                                fileExtension = FileExtension.ZIP;
                            } else {
                                String absolutePath2 = cacheFile.getAbsolutePath();
                                if (absolutePath2.endsWith(".gz")) {
                                    fileExtension = FileExtension.GZIP;
                                }
                            }
                            cacheFile.getAbsolutePath();
                            Logger.a();
                            pair = new Pair(fileExtension, fileInputStream);
                        }
                    } catch (FileNotFoundException unused) {
                    }
                    if (pair != null) {
                        FileExtension fileExtension2 = (FileExtension) pair.first;
                        // Ordinal 1 is read as a zip stream through h, ordinal 2 is wrapped in a
                        // GZIPInputStream, and any other ordinal is passed straight to d.
                        int ordinal = fileExtension2.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                cachedResult = LottieCompositionFactory.d((InputStream) pair.second, str2);
                            } else {
                                try {
                                    cachedResult = LottieCompositionFactory.d(new GZIPInputStream((InputStream) pair.second), str2);
                                } catch (IOException e) {
                                    // GZIPInputStream reads the header in its constructor, so a
                                    // bad header lands here and becomes a failed result instead of
                                    // escaping call().
                                    cachedResult = new LottieResult<>(e);
                                }
                            }
                        } else {
                            cachedResult = LottieCompositionFactory.h(context, new ZipInputStream((InputStream) pair.second), str2);
                        }
                        lottieComposition = cachedResult.a;
                        if (lottieComposition == null) {
                            lottieComposition = null;
                        }
                    } else {
                        lottieComposition = null;
                    }
                    // A cached load that fails or yields no composition leaves compositionResult
                    // null, which sends control on to the network fetch.
                    compositionResult = lottieComposition != null ? new LottieResult<>(lottieComposition) : null;
                }
                if (compositionResult == null) {
                    LottieResult<LottieComposition> fetchedResult = null;
                    Logger.a();
                    Logger.a();
                    DefaultLottieFetchResult fetchResult = null;
                    try {
                        try {
                            fetchResult = networkFetcher.b.a(str);
                            try {
                                // Integer division keeps the status class: 200 or 204 give 2 and
                                // pass, while 304 gives 3 and 404 gives 4 and clear the flag. An
                                // IOException while reading the code counts as failure too.
                                if (fetchResult.b.getResponseCode() / 100 != 2) {
                                    i = 0;
                                }
                            } catch (IOException e2) {
                                i = 0;
                            }
                            if (i == 0) {
                                // A failed status becomes a failed result carrying an
                                // IllegalArgumentException whose message is fetchResult.a().
                                fetchedResult = new LottieResult<>(new IllegalArgumentException(fetchResult.a()));
                            } else {
                                // On success the response body, its content type and the cache key
                                // go to networkFetcher.a, whose result becomes this call's result.
                                fetchedResult = networkFetcher.a(context, str, fetchResult.b.getInputStream(), fetchResult.b.getContentType(), str2);
                                LottieComposition fetchedComposition = fetchedResult.a;
                                Logger.a();
                            }
                            // The response is closed on each path: here after success or a bad
                            // status, in the catch after an Exception, and in the outer catch
                            // before any other Throwable is rethrown. A close failure is only
                            // logged.
                            if (fetchResult != null) {
                                try {
                                    fetchResult.close();
                                } catch (IOException e3) {
                                    Logger.c("LottieFetchResult close failed ", e3);
                                }
                            }
                            compositionResult = fetchedResult;
                        } catch (Exception e4) {
                            compositionResult = new LottieResult<>(e4);
                            if (fetchResult != null) {
                                try {
                                    fetchResult.close();
                                } catch (IOException e5) {
                                    Logger.c("LottieFetchResult close failed ", e5);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        if (fetchResult != null) {
                            try {
                                fetchResult.close();
                            } catch (IOException e6) {
                                Logger.c("LottieFetchResult close failed ", e6);
                            }
                        }
                        throw th;
                    }
                }
                // Only a non-null composition under a non-null key is stored, so failed loads
                // never enter LottieCompositionCache.
                if (str2 != null && (cachedComposition = compositionResult.a) != null) {
                    LottieCompositionCache.b.a.c(str2, cachedComposition);
                }
                return compositionResult;
            case 1:
                return LottieCompositionFactory.b((Context) this.context, this.key, (String) this.oParam);
            default:
                Processor processor = (Processor) this.context;
                WorkDatabase workDatabase = processor.e;
                // Mode 2 reads the WorkDatabase held by processor.e. The list WorkTagDao_Impl.a
                // gives for the key is appended to the caller's list as a side effect, and
                // WorkSpecDao_Impl.g's value for the key is returned.
                ArrayList arrayList = ((WorkTagDao_Impl) workDatabase.u()).a(this.key);
                ((ArrayList) this.oParam).addAll(arrayList);
                return ((WorkSpecDao_Impl) workDatabase.t()).g(this.key);
        }
    }

    /**
     * Mode-2 constructor; the caller keeps a reference to this list and reads what call() appended
     * once it returns.
     */
    public CompositionFetchCallable(Processor processor, ArrayList arrayList, String str) {
        this.mode = 2;
        this.context = processor;
        this.oParam = arrayList;
        this.key = str;
    }
}
