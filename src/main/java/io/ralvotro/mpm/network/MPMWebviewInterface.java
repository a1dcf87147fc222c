/*
 * Tracks WebView page loads and XHR calls as network timing records and passes each completed one
 * to the collector. Start events store an HttpData with a start time in a static map, keyed first
 * by the WebViewClient's identity hash and then by the full URL. End events come from native
 * callbacks, from the injected script through the JavaScript bridge, or from error callbacks. Each
 * one looks up its entry, sets the end time and status, saves the entry and removes it.
 * onPageStarted drops a client's pending entries. Separately, requestHttp fetches a page on a
 * worker thread and loads the HTML into the WebView through a Handler.
 */
package io.ralvotro.mpm.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.BehaviorFileManager;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

@Deprecated
public class MPMWebviewInterface {
    /**
     * Pending requests, keyed by client identity hash and then by full URL. Reads and writes go
     * through the synchronized methods clearMap, urlStart and urlEnd(int, ...), which lock the
     * class.
     */
    private static HashMap<Integer, Map<String, HttpData>> requestSet = new HashMap<>();

    /**
     * Used only as the Message.what code that the worker thread in requestHttp sends and its
     * handler checks.
     */
    private static int response = 200;

    /**
     * Discards entries that are still open for this client. A request started before the page
     * start can then no longer be matched by a later end event.
     */
    public static void onPageStarted(WebViewClient client){

        clearMap(client);

    }

    /**
     * Manage request set
     */
    private static synchronized void clearMap(WebViewClient client){

        if(requestSet.get(System.identityHashCode(client)) != null){
            requestSet.remove(System.identityHashCode(client));
        }

    }

    /**
     * Injects a script that hooks XMLHttpRequest and reports finished requests through ImqaBridge.urlEnd
     */
    @SuppressLint("NewApi")
    public static String loadEndJavascript(WebViewClient client, WebView webView, String url){

        // The script wraps XMLHttpRequest.open to remember the method and URL, and wraps send to
        // note a start time. When readyState reaches 4, it calls ImqaBridge.urlEnd with this
        // client's identity hash built into the source, the page protocol and host, the URL given
        // to open, the status and the end time in milliseconds. These match the six string
        // arguments of the bridge method urlEnd below.
        String script = "javascript: console.log('IMQAMpmAgent javascript init'); console.log(new Date()); var getLocationData = function() {     var locationInfo = {         pathname : window.location.pathname,         host : window.location.host,         protocol : window.location.protocol.split(':')[0],         startTime : window.performance.timing.navigationStart,         endTime : window.performance.timing.loadEventEnd,         takeTime : window.performance.timing.loadEventEnd - window.performance.timing.navigationStart,         domainLookupTime : window.performance.timing.domainLookupEnd - window.performance.timing.domainLookupStart,         domTime : window.performance.timing.domComplete - window.performance.timing.domLoading,         responseTime : window.performance.timing.responseEnd - window.performance.timing.responseStart     };     return locationInfo; }; var getHttpData = function() {     var originOpen = XMLHttpRequest.prototype.open;      var originSend = XMLHttpRequest.prototype.send;      XMLHttpRequest.prototype.open = function(method, url, async, o, r) {          this._method = method;          this._url = url;          originOpen.call(this, method, url, async, o, r);     };     XMLHttpRequest.prototype.send = function(post) {         function getHttpTime() {             if (4 == self.readyState) {                 var locationInfo = getLocationData();                 console.log(locationInfo.endTime);                 var endTime = (new Date).getTime();                 var loadTime = endTime - startTime;                 var httpInfo = {                     method: method,                     url: url,                     latency: loadTime.toString(),                     httpStatusCode: self.status.toString(),                     responseDataSize: self.responseText.length                 };                 ImqaBridge.urlEnd("
                + System.identityHashCode(client)
                + ",                    locationInfo.protocol,                    locationInfo.host,                    httpInfo.url,                    httpInfo.httpStatusCode,                    endTime+'');             }         };         var self = this;         var method = this._method;         var url = this._url;         var startTime = (new Date).getTime();         this.addEventListener('readystatechange', getHttpTime, !1);         originSend.call(this, post);     }; }; getHttpData();";

        // A javascript: URL runs the script inside the current page instead of navigating, so the
        // hooks only affect requests made after this call on that page.
        webView.loadUrl(script);

        return script;
    }


    private static int parseErrorCode(int errcode, String description){

        return 0;
    }


    private static HttpData parseName(String url, String method){

        String split_index = "://";
        int first_index = 0;
        int second_index = 0;

        url.split(split_index);
        first_index = url.indexOf(split_index);

        String protocol = url.substring(0, first_index);
        // The search starts after the "://" so that the slashes of the scheme separator are not
        // taken as the path start.
        second_index = url.indexOf("/", first_index + split_index.length());
        // a URL without a path ends at the host
        if(second_index < 0){
            second_index = url.length();
        }

        String hostName = url.substring(first_index + split_index.length(), second_index);
        String pathName = url.substring(second_index);

        if(pathName.equals("")){
            pathName = "/";
        }


        HttpData httpData = new HttpData();

        httpData.setProtocol(protocol);
        httpData.setHostName(hostName);
        httpData.setPathName(pathName);
        httpData.setMethod(method);

        return httpData;
    }


    /**
     * Records a start only if no entry is pending for the same URL. A repeated start keeps the
     * first start time, so the latency spans from the earliest start to the matching end.
     */
    public static synchronized void urlStart(WebViewClient client, String url, String requestMethod){
        // This gate appears on every recording and ending path: nothing is stored when
        // getBuildType() is true or getWebViewHttp() is false.
        if(CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().getWebViewHttp()){
            return;
        }
        Map<String, HttpData> httpTempSet = requestSet.get(System.identityHashCode(client));
        if(httpTempSet == null){
            httpTempSet = new HashMap<>();
        }
        HttpData httpTempData = httpTempSet.get(url);
        if(httpTempData == null){
            HttpData httpData = parseName(url, requestMethod);
            httpData.setStartTime(System.currentTimeMillis());
            httpTempSet.put(url, httpData);
            requestSet.remove(System.identityHashCode(client));
            // Writing the set back under the client's key is needed when a new map was just
            // created for this client; otherwise the entry would be lost.
            requestSet.put(System.identityHashCode(client), httpTempSet);

        }

    }



    public static void urlEnd(WebViewClient client, String url, int status){

        // Uses the current time as the end time.
        urlEnd(client, url, status, System.currentTimeMillis());

    }


    public static void urlEnd(WebViewClient client, String url, int status, long endTime){

        // The client is reduced to its identity hash so the lookup uses the same key that urlStart
        // stored under.
        urlEnd(System.identityHashCode(client), url, status, endTime);

    }


    /**
     * Ends a pending request. An unknown client or URL does nothing. The entry is removed only
     * after it is saved, so a second end for the same URL is ignored. If saving throws, the entry
     * stays pending.
     */
    public static synchronized void urlEnd(int client, String url, int status, long endTime){
        if(CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().getWebViewHttp()){
            return;
        }

        Logger.d("MPM", LogOption.Type.NETWORK, "Webview End Client ID", "" + client + ", " + url);


        Map<String, HttpData> httpTempSet = requestSet.get(client);

        if(httpTempSet != null){

            Logger.d("MPM", LogOption.Type.NETWORK, "RequestSet_size", "" + httpTempSet.size());

            HttpData httpTempData = httpTempSet.get(url);

            Logger.d("MPM", LogOption.Type.NETWORK, "Before Network Data IS NULL", (httpTempData == null) + "" );

            if(httpTempData != null){
                httpTempData.setEndTime(endTime);
                httpTempData.setStatus(status + "");


                Logger.d("MPM", LogOption.Type.NETWORK, "Network Data", httpTempData.toString());

                saveNetwork(httpTempData);

                httpTempSet.remove(url);
            }


        }
    }


    /**
     * Fetches the page again off the calling thread and shows the received HTML in the WebView.
     * The Handler is bound to the calling thread's Looper, so this must be called on a thread that
     * has one; in practice that means the WebView's own thread.
     */
    public static void requestHttp(final android.webkit.WebView webView, final String url){
        if(CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().getWebViewHttp()){
            return;
        }
        // Read here because the worker thread only touches the WebView through the handler.
        final String userAgentString = webView.getSettings().getUserAgentString();

        Logger.d("MPM", LogOption.Type.NETWORK, "IMQAMpmAgent Thread Name", Thread.currentThread().getName());


        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Logger.d("MPM", LogOption.Type.NETWORK, "Handler Thread Name", Thread.currentThread().getName());

                if(msg.what == response){
                    Logger.d("MPM", LogOption.Type.NETWORK, "TEST", (String)msg.obj);
                    // The base URL is the URL originally requested, not the last redirect target,
                    // so relative links in the page resolve against it.
                    webView.loadDataWithBaseURL(url, (String)msg.obj, "text/html; charset=UTF-8", "UTF-8", null);
                }
                return true;
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.d("MPM", LogOption.Type.NETWORK, "Temp Thread Name", Thread.currentThread().getName());

                boolean redirectTag = true;

                try {

                    URL htmlUrl = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(htmlUrl.openConnection());
                    // Automatic following does not cross between http and https, so redirect codes
                    // can still reach the loop below, which follows 301, 302 and 303 by hand.
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.setConnectTimeout(3000);

                    StringBuilder stringBuilder = new StringBuilder();
                    // Detects redirect loops. For A → B → A, A and B are added, and the second A
                    // makes add return false. The loop then breaks without posting any HTML, and
                    // the WebView keeps its current content.
                    Set<String> visitedUrls = new HashSet<>();

                    while(redirectTag){
                        Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", httpURLConnection.getResponseMessage());
                        Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", httpURLConnection.getResponseCode() + "");
                        Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", httpURLConnection.getURL().toString());

                        // getResponseCode sends the request if it has not been sent yet, so each
                        // pass through the loop performs one exchange.
                        int httpResponse = httpURLConnection.getResponseCode();
                        if(httpResponse == HttpURLConnection.HTTP_MOVED_PERM ||
                                httpResponse == HttpURLConnection.HTTP_MOVED_TEMP ||
                                httpResponse == HttpURLConnection.HTTP_SEE_OTHER){

                            // The Referer sent on the next hop is only the previous host name, not
                            // a full URL.
                            String origin_host = httpURLConnection.getURL().getHost();
                            String new_url = httpURLConnection.getHeaderField("Location");
                            String cookieString = httpURLConnection.getHeaderField("Set-Cookie");
                            boolean firstVisit = visitedUrls.add(httpURLConnection.getURL().toString());
                            httpURLConnection.disconnect();
                            if(!firstVisit){
                                break;
                            }

                            // A Location value that is missing or relative makes new URL throw
                            // MalformedURLException. The handler below catches it, and nothing is
                            // loaded into the view.
                            htmlUrl = new URL(new_url);
                            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(htmlUrl.openConnection());

                            httpURLConnection.setRequestProperty("Cookie", cookieString);
                            httpURLConnection.addRequestProperty("Accept-Language", "utf-8");
                            httpURLConnection.addRequestProperty("User-Agent", userAgentString);
                            httpURLConnection.addRequestProperty("Referer", origin_host);

                            redirectTag = true;
                        }else{

                            InputStream httpInputStream = null;

                            // For a status of 400 or above the error stream is read, so error
                            // pages are still loaded into the view.
                            if(httpResponse >= HttpURLConnection.HTTP_BAD_REQUEST){
                                httpInputStream = httpURLConnection.getErrorStream();
                            } else{
                                httpInputStream = httpURLConnection.getInputStream();
                            }

                            String response_message = httpURLConnection.getResponseMessage();

                            Set<String> keys = httpURLConnection.getHeaderFields().keySet();
                            String temp_content_encoding = null;
                            // A null key in the header map holds the status line, hence the null
                            // check. The name is matched case-insensitively, but only the exact
                            // value "gzip" selects decompression.
                            for (String k : keys) {
                                Logger.d("MPM", LogOption.Type.NETWORK, "HTTP Header List", k + " : " + httpURLConnection.getHeaderField(k));

                                if(k != null && (k.toLowerCase().equals("content-encoding"))){
                                    if(httpURLConnection.getHeaderField(k).equals("gzip")){
                                        temp_content_encoding = httpURLConnection.getHeaderField(k);
                                    }
                                }
                            }

                            BufferedReader bufferedReader = null;
                            try {
                                if (temp_content_encoding != null && temp_content_encoding.equals("gzip")) {
                                    bufferedReader = new BufferedReader(new InputStreamReader(new GZIPInputStream(httpInputStream), "UTF-8"));
                                } else{
                                    bufferedReader = new BufferedReader(new InputStreamReader(httpInputStream, "UTF-8"));
                                }

                                String line;
                                // readLine drops line terminators and lines are appended directly,
                                // so the HTML passed to the WebView has no line breaks.
                                while ((line = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(line);
                                }


                                httpInputStream.close();
                            } finally {
                                // Closing the reader also closes the stream under it. The stream
                                // is closed directly only if building the reader failed, and the
                                // connection is disconnected in every case.
                                if(bufferedReader != null){
                                    bufferedReader.close();
                                } else if(httpInputStream != null){
                                    httpInputStream.close();
                                }
                                httpURLConnection.disconnect();
                            }

                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML TEST", stringBuilder.toString());

                            redirectTag = false;


                            // Hands the page body to the handler thread. The handler loads it only
                            // because what equals response.
                            Message msg = new Message();
                            msg.what = response;
                            msg.obj = stringBuilder.toString();
                            handler.sendMessage(msg);
                        }
                    }


                } catch (MalformedURLException e) {
                    // Any failure only prints a stack trace. No message is sent, so the WebView is
                    // left unchanged.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * A host such as "a.com:8443" gives port 8443, while "a.com" gives 443 for https and 80 otherwise.
     * The host is stored with its port. A non-numeric port, start or end throws
     * NumberFormatException.
     */
    @JavascriptInterface
    public void saveNetwork(String protocol, String method, String host, String path, String statusCode, String start, String end){

        String[] splitHost = host.split(":");

        int port = "https".equalsIgnoreCase(protocol) ? 443 : 80;
        if(splitHost.length > 1){
            port = Integer.valueOf(splitHost[1]);
        }


        HttpData httpData = new HttpData();

        httpData.setMethod(method);
        httpData.setProtocol(protocol);
        httpData.setHostName(host);
        httpData.setPathName(path);
        httpData.setPort(port);

        httpData.setStatus(statusCode);

        httpData.setStartTime(Long.valueOf(start));
        httpData.setEndTime(Long.valueOf(end));

        Logger.d("MPM", LogOption.Type.NETWORK, "Network Data", httpData.toString());

        // The record goes through the same gated save as native end events, but is never added to
        // or removed from the pending map.
        saveNetwork(httpData);

    }

    @JavascriptInterface
    public void urlEnd(String client, String protocol, String domain, String path, String statusCode, String end){

        urlEnd(Integer.valueOf(client), protocol + "://" + domain + path, Integer.valueOf(statusCode), Long.valueOf(end));

    }

    public static void receivedError(WebViewClient client, String url, int errcode, String description){

        parseErrorCode(errcode, description);

        // Ends the pending entry with status 0 and the current time, so failed loads are still
        // reported.
        urlEnd(System.identityHashCode(client), url, 0, System.currentTimeMillis());

    }

    /**
     * For OS 21 and over
     */
    @TargetApi(21)
    public static void urlStart(WebViewClient client, WebResourceRequest request){

        Logger.d("MPM", LogOption.Type.NETWORK, "Webview Start Client ID", "" + System.identityHashCode(client) + ", " + request.getUrl().toString());

        // Passes the URL as a string so the entry key matches the lookup made by urlEnd.
        urlStart(client, request.getUrl().toString(), request.getMethod());

    }

    /**
     * Uses the response's "Date" header as the end time. Only the exact-case key "Date" matches.
     * Without it, no end is recorded and the entry stays pending. A value that Date cannot parse
     * throws IllegalArgumentException.
     */
    @TargetApi(21)
    public static void receivedError(WebViewClient client, WebResourceRequest request, WebResourceResponse error){
        if(CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().getWebViewHttp()){
            return;
        }

        request.getUrl().toString();

        Map<String, String> requestHeaders = request.getRequestHeaders();
        for (String key : requestHeaders.keySet()) {
            String value = requestHeaders.get(key);
            Logger.d("MPM", LogOption.Type.NETWORK, "Webview Error request header",key + " : " + value);

        }

        Map<String, String> responseHeaders = error.getResponseHeaders();
        for (String key : responseHeaders.keySet()) {
            String value = responseHeaders.get(key);
            Logger.d("MPM", LogOption.Type.NETWORK, "Webview Error response header", key + " : " + value);

            if(key.equals("Date")){
                Date dateTime = new Date(value);
                long endTime = dateTime.getTime();

                urlEnd(System.identityHashCode(client), request.getUrl().toString(), error.getStatusCode(), endTime);
            }

        }

    }

    /**
     * Wraps the record as HttpResponseData, tags it with the current behavior's transaction id,
     * and passes it to the collector.
     */
    private static void saveNetwork(HttpData httpData){
        if(CoreContext.getInstance().getOption().getBuildType() || !CoreContext.getInstance().getOption().getWebViewHttp()){
            return;
        }
        HttpResponseData data = new HttpResponseData(httpData);
        data.setBehaviorTxId(BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId());
        CollectorManager.getInstance().collect(data);
    }
}
