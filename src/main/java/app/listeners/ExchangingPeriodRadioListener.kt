/*
 * Maps the chosen period radio button to a level from 1 to 4 and to the modal's result type. The
 * level is written into a shared Ref.IntRef, so code holding the same ref sees it. Levels 1 and 2
 * give REPLACE_LATER, 3 gives REPLACE_SOON and 4 gives REPLACE_NOW.
 */
package app.listeners

import android.widget.RadioGroup
import kotlin.jvm.internal.Ref
import kr.co.valratec.R
import kr.co.valratec.activity.tire.TireExchangingPeriodModalFragment
import kr.co.valratec.activity.tire.TireExchangingPeriodModalFragment.TireExchangeResultModalType

class ExchangingPeriodRadioListener(val markHowSoonToChange: Ref.IntRef, val modal: TireExchangingPeriodModalFragment) :
    RadioGroup.OnCheckedChangeListener {

    /**
     * An id that matches none of the four buttons leaves both the level and the result type
     * unchanged. This includes -1, which RadioGroup passes when its check is cleared.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
        if (i == R.id.tireSelectExchangingPeriodLessThan1RadioBtn) {
            markHowSoonToChange.element = 1
            modal.resultModalType = TireExchangeResultModalType.REPLACE_LATER
        } else if (i == R.id.tireSelectExchangingPeriodLessThan2RadioBtn) {
            markHowSoonToChange.element = 2
            modal.resultModalType = TireExchangeResultModalType.REPLACE_LATER
        } else if (i == R.id.tireSelectExchangingPeriodLessThan3RadioBtn) {
            markHowSoonToChange.element = 3
            modal.resultModalType = TireExchangeResultModalType.REPLACE_SOON
        } else if (i == R.id.tireSelectExchangingPeriodOver3RadioBtn) {
            markHowSoonToChange.element = 4
            modal.resultModalType = TireExchangeResultModalType.REPLACE_NOW
        }
    }
}
