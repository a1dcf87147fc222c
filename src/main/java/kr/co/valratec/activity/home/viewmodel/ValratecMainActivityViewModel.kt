package kr.co.valratec.activity.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.lambda.EventActionFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.valratec_utils.communicator.EventBus

class ValratecMainActivityViewModel(private val eventBus: EventBus): ViewModel() {

    /**
     * 이벤트 통신을 위한 초기화
     */
    fun initEventBusConsumer() {
        // Runs in viewModelScope, so the coroutine is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            eventBus.subscribe(EventActionFunction(14))
        }
    }

    // used by ValratecMainActivity
    /** Builds the shared API client off the main thread, so the first requests do not pay for it. */
    fun warmupNetworkInstances() {
        viewModelScope.launch(Dispatchers.IO) {
            ValratecAPIClient.instance
        }
    }
}
