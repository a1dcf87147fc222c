package kr.co.valratec.activity.tire;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class TireRentalConsultationSetupCallback implements Function0<Unit> {
    public final TireRentalConsultationApplicationActivity activity;

    public TireRentalConsultationSetupCallback(TireRentalConsultationApplicationActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Runs in the view model's scope rather than the activity's, so the started work follows
        // the view model's lifetime, not this activity instance.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.activity.getViewModel()), null, null, new TireRentalConsultationApplicationActivity$setupListener$3$1(this.activity, null), 3, null);
        return Unit.INSTANCE;
    }
}
