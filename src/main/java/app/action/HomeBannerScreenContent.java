/*
 * Recomposition content that redraws either the home bottom banner or the main home screen,
 * depending on kind, from values captured at construction. One set of Object fields serves both
 * branches, so classId must match the argument types. With 0 the fields are a banner click
 * handler, an all-events callback and an event list; with any other value they are three view
 * models.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.presentation.mvi.view.home.HomeBottomBannerKt;
import kr.co.valratec.presentation.mvi.view.home.HomeV8MainScreenKtKt;
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel;
import kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel;
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel;

// Case 0 shows the bottom banner; otherwise the main screen is built from its view models.
public final class HomeBannerScreenContent implements Function2 {
    public final int kind;
    public final Modifier $modifier;
    public final Object $onBannerClick;
    public final Object $onEventAllClick;
    public final Object $events;

    /**
     * classId becomes kind and decides at invoke time which casts apply to the three Object
     * fields; if the id and the argument types disagree, the cast fails there with a
     * ClassCastException.
     */
    public HomeBannerScreenContent(Modifier modifier, Object onBannerClick, Object onEventAllClick, Object events, int flags, int classId) {
        this.kind = classId;
        this.$modifier = modifier;
        this.$onBannerClick = onBannerClick;
        this.$onEventAllClick = onEventAllClick;
        this.$events = events;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // The changed value handed on is built from the constant 1, not from the incoming
                // changed argument.
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeBottomBannerKt.HomeBottomBanner(this.$modifier, (Function1) this.$onBannerClick, (Function0) this.$onEventAllClick, (List) this.$events, (Composer) composer, j);
                return Unit.INSTANCE;
            }
            default: {
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                // The field names follow the banner branch; here they carry the car, home-main and
                // location view models, in that order.
                HomeV8MainScreenKtKt.HomeV8MainScreen(this.$modifier, (MyCarMviViewModel) this.$onBannerClick, (HomeMainMviViewModel) this.$onEventAllClick, (LocationViewModel) this.$events, (Composer) composer, j);
                return Unit.INSTANCE;
            }
        }
    }
}
