/*
 * Recomposition content that redraws the home app bar. It uses the login and scroll flags, the car
 * and the modifier captured at construction. It also uses the search, alarm and menu callbacks.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.domain.model.MyCarModel;
import kr.co.valratec.presentation.mvi.view.home.ValratecHomeAppBarKt;

public final class ValratecHomeAppBarContent implements Function2 {
    public final boolean $isLoggedIn;
    public final boolean $isScrolled;
    public final MyCarModel.MyCar $myCar;
    public final Modifier $modifier;
    public final Function0 $onSearchClick;
    public final Function0 $onAlarmClick;
    public final Function0 $onMenuClick;

    /**
     * flags is not kept; invoke builds its changed value from the constant 1 every time.
     */
    public ValratecHomeAppBarContent(boolean isLoggedIn, boolean isScrolled, MyCarModel.MyCar myCar, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int flags) {
        this.$isLoggedIn = isLoggedIn;
        this.$isScrolled = isScrolled;
        this.$myCar = myCar;
        this.$modifier = modifier;
        this.$onSearchClick = function0;
        this.$onAlarmClick = function02;
        this.$onMenuClick = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is ignored; flags come from the constant 1 alone.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.$onMenuClick;
        // The callbacks keep the constructor's order: search, then alarm, then menu.
        ValratecHomeAppBarKt.HomeAppBar(this.$isLoggedIn, this.$isScrolled, this.$myCar, this.$modifier, this.$onSearchClick, this.$onAlarmClick, function0, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
