/*
 * Hosts a Flutter screen for repair shops in either list or detail mode and connects its
 * navigation requests to native screens. onCreate reads intent extras to pick the mode, and that
 * mode shapes initialUrl, getPageName and the scheme URL. Flutter calls navigateTo with a route
 * name and a map whose values are cast with as?, so missing or wrongly typed entries become null
 * instead of throwing. sendMessage and replyWithResult send data back on two different channels.
 */
package kr.co.valratec.activity.flutter.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import java.util.ArrayList
import java.util.HashMap

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.box.RepairAfterGalleryActivity
import kr.co.valratec.activity.estimation.box.RepairShopReviewActivity
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity
import kr.co.valratec.activity.estimationrequest.dto.EstimationRequestActivityParam
import kr.co.valratec.activity.flutter.ValratecBaseFlutterActivity
import kr.co.valratec.controller.flutter.FlutterChannel
import kr.co.valratec.controller.flutter.channel.AppChannelBindingsDelegate

class RepairShopActivity : ValratecBaseFlutterActivity(), AppChannelBindingsDelegate {
    /**
     * Unknown route names match no branch and do nothing. Each id arrives as a String and is
     * converted with toInt, so "42" becomes 42.
     */
    override fun navigateTo(name: String, data: HashMap<String, Any>?) {
        when (name) {
            "estimationBoxPage" -> {
                (data?.get("reqId") as? String)?.let {
                    ValratecActivityManager.startEstimationList(this, it, null, null)
                }
            }
            "imageGallery" -> {
                // A missing or non-list urls entry ends the call without opening the gallery.
                // Non-String elements become null here and are dropped by filterNotNull below.
                val urls = (data?.get("urls") as? ArrayList<*>)?.map { it2 -> it2 as? String } ?: return
                val shopName = data?.get("shopname") as? String

                ValratecActivityManager.startImageGalleryActivity(this, shopName, ArrayList(urls.filterNotNull()))
            }
            "estimationRequestPage" -> {
                val repairShopId = (data?.get("id") as? String)?.toInt()
                val requestParam = EstimationRequestActivityParam().apply {
                    // Without an id, requestCode keeps the param's default, and the estimation
                    // request still starts.
                    if (repairShopId != null) {
                        requestCode = repairShopId
                    }
                }
                ValratecActivityManager.startEstimationRequestActivity(this, EstimationRequestActivity.Source.ShopDetail_ShopList, requestParam)
            }
            "reviewAllListPage" -> {
                (data?.get("id") as? String)?.toInt()?.let {
                    val intent = Intent(this, RepairShopReviewActivity::class.java)
                    intent.putExtra("KEY_REPAIR_SHOP_ID", it)
                    startActivity(intent)
                }
            }
            "repairAllListPage" -> {
                (data?.get("id") as? String)?.toInt()?.let {
                    val intent = Intent(this, RepairAfterGalleryActivity::class.java)
                    intent.putExtra("KEY_REPAIR_SHOP_ID", it)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Defaults to LIST and is replaced in onCreate before initialUrl or getPageName can read it
     * there.
     */
    private var service = RepairShopService.LIST
    private var shopId: Int? = null
    private var areaId: String? = null
    private var fromSource: String? = null

    override val isTitleBarHidden: Boolean
        get() = false

    override val initialUrl: String
        get() {
            return when (service) {
                RepairShopService.LIST -> {
                    // areaId "3" gives "<path>?areaId=3"; with no areaId, the bare path is used.
                    areaId?.let {
                        "${service.path}?areaId=" + it
                    } ?: service.path
                }
                else -> {
                    // from is appended only when KEY_REPAIR_SHOP_FROM was supplied, so shopId 7
                    // with from "main" gives "<path>?shopId=7&from=main", and without it
                    // "<path>?shopId=7".
                    fromSource?.let {
                        "${service.path}?shopId=$shopId&from=$it"
                    } ?: "${service.path}?shopId=$shopId"
                }
            }
        }

    override fun onCreate(bundle: Bundle?) {
        // A missing shop id extra yields -1, which selects list mode below; any other value
        // selects detail mode.
        shopId = intent.getIntExtra("KEY_REPAIR_SHOP_ID_SCHEME", -1)
        areaId = intent.getStringExtra("KEY_REPAIR_SHOP_AREA_ID_SCHEME")
        fromSource = intent.getStringExtra("KEY_REPAIR_SHOP_FROM")
        service = if (shopId == -1) {
            RepairShopService.LIST
        } else {
            RepairShopService.DETAIL
        }

        // The fields are set before super.onCreate, so anything the base class reads from
        // initialUrl or getPageName during creation already reflects the chosen mode.
        super.onCreate(bundle)

        isSchemeEnabled = true
        if (service == RepairShopService.LIST) {
            // Only list mode sets a scheme URL; detail mode leaves schemeUrl as the base class
            // holds it.
            schemeUrl = "valratec://repair_shoplist"
        }
    }

    override fun getPageName(): String {
        return when (service) {
            RepairShopService.LIST -> {
                // Page names mirror the URL choice: areaId "3" gives "<path>_3", and detail mode
                // with shopId 7 gives "<path>_7".
                areaId?.let {
                    "${service.path}_$it"

                } ?: service.path
            }
            else -> {
                "${service.path}_$shopId"
            }
        }
    }

    // used by the Flutter app channel (AppChannelBindingsDelegate)
    override fun sendMessage(page: String, message: HashMap<String, Any>?) {
        // Page messages go on the Navigation channel, while replyWithResult uses the Universal
        // channel.
        sendMessage(FlutterChannel.Navigation, page, message)
    }

    override fun replyWithResult(result: String, message: HashMap<String, Any>?) {
        sendMessage(FlutterChannel.Universal, result, message)
    }

    override fun openUrl(url: String) {
        // Hands the URL to whichever app handles ACTION_VIEW for it, for example a browser for
        // http links.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
