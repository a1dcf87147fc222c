/*
 * Turns a JSON event description into a Kakao ad tracker event and sends it. sendEvent parses a
 * string holding an event name and a params object, picks the event type matching the name, and
 * copies into it the fields that type takes from params. It then hands the event to
 * KakaoAdTracker. The two purchase events also run their products array through parseProducts. Any
 * exception along the way is logged and recorded with Crashlytics instead of being thrown to the
 * caller.
 */
package kr.co.valratec.track

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.kakao.ad.common.json.AddToCart
import com.kakao.ad.common.json.AddToWishList
import com.kakao.ad.common.json.AppInstall
import com.kakao.ad.common.json.AppLaunch
import com.kakao.ad.common.json.CompleteRegistration
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Participation
import com.kakao.ad.common.json.Product
import com.kakao.ad.common.json.Purchase
import com.kakao.ad.common.json.Search
import com.kakao.ad.common.json.SignUp
import com.kakao.ad.common.json.ViewCart
import com.kakao.ad.common.json.ViewContent
import com.kakao.ad.tracker.KakaoAdTracker
import kr.co.valratec.valratec_utils.utils.ValratecLog
import java.util.ArrayList
import java.util.Currency

object KakaoAdTrack {

    /**
     * Builds one Product per element of array, in order, and every element must be a JSON object
     * or asJsonObject throws. A missing id or name stays null, while a missing price or quantity
     * becomes 0.0 or 0. For example, {"id":"A","price":1200} gives id A, name null, price 1200.0
     * and quantity 0.
     */
    fun parseProducts(array: JsonArray): ArrayList<Product> {
        val list = ArrayList<Product>()
        array.forEach {
            val jsonObject = it.asJsonObject
            val product = Product().apply {
                id = jsonObject["id"]?.asString
                name = jsonObject["name"]?.asString
                price = jsonObject["price"]?.asDouble ?: 0.0
                quantity = jsonObject["quantity"]?.asInt ?: 0
            }
            list.add(product)
        }
        return list
    }

    fun sendEvent(jsonString: String) {
        try {
            // Expects input such as {"name":"Search","params":{"tag":"t","search_string":"tire"}}.
            // A string that is not a JSON object, or one that lacks name or params, throws here or
            // on the next lines and ends in the catch, so nothing is sent.
            val jsonObject = JsonParser.parseString(jsonString).asJsonObject
            val eventName = jsonObject["name"].asString

            val params = jsonObject["params"].asJsonObject
            // Each branch sets only the fields its event type takes, and a key missing from params
            // leaves that field null. An unknown name returns from sendEvent before anything is
            // sent or logged.
            val event = when (eventName) {
                "CompleteRegistration" -> CompleteRegistration().apply {
                    tag = params["tag"]?.asString
                }
                "Search" -> Search().apply {
                    tag = params["tag"]?.asString
                    search_string = params["search_string"]?.asString
                }
                "SignUp" -> SignUp().apply {
                    tag = params["tag"]?.asString
                }
                "ViewContent" -> ViewContent().apply {
                    tag = params["tag"]?.asString
                    content_id = params["content_id"]?.asString
                }
                "AppLaunch" -> AppLaunch().apply {
                    tag = params["tag"]?.asString
                }
                "Participation" -> Participation().apply {
                    tag = params["tag"]?.asString
                }
                "AddToWishList" -> AddToWishList().apply {
                    tag = params["tag"]?.asString
                    content_id = params["content_id"]?.asString
                }
                "AppInstall" -> AppInstall().apply {
                    tag = params["tag"]?.asString
                }
                "InAppPurchase" -> InAppPurchase().apply {
                    tag = params["tag"]?.asString
                    total_quantity = params["total_quantity"]?.asInt
                    total_price = params["total_price"]?.asDouble
                    // Currency.getInstance throws on a missing or unrecognised currency code, so
                    // such a purchase never reaches the tracker and is only logged and recorded. A
                    // missing products array becomes an empty product list.
                    currency = Currency.getInstance(params["currency"]?.asString)
                    products = parseProducts(params["products"]?.asJsonArray ?: JsonArray())
                }
                "ViewCart" -> ViewCart().apply {
                    tag = params["tag"]?.asString
                }
                "Purchase" -> Purchase().apply {
                    tag = params["tag"]?.asString
                    total_quantity = params["total_quantity"]?.asInt
                    total_price = params["total_price"]?.asDouble
                    // Uses the same currency and products handling as InAppPurchase, so the same
                    // missing-code case drops the event.
                    currency = Currency.getInstance(params["currency"]?.asString)
                    products = parseProducts(params["products"]?.asJsonArray ?: JsonArray())
                }
                "AddToCart" -> AddToCart().apply {
                    tag = params["tag"]?.asString
                    content_id = params["content_id"]?.asString
                }
                else -> return
            }


            KakaoAdTracker.sendEvent(event)
        } catch (e: Exception) {
            // Exceptions from parsing, field reads and the tracker call all land here, and the
            // caller gets no signal that the event was dropped.
            ValratecLog.logDebug("KakaoAdTrack :: sendEvent :: $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
