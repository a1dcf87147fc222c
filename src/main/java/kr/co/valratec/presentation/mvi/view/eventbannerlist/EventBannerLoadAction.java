package kr.co.valratec.presentation.mvi.view.eventbannerlist;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel;

/**
 * Callback with no arguments that hands the view model to EventBannerListKt$EventBannerList$2$1$1.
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
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(eventBannerMviViewModel), null, null, new EventBannerListKt$EventBannerList$2$1$1(eventBannerMviViewModel, null), 3, null);
        return Unit.INSTANCE;
    }
}
