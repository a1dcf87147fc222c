/*
 * Dispatches clicks for several unrelated screens through one listener. viewType picks the case,
 * and owner, item and payload are cast to the types that case expects, so a mismatched
 * construction throws ClassCastException only when clicked. The cases cover a content-card click,
 * a permission request after closing a photo dialog, opening a shop map and picking a reservation
 * time. Cases 0 to 3 return on their own; any other viewType falls through to the code after the
 * when, which selects a reservation shop.
 */
package app.ui.clicks

import android.content.Context
import android.view.View
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.widget.BaseCardView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.tire.TireShopInfoFragment
import kr.co.valratec.activity.tire.adapter.TireReservationShopTimeGridAdapter
import kr.co.valratec.activity.tire.adapter.TireSelectReservationShopListAdapter
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel
import kr.co.valratec.widget.dialog.ValratecDialog

// viewType selects the click handler; owner, item and payload are interpreted per handler
class MultiClickListener(
    private val owner: Any,
    private val item: Any,
    private val payload: Any,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (viewType) {
            0 -> {
                val item = item as Card
                val banner = owner as BaseContentCardView<*>
                // The card view's own click handling (protected in the Braze UI library).
                BaseCardView::class.java.getDeclaredMethod("handleCardClick", Context::class.java, Card::class.java, IAction::class.java)
                    .apply { isAccessible = true }.invoke(banner, banner.context.applicationContext, item, payload as UriAction)
                return
            }
            1 -> {
                (owner as ValratecDialog).dismiss(true)
                val photo = item as PickPhotoActivity
                val activity = photo.mThisActivity
                PermissionUtil.requestPermissions(activity, payload as Array<String>, photo.permissionLauncher2)
                return
            }
            2 -> {
                val shop = owner as TireModel.ShopDetail
                // Missing coordinates are only logged and execution continues, because the map
                // position comes from payload rather than from the shop's own fields.
                if (shop.latitude == null || shop.longitude == null) {
                    FirebaseCrashlytics.getInstance().log("binding.tireShopInfoMapLayout setupMap mLatLng is null")
                }
                val fragment = item as TireShopInfoFragment
                val data = fragment.viewModel.shopInfo.value as TireModel.ShopDetail?
                if (data != null && !data.name.isNullOrBlank()) {
                    val activity = fragment.activity as? ValratecBaseActivity
                    if (activity != null) {
                        val value = fragment.viewModel.shopInfo.value as TireModel.ShopDetail?
                        val address = value?.address ?: ""
                        ValratecActivityManager.startMapActivity(activity, payload as LatLng, data.name, address, false)
                        return
                    }
                }
                return
            }
            3 -> {
                val adapter = owner as TireReservationShopTimeGridAdapter
                val holder = item as TireReservationShopTimeGridAdapter.TireShopReservationTimeGridHolder
                // With no listener set, the click is ignored; otherwise the holder's itemId is
                // reported together with the chosen time item.
                adapter.listener?.onReservationTimeClick(holder.itemId, payload as TireModel.TimeItem)
                return
            }
            else -> {}
        }

        val shopItem = owner as TireModel.ShopItem
        val shopId = shopItem.shopId
        // A shop without an id leaves the selection unchanged; otherwise the holder's absolute
        // adapter position and the id, converted to Long, are published as the selected shop.
        if (shopId != null) {
            val shopId = shopId.toLong()
            val adapter = item as TireSelectReservationShopListAdapter
            val viewModel = adapter.viewModel
            val holder = payload as TireSelectReservationShopListAdapter.ViewHolder
            val selectedShopInfo = TireReservationByVisitStorePickUpDeliveryViewModel.SelectedShopInfo(holder.absoluteAdapterPosition, shopId)
            viewModel.selectedShopInfo.value = selectedShopInfo
        }
    }
}
