// Stand-in for the IMQA agent's collected web-view request record.
package io.ralvotro.core.dump;

import io.ralvotro.core.http.HttpData;

public class HttpResponseData {
    public final HttpData httpData;
    private String behaviorTxId;

    public HttpResponseData(HttpData httpData) {
        this.httpData = httpData;
    }

    public String getBehaviorTxId() {
        return behaviorTxId;
    }

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }
}
