/*
 * Holds an app's package name and market URL as final fields, plus a mutable appName that only the
 * three-argument constructor fills; the two-argument form leaves it null.
 */
package kr.co.valratec.constant;

public class ThirdPartyApp {
    public final String packageName;
    public final String marketUrl;

    public ThirdPartyApp(String packageName, String marketUrl) {
        this.packageName = packageName;
        this.marketUrl = marketUrl;
    }

    // used by ValratecApplication.thirdPartyApps and DialogHelper: the label the chooser shows
    public String appName;

    public ThirdPartyApp(String packageName, String marketUrl, String appName) {
        this(packageName, marketUrl);
        this.appName = appName;
    }
}
