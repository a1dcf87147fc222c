/*
 * Starts a social login through the activity's view model and records the chosen provider: mode 0
 * means Naver, and any other mode means Kakao.
 */
package kr.co.valratec.activity.authentication

import android.view.View

class LoginClickListener(val activity: LoginActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.viewModel.callNaverLoginApi(activity)
                LoginActivity.trackAlreadyExistsAccountSelect("Naver")
            }
            else -> {
                activity.viewModel.callKakaoLoginApi(activity)
                LoginActivity.trackAlreadyExistsAccountSelect("Kakao")
            }
        }
    }
}
