/*
 * Recomposition content that redraws the home main container with the retry callback, category
 * list and loading flag captured at construction.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.presentation.mvi.view.home.HomeMainContainerKt;

public final class HomeMainContainerContent implements Function2 {
    public final Function1 $onRetry$inlined;
    public final List $categories;
    public final boolean $isLoading;

    /**
     * changed is not kept; invoke builds its flags from the constant 1 every time.
     */
    public HomeMainContainerContent(Function1 function1, List categories, boolean isLoading, int changed) {
        this.$onRetry$inlined = function1;
        this.$categories = categories;
        this.$isLoading = isLoading;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is ignored; only the constant 1 feeds updateChangedFlags.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        List list = this.$categories;
        boolean z = this.$isLoading;
        HomeMainContainerKt.HomeMainContainer(this.$onRetry$inlined, list, z, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
