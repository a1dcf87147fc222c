/*
 * A Kakao token with no member behind it makes the login screen start the terms screen. The test
 * captures that intent and builds the terms screen from it. It waits for the backend's four terms
 * to be listed, checks the call-to-action button before and after agree-all, and then reads the
 * sign-up request and the screen's result.
 */
package kr.co.valratec.activity.authentication

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import kr.co.valratec.TestSession
import org.junit.After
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
 * Job 14: a Kakao account that is not signed up taps the Kakao button; the login screen opens the
 * terms screen, which lists the latest terms; the user agrees to all and taps the button, the
 * sign-up goes to POST v1/common/auth/sign-up with every consent and the screen returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class TermActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @After
    fun clearKakao() {
        UserApiClient.nextToken = null
    }

    @Test
    fun newMemberAgreesToAllTermsAndSignsUp() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // No member was signed up with this token, so the login must lead to the terms screen.
        UserApiClient.nextToken = OAuthToken("kakao-new-member")
        login.binding.kakaoLoginButton.performClick()
        var termIntent: android.content.Intent? = null
        // The `?:` keeps the first intent found, so a later null from nextStartedActivity cannot
        // erase it.
        TestSession.idleUntil { termIntent = termIntent ?: shadowOf(login).nextStartedActivity; termIntent != null }
        assertEquals("after ${LocalBackend.requests()}", TermActivity::class.java.name, termIntent?.component?.className)

        val controller = Robolectric.buildActivity(TermActivity::class.java, termIntent).setup()
        val terms = controller.get()
        val list = terms.binding.termRecyclerView
        // A missing adapter counts as zero items. The wait ends once four terms T1 to T4 are
        // listed.
        assertTrue("no terms listed", TestSession.idleUntil { (list.adapter?.itemCount ?: 0) == 4 })
        assertFalse("the button is enabled before the required terms are agreed", terms.binding.termCTABtn.isEnabled)

        terms.binding.termAgreeAllBtn.performClick()
        // Gives the agree-all click time to update the button's state.
        TestSession.idle(300)
        assertTrue("agree-all left the button disabled", terms.binding.termCTABtn.isEnabled)
        terms.binding.termCTABtn.performClick()
        assertTrue("the terms screen did not close", TestSession.idleUntil { terms.isFinishing })

        val signUp = LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/v1/common/auth/sign-up" }
        assertNotNull("no sign-up request in ${LocalBackend.requests()}", signUp)
        // The body must name the new Kakao token and contain a consent of true for each term, T1
        // through T4.
        assertTrue(signUp!!.body, signUp.body.contains("\"accessToken\":\"kakao-new-member\"") &&
            (1..4).all { signUp.body.contains("\"termId\":\"T$it\",\"isConsented\":true") })
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
    }
}
