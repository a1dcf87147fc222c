/*
 * Fires a log event named click_home_banner_more_back with no payload by queuing a SendLog intent
 * on the view model's intent channel. invoke only starts the coroutine and returns without waiting
 * for delivery.
 */
package kr.co.valratec.presentation.mvi.view.eventbannerlist;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kr.co.valratec.presentation.mvi.intent.MviIntent;
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel;

/**
 * Callback with no arguments that sends the back-press log through the view model.
 * It returns Unit to fit a Kotlin () -> Unit.
 */
public final class EventBannerLoadAction implements Function0 {
    public final EventBannerMviViewModel viewModel;

    public EventBannerLoadAction(EventBannerMviViewModel eventBannerMviViewModel) {
        this.viewModel = eventBannerMviViewModel;
    }

    @Override
    public final Object invoke() {
        EventBannerMviViewModel eventBannerMviViewModel = this.viewModel;
        // Launched in viewModelScope with the default context and start, so the send is scheduled
        // at once and is cancelled if the view model is cleared before it completes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(eventBannerMviViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return eventBannerMviViewModel.getIntentChannel().send(new MviIntent.SendLog("click_home_banner_more_back", null), continuation);
            }
        });
        // Unit is returned because the raw Function0 interface expects an Object result.
        return Unit.INSTANCE;
    }
}
