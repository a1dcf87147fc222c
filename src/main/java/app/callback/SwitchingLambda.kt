/*
 * Packs thirteen unrelated callback bodies into one Function1. The constructor's arity picks a
 * branch of invoke, and receiver and param carry the values each branch captured, cast to the
 * types that branch expects. Only branches 1 to 4 read the call argument p1, which is a Context, a
 * LazyListScope or a permission flag; the other branches act on captured values alone. The
 * branches register a back-press callback, build the footer WebView, append items to lazy lists,
 * handle a location permission result, remove a queued handler runnable, turn off a marketing
 * notification term, leave a fragment for the next screen, and record car brand, model, grade,
 * sub-model and year picks. Pairing an arity with the wrong receiver or param types fails with a
 * ClassCastException at the first cast.
 */
package app.callback

import app.runnables.DispatchRunnable
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.amplitude.api.Amplitude
import kotlinx.coroutines.android.HandlerContext
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewInitializer
import kr.co.valratec.activity.home.AppInfoMarketingActivity
import kr.co.valratec.activity.galvivan.GalviVanFragment
import kr.co.valratec.activity.fenvinia.adapter.MyCarBrandListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarModelListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarSubModelGradeListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarYearListAdapter
import kr.co.valratec.controller.LocationController
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.view.eventbannerlist.EventBannerBackPressCallback
import kr.co.valratec.presentation.mvi.view.eventbannerlist.EventBannerDisposable
import kr.co.valratec.presentation.mvi.view.home.HomeFooterJavascriptInterface
import kr.co.valratec.presentation.mvi.view.home.HomeGarageCategoryItemContent
import kr.co.valratec.presentation.mvi.view.home.HomeGarageCategoryItems
import kr.co.valratec.presentation.mvi.view.home.LocationLatLngListener
import kr.co.valratec.presentation.mvi.view.home.webViewClient
import kr.co.valratec.presentation.mvi.view.myinfonav.WebViewDevModeItemContent
import kr.co.valratec.presentation.mvi.view.myinfonav.WebViewDevModeItems
import org.json.JSONObject

/**
 * Holds several lambda bodies in one class; [arity] selects which one [invoke] runs.
 */
class SwitchingLambda(
    public val arity: Int,
    public val receiver: Any?,
    public val param: Any?
) : Function1<Any?, Any?> {
    @Override
    public override fun invoke(p1: Any?): Any? {
        // Any arity outside 0 to 11 falls into the else branch, so an unknown arity is handled as
        // a year pick and works only if receiver is a MyCarYearListAdapter.
        return when (arity) {
            0 -> {
                val function = param as () -> Unit
                // The activity may be null; the callback is still built and returned inside the
                // disposable, but it is not registered with any dispatcher.
                val activity = receiver as ComponentActivity?
                val callback = EventBannerBackPressCallback(activity, function)
                activity?.onBackPressedDispatcher?.addCallback(callback)
                EventBannerDisposable(callback)
            }
            1 -> {
                val context = p1 as Context
                val view = WebView(context)
                val state = receiver as MutableState<WebView?>
                // Setup works on the value read back from the state, so the WebView that gets
                // configured is the one other readers of the state see.
                state.value = view
                val value = state.value
                if (value != null) {
                    WebViewInitializer.initialize(value)
                    value.setWebViewClient(webViewClient)
                    value.addJavascriptInterface(HomeFooterJavascriptInterface(value), "ValratecAndroid")
                    // Software rendering plus a transparent background draws the page over
                    // whatever sits behind the view.
                    value.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    value.setBackgroundColor(Color.TRANSPARENT)
                    // The URL comes from a second MutableState in param and is read only once
                    // here, so later changes to it do not reload the view from this branch.
                    value.loadUrl((param as MutableState<*>).value as String)
                }
                // The view is returned as the factory result; the non-null assertion relies on the
                // state still holding the view set above.
                state.value!!
            }
            2 -> {
                val scope = p1 as LazyListScope
                val list = receiver as List<*>
                val size = list.size
                val contentType = HomeGarageCategoryItems(list)
                val function = param as Function2<*, *, *>
                val itemContent = HomeGarageCategoryItemContent(list, function)
                val impl = ComposableLambdaImpl(true, -1091073711, itemContent)
                // Appending to the intervals directly mirrors an items(count) call, so scope must
                // actually be a LazyListIntervalContent for the cast to pass.
                val content = scope as LazyListIntervalContent
                val interval = LazyListInterval(contentType, impl)
                // The list's size at this moment fixes the item count; for example, 5 categories
                // register indexes 0 to 4, each rendered through HomeGarageCategoryItemContent
                // over the same list.
                content.intervals.addInterval(size, interval)
                Unit
            }
            3 -> {
                val granted = p1 as Boolean
                val function = receiver as (MviIntent) -> Unit
                val state = param as MutableState<MviIntent?>
                // Granted: a one-time listener built from the intent dispatcher and the
                // pending-intent state is installed, then the request starts. Denied: the pending
                // intent is forwarded at once inside FetchLocationCode, with no coordinates.
                if (granted) {
                    val controller = LocationController
                    val listener = LocationLatLngListener(function, state)
                    // The listener must be set before requestLocation so it is already in place
                    // when a result arrives.
                    controller.oneTimeListener = listener
                    controller.requestLocation()
                } else {
                    val value = state.value
                    function.invoke(MviIntent.FetchLocationCode(nextIntent = value))
                }
                Unit
            }
            4 -> {
                val scope = p1 as LazyListScope
                val list = receiver as SnapshotStateList<*>
                val size = list.size
                val contentType = WebViewDevModeItems(list)
                val state = param as MutableState<*>
                val itemContent = WebViewDevModeItemContent(list, state)
                val impl = ComposableLambdaImpl(true, -632812321, itemContent)
                val content = scope as LazyListIntervalContent
                val interval = LazyListInterval(contentType, impl)
                // This uses the same pattern as branch 2, but over a SnapshotStateList and with
                // one MutableState shared by every row.
                content.intervals.addInterval(size, interval)
                Unit
            }
            // Cancels the runnable only if it is still waiting on the handler; one that has
            // already run or been removed is unaffected.
            5 -> {
                (receiver as HandlerContext).handler.removeCallbacks(param as DispatchRunnable)
                Unit
            }
            6 -> {
                // The term id is always paired with false, so this branch only ever switches the
                // notification setting off.
                val termId = param as String
                (receiver as AppInfoMarketingActivity).termViewModel.updateNotificationSetting(TermModel.NotificationSetting(termId, false), null)
                Unit
            }
            7 -> {
                val fragment = receiver as GalviVanFragment
                // The hosting activity is finished first; the next screen is then started from
                // param's activity, which need not be the same one.
                fragment.activity?.finish()
                // isCorporateFlag true gives null. Otherwise, isCorporateOwner true gives
                // corporate, and false or null gives individual.
                val ownerType = if (fragment.viewModel.isCorporateFlag.value != true) {
                    if (fragment.viewModel.isCorporateOwner.value == true) "corporate" else "individual"
                } else {
                    null
                }
                // A null, empty or blank plate number skips navigation and shows the generic error
                // toast on the current activity instead.
                val plate = fragment.viewModel.plateNumber.value as CharSequence?
                if (!plate.isNullOrBlank()) {
                    val ownerName = fragment.viewModel.birthInfo.value as String?
                    val plateNum = fragment.viewModel.plateNumber.value!! as String
                    val entrySource = fragment.viewModel.migrationCarId
                    val entryDetail = fragment.viewModel.genderString
                    val activity = param as ValratecBaseActivity
                    ValratecActivityManager.startFenviNiaActivity(activity, ownerName, plateNum, ownerType, false, entrySource, entryDetail)
                } else {
                    (ValratecApplication.currentActivity as ValratecBaseActivity).showToast(R.string.base_error_message)
                }
                Unit
            }
            8 -> {
                val viewModel = (receiver as MyCarBrandListAdapter).viewModel
                val item = param as MyCarModel.BrandItem
                viewModel.brandSelection.value = true
                // brandId is kept in string form, so 12 becomes "12".
                viewModel.brandId = item.brandId.toString()
                viewModel.brandName = item.brandName
                // The properties object is built fresh for each click; on Android, JSONObject.put
                // with a null brandName leaves the key out.
                val client = Amplitude.getInstance()
                val properties = JSONObject()
                properties.put("Brandname", viewModel.brandName)
                client.logEvent("Select My Car Brand", properties)
                Unit
            }
            9 -> {
                val viewModel = (receiver as MyCarModelListAdapter).viewModel
                val item = param as MyCarModel.ModelItem
                viewModel.modelSelection.value = true
                viewModel.modelId = item.modelId.toString()
                viewModel.modelName = item.modelName
                val client = Amplitude.getInstance()
                val properties = JSONObject()
                // Brandname and Year come from earlier picks held in the viewModel, and Modelname
                // comes from the clicked item, so the event records the whole selection path so
                // far.
                properties.put("Brandname", viewModel.brandName)
                properties.put("Year", viewModel.year)
                properties.put("Modelname", item.modelName)
                client.logEvent("Select My Car Model", properties)
                Unit
            }
            10 -> {
                val adapter = receiver as MyCarSubModelGradeListAdapter
                val viewModel = adapter.viewModel
                val item = param as MyCarModel.GradeItem
                viewModel.gradeSelection.value = true
                viewModel.selectedGrade.setValue(item)
                // notifyDataSetChanged rebinds every row after selectedGrade changes.
                adapter.notifyDataSetChanged()
                Unit
            }
            11 -> {
                val adapter = receiver as MyCarSubModelGradeListAdapter
                // Loading is set true before loadGradeList is called, so it is already on when the
                // request begins.
                adapter.viewModel.setLoading(true)
                val viewModel = adapter.viewModel
                val item = param as MyCarModel.SubModelItem
                viewModel.subModelSelection.value = true
                viewModel.subModelId = item.subModelId.toString()
                item.subModelName
                // The grade list is requested with the same string id just stored in subModelId.
                viewModel.loadGradeList(item.subModelId.toString())
                adapter.notifyDataSetChanged()
                Unit
            }
            else -> {
                val viewModel = (receiver as MyCarYearListAdapter).viewModel
                val year = param as String
                viewModel.yearSelection.value = true
                // The year is stored as the raw string from param, and the logged Year reads it
                // back alongside the brand name picked earlier.
                viewModel.year = year
                val client = Amplitude.getInstance()
                val properties = JSONObject()
                properties.put("Brandname", viewModel.brandName)
                properties.put("Year", viewModel.year)
                client.logEvent("Select My Car Year", properties)
                Unit
            }
        }
    }
}
