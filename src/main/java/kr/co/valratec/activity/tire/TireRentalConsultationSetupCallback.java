/*
 * Kotlin no-argument callback that, each time it is invoked, asks the activity it was built with
 * to scroll to its user-info title, then returns Unit.
 */
package kr.co.valratec.activity.tire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TireRentalConsultationSetupCallback implements Function0<Unit> {
    public final TireRentalConsultationApplicationActivity activity;

    public TireRentalConsultationSetupCallback(TireRentalConsultationApplicationActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // 키보드가 바뀌면 사용자 정보 입력 제목으로 스크롤
        this.activity.scrollToUserInfoTitle();
        // Function0<Unit> requires a result, so the shared Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
