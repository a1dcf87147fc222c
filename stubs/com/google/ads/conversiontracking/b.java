// Stand-in for the Google Ads conversion-tracking SDK: the app details the usage reporter is made with.
package com.google.ads.conversiontracking;

import android.content.Context;

public class b {
    public final String packageName;

    public b(Context context) {
        this.packageName = context.getPackageName();
    }
}
