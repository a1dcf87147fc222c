/*
 * Handles many unrelated view clicks through one View.OnClickListener: the kind number picks a
 * branch, and the untyped target and payload are cast inside it to whatever that branch expects,
 * such as a fragment, adapter, card or view holder. A mismatch between kind and the objects passed
 * only fails, with a ClassCastException, when the click happens. Most branches forward to a view
 * model, an adapter's listener or ValratecActivityManager, while kinds 8 to 11 share openCard for
 * Braze content cards.
 */
package app.tire.listeners

import android.view.View
import android.widget.ImageView
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.authentication.AuthWithdrawalActivity
import kr.co.valratec.activity.authentication.TermActivity
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.common.fragment.AnnouncementPopupFragment
import kr.co.valratec.activity.coupon.fragment.SelectCouponItemViewHolder
import kr.co.valratec.activity.coupon.fragment.SelectCouponRecyclerViewAdapter
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListItemViewHolder
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListRecyclerViewAdapter
import kr.co.valratec.activity.review.ReviewConnectShopActivity
import kr.co.valratec.activity.review.FinishImageList
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.activity.tire.TireListSortModalFragment
import kr.co.valratec.activity.tire.adapter.TireReservationShopTimeListAdapter
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.model.vo.impl.TechshopProductReviewVO
import kr.co.valratec.presentation.mvvm.view.TireListFragment
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel
import kr.co.valratec.widget.button.ValratecBlueButton

class ActionClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The one-pick analytics event is sent only when the representative car has both a
            // brand and a model name, since both go into the event map. The detail navigation
            // below is checked separately and can run without the event.
            0 -> (target as TireListFragment).let { tireFrag ->
                tireFrag.viewModel.representativeCar.value
                    ?.takeIf { it.brandName != null && it.modelName != null }
                    ?.run {
                        AnalyticsNew.logEventWithActivity(
                            tireFrag.activity as? ValratecBaseActivity,
                            "click_tire_onepick_in_tire_list",
                            mapOf(
                                "onepick_title" to ((payload as TireModel.OnePickProduct).title),
                                "product_name" to (payload as TireModel.OnePickProduct).productInfo.productName,
                                "car_brand_name" to tireFrag.viewModel.representativeCar.value?.brandName!!,
                                "car_model_name" to tireFrag.viewModel.representativeCar.value?.modelName!!
                            )
                        )
                    }

                (tireFrag.activity as? ValratecBaseActivity)?.let { baseActivity ->
                    if (tireFrag.viewModel.onePickProduct.value != null && tireFrag.viewModel.tireSize.value != null) {
                        // Tire detail opens only when the fragment is attached to a
                        // ValratecBaseActivity and both the one-pick product and tire size are
                        // loaded. Otherwise the click only logs.
                        ValratecActivityManager.startTireDetail(
                            baseActivity,
                            tireFrag.viewModel.onePickProduct.value!!.productInfo.productGroupKey,
                            tireFrag.viewModel.tireSize.value!!.all,
                            tireFrag.viewModel.tireSize.value!!.front,
                            tireFrag.viewModel.tireSize.value!!.rear,
                            false
                        )
                    }
                }
            }
            // A shop with no list position or no id is ignored. Otherwise its id and position are
            // posted to the visit-store activity's selectedShopInfo.
            1 -> (target as TireModel.ShopItem).let { shop ->
                if (shop.shopListPosition != null && shop.shopId != null) {
                    (payload as TireReservationByVisitStoreActivity).viewModel.selectedShopInfo.value =
                        TireReservationByVisitStorePickUpDeliveryViewModel.SelectedShopInfo(
                            shopId = shop.shopId!!,
                            position = shop.shopListPosition!!
                        )
                }
            }
            2 -> {
                (target as ValratecBlueButton).run {
                    // activated is nullable, and only an explicit false sends the click to the
                    // inactivated listener. Null or true passes it to the listener in payload, so
                    // a button whose activated was never set still clicks through.
                    if (activated != null && activated != true) {
                        //click을 막는다.
                        inactivatedListener?.listener?.invoke(v!!)
                    } else {
                        (payload as View.OnClickListener?)?.onClick(v)
                    }
                }
            }
            // The image toggles its own selected state, and the withdrawal button ends up
            // activated exactly when the image is selected.
            3 -> (target as ImageView).let { imageView ->
                imageView.isSelected = !imageView.isSelected
                (payload as AuthWithdrawalActivity).let { activity ->
                    activity.binding.authwithdrawalBtnWithdrawal.isActivated = imageView.isSelected
                }
            }
            4 -> (target as TermActivity.TermAdapter).let { adapter ->
                adapter.onItemLinkClick.invoke(payload as TermModel.Term)
            }
            5 -> (target as AnnouncementPopupFragment).openLink(payload as String)
            // The full in-app message passes a tap on its text to its clickable view.
            6 -> (target as InAppMessageFullView).let { (payload as View).performClick() }
            7 -> (payload as SelectCouponItemViewHolder).let { viewHolder ->
                val position = viewHolder.absoluteAdapterPosition
                val adapter = target as SelectCouponRecyclerViewAdapter
                val model = adapter.getItem(position)
                if (model != null) {
                    adapter.onItemClickListener?.listener?.invoke(model)
                }
            }

            // Kinds 8 to 11 differ only in the Braze card view and card type, and both casts must
            // match; for example, kind 9 needs a CaptionedImageCardView with a CaptionedImageCard.
            8 -> openCard(target as ImageOnlyCardView, payload as ImageOnlyCard)

            9 -> openCard(target as CaptionedImageCardView, payload as CaptionedImageCard)

            10 -> openCard(target as ShortNewsCardView, payload as ShortNewsCard)

            11 -> openCard(target as TextAnnouncementCardView, payload as TextAnnouncementCard)

            12 -> (target as HomeNavMyCarListRecyclerViewAdapter).let { adapter ->
                adapter.itemClickListener?.run {
                    val view = v!!
                    val viewHolder = payload as HomeNavMyCarListItemViewHolder
                    val position = viewHolder.absoluteAdapterPosition
                    // The position is range-checked because the holder may be detached or stale.
                    // With 3 cars, position -1 or position 3 is skipped and the listener is not
                    // called.
                    if (position in adapter.items.indices) {
                        val vo = adapter.items[position]
                        listener.invoke(vo)
                    }
                }
            }

            13 -> {
                // Each url in the payload list becomes an ImageItem with a null second value, in
                // list order, so the pager keeps the payload's order.
                val imageItemList = FinishImageList().apply {
                    for (url in payload as List<String>) {
                        add(ImageItem(url, null))
                    }
                }
                val fragment = FullScreenImagePagerFragment()
                fragment.hasImageList = true
                // The pager always opens on the first image.
                fragment.pageIndex = 0
                fragment.items = ArrayList(imageItemList)
                // 이미 화면이 만들어진 경우 페이저를 갱신한다.
                fragment.bindingIfCreated?.fullscreenimagepagerIvp?.adapter?.notifyDataSetChanged()
                (target as ReviewConnectShopActivity).addFragment(fragment, "FullScreenImagePager")
            }

            // 테크샵 데이터로 리뷰 수정화면 이동
            14 -> (target as TechshopUsageHistoryDetailActivity).let { activity ->
                if (!activity.orderDetail!!.orderId.isNullOrBlank()) {
                    // Modify mode carries the rating and text from the review in payload. The
                    // order id must be non-blank; otherwise a generic error toast appears on
                    // whichever activity is current.
                    ValratecActivityManager.openTechshopProductReview(
                        reviewMode = "TECHSHOP_REVIEW_MODE_MODIFY",
                        orderId = activity.orderDetail!!.orderId!!,
                        reviewScore = (payload as TechshopProductReviewVO).ratings,
                        reviewContent = (payload as TechshopProductReviewVO).review,
                        activity = activity
                    )
                } else {
                    (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message)
                }
            }

            15 -> (target as TechshopUsageHistoryDetailActivity).let { activity ->
                if (!activity.orderDetail!!.orderId.isNullOrBlank()) {
                    // Create mode sends a null score and null content. The same non-blank order id
                    // rule as kind 14 applies.
                    ValratecActivityManager.openTechshopProductReview(
                        reviewMode = "TECHSHOP_REVIEW_MODE_CREATE",
                        orderId = activity.orderDetail!!.orderId!!,
                        reviewScore = null,
                        reviewContent = null,
                        activity = payload as TechshopUsageHistoryDetailActivity
                    )
                } else {
                    (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message)
                }
            }

            // payload is the sort key string handed to the adapter's sort listener. A null
            // listener makes the click do nothing.
            16 -> (target as TireListSortModalFragment.TireListSortAdapter).let { adapter ->
                adapter.onSortClickListener?.invoke(payload as String)
            }

            else -> {
                (target as TireReservationShopTimeListAdapter).let { adapter ->
                    if (adapter.viewModel != null && adapter.shopItem != null) {
                        val timeItem = payload as TireModel.TimeItem
                        // when (true) takes the first branch only if isLoading's value is exactly
                        // true. A null or false value selects the time, so clicks are ignored only
                        // while loading is true.
                        when (true) {
                            adapter.viewModel?.isLoading?.value -> Unit
                            else -> {
                                adapter.viewModel?.run {
                                    // 이전 선택 위치를 보관하고 현재 선택으로 갱신한다.
                                    previousShopPosition = currentShopPosition
                                    currentShopPosition = adapter.shopItem?.shopListPosition
                                    selectedShop = adapter.shopItem!!
                                    // selectedTime is assigned last, so anything observing it
                                    // reads the shop positions and the selected shop already
                                    // updated.
                                    selectedTime.value = timeItem
                                }
                            }
                        }

                        // The whole list is redrawn even when the click was ignored during
                        // loading.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /** A card view's click: the card logs it and its url opens as the Braze card views open it. */
    private fun openCard(cardView: View, card: Card) {
        // The click is logged before any navigation, so it is counted even when the card has no
        // url or no action can be built from it.
        card.logClick()
        card.url?.let { url ->
            BrazeDeeplinkHandler.getInstance()
                .createUriActionFromUrlString(url, null, card.openUriInWebView, card.channel)
                ?.execute(cardView.context)
        }
    }
}
