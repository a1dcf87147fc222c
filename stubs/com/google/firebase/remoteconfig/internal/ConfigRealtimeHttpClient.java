// Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient: the state of the realtime stream connection.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfigRealtimeHttpClient {
    public static final int MAX_RETRIES = 8;

    public final ConfigSharedPrefsClient sharedPrefsClient;
    public HttpURLConnection connection;
    public AutoFetch autoFetch;
    public int retriesRemaining = MAX_RETRIES;
    public boolean connectionRunning;
    public boolean inBackground;
    /** Opens the stream again; set by whoever starts the connection. */
    public Runnable reconnect;
    /** Errors handed to the listeners, in order. */
    public final List<Exception> errors = new ArrayList<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public ConfigRealtimeHttpClient(ConfigSharedPrefsClient sharedPrefsClient) {
        this.sharedPrefsClient = sharedPrefsClient;
    }

    public static boolean isRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /** The text of an error body, or a generic message when it cannot be read. */
    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server. Try again in a few minutes.";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server. Try again in a few minutes.";
        }
        return text.toString();
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        closeQuietly(inputStream);
        closeQuietly(errorStream);
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    public AutoFetch startAutoFetch(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    /** Counts one more failed stream and backs off one minute per failure from failedAt. */
    public void recordFailedConnection(Date failedAt) {
        int failedStreams = sharedPrefsClient.getRealtimeFailedStreams() + 1;
        sharedPrefsClient.setRealtimeBackoff(
                failedStreams, new Date(failedAt.getTime() + TimeUnit.MINUTES.toMillis(failedStreams)));
    }

    public synchronized void propagateError(FirebaseRemoteConfigServerException error) {
        errors.add(error);
    }

    public synchronized void retryWhenBackoffEnds() {
        if (retriesRemaining <= 0 || inBackground || reconnect == null) {
            return;
        }
        retriesRemaining--;
        long delay = Math.max(0L, sharedPrefsClient.getRealtimeBackoffEndTime().getTime() - System.currentTimeMillis());
        scheduler.schedule(reconnect, delay, TimeUnit.MILLISECONDS);
    }

    /** Reads the update messages the open stream sends. */
    public static class AutoFetch {
        private final HttpURLConnection connection;
        public final List<String> messages = new ArrayList<>();

        public AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        /**
         * Only collects each line; Firebase's AutoFetch parses the update messages and fetches the
         * new config.
         */
        public void listen() {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    messages.add(line);
                }
            } catch (IOException ignored) {
                // the stream closed; the caller's finally block decides on a retry
            }
        }
    }
}
