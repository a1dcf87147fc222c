/*
 * Sends one named analytics event to Amplitude, Braze and AppsFlyer, in that order, reshaping the
 * same properties for each service. logEvent chooses between two nearly identical paths by whether
 * the context is an app activity; only the context path also writes a debug line. All the work
 * runs inside one try block. Any exception goes to Crashlytics, and the services after the failing
 * call receive nothing.
 */
package kr.co.valratec.constant

import android.content.Context
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import org.json.JSONObject

object AnalyticsNew {

    /**
     * A null activity makes this a no-op. Properties are converted in one pass before any service
     * is called, so a key that is null or not a String throws before anything is sent.
     */
    fun logEventWithActivity(activity: ValratecBaseActivity?, key: String, map: Map<*, *>?) {
        activity?.let {
            try {
                if (map != null) {
                    val amplitudeEventProperties = JSONObject()
                    val brazeEventProperties = BrazeProperties()
                    val appsFlyerEventProperties = LinkedHashMap<String, Any?>()
                    for (entry in map.entries) {
                        // Amplitude gets every entry as JSON; with org.json, a null value leaves
                        // the key out instead of storing it.
                        amplitudeEventProperties.put(entry.key as String, entry.value)
                        // Braze receives only these five value types. A Float or List value is
                        // skipped for Braze but still goes to Amplitude and AppsFlyer. Int is
                        // tested before Long, so 3 takes the Int branch and 3L the Long branch.
                        if (entry.value is String) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as String)
                        } else if (entry.value is Int) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Int)
                        } else if (entry.value is Long) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Long)
                        } else if (entry.value is Double) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Double)
                        } else if (entry.value is Boolean) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Boolean)
                        }
                        // AppsFlyer gets the raw value, null included, with keys in the map's
                        // iteration order.
                        appsFlyerEventProperties[entry.key as String] = entry.value
                    }

                    // Amplitude 로그 기록
                    Amplitude.getInstance().logEvent(key, amplitudeEventProperties)

                    // Braze 로그 기록
                    Braze.getInstance(activity).logCustomEvent(key, brazeEventProperties)

                    // AppsFlyer 로그 기록
                    AppsFlyerLib.getInstance().logEvent(activity, key, appsFlyerEventProperties)
                } else {
                    // Amplitude 로그 기록
                    Amplitude.getInstance().logEvent(key, null)

                    // Braze 로그 기록
                    Braze.getInstance(activity).logCustomEvent(key)

                    // AppsFlyer 로그 기록
                    AppsFlyerLib.getInstance().logEvent(activity, key, null)
                }
            } catch (e: Exception) {
                // The exception is recorded and not rethrown, so callers never see a failed send.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Works like logEventWithActivity, but passes a plain Context to Braze and AppsFlyer. Only
     * this path writes the debug line afterwards.
     */
    fun logEventWithContext(context: Context?, key: String, map: HashMap<*, *>?) {
        context?.let {
            try {
                if (map != null) {
                    val amplitudeEventProperties = JSONObject()
                    val brazeEventProperties = BrazeProperties()
                    val appsFlyerEventProperties = LinkedHashMap<String, Any?>()
                    for (entry in map.entries) {
                        amplitudeEventProperties.put(entry.key as String, entry.value)
                        if (entry.value is String) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as String)
                        } else if (entry.value is Int) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Int)
                        } else if (entry.value is Long) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Long)
                        } else if (entry.value is Double) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Double)
                        } else if (entry.value is Boolean) {
                            brazeEventProperties.addProperty(entry.key as String, entry.value as Boolean)
                        }
                        appsFlyerEventProperties[entry.key as String] = entry.value
                    }

                    // Amplitude 로그 기록
                    Amplitude.getInstance().logEvent(key, amplitudeEventProperties)

                    // Braze 로그 기록
                    Braze.getInstance(context).logCustomEvent(key, brazeEventProperties)

                    // AppsFlyer 로그 기록
                    AppsFlyerLib.getInstance().logEvent(context, key, appsFlyerEventProperties)
                } else {
                    // Amplitude 로그 기록
                    Amplitude.getInstance().logEvent(key, null)

                    // Braze 로그 기록
                    Braze.getInstance(context).logCustomEvent(key)

                    // AppsFlyer 로그 기록
                    AppsFlyerLib.getInstance().logEvent(context, key, null)
                }
                // Runs only after all three sends succeed; an exception jumps straight to the
                // catch and skips it.
                ValratecLog.logDebug("ONLY : $key, $map")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    // used by the estimation detail screens and the other logEvent callers: an activity of the app
    // logs as logEventWithActivity, any other context as logEventWithContext
    fun logEvent(context: Context?, event: String, args: Map<*, *>?) {
        // Every other context, null included, goes to logEventWithContext, which returns at once
        // on null.
        if (context is ValratecBaseActivity) {
            logEventWithActivity(context, event, args)
        } else {
            // logEventWithContext takes a HashMap, so the entries are placed in a new HashMap. A
            // null args stays null and takes the branch without properties.
            logEventWithContext(context, event, args?.let { HashMap(it) })
        }
    }
}
