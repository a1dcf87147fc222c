/*
 * Recomposition content that redraws the whole home main screen by calling HomeV8MainScreen again
 * with every value captured at construction. It holds the screen state and the loading, refresh
 * and offline flags. It also holds the error, the selected car, the inquiry list, the content slot
 * and every click callback. All of these are passed on in the same order the constructor received
 * them. No value is transformed; only the changed flags are adjusted.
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

import kr.co.valratec.domain.model.MyCarModel;
import kr.co.valratec.domain.util.ValratecResultWrapper;
import kr.co.valratec.presentation.mvi.state.HomeState;
import kr.co.valratec.presentation.mvi.view.home.HomeV8MainScreenKt;

public final class HomeScreenContent implements Function2 {
    public final Modifier $modifier;
    public final HomeState $state;
    public final boolean $isLoading;
    public final ValratecResultWrapper.ValratecError $error;
    public final boolean $isRefreshing;
    public final boolean $isOffline;
    public final MyCarModel.MyCar $selectedCar;
    public final List $latestInquiries;
    public final boolean $showMyCar;
    public final Function1 $onMyCarClick;
    public final Function0 $onAlarmClick;
    public final Function0 $onSearchClick;
    public final Function0 $onMenuClick;
    public final Function1 $onBannerClick;
    public final Function1 $onCategoryClick;
    public final Function0 $onRetry;
    public final Function2 $content;
    public final Function1 $onItemClick;
    public final Function0 $onCouponClick;
    public final Function0 $onGarageClick;
    /**
     * Changed flags of the first call, reused with bit 1 set on each redraw.
     */
    public final int $$changed;

    /**
     * The parameter order mirrors the call in invoke position for position. Arguments of the same
     * type, such as the many Function0 callbacks, would swap silently if they were reordered here.
     */
    public HomeScreenContent(Modifier modifier, HomeState state, boolean isLoading, ValratecResultWrapper.ValratecError error, boolean isRefreshing, boolean isOffline, MyCarModel.MyCar myCar, List list, boolean isOpen, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function1 function13, Function0 function04, Function2 function2, Function1 function14, Function0 function05, Function0 function06, int flags) {
        this.$modifier = modifier;
        this.$state = state;
        this.$isLoading = isLoading;
        this.$error = error;
        this.$isRefreshing = isRefreshing;
        this.$isOffline = isOffline;
        this.$selectedCar = myCar;
        this.$latestInquiries = list;
        // The constructor's isOpen is stored as $showMyCar and passed in the ninth position.
        this.$showMyCar = isOpen;
        this.$onMyCarClick = function1;
        this.$onAlarmClick = function0;
        this.$onSearchClick = function02;
        this.$onMenuClick = function03;
        this.$onBannerClick = function12;
        this.$onCategoryClick = function13;
        this.$onRetry = function04;
        this.$content = function2;
        this.$onItemClick = function14;
        this.$onCouponClick = function05;
        this.$onGarageClick = function06;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The stored flags are ORed with 1 before conversion, so stored 2 becomes 3.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 function0 = this.$onCouponClick;
        Function0 function02 = this.$onGarageClick;
        // The last two callbacks go through locals first but still reach the same argument
        // positions.
        HomeV8MainScreenKt.HomeV8MainScreen(this.$modifier, this.$state, this.$isLoading, this.$error, this.$isRefreshing, this.$isOffline, this.$selectedCar, this.$latestInquiries, this.$showMyCar, this.$onMyCarClick, this.$onAlarmClick, this.$onSearchClick, this.$onMenuClick, this.$onBannerClick, this.$onCategoryClick, this.$onRetry, this.$content, this.$onItemClick, function0, function02, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
