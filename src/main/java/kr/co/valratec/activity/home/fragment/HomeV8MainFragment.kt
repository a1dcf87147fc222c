/*
 * Hosts the Compose home screen inside a fragment and drives its data loading by sending MVI
 * intents into view model channels. The home and location view models belong to this fragment,
 * while the car view model is taken from the host activity in createContentView. That method must
 * run before onViewCreated, refresh or onNavUnselected read the lateinit car field. On view
 * creation it requests car, coupon and home body data. A refresh, or leaving the nav tab, requests
 * car and body data again, and leaving the tab also asks for a location code.
 */
package kr.co.valratec.activity.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kotlinx.coroutines.launch
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.view.home.HomeV8MainScreenWithViewModels
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel

@AndroidEntryPoint
class HomeV8MainFragment : Hilt_HomeV8MainFragment() {
    /**
     * Scoped to this fragment through viewModels, so it lives as long as the fragment, and the
     * lazy delegate is handed to the screen.
     */
    private val homeMainViewModelLazy by viewModels<HomeMainMviViewModel>()
    private val locationViewModelLazy by viewModels<LocationViewModel>()
    /**
     * Gives outside callers the same home view model instance and creates it on first read if
     * needed.
     */
    val mviViewModel: HomeMainMviViewModel get() = homeMainViewModelLazy

    // Shared with the host activity, assigned when the content view is created
    private lateinit var myCarMviViewModel: MyCarMviViewModel

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The host must be ValratecMainActivity, or this cast throws ClassCastException. The car
        // view model comes from the activity so both share one instance.
        val activity = activity as ValratecMainActivity
        myCarMviViewModel = activity.myCarMviViewModelLazy.value
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // content follows the fragment view instead of window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HomeV8MainScreenWithViewModels(
                    modifier = null,
                    myCarMviViewModel = myCarMviViewModel,
                    homeMainViewModelLazy = homeMainViewModelLazy,
                    locationViewModelLazy = locationViewModelLazy,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is returned directly, and inflater and container play no part in
        // building it.
        return createContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Channel send suspends, so it runs in a coroutine, and the lifecycle scope cancels it if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            myCarMviViewModel.intentChannel.send(MviIntent.FetchMyCarData)
        }
        sendHomeIntent(MviIntent.FetchCouponListData)
        sendHomeIntent(MviIntent.FetchHomeBodyData)
    }

    override fun refresh() {
        lifecycleScope.launch {
            myCarMviViewModel.intentChannel.send(MviIntent.FetchMyCarData)
        }
        sendHomeIntent(MviIntent.FetchHomeBodyData)
    }

    override fun onNavSelected(selected: Boolean) {
    }

    /**
     * Does everything refresh does, then also asks the location view model for a new location
     * code.
     */
    override fun onNavUnselected(selected: Boolean) {
        refresh()
        val locationIntent = MviIntent.FetchLocationCode()
        lifecycleScope.launch { locationViewModelLazy.intentChannel.send(locationIntent) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records view_app_home again.
        Dranodor.app.track("view_app_home")
    }

    private fun sendHomeIntent(intent: MviIntent) {
        lifecycleScope.launch {
            homeMainViewModelLazy.intentChannel.send(intent)
        }
    }
}
