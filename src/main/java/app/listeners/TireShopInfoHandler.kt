/*
 * Acts as a callback that gets untyped data and fills part of a tire shop screen, with the branch
 * fixed by the kind given at construction. Kind 0 treats the data as a phone number string,
 * formats it for the Korean region and shows it through an underline string resource rendered as
 * HTML. Any other kind treats the data as a shop detail model and places one marker on the
 * fragment's map. It also sets a click listener on the location view.
 */
package app.listeners

import android.telephony.PhoneNumberUtils
import android.text.Html
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale
import kr.co.valratec.R
import kr.co.valratec.activity.tire.TireShopInfoFragment
import kr.co.valratec.domain.model.TireModel
import app.ui.clicks.MultiClickListener

class TireShopInfoHandler(val fragment: TireShopInfoFragment, val kind: Int) :  Function1<Any, Unit> {

    override fun invoke(data: Any) {
        when (kind) {
            0 -> getShopPhoneNumber(data)
            else -> getShopDetailInfo(data)
        }
    }

    private fun getShopPhoneNumber(data: Any) {
        // The unchecked cast throws ClassCastException if kind 0 gets anything but a String, and
        // Korea's country code serves as the default region for formatting.
        val formattedPhoneNumber = PhoneNumberUtils.formatNumber(data as String, Locale.KOREA.country)
        val phoneText = String.format(fragment.getString(R.string.underline_string), formattedPhoneNumber)
        fragment.binding.phoneNumberText.text = Html.fromHtml(phoneText, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun getShopDetailInfo(data: Any) {
        val shopDetailInfo = data as TireModel.ShopDetail

        if (shopDetailInfo.latitude != null && shopDetailInfo.longitude != null) {
            //there is lat,lng, handling shop location marker in google map
            val shopPos = LatLng(shopDetailInfo.latitude!!, shopDetailInfo.longitude!!)
            // googleMap is force-unwrapped, so the map must already be ready when shop detail
            // arrives, otherwise this throws.
            fragment.googleMap!!.apply {
                uiSettings.isMapToolbarEnabled = false
                // With the toolbar and all gestures off, the map only shows the marker and cannot
                // be panned or zoomed.
                uiSettings.setAllGesturesEnabled(false)
                val marker = MarkerOptions().position(shopPos).icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_review_map_point))
                addMarker(marker)
                // Zoom is eight levels below the map's maximum: a maximum of 21 gives zoom 13.
                moveCamera(CameraUpdateFactory.newLatLngZoom(shopPos, maxZoomLevel - 8f))
            }

            // Set only when both coordinates exist, so a shop without a location gets no marker
            // and no listener on this view.
            fragment.binding.shopLocationView.setOnClickListener(MultiClickListener(shopDetailInfo, fragment, shopPos, 2))
        }
    }
}
