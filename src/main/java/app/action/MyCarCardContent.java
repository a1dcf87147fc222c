/*
 * Recomposition content that redraws the my-car app bar button by calling MyCarButton again with
 * the click handler, selected car and changed flags captured at construction.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.domain.model.MyCarModel;
import kr.co.valratec.presentation.mvi.view.home.ValratecHomeAppBarKt;

public final class MyCarCardContent implements Function2 {
    public final Function0 $onClick;
    /**
     * Forwarded unchanged to MyCarButton; no null check happens here.
     */
    public final MyCarModel.MyCar $selectedCar;
    public final int $$changed;

    public MyCarCardContent(Function0 function0, MyCarModel.MyCar myCar, int flags) {
        this.$onClick = function0;
        this.$selectedCar = myCar;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The stored flags are ORed with 1 before conversion, so stored 16 becomes 17.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ValratecHomeAppBarKt.MyCarButton(this.$onClick, this.$selectedCar, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
