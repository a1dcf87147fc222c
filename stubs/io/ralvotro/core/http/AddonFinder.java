// Stand-in for the IMQA agent's add-on header names.
package io.ralvotro.core.http;

public final class AddonFinder {
    private AddonFinder() {
    }

    public static String getRequestKey() {
        return "X-MPM-ADDON";
    }

    /** Upper case: response header names are upper-cased before they are compared with it. */
    public static String getResponseKey() {
        return "X-MPM-ADDON-RESPONSE";
    }

    public static AddonData getAddon() {
        return new AddonData();
    }
}
