/*
 * Handles clicks on the tire detail screen, where the kind fixed at construction decides which
 * action a click runs; the clicked view matters only for kinds 2 and 3. Actions read the owning
 * fragment's activity and its viewModel fields productDetail, logProperty and tireSize. Several
 * branches first log an analytics event and then open a dialog, a web view or a fragment, or ask
 * the view model for rental parameters.
 */
package app.tire.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.presentation.mvvm.view.TireDetailFragment
import kr.co.valratec.presentation.mvvm.view.TireDetailSelectCountFragment
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

/**
 * Click listener for the tire detail screen; [kind] selects which button it handles.
 */
class TireDetailClickHandler(
    val fragment: TireDetailFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Any kind outside 0 to 5 takes the else branch, the tire-size help dialog.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Finishes the hosting activity; a detached fragment does nothing.
                fragment.activity?.finish()
            }

            // Shows a dialog with fixed title, message and confirm text, only while the fragment
            // has an activity.
            1 -> {
                fragment.activity?.let { activity ->
                    NewValratecSimpleTitleDialog.Builder().also {
                        it.title = "모빌로 추천점수란?"
                        it.message = "국내외 평가를 종합하여 판단한 수치예요"
                        it.positiveText = "확인"
                    }.build().show(activity, true)
                }
            }

            // Kinds 2 and 3 pass the view's tag, as a string, as the first WebViewParams argument.
            // Nothing opens when the tag is null or the activity is not a ValratecBaseActivity.
            2 -> {
                v?.tag?.let { tag ->
                    (fragment.activity as? ValratecBaseActivity)?.let {
                        ValratecActivityManager.openWebView(it, WebViewParams("$tag", null, false, true, true))
                    }
                }
            }

            3 -> {
                v?.tag?.let { tag ->
                    (fragment.activity as? ValratecBaseActivity)?.let {
                        ValratecActivityManager.openWebView(it, WebViewParams("$tag", null, false, true, true))
                    }
                }
            }

            // The brand is sent as an empty string when product detail has not loaded yet.
            4 -> {
                AnalyticsNew.logEventWithActivity(
                    activity = fragment.activity as? ValratecBaseActivity,
                    key = "click_tire_product_in_detail",
                    map = mapOf("brand" to (fragment.viewModel.productDetail.value?.brandName ?: "")),
                )
                // When a fragment with this tag already exists, the click only logs, so repeated
                // taps do not stack copies; a null activity also reaches the run block, where the
                // safe cast then adds nothing.
                fragment.activity?.supportFragmentManager?.findFragmentByTag("TireDetailSelectCountFragment") ?: run {
                    // Returns from onClick without opening anything when product detail has not
                    // loaded, after the analytics event has already been sent.
                    val tireProductDetailInfo = fragment.viewModel.productDetail.value ?: return
                    val tireSize = fragment.viewModel.tireSize
                    val f = TireDetailSelectCountFragment().also {
                        it.arguments = bundleOf(
                            "KEY_TIRE_PRODUCT_DETAIL_INFO" to tireProductDetailInfo,
                            "KEY_TIRE_SIZE" to tireSize,
                        )
                    }
                    (fragment.activity as? ValratecBaseActivity)?.addFragmentWithAnimation(
                        f,
                        "TireDetailSelectCountFragment",
                        false,
                        null,
                        null,
                        null,
                        null,
                    )
                }
            }

            5 -> {
                // Nothing is logged or requested unless product detail has loaded and its product
                // name is non-blank.
                val productDetailInfo = fragment.viewModel.productDetail.value ?: return
                if (productDetailInfo.productName.isNullOrBlank()) return
                // The analytics event needs logProperty, but the rental request below runs whether
                // or not it was logged.
                fragment.viewModel.logProperty.value?.let {
                    AnalyticsNew.logEventWithActivity(
                        activity = fragment.activity as? ValratecBaseActivity,
                        key = "click_tire_rental_consult_in_detail",
                        map = mapOf(
                            "product_name" to it.productName,
                            "brand_name" to it.brandName,
                            "instant_purchase" to it.instantPurchaseYN,
                            "rental_purchase" to it.rentalPurchaseYN,
                        ),
                    )
                }
                fragment.viewModel.getRentalRequestParams()
            }

            else -> {
                // Logged with the detail page named as the page property.
                AnalyticsNew.logEventWithActivity((fragment.activity as? ValratecBaseActivity), "click_howtoknow_tire_size", mapOf("page" to "상세페이지"))
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached when clicked.
                val customView: View = ImageView(fragment.requireContext()).also {
                    it.setImageDrawable(
                        fragment.requireContext().getDrawable(R.drawable.img_tiresizehelp),
                    )
                    // Caps the image at 140 dp converted to pixels; with adjustViewBounds the
                    // image keeps its aspect ratio within that height.
                    it.setMaxHeight(ConvertUtil.dpToPx(140.0F).toInt())
                    it.setAdjustViewBounds(true)
                    it.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    it.setLayoutParams(
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                }
                val dialogMessage: String = fragment.requireContext().getString(R.string.tire_size_select_dialog_message)

                NewValratecSimpleTitleDialog.Builder().also {
                    it.title = fragment.requireContext().getString(R.string.tire_size_select_dialog_title)
                    it.message = dialogMessage
                    it.customView = customView
                    it.positiveText = fragment.getString(R.string.confirm)
                }.build().also {
                    it.show(fragment.requireActivity(), true)
                }
            }
        }
    }
}
