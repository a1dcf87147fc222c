/*
 * Runs an MVI view model base in which intents and side effects each pass through a channel
 * drained by one coroutine in viewModelScope, so handlers run one at a time in arrival order.
 * Subclasses supply the initial state and both handlers, and change state through updateState.
 */
package kr.co.valratec.presentation.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kr.co.valratec.presentation.mvi.sideeffect.MviSideEffect

abstract class BaseMviViewModel<S, I, SE> : ViewModel() {

    // Intents are sent into this channel from outside and handled in order by handleIntent.
    val intentChannel = Channel<I>()
    /**
     * createInitialState runs during base-class construction, before subclass properties are
     * initialized, so it must not depend on them.
     */
    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<S> = mutableState

    private val sideEffectChannel = Channel<MviSideEffect>()

    init {
        viewModelScope.launch {
            intentChannel.receiveAsFlow().collect { intent ->
                handleIntent(intent)
            }
        }

        viewModelScope.launch {
            sideEffectChannel.receiveAsFlow().collect { sideEffect ->
                @Suppress("UNCHECKED_CAST")
                handleSideEffect(sideEffect as SE)
            }
        }
    }

    /**
     * Sending from a launched coroutine means callers never suspend.
     */
    protected fun sendSideEffect(sideEffect: MviSideEffect) {
        viewModelScope.launch {
            sideEffectChannel.send(sideEffect)
        }
    }

    protected suspend fun updateState(reducer: suspend S.() -> S) {
        mutableState.value = state.value.reducer()
    }

    abstract fun createInitialState(): S

    abstract fun handleIntent(intent: I)

    abstract fun handleSideEffect(sideEffect: SE)
}
