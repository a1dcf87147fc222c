/*
 * Stores a login before the main screen is built, then drives the UI by clicks. The real-time
 * idles let background network replies reach the main looper. The account screen is built from the
 * intent the main screen started, so its extras carry over. Backend effects are checked in
 * LocalBackend's request log, and stored effects through LoginController.
 */
package kr.co.valratec.activity.authentication

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.home.ValratecMainActivity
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

/**
 * Job 15: a signed-in user opens the account setting of the my-info tab, switches to edit mode,
 * changes the nickname and saves (PATCH v1/customer/users/me, the stored login info follows),
 * then logs out through the dialog (POST v1/common/auth/logout) and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class AuthUserInfoActivityTest {

    companion object {
        /**
         * Starts the backend once per class, before any screen makes a request.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun editNicknameThenLogout() {
        // Must come before building the main screen, so that screen finds a stored login when it
        // is created.
        TestSession.signIn("kakao-profile")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        // Gives the main screen's startup requests two seconds of real time to answer.
        TestSession.idle(2000)
        main.findViewById<View>(R.id.action_my_info).performClick()
        TestSession.idle(1000)
        main.findViewById<View>(R.id.navmyinfoLoggedinAccountSetting).performClick()
        // With no screen class given, the first screen started is taken, or null after three
        // seconds.
        val next = TestSession.opened(main, timeoutMillis = 3000)
        assertEquals(AuthUserInfoActivity::class.java.name, next?.component?.className)

        val profile = Robolectric.buildActivity(AuthUserInfoActivity::class.java, next).setup().get()
        val nickname = LoginController.getLoginUserInfo()!!.userInfo.nickname
        // The nickname field is filled from the stored login info.
        assertEquals(nickname, profile.binding.authuserinfoEtNickname.text.toString())
        assertFalse(profile.isEditMode)

        // The title bar's right text acts as the edit toggle.
        profile.binding.titlebar.binding.rightText.performClick()
        assertTrue("the edit button did not switch to edit mode", profile.isEditMode)
        profile.binding.authuserinfoEtNickname.setText("새닉네임")
        profile.binding.authuserinfoBtnSave.performClick()
        // Saving is asynchronous, so the test waits up to ten seconds for edit mode to end.
        assertTrue("still in edit mode after saving", TestSession.idleUntil { !profile.isEditMode })

        // lastOrNull takes the most recent matching request, so earlier PATCHes in the log are
        // passed over.
        val patch = LocalBackend.requests().lastOrNull { it.method == "PATCH" && it.path == "/v1/customer/users/me" }
        assertNotNull("no PATCH of the profile in ${LocalBackend.requests()}", patch)
        assertTrue(patch!!.body, patch.body.contains("\"nickname\":\"새닉네임\""))
        assertEquals("새닉네임", LoginController.getLoginUserInfo()!!.userInfo.nickname)

        profile.binding.authuserinfoBtnLogout.performClick()
        // Gives the confirmation dialog time to appear before its positive button is looked up
        // through the profile screen.
        TestSession.idle(500)
        profile.findViewById<TextView>(R.id.dlg_btn_positive).performClick()
        assertTrue("the screen did not close after logout", TestSession.idleUntil { profile.isFinishing })
        assertNotNull("no logout request", LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/v1/common/auth/logout" })
        assertFalse(LoginController.isLoggedIn())
    }
}
