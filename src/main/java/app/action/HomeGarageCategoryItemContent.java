/*
 * Recomposition content that redraws one garage category item by calling HomeGarageCategoryItem
 * again with the card body, item, index and changed flags it captured.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel;
import kr.co.valratec.presentation.mvi.view.home.HomeGarageCategoryItemKt;

public final class HomeGarageCategoryItemContent implements Function2 {
    public final Function2 $cardBody;
    public final HomeV8GarageBannerItemModel $item;
    public final int $index;
    /**
     * Changed flags of the original call, reused on every redraw.
     */
    public final int $$changed;

    public HomeGarageCategoryItemContent(Function2 function2, HomeV8GarageBannerItemModel homeV8GarageBannerItemModel, int index, int flags) {
        this.$cardBody = function2;
        this.$item = homeV8GarageBannerItemModel;
        this.$index = index;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Sets bit 1 on the stored flags before conversion, so every other stored bit is kept;
        // stored 6 becomes 7.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeGarageCategoryItemKt.HomeGarageCategoryItem(this.$cardBody, this.$item, this.$index, (Composer) composer, j);
        return Unit.INSTANCE;
    }
}
