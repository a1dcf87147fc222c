// Stand-in for the IMQA agent's record of one HTTP request.
package io.ralvotro.core.http;

public class HttpData {
    private String protocol;
    private int port;
    private String method;
    private String hostName;
    private String pathName;
    private String status;
    private long startTime;
    private long endTime;
    private AddonData addonData;

    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getHostName() { return hostName; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    public String getPathName() { return pathName; }
    public void setPathName(String pathName) { this.pathName = pathName; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public AddonData getAddonData() { return addonData; }
    public void setAddonData(AddonData addonData) { this.addonData = addonData; }

    /** Complete once it names a host and a method and has both times and a status. */
    public boolean isComplete() {
        return hostName != null && method != null && status != null && startTime > 0 && endTime >= startTime;
    }

    @Override
    public String toString() {
        return method + " " + protocol + "://" + hostName + (port > 0 ? ":" + port : "") + pathName
                + " -> " + status + " (" + (endTime - startTime) + " ms)";
    }
}
