/*
 * Recomposition content that redraws the captured home footer data in one of two forms: kind 0
 * calls HomeFooter and any other value calls HomeFooterContent.
 */
package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.valratec.domain.model.URLModel;
import kr.co.valratec.presentation.mvi.view.home.HomeFooterKt;

public final class HomeFooterContent implements Function2 {
    public final int kind;
    public final URLModel.HomeFooterURLModel $footerData;

    /**
     * i2 selects the footer form; the changed flags passed later are built from the constant 1,
     * not from i.
     */
    public HomeFooterContent(URLModel.HomeFooterURLModel homeFooterURLModel, int i, int i2) {
        this.kind = i2;
        this.$footerData = homeFooterURLModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        URLModel.HomeFooterURLModel data = this.$footerData;
        int switchingField = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (switchingField) {
            case 0:
                // Both branches pass flags from updateChangedFlags(1), so the caller's changed
                // state is not forwarded.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeFooterKt.HomeFooter(data, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeFooterKt.HomeFooterContent(data, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
