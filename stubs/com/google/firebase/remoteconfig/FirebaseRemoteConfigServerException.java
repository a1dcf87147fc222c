// Stand-in for Firebase Remote Config: a failure answered by the server, with its HTTP status code.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigServerException extends FirebaseException {
    private final int httpStatusCode;
    private final int code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, int code, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public int getCode() {
        return code;
    }
}
