/*
 * Holds a response-processing method that reads three values from the HttpContext through a(),
 * casts them to HttpData, RequestWrapper and HttpHost, logs, and fills in the request's protocol
 * version when unset. Each call ends by throwing NullPointerException from throw null.
 */
package io.ralvotro.mpm.network;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.ProtocolVersion;
import cz.msebera.android.httpclient.impl.client.RequestWrapper;
import cz.msebera.android.httpclient.message.BasicRequestLine;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.Args;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;

class OldHttpClientResponseInterceptor {

    public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
        // A stored value of another type makes the cast throw ClassCastException before anything
        // is logged.
        HttpData httpData = (HttpData) context.a();

        RequestWrapper request = (RequestWrapper) context.a();
        HttpHost h = (HttpHost) context.a();
        CoreContext.getInstance().getOption().getURLBlacklist();

        Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor");
        httpData.getHostName();

        // resolve the request's protocol version from its params when not set yet
        if(request.b == null){
            if (request.a == null) {
                // Params are created on demand, so the lookup below never reads from null and
                // Args.notNull always passes.
                request.a = new BasicHttpParams();
            }
            BasicHttpParams params = request.a;
            Args.notNull(params, "HTTP parameters");
            Object proto = params.a.get("http.protocol.version");
            // Falls back to HttpVersion.d when the params hold no "http.protocol.version" entry. A
            // value that is not a ProtocolVersion throws ClassCastException.
            request.b = proto == null ? HttpVersion.d : (ProtocolVersion) proto;
        }
        ProtocolVersion protocolVersion = request.b;
        new BasicRequestLine(protocolVersion);
        throw null;
    }

    public OldHttpClientResponseInterceptor() {}
}
