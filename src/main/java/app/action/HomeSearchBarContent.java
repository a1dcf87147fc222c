/*
 * Recomposition content that redraws the coupon list button with the click handler, visibility
 * flag and changed flags it captured.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.presentation.mvi.view.home.ValratecHomeAppBarKt;

public final class HomeSearchBarContent implements Function2 {
    public final Function0 $onClick;
    /**
     * Passed as the second argument of CouponListButton.
     */
    public final boolean $isVisible;
    public final int $$changed;

    public HomeSearchBarContent(Function0 function0, boolean flag, int flags) {
        this.$onClick = function0;
        this.$isVisible = flag;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The stored flags are ORed with 1 before conversion, so stored 8 becomes 9.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ValratecHomeAppBarKt.CouponListButton(this.$onClick, this.$isVisible, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
