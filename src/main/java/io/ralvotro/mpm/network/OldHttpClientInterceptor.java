/*
 * Exposes a static entry point that takes a DefaultHttpClient. As written, each call builds a
 * local object whose process method is never called, and then ends by throwing
 * NullPointerException from throw null.
 */
package io.ralvotro.mpm.network;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.AbstractHttpMessage;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;

public class OldHttpClientInterceptor {

    public static String IMQA_ATTR = "imqa_attr";
    public static void setIMQAInterceptor(DefaultHttpClient httpClient) {

        new Object() {

            public void process(HttpRequest request, HttpContext context)
                    throws HttpException, IOException {
                ((AbstractHttpMessage) request).getClass();
                throw null;
            }
        };

        throw null;
    }
}
