/*
 * Recomposition content that redraws the big call-to-action button for one service category. It
 * reuses the click handler, category, modifier, subtitle flag and changed flags it captured.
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

public final class HomeMainContainerWithFlag implements Function2 {
    public final Function1 $onCategoryClick;
    public final HomeV8ServiceCategoryModel $category;
    public final Modifier $modifier;
    /**
     * Passed as the fourth argument of MainBigCTAButton; the constructor calls it flag.
     */
    public final boolean $showSubtitle;
    public final int $$changed;

    public HomeMainContainerWithFlag(Function1 onCategoryClick, HomeV8ServiceCategoryModel category, Modifier modifier, boolean flag, int flags) {
        this.$onCategoryClick = onCategoryClick;
        this.$category = category;
        this.$modifier = modifier;
        this.$showSubtitle = flag;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The stored flags are ORed with 1 before conversion, so stored 4 becomes 5.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeMainContainerKt.MainBigCTAButton(this.$onCategoryClick, this.$category, this.$modifier, this.$showSubtitle, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
