/*
 * Handles the two buttons of the account-withdrawal screen: mode 0 closes the screen, and any
 * other mode asks for confirmation before withdrawing.
 */
package app.auth.listeners;

import android.view.View;

import com.amplitude.api.Amplitude;

import kr.co.valratec.activity.authentication.AuthWithdrawalActivity;
import kr.co.valratec.activity.authentication.WithdrawalConfirmListener;
import kr.co.valratec.activity.authentication.WithdrawalCancelListener;

public final class WithdrawalClickListener implements View.OnClickListener {
    public final int mode;
    public final AuthWithdrawalActivity activity;

    public WithdrawalClickListener(AuthWithdrawalActivity authWithdrawalActivity, int i) {
        this.mode = i;
        this.activity = authWithdrawalActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                AuthWithdrawalActivity authWithdrawalActivity = this.activity;
                // The dialog asks whether the user really wants to withdraw and warns that usage
                // history may be hard to view later. Its confirm and cancel actions are left to
                // the two listener objects.
                authWithdrawalActivity.showThreeButtonDialog("정말 회원에서 탈퇴하시겠습니까?", "로그아웃 후의 이용 내역은 추후 확인이 어려울 수 있습니다.", "아니요", "탈퇴하기", null, new WithdrawalConfirmListener(authWithdrawalActivity), new WithdrawalCancelListener());
                // Logged when the dialog opens, before the user has confirmed or cancelled.
                Amplitude.getInstance().logEvent("Agree Terms On Delete Account", null);
                return;
        }
    }
}
