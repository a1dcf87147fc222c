/*
 * Volley request that sends optional request data as a UTF-8 JSON body with caller-supplied
 * headers and turns the reply into a RawResponse. The constructor serializes the data once.
 * parseNetworkResponse first rejects a JSON-object reply that carries a non-null "error" entry. If
 * a transform was given, it then parses the body with Gson into responseType, and it attaches a
 * cache entry taken from the HTTP headers. Volley passes the successful result to deliverResponse,
 * which hands it to the listener. Malformed JSON becomes a ParseError.
 */
package kr.co.valratec.android.net.volley.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kr.co.valratec.android.net.transform.impl.JSONMappingTransform;
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData;

import org.json.JSONObject;

/**
 * All fields are fixed at construction. The transform never has its own members called; it only
 * switches typed parsing on or off.
 */
public class RawRequest<T> extends Request<RawResponse<T>> {
    public final HashMap params;
    public final JSONMappingTransform transform;
    public final Response.Listener responseListener;
    public final Class responseType;

    /**
     * Built once in the constructor. It is null when no request data was given, and getBody then
     * returns null, so no body is sent.
     */
    public final String requestJson;

    public RawRequest(int method,
                      String url,
                      Class responseType,
                      HashMap params,
                      ValratecAPIRequestData requestData,
                      JSONMappingTransform transform,
                      Response.Listener responseListener,
                      Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.responseType = responseType;
        this.params = params;
        if (requestData != null) {
            // org.json builds the object from the data object's public getters, so only
            // getter-exposed properties reach the JSON body.
            JSONObject jsonObject = new JSONObject(requestData);
            this.requestJson = jsonObject.toString();
        } else {
            this.requestJson = null;
        }
        this.transform = transform;
        this.responseListener = responseListener;
    }

    /**
     * params holds the app's request headers (ValratecAPIClientCore.buildHeaders).
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers, which are empty.
        return params != null ? params : super.getHeaders();
    }

    @Override
    protected void deliverResponse(RawResponse<T> response) {
        // responseListener must be non-null; it receives the RawResponse built by
        // parseNetworkResponse.
        responseListener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // Returned even when getBody yields null, so a body-less request still declares JSON.
        return "application/json; charset=utf-8";
    }

    /**
     * The request data goes as a JSON body; without request data no body is sent.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        return requestJson != null ? requestJson.getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override
    public final Response<RawResponse<T>> parseNetworkResponse(NetworkResponse response) {
        byte[] responseData = response.data;

        try {
            String decoded = new String(responseData, StandardCharsets.UTF_8);
            // A JSON object body with a non-null "error" entry is reported as a failure
            int prefixLength = "{".length();
            // With ignoreCase false, this only checks that the very first character is '{'. A
            // reply with leading whitespace, or an array, skips the error check.
            if (prefixLength <= decoded.length() && decoded.regionMatches(false, 0, "{", 0, prefixLength)) {
                Gson gson = new Gson();
                // Malformed JSON throws JsonSyntaxException here, and the catch below turns it
                // into a ParseError.
                LinkedTreeMap<String, Object> linkedTreeMap = gson.fromJson(decoded, LinkedTreeMap.class);
                // Both checks are needed: {"error":"x"} fails the request, while {"error":null}
                // has the key with a null value and continues as a success.
                if (linkedTreeMap.containsKey("error")) {
                    if (linkedTreeMap.get("error") != null) {
                        return Response.error(new VolleyError(response));
                    }
                }
            }

            Object typedBody = null;
            // Typed parsing runs only when a transform was passed; without one, body stays null
            // even for a successful reply.
            if (this.transform != null) {
                if (responseData != null) {
                    Gson gson = new Gson();
                    // Gson maps the whole reply onto responseType; a reply that doesn't fit throws
                    // JsonSyntaxException and becomes a ParseError.
                    typedBody = gson.fromJson(new String(responseData), this.responseType);
                }
            }

            RawResponse<T> rawResponse = new RawResponse<>();
            rawResponse.body = typedBody;

            // Builds the cache entry from the reply's HTTP cache headers, so Volley can serve it
            // again as those headers allow.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

            return Response.success(rawResponse, cacheEntry);
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

}
