/*
 * Handles two buttons of the tire address input screen, with the mode passed at construction
 * choosing the action. Mode 0 asks the activity to show its leave dialog. Any other mode logs the
 * confirm click, turns address pairs from the activity's view model into complete addresses with
 * toCompleteAddress, and stores each non-null result with TireUtils.saveCompleteAddress. It then
 * ends the screen with RESULT_OK. The view-model values are read only at click time, so they must
 * already be set when the user confirms.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import kr.co.valratec.activity.tire.TireAddressInputActivity;
import kr.co.valratec.activity.tire.tireUtils.TireUtils;
import kr.co.valratec.valratec_utils.constant.TireConstant;
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO;
import kr.co.valratec.data.model.beforeV8.platform.TireSearchedAddressInfoVO;

public final class TireAddressClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;

    /**
     * Mode 0 selects the leave-dialog action; any other value selects the confirm action.
     */
    public /* synthetic */ TireAddressClickListener(TireAddressInputActivity tireAddressInputActivity, int i) {
        this.mode = i;
        this.activity = tireAddressInputActivity;
    }

    @Override
    public final void onClick(View view) {
        TireAddressInputActivity tireAddressInputActivity = this.activity;
        switch (mode) {
            case 0:
                tireAddressInputActivity.showLeaveDialog();
                return;
            default:
                tireAddressInputActivity.logAnalytics(TireAddressInputActivity.TireAddressInputLogType.CLICK_CONFIRM_INPUT);
                // When the filter type is null, no address is saved, but the screen still closes
                // with RESULT_OK.
                TireConstant.TireExchangeFilterType tireExchangeFilterType = (TireConstant.TireExchangeFilterType) tireAddressInputActivity.getViewModel().getFilterType().getValue();
                if (tireExchangeFilterType != null) {
                    // PICKUP_DELIVERY saves both the first and the second address pair. Every other
                    // filter type saves only the single searched/detail pair.
                    switch (tireExchangeFilterType) {
                        case PICKUP_DELIVERY:
                            // toCompleteAddress may return null, for example when a pair is
                            // incomplete; only non-null results are stored.
                            TireCompleteAddressVO firstAddress = tireAddressInputActivity.toCompleteAddress((TireSearchedAddressInfoVO) tireAddressInputActivity.getViewModel().getFirstAddressInfo().getValue(), (String) tireAddressInputActivity.getViewModel().getFirstAddressText().getValue());
                            if (firstAddress != null) {
                                TireUtils.saveCompleteAddress(firstAddress);
                            }
                            // The second address is handled on its own: it is saved even when the
                            // first conversion returned null.
                            TireCompleteAddressVO secondAddress = tireAddressInputActivity.toCompleteAddress((TireSearchedAddressInfoVO) tireAddressInputActivity.getViewModel().getSecondAddressInfo().getValue(), (String) tireAddressInputActivity.getViewModel().getSecondAddressText().getValue());
                            if (secondAddress != null) {
                                TireUtils.saveCompleteAddress(secondAddress);
                                break;
                            }
                            break;
                        default:
                            // Non-pickup filter types read the third pair from the view model, not
                            // the first or second.
                            TireCompleteAddressVO completeAddress = tireAddressInputActivity.toCompleteAddress((TireSearchedAddressInfoVO) tireAddressInputActivity.getViewModel().getThirdAddressInfo().getValue(), (String) tireAddressInputActivity.getViewModel().getThirdAddressText().getValue());
                            if (completeAddress != null) {
                                TireUtils.saveCompleteAddress(completeAddress);
                                break;
                            }
                            break;
                    }
                }
                // The result must be set before finish() for the caller to receive it.
                tireAddressInputActivity.setResult(Activity.RESULT_OK);
                tireAddressInputActivity.finish();
                return;
        }
    }

    /**
     * The activity is set once by the constructor; both actions act on it.
     */
    public final /* synthetic */ TireAddressInputActivity activity;
}
