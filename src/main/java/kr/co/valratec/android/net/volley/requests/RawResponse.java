/*
 * Holds the response body as an untyped Object. RawRequest fills it in, and it stays null when no
 * transform was given.
 */
package kr.co.valratec.android.net.volley.requests;

public class RawResponse<T> {
    public Object body;
}
