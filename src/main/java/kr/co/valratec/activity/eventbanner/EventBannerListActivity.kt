/*
 * Shows the event banner list as a Compose screen driven by an MVI view model: absOnCreate sets
 * the screen as content, and sendIntent asks for the list by sending a fetch intent into the view
 * model's channel.
 */
package kr.co.valratec.activity.eventbanner

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.view.eventbannerlist.EventBannerListScreen
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel

@AndroidEntryPoint
class EventBannerListActivity : Hilt_EventBannerListActivity() {
    private val viewModel : EventBannerMviViewModel by viewModels()

    override fun absOnCreate(savedInstanceState: Bundle?) {
        setContent {
            EventBannerListScreen(viewModel = viewModel)
        }
    }

    override fun sendIntent() {
        // Request the event banner list
        lifecycleScope.launch {
            // Channel.send suspends until the intent is accepted, so it runs in lifecycleScope,
            // which cancels it if the activity is destroyed first.
            viewModel.intentChannel.send(MviIntent.FetchEventBannerList)
        }
    }
}
