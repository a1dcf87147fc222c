// Stand-in for the Google Ads conversion-tracking SDK: the automated usage reporter the main screen starts (nothing is sent).
package com.google.ads.conversiontracking;

import android.content.Context;

public class c {
    /** Lock the caller holds while it creates the shared reporter. */
    public static final Object m = new Object();
    /** The shared reporter, created once. */
    public static c n;
    public static String k;
    public static String l;

    public final Context context;
    public final String type;
    public final String platform;
    public final b info;
    /** Set once a() has started reporting, so a test can read it. */
    public boolean started;

    public c(Context context, String type, String platform, b info) {
        this.context = context;
        this.type = type;
        this.platform = platform;
        this.info = info;
    }

    /** Starts the usage reporting (here: only marks it started). */
    public void a() {
        started = true;
    }
}
