/*
 * Builds a Volley RequestQueue whose HTTP requests go through IMQAHurlStack, using the application
 * context from the IMQAMpmAgent singleton.
 */
package io.ralvotro.mpm.network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import io.ralvotro.core.http.IMQAHurlStack;
import io.ralvotro.mpm.IMQAMpmAgent;

public class VolleyConnectionWrapper {

    /**
     * Create RequestQueue from IMQA's HurlStack
     */
    public static RequestQueue wrap() {
        return Volley.newRequestQueue(IMQAMpmAgent.getInstance().getContext().getApplicationContext(), new IMQAHurlStack());
    }

}
