package kr.co.valratec.activity.home.fragment

import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kr.co.valratec.R
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 10: a signed-in user taps the usage-history item of the main screen's bottom navigation;
 * the tab loads GET /v2/appSection/usage from the backend stand-in and lists rows.
 */
@RunWith(RobolectricTestRunner::class)
class MyRequestsNavFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    private val gson = Gson()

    private fun call(method: String, path: String, token: String?, body: String?): JsonObject {
        val c = URL("https://${LocalBackend.start()}/$path").openConnection() as HttpsURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().use { gson.fromJson(it.readText(), JsonObject::class.java) }
    }

    /** Signs up through the backend and stores the login the way LoginViewModel does. */
    private fun signIn() {
        val consents = listOf("T1", "T2", "T3").joinToString(",") { "{\"termId\":\"$it\",\"isConsented\":true}" }
        val signUp = call("POST", "v1/common/auth/sign-up", null,
            "{\"oauthProvider\":\"KAKAO\",\"accessToken\":\"kakao-myreq\",\"consents\":[$consents]}")
        val token = gson.fromJson(signUp.get("data"), AuthModel.AuthTokenResponse::class.java)
        val me = gson.fromJson(call("GET", "v1/customer/users/me", token.accessToken, null).get("data"), AuthModel.AuthMeResponse::class.java)
        PreferenceUtil.putObject(Preference.accessTokenInfo, token, AuthModel.AuthTokenResponse::class.java)
        PreferenceUtil.putObject(Preference.loginUserInfo, AuthModel.LoginUserInfo("KAKAO", token, me), AuthModel.LoginUserInfo::class.java)
    }

    private fun idle(seconds: Int) = repeat(seconds * 10) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }

    @Test
    fun myRequestsTabLoadsUsagesAndListsRows() {
        signIn()
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        idle(2)

        main.findViewById<android.view.View>(R.id.action_my_requests).performClick()
        idle(5)

        val usage = LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/v2/appSection/usage" }
        assertNotNull("no GET /v2/appSection/usage in ${LocalBackend.requests()}", usage)
        assertTrue("the usage request carries no login", usage!!.header("Authorization")?.startsWith("Bearer at-") == true)
        val list = main.findViewById<RecyclerView>(R.id.requestList)
        assertNotNull("the my-requests tab is not shown", list)
        assertTrue("the usage list shows no rows", (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0)
    }
}
