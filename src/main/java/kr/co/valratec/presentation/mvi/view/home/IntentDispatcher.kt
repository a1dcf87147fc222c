/*
 * Adapts a view model into a plain (MviIntent) -> Unit callback. Each call launches a coroutine in
 * that view model's viewModelScope to send the intent into its intentChannel, so invoke returns at
 * once even if send suspends.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.viewmodel.BaseMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel

class IntentDispatcher(
    private val viewModel: BaseMviViewModel<*, MviIntent, *>,
    private val kind: Int
) : (MviIntent) -> Unit {
    override fun invoke(intent: MviIntent) {
        // kind picks the cast: 0 for HomeMainMviViewModel, 1 for MyCarMviViewModel, and any other
        // value for LocationViewModel. If kind does not match the real view model type, invoke
        // throws ClassCastException.
        when (kind) {
            0 -> (viewModel as HomeMainMviViewModel).viewModelScope.launch { viewModel.intentChannel.send(intent) }
            1 -> (viewModel as MyCarMviViewModel).viewModelScope.launch { viewModel.intentChannel.send(intent) }
            else -> (viewModel as LocationViewModel).viewModelScope.launch { viewModel.intentChannel.send(intent) }
        }
    }
}
