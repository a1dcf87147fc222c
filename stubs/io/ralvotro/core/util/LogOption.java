// Stand-in for the IMQA agent's log categories.
package io.ralvotro.core.util;

public final class LogOption {
    public enum Type { ALWAYS, NETWORK }

    private LogOption() {
    }
}
