/*
 * Recomposition content that redraws the small call-to-action button for one service category from
 * the click handler, category, modifier and changed flags it captured.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel;
import kr.co.valratec.presentation.mvi.view.home.HomeMainContainerKt;

public final class HomeMainContainerWithModifier implements Function2 {
    public final Function1 $onCategoryClick;
    public final HomeV8ServiceCategoryModel $category;
    public final Modifier $modifier;
    /**
     * Changed flags of the original call; reused so that each redraw differs from the first call
     * only in bit 1.
     */
    public final int $$changed;

    public HomeMainContainerWithModifier(Function1 onCategoryClick, HomeV8ServiceCategoryModel category, Modifier modifier, int flags) {
        this.$onCategoryClick = onCategoryClick;
        this.$category = category;
        this.$modifier = modifier;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // OR with 1 keeps every stored bit and sets the lowest one; stored 0 becomes 1.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeMainContainerKt.MainSmallCTAButton(this.$onCategoryClick, this.$category, this.$modifier, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
