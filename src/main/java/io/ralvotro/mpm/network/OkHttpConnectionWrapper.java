package io.ralvotro.mpm.network;

import okhttp3.OkHttpClient;

public class OkHttpConnectionWrapper {

    /**
     * Wrap okhttp Builder by MPMInterceptor
     * @param builder OkHttpClient.Builder
     * @return wrapped OkHttpClient.Builder
     */
    public static OkHttpClient.Builder wrap(OkHttpClient.Builder builder) {
        // This changes and returns the same builder; each call adds another MPMInterceptor.
        MPMInterceptor interceptor = new MPMInterceptor();
        builder.networkInterceptors().add(interceptor);
        return builder;
    }

}
