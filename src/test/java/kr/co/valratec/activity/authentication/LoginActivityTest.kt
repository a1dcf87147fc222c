/*
 * Creates the member directly over HTTP before any screen exists. It sets the Kakao token for the
 * button, then polls the main looper with real time until the login is stored or ten seconds pass.
 * The assertions then inspect the token request in LocalBackend's log and the login state.
 */
package kr.co.valratec.activity.authentication

import backend.LocalBackend
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import java.util.concurrent.TimeUnit
import kr.co.valratec.controller.LoginController
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 13: a member who signed up with Kakao taps the Kakao button; the Kakao token goes to
 * POST v1/common/auth/token and the issued token is stored, so the app reports logged in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        /**
         * The host that LocalBackend.start returns, used to reach the sign-up endpoint without
         * going through the app.
         */
        private lateinit var host: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            host = LocalBackend.start()
        }
    }

    @After
    fun clearKakao() {
        // Resets the Kakao token after each test, so a token set here does not reach another
        // test's Kakao login.
        UserApiClient.nextToken = null
    }

    @Test
    fun kakaoLoginIssuesTokenAndLogsIn() {
        // the member signed up earlier with this Kakao account (all terms agreed)
        val consents = (1..4).joinToString(",") { "{\"termId\":\"T$it\",\"isConsented\":true}" }
        // Uses the same Kakao token value as the button's login further down, so the backend finds
        // the member it signs up here.
        val signUp = "{\"oauthProvider\":\"KAKAO\",\"accessToken\":\"kakao-at-1\",\"consents\":[$consents]}"
        // A synchronous call on the test thread. `use` closes the response after its status is
        // checked.
        OkHttpClient().newCall(
            Request.Builder().url("https://$host/v1/common/auth/sign-up")
                .post(signUp.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertTrue("sign-up failed: ${it.code}", it.isSuccessful) }

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(LoginController.isLoggedIn())
        // Sets the Kakao token that the button's login is to use: a member, so no terms screen is
        // expected.
        UserApiClient.nextToken = OAuthToken("kakao-at-1")
        login.binding.kakaoLoginButton.performClick()

        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on login or after ten seconds. The assertions below decide the outcome
        // either way.
        while (!LoginController.isLoggedIn() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }

        // endsWith also matches a request whose path carries a prefix before the endpoint.
        val issue = LocalBackend.requests().firstOrNull { it.method == "POST" && it.path.endsWith("/v1/common/auth/token") }
        assertNotNull("no token request in ${LocalBackend.requests()}", issue)
        assertTrue(issue!!.body, issue.body.contains("\"accessToken\":\"kakao-at-1\"") && issue.body.contains("\"oauthProvider\":\"KAKAO\""))
        assertTrue("not logged in after ${LocalBackend.requests()}", LoginController.isLoggedIn())
    }
}
