/*
 * Starts the shop-list flow for service categories that need the user's location. When app-init
 * data yields a shop list URL, it parks a scheme navigation intent in shared Compose state and
 * then asks for fine location permission. The home screen's permission callback and
 * LocationLatLngListener later read that parked intent and forward it with the location request. A
 * missing URL or a request error goes to onFailure as ValratecApiFail.
 */
package kr.co.valratec.presentation.mvi.view.home

import android.Manifest
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kr.co.valratec.R
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel

class CtaShopListListener(
    private val category: HomeV8ServiceCategoryModel,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val pendingIntentState: MutableState<MviIntent?>,
    private val onFailure: (MviIntent) -> Unit,
    private val context: Context
) : PreloadableDataController.IAppInitDataListener {
    override fun onAppInit(vo: AppInitVO) {
        val shopListUrl = vo?.urls?.repairWebUrls?.shopList
        // Any null among urls, repairWebUrls or shopList sends the failure intent instead of
        // asking for permission.
        if (shopListUrl != null) {
            val customUrl = category.url
            val params = HomeMainMviViewModel.PaginationWebViewParams(customUrl, shopListUrl)
            // This must be set before the launch below. The permission result callback reads
            // pendingIntentState.value to build the follow-up FetchLocationCode intent.
            pendingIntentState.value = MviIntent.MovePage(PageNavigationKey.MOVE_SCHEME, params)
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            val error = ValratecResultWrapper.ValratecError(null, context.getString(R.string.base_error_message), null)
            val pageParams = MviIntent.ValratecApiFail(error)
            onFailure(pageParams)
        }
    }

    /**
     * The failure intent is the same as in the missing-URL branch. No permission request is made
     * on this path.
     */
    override fun onError() {
        val error = ValratecResultWrapper.ValratecError(null, context.getString(R.string.base_error_message), null)
        val pageParams = MviIntent.ValratecApiFail(error)
        onFailure(pageParams)
    }
}
