// Stand-in for Google Analytics (com.google.android.gms.analytics): hands out trackers that keep what they are given.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId is the tracker's XML configuration; it is kept on the tracker. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
