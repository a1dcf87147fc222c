// Stand-in for the IMQA monitoring agent core (io.ralvotro.core): the agent's options, settable by a test.
package io.ralvotro.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CoreContext {
    private static final CoreContext INSTANCE = new CoreContext();

    private final Option option = new Option();

    public static CoreContext getInstance() {
        return INSTANCE;
    }

    public Option getOption() {
        return option;
    }

    public static final class Option {
        public volatile boolean buildType;
        public volatile boolean webViewHttp = true;
        public volatile boolean httpAddon;
        private final UrlBlacklist urlBlacklist = new UrlBlacklist();

        public boolean getBuildType() {
            return buildType;
        }

        public boolean getWebViewHttp() {
            return webViewHttp;
        }

        public boolean isHttpAddon() {
            return httpAddon;
        }

        public UrlBlacklist getURLBlacklist() {
            return urlBlacklist;
        }
    }

    /** URLs that start with one of the given prefixes are not measured. */
    public static final class UrlBlacklist {
        public final Set<String> prefixes = new CopyOnWriteArraySet<>();

        public boolean isFilteredURL(String url) {
            for (String prefix : prefixes) {
                if (url.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }
}
