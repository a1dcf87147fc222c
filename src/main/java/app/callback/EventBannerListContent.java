/*
 * Adapts a composable call to the two-argument function shape: it captures the banner list state
 * and callbacks in fields, and each `invoke` forwards them unchanged to `EventBannerList` together
 * with the composer it receives.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.domain.util.ValratecResultWrapper;
import kr.co.valratec.presentation.mvi.view.eventbannerlist.EventBannerListKt;

/**
 * The first argument to `invoke` must be a `Composer` and the second a non-null `Integer`;
 * otherwise the casts throw.
 */
public final class EventBannerListContent implements Function2 {
    public final List banners;
    public final boolean isLoading;
    public final ValratecResultWrapper.ValratecError error;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Function1 onBannerClick;

    public EventBannerListContent(List list, boolean z, ValratecResultWrapper.ValratecError valratecError, Function1 function1, Function0 function0, Function1 function12, int i) {
        this.banners = list;
        this.isLoading = z;
        this.error = valratecError;
        this.onItemClick = function1;
        this.onRetry = function0;
        this.onBannerClick = function12;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The incoming integer is only type-checked; the flags passed on are always recomputed
        // from the constant 1.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onRetry;
        Function1 function1 = this.onBannerClick;
        // The arguments go in the same order as the fields, so a swapped callback here would
        // silently wire the wrong handler.
        EventBannerListKt.EventBannerList(this.banners, this.isLoading, this.error, this.onItemClick, function0, function1, (Composer) obj, a);
        return Unit.INSTANCE;
    }
}
