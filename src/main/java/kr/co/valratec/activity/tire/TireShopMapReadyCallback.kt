/*
 * Stores the map given by Google Maps on TireShopInfoFragment and only then subscribes to its view
 * model's shopInfo, so the handler is registered after googleMap is set. Observing with
 * viewLifecycleOwner ties the subscription to the fragment's view lifecycle.
 */
package kr.co.valratec.activity.tire

import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.listeners.TireShopInfoHandler

class TireShopMapReadyCallback(val shopInfoFragment: TireShopInfoFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        shopInfoFragment.googleMap = googleMap
        // Start observing the shop info once the map is available
        shopInfoFragment.viewModel.shopInfo.observe(
            shopInfoFragment.viewLifecycleOwner,
            Observer(
                TireShopInfoHandler(
                    shopInfoFragment,
                    1
                )::invoke
            )
        )
    }
}
