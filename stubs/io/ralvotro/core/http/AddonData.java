// Stand-in for the IMQA agent's add-on header value.
package io.ralvotro.core.http;

public class AddonData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
