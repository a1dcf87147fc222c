/*
 * An OkHttp interceptor that measures and records each call that is not blacklisted. When the HTTP
 * addon option is on, it first adds a request header holding the current activity and that
 * activity's average and p95 render figures from the database. It then times chain.proceed and
 * logs the URL, method, headers, status and protocol. Next it fills an HttpData record and, with
 * the addon on, copies the response header that matches AddonFinder's response key into it.
 * Complete records go to HttpCollector, and the response is returned unchanged in every case.
 */
package io.ralvotro.mpm.network

import io.ralvotro.core.CoreContext
import io.ralvotro.core.dump.Resource.activity.ActivityStack
import io.ralvotro.core.http.AddonData
import io.ralvotro.core.http.AddonFinder
import io.ralvotro.core.http.HttpCollector
import io.ralvotro.core.http.HttpData
import io.ralvotro.core.store.IMQADatabaseManager
import io.ralvotro.core.util.LogOption
import io.ralvotro.core.util.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.text.DecimalFormat
import java.util.TreeSet

class MPMInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        Logger.d("MPM", "Called MPMInterceptor")

        val urlText = request.url.toString()
        // Blacklisted URLs are passed straight on, with no added header, no timing and no HttpData
        // record.
        if(CoreContext.getInstance().option.urlBlacklist.isFilteredURL(urlText)) {
            Logger.d("MPM", "Filtered URL Okhttp!!!!!")
            return chain.proceed(request)
        }

        if(CoreContext.getInstance().option.isHttpAddon) {
            var currentActivity = ActivityStack.getInstance().currentActivity
            var screens = IMQADatabaseManager.getInstance()
                .getRenderAvg(currentActivity)
            val screenp95 = IMQADatabaseManager.getInstance()
                .getRenderP95(currentActivity)
            val jsonObjectaddon = JSONObject()
            try {
                jsonObjectaddon.put(
                    "ScreenName", currentActivity
                )
                jsonObjectaddon.put(
                    "ScreenAvg", screens
                )
                jsonObjectaddon.put(
                    "ScreenP95", screenp95
                )
            } catch (e: JSONException) {
                // A JSONException is only printed, and the header is still sent with whatever
                // fields were put before the failure.
                e.printStackTrace()
            }


            val requestBuilder: Request.Builder = request.newBuilder()
            requestBuilder.header(
                AddonFinder.getRequestKey(),
                jsonObjectaddon.toString()
            )
            requestBuilder.method(request.method, request.body)
            // Reassigning request means the added header reaches chain.proceed, and the URL and
            // method logged below come from this rebuilt request.
            request = requestBuilder.build()
        }

        val netWorkToken = LogOption.Type.NETWORK

        var url = request.url
        var hostName = url.host
        var pathName = url.encodedPath
        var method = request.method
        Logger.d("MPM",netWorkToken,"Interceptor","URL : " + url)
        Logger.d("MPM",netWorkToken,"Interceptor","Method : " + method)
        // The timing spans the rest of the chain and the network round trip. If proceed throws an
        // IOException, it propagates and nothing is collected.
        var startTime = System.currentTimeMillis()
        var response = chain.proceed(request)
        var endTime = System.currentTimeMillis()
        // For example, 250 elapsed milliseconds are formatted as "250.0".
        val doubleformatter = DecimalFormat("0.#")
        doubleformatter.minimumFractionDigits = 1
        // Elapsed milliseconds, printed with at least one fractional digit. Only the
        // log uses it; httpData keeps the raw start and end times.
        val duration = doubleformatter.format((endTime - startTime).toDouble())

        val t1 = response.headers
        Logger.d("MPM",netWorkToken,"Interceptor",java.lang.String.format(
                "Received response for %s in %sms%n%s",
                response.request.url,
                duration,
                t1
        ))


        var status = response.code
        Logger.d("MPM",netWorkToken,"Interceptor","Status : " + status)


        val typeAlways = LogOption.Type.ALWAYS
        var protocol = response.protocol
        Logger.d("MPM",typeAlways,"Interceptor","Protocol : " + protocol)
        Logger.d("MPM",typeAlways,"Interceptor","SCHEME : " + url.scheme)
        Logger.d("MPM",typeAlways,"Interceptor","isHttp : " + url.isHttps)

        var httpData = HttpData()
        httpData.protocol  = protocol.toString()
        // OkHttp's HttpUrl.port gives the scheme's default port when none is written, for example
        // 443 for https.
        httpData.port = url.port
        httpData.method = method
        httpData.hostName = hostName
        httpData.pathName = pathName
        // The status is stored as text, so code 200 becomes "200".
        httpData.status = status.toString()
        httpData.startTime = startTime
        httpData.endTime = endTime

        if(CoreContext.getInstance().option.isHttpAddon) {
            var addon: AddonData = AddonFinder.getAddon()
            val PARAMTYPE = AddonFinder.getResponseKey()

            // Header names, case-insensitive and without duplicates
            val keySet: MutableSet<String> = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            // Headers can repeat a name. The case-insensitive TreeSet keeps one entry per name, so
            // each name is matched once.
            for (i in 0 until t1.size) {
                keySet.add(t1.name(i))
            }
            for (key in keySet) {
                // The name is upper-cased with Locale.ROOT and compared exactly, so "x-key"
                // becomes "X-KEY". A match therefore needs the response key itself to be all
                // upper-case.
                if (key.uppercase(java.util.Locale.ROOT) == PARAMTYPE) {
                    // Headers.get looks up the name case-insensitively and returns the last value
                    // when the name repeats.
                    var resHeader = t1.get(key)
                    addon.data = resHeader
                    httpData.addonData = addon
                }
            }

        }
        // The response is returned whether or not the record was collected.
        if(httpData.isComplete()) HttpCollector.collect(httpData)
        return response
    }
}
