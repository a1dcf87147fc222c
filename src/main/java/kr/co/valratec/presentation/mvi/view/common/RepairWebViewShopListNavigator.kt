/*
 * Opens the repair shop list for a location. The location code and the shop list URL are fetched
 * concurrently, then the code replaces {legalAddressCode} in the URL. A null or blank URL sends
 * the user to the home tab instead.
 */
package kr.co.valratec.presentation.mvi.view.common

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler

internal class RepairWebViewShopListNavigator(
    private val activity: RepairWebViewActivity,
    private val latLng: LatLng
) {
    suspend fun run(scope: CoroutineScope) {
        val codeDeferred = scope.async { activity.getLocationCodeAsync(latLng) }
        val shopListUrlDeferred = scope.async { activity.getShopListUrlAsync() }

        // Both results are needed before going on, so the wait lasts as long as the slower of the
        // two fetches.
        val legalAddressCode = codeDeferred.await()
        val shopListUrl = shopListUrlDeferred.await()

        if (!shopListUrl.isNullOrBlank()) {
            val navigateToShopListUrl = shopListUrl.replace("{legalAddressCode}", legalAddressCode)
            ValratecActivityManager.startRepairWebView(activity, navigateToShopListUrl)
        } else {
            val uri: Uri = Uri.parse("valratec://goto_tab?tab=home")
            CustomUrlSchemeHandler.handleStartUrl(activity.mThisActivity, uri)
        }
    }
}
