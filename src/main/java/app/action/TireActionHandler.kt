/*
 * Runs one of three handlers selected by caseIndex, using the untyped subject, callback and holder
 * captured at construction. Case 0 logs the first home-screen exposure, case 1 completes my-car
 * registration in FenviNiaActivity, and the rest handle a tap on a tire product in the list. Each
 * case casts the captured values to the types it expects, so wrong types fail only when the
 * handler is invoked. Cases 1 and 2 send analytics to several SDKs before they finish the activity
 * or open TireDetailActivity.
 */
package app.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import io.dranodor.sdk.common.Event
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.fenvinia.FenviNiaActivity
import kr.co.valratec.activity.tire.adapter.TireListRecyclerAdapter
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.constant.UrlScheme
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvvm.view.TireDetailActivity

/**
 * 인스턴스화 될 때 몇몇 프로퍼티를 캡쳐하고 실행시 별도 파라미터를
 * 받아 필요한 임무를 수행한다.
 */
class TireActionHandler(
    val subject: Any?,
    val callback: Any?,
    val holder: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // Acts only when arg is true and the holder flag is still true; clearing the flag
            // first means later true arguments log nothing until the flag is set again.
            if (arg as Boolean) {
                val hasExposed = holder as MutableState<Boolean>
                if (hasExposed.value) {
                    hasExposed.value = false

                    // mycar is "none" when subject is null and "yes" for any MyCar.
                    val props = linkedMapOf<String, Any?>(
                        "mycar" to if ((subject as MyCarModel.MyCar?) == null) "none" else "yes"
                    )
                    (callback as (MviIntent.SendLog) -> Unit).invoke(MviIntent.SendLog("view_main_home", props))
                    Dranodor.app.track("app_home_loaded")
                }
            }
            Unit
        }
        1 -> {
            val activity = subject as FenviNiaActivity
            // Loading is turned off before any event is sent or the activity finishes.
            activity.viewModel.setLoading(false)

            Amplitude.getInstance().logEvent("Click Confirm Mycar", null)
            // Uses the first label when subModelId equals "corporate", otherwise the second.
            val type =
                if (activity.viewModel.subModelId == "corporate") "법인/리스" else "개인"
            // Brand, model and year come from callback, while carId is read from holder; both are
            // cast to MakeMyCar.
            val car = callback as MyCarModel.MakeMyCar
            Dranodor.app.track(
                Event.builder("complete_register_mycar")
                    .property("mycar_brand", car.brandName ?: "")
                    .property("mycar_model", car.modelName ?: "")
                    .property("mycar_year", car.yearType ?: "")
                    .property("mycar_ownership", type)
                    .build()
            )
            AppsFlyerLib.getInstance()
                .logEvent(ValratecApplication.appContext, "Click_Confirm_Mycar", null)
            FirebaseAnalytics.getInstance(activity.applicationContext)
                .logEvent("Click_Confirm_Mycar", null)

            Braze.getInstance(activity)
                .logCustomEvent("Click_Confirm_Mycar")

            // A null carId becomes an empty string before it is substituted into the scheme.
            val carId = (holder as MyCarModel.MakeMyCar).carId ?: ""

            // Both branches set RESULT_OK and finish. With a non-blank urlScheme, carId is then
            // substituted into the scheme and the result is passed to CustomUrlSchemeHandler with
            // the finishing activity.
            if (activity.urlScheme.isBlank().not()) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                val uri = Uri.parse(UrlScheme.replaceUserCarId(activity.urlScheme, carId))
                CustomUrlSchemeHandler.handleStartUrl(activity, uri)
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            Unit
        }
        else -> {
            val info = subject as TireModel.ProductInfo
            val adapter = callback as TireListRecyclerAdapter
            val viewHolder = holder as TireListRecyclerAdapter.ViewHolder

            // sequence is 1-based, so the item at adapter position 0 is logged as 1.
            val props = linkedMapOf<String, Any?>(
                Pair("brand", info.brandName),
                Pair("filter", adapter.category ?: ""),
                Pair("sequence", viewHolder.absoluteAdapterPosition + 1)
            )
            // Price properties are added only when priceInfo exists. instant_purchase is N only
            // when rentalPriceInfo is set to show a discount string, and Y otherwise.
            info.priceInfo?.let { price ->
                props["instant_purchase"] =
                    if (price.rentalPriceInfo?.isShowDiscountString == true) "N" else "Y"
                // rental_purchase starts as Y and becomes N only when each checked price source
                // has a sales price and no rental price. For example, front and rear both with
                // salesPrice set and rentalPrice null give N, but a rental price on either side
                // keeps Y. allPriceInfo is checked first, then the front-and-rear pair, then front
                // alone, then rear.
                var rentalPurchase = "Y"
                if (price.allPriceInfo != null) {
                    if (price.allPriceInfo!!.salesPrice != null && price.allPriceInfo!!.rentalPrice == null) {
                        rentalPurchase = "N"
                    }
                } else if (price.frontPriceInfo != null && price.rearPriceInfo != null) {
                    if (price.frontPriceInfo!!.salesPrice != null
                        && price.frontPriceInfo!!.rentalPrice == null
                        && price.rearPriceInfo!!.salesPrice != null
                        && price.rearPriceInfo!!.rentalPrice == null
                    ) {
                        rentalPurchase = "N"
                    }
                } else if (price.frontPriceInfo != null) {
                    if (price.frontPriceInfo!!.salesPrice != null && price.frontPriceInfo!!.rentalPrice == null) {
                        rentalPurchase = "N"
                    }
                } else {
                    if (price.rearPriceInfo?.salesPrice != null && price.rearPriceInfo?.rentalPrice == null) {
                        rentalPurchase = "N"
                    }
                }
                props["rental_purchase"] = rentalPurchase
                // stock follows the same precedence and is empty when no price source exists.
                props["stock"] = when {
                    price.allPriceInfo != null -> "동일"
                    price.frontPriceInfo != null && price.rearPriceInfo != null -> "전후륜"
                    price.frontPriceInfo != null -> "전륜만"
                    price.rearPriceInfo != null -> "후륜만"
                    else -> ""
                }
            }

            AnalyticsNew.logEventWithContext(
                viewHolder.binding.root.context,
                "click_tire_product_in_all_list",
                props
            )

            Dranodor.app.track(
                Event.builder("click_tire_product")
                    .property("brand_name", info.brandName)
                    .property("product_name", info.productName)
                    .property("supplier_name", info.supplierCompany)
                    .property(
                        "product_display_order",
                        viewHolder.absoluteAdapterPosition + 1
                    )
                    .build()
            )

            // Navigation happens only when the adapter's view model holds a tire size; otherwise
            // the tap is logged and nothing opens.
            val tireSize = adapter.viewModel?.tireSize?.value as TireModel.TireSize?

            tireSize?.let {
                val context = viewHolder.binding.root.context
                val intent = Intent(context.applicationContext, TireDetailActivity::class.java)
                // The extras carry the product group key and the all, front and rear sizes from
                // one TireSize.
                intent.putExtra("KEY_TIRE_PRODUCT_GROUP_KEY", info.productGroupKey)
                intent.putExtra("KEY_TIRE_SIZE", tireSize.all)
                intent.putExtra("KEY_TIRE_SIZE_FRONT", tireSize.front)
                intent.putExtra("KEY_TIRE_SIZE_REAR", tireSize.rear)
                context.startActivity(intent)
            }
            Unit
        }
    }
}
