/*
 * Click callback for four home quick-menu entries, chosen by the code given to the constructor: 0
 * is alarm, 1 coupon, 2 garage more, and anything else banner more. Each branch sends one log
 * intent and one page-move intent through the same intent function.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.valratec.presentation.mvi.intent.MviIntent;
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey;

public final class HomeQuickMenuAction implements Function0 {
    public final int kind;
    public final Function1 $onIntent;

    /**
     * classId is not range-checked; any value other than 0, 1 or 2 behaves as the banner-more
     * entry.
     */
    public HomeQuickMenuAction(int classId, Function1 onIntent) {
        this.kind = classId;
        this.$onIntent = onIntent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MviIntent.SendLog sendLog = new MviIntent.SendLog("click_home_alarm", null);
                this.$onIntent.invoke(sendLog);
                MviIntent.MovePage movePage = new MviIntent.MovePage(PageNavigationKey.MOVE_NOTIFICATION_LIST, null);
                this.$onIntent.invoke(movePage);
                return Unit.INSTANCE;
            // Unlike the other branches, the coupon entry sends the page move before its log, so
            // anything that depends on intent order sees navigation first here.
            case 1:
                MviIntent.MovePage movePage2 = new MviIntent.MovePage(PageNavigationKey.MOVE_COUPON_LIST, null);
                this.$onIntent.invoke(movePage2);
                MviIntent.SendLog sendLog2 = new MviIntent.SendLog("click_home_coupon", null);
                this.$onIntent.invoke(sendLog2);
                return Unit.INSTANCE;
            case 2:
                MviIntent.SendLog sendLog3 = new MviIntent.SendLog("click_home_garage_more", null);
                this.$onIntent.invoke(sendLog3);
                MviIntent.MovePage movePage3 = new MviIntent.MovePage(PageNavigationKey.MOVE_GARAGE_PAGE, null);
                this.$onIntent.invoke(movePage3);
                return Unit.INSTANCE;
            // Covers every code above 2 and every negative code.
            default:
                MviIntent.SendLog sendLog4 = new MviIntent.SendLog("click_home_banner_more", null);
                this.$onIntent.invoke(sendLog4);
                MviIntent.MovePage movePage4 = new MviIntent.MovePage(PageNavigationKey.MOVE_BANNER_LIST, null);
                this.$onIntent.invoke(movePage4);
                return Unit.INSTANCE;
        }
    }
}
