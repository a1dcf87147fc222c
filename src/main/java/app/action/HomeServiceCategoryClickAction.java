/*
 * Click callback that hands its captured service category to the selection function. Both kind
 * branches make the same call, so the value given to the constructor does not change behavior.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel;

public final class HomeServiceCategoryClickAction implements Function0 {
    public final int kind;
    public final Function1 $onSelect;
    public final HomeV8ServiceCategoryModel $category;

    public HomeServiceCategoryClickAction(Function1 function1, HomeV8ServiceCategoryModel homeV8ServiceCategoryModel, int i) {
        this.kind = i;
        this.$onSelect = function1;
        this.$category = homeV8ServiceCategoryModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The category is passed exactly as captured, with no null check here.
                this.$onSelect.invoke(this.$category);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$category);
                return Unit.INSTANCE;
        }
    }
}
