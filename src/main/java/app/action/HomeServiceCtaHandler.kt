/*
 * Handles a tap on a home service category. It maps the item's locationType to a log event name,
 * sends that through onLog, and then routes by the item's URI host. Hosts estreq and
 * repair_shoplist are deferred to PreloadableDataController.getAppInit, wrapped in an action
 * object that carries the captured callbacks and context. Any other item navigates straight to its
 * url. A null item does nothing and returns Unit.
 */
package app.action

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.LocationType
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.view.home.HomeV8CtaCategoryAction
import kr.co.valratec.presentation.mvi.view.home.HomeV8CtaPermissionAction

/**
 * 인스턴스화 될 때 몇몇 프로퍼티를 캡쳐하고 실행시 별도 파라미터를
 * 받아 필요한 임무를 수행한다.
 */
class HomeServiceCtaHandler(
    val onLog: (MviIntent.SendLog) -> Unit,
    val onMove: (MviIntent) -> Unit,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<String, Boolean>,
    val locationState: MutableState<Boolean?>
) : (Any?) -> Any? {

    override fun invoke(msg: Any?): Any? {
        val item = msg as HomeV8ServiceCategoryModel?
        var eventTypeLog = ""
        item?.let {
            // Tire and engine-oil taps are also tracked through Dranodor, under event names that
            // differ from the logged ones.
            when (it.locationType) {
                LocationType.TIRE_CATEGORY -> {
                    eventTypeLog = "click_home_tire_cta"
                    Dranodor.app.track("click_tire_home_cta")
                }
                LocationType.ENGINE_OIL_CATEGORY -> {
                    eventTypeLog = "click_home_engine_cta"
                    Dranodor.app.track("click_engineoil_home_cta")
                }
                LocationType.REPAIR_CATEGORY -> {
                    eventTypeLog = "click_home_repair_estimate_cta"
                }
                LocationType.MANAGEMENT_CATEGORY -> {
                    eventTypeLog = "click_home_repair_list_cta"
                }
                LocationType.INSURANCE_CATEGORY -> {
                    eventTypeLog = "click_home_insurance_cta"
                }
                else -> {}
            }
            // For locationType values not listed, eventTypeLog keeps its initial value and is
            // still sent.
            onLog(MviIntent.SendLog(eventTypeLog, null))

            // A null uri has no host, so such items fall through to direct navigation by url.
            if (it.uri?.host == "estreq") {
                PreloadableDataController.instance.getAppInit(
                    HomeV8CtaCategoryAction(it, onMove, onLog, context)
                )
            } else if (it.uri?.host == "repair_shoplist") {
                // Only this variant receives the permission launcher and locationState.
                PreloadableDataController.instance.getAppInit(
                    HomeV8CtaPermissionAction(
                        it,
                        launcher,
                        locationState,
                        onLog,
                        context
                    )
                )
            } else {
                onMove(
                    MviIntent.MovePage(
                        PageNavigationKey.MOVE_SCHEME,
                        it.url
                    )
                )
            }
        }
        return Unit
    }
}
