/*
 * Signs in, opens the profile in view mode and follows the withdrawal link. It then builds the
 * withdrawal screen from the intent captured for a result, and drives the checkbox, the button and
 * the dialog. Finally it hands RESULT_OK back to the profile screen by hand, since Robolectric
 * does not route results between the separately built activities.
 */
package kr.co.valratec.activity.authentication

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestKeyStore
import kr.co.valratec.TestSession
import kr.co.valratec.controller.LoginController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 16: from the profile screen the user taps the withdrawal link, ticks the confirmation,
 * taps withdraw and confirms; DELETE v1/common/user/me goes out with the login, the user is
 * logged out, the screen returns RESULT_OK and the profile screen closes on it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthWithdrawalActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
            // Installed once per class, because the withdrawal's logout reaches the encrypted
            // token store.
            TestKeyStore.install()
        }
    }

    @Test
    fun confirmedWithdrawalDeletesAccountAndLogsOut() {
        val token = TestSession.signIn("kakao-withdraw")
        // With this extra set to false, the profile opens in view mode rather than in edit mode.
        val open = Intent(ApplicationProvider.getApplicationContext(), AuthUserInfoActivity::class.java)
            .putExtra("KEY_IS_STARTED_EDITABLE", false)
        val profile = Robolectric.buildActivity(AuthUserInfoActivity::class.java, open).setup().get()
        // The link text must hold exactly one ClickableSpan, otherwise single() throws. The span
        // is clicked directly, because performClick on a TextView does not reach spans.
        val link = profile.binding.authuserinfoTvWithdrawal
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        // The recorded start keeps the intent and the request code, which receiveResult uses
        // further down to route the answer back.
        val started = shadowOf(profile).nextStartedActivityForResult
        assertEquals(AuthWithdrawalActivity::class.java.name, started?.intent?.component?.className)

        val withdrawal = Robolectric.buildActivity(AuthWithdrawalActivity::class.java, started.intent).setup().get()
        withdrawal.binding.authwithdrawalCbConfirm.performClick()
        withdrawal.binding.authwithdrawalBtnWithdrawal.performClick()
        TestSession.idle(500)
        withdrawal.findViewById<TextView>(R.id.dlg_btn_positive).performClick()
        assertTrue("the withdrawal screen did not close", TestSession.idleUntil { withdrawal.isFinishing })

        val delete = LocalBackend.requests().lastOrNull { it.method == "DELETE" && it.path == "/v1/common/user/me" }
        assertNotNull("no DELETE of the account in ${LocalBackend.requests()}", delete)
        // Proves the DELETE carried the token that signIn stored.
        assertEquals("Bearer ${token.accessToken}", delete!!.header("Authorization"))
        assertEquals(Activity.RESULT_OK, shadowOf(withdrawal).resultCode)
        assertFalse(LoginController.isLoggedIn())

        // Delivers the result for that request to the profile screen. That screen must finish at
        // once, since no idling follows.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue("the profile screen stayed open", profile.isFinishing)
    }
}
