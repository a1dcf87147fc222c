/*
 * Handles clicks on the login screen by mode. Mode 0 cancels and closes the flow, modes 1 and 2
 * start a provider login, and any other value starts Apple login and records an event.
 */
package app.auth.listeners;

import android.app.Activity;
import android.view.View;

import kr.co.valratec.activity.authentication.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.mode) {
            case 0:
                // finishAffinity also closes the activities below this one that share its task
                // affinity.
                loginActivity.setResult(Activity.RESULT_CANCELED);
                // Set before finishing so that whoever launched this screen receives
                // RESULT_CANCELED.
                loginActivity.finishAffinity();
                return;
            case 1:
                // startLogin learns the provider only from this literal string; "NAVER" below
                // works the same way.
                loginActivity.startLogin("KAKAO");
                return;
            case 2:
                loginActivity.startLogin("NAVER");
                return;
            default:
                loginActivity.startAppleLogin();
                LoginActivity.Companion.trackAlreadyExistsAccountSelect("Apple");
                return;
        }
    }
}
