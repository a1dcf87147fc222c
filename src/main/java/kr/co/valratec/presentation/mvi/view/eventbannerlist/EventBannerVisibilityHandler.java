/*
 * Logs a banner-list view at most once for each period in which visibleState is true. A true
 * argument while the state is true flips the state to false and queues a view_home_banner_more
 * SendLog intent in the view model's scope.
 */
package kr.co.valratec.presentation.mvi.view.eventbannerlist;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kr.co.valratec.presentation.mvi.intent.MviIntent;
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel;

/**
 * Callback taking a Boolean. On true, it hides the banner state and sends the view log through the
 * view model.
 */
public final class EventBannerVisibilityHandler implements Function1 {
    public final EventBannerMviViewModel viewModel;
    /**
     * Compose state that this handler only ever sets to false, so it lets at most one log through
     * until it is reset to true.
     */
    public final MutableState<Boolean> visibleState;

    public EventBannerVisibilityHandler(EventBannerMviViewModel eventBannerMviViewModel, MutableState<Boolean> mutableState) {
        this.viewModel = eventBannerMviViewModel;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; a false argument or an already-false state does
        // nothing.
        if (((Boolean) obj).booleanValue() && ((Boolean) this.visibleState.getValue()).booleanValue()) {
            // The state is cleared before launching so that repeated true calls cannot queue a
            // second log.
            this.visibleState.setValue(Boolean.FALSE);
            EventBannerMviViewModel eventBannerMviViewModel = this.viewModel;
            BuildersKt.launch(ViewModelKt.getViewModelScope(eventBannerMviViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                @Override
                public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    return eventBannerMviViewModel.getIntentChannel().send(new MviIntent.SendLog("view_home_banner_more", null), continuation);
                }
            });
        }
        // Returns Unit in every case.
        return Unit.INSTANCE;
    }
}
