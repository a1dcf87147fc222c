package kr.co.valratec.activity.estimation.box

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonParser
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.estimation.RepairQuotes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 27: valratec://estimation_list opens the estimation box of a request. The box asks play
 * services for the last location when location may be used; without the permission on a later
 * return it loads GET v2/estimationBox/{reqid} (no coordinates) with the login, lists the shops'
 * quotes, and opens the detail of the quote named by estid; its request row opens the
 * request's detail.
 */
@RunWith(RobolectricTestRunner::class)
class EstimationBoxActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun boxListsTheQuotesOfTheRequestAndOpensTheNamedOne() {
        val quote = RepairQuotes.quote("kakao-estimation-box")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = TestSession.openMainScreen()
        TestSession.idle(2000)
        while (shadowOf(main).nextStartedActivity != null) { }

        CustomUrlSchemeHandler.handleStartUrl(main,
            Uri.parse("valratec://estimation_list?reqid=${quote.reqid}&estid=${quote.estid}&source=push"))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EstimationBoxActivity::class.java.name, intent?.component?.className)

        // location allowed when the box opens; play services (absent here) give no location, and
        // the member then takes the permission back and returns to the box
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(EstimationBoxActivity::class.java, intent).setup()
        val box = controller.get()
        TestSession.idle(1000)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller.pause().resume()

        var detail: Intent? = null
        assertTrue("the box did not load: ${LocalBackend.requests()}", TestSession.idleUntil {
            detail = detail ?: shadowOf(box).nextStartedActivity
            box.estimationBox != null
        })
        val get = LocalBackend.requests().filter { it.method == "GET" && it.path.startsWith("/v2/estimationBox/") }
        assertEquals("without location the box is asked without coordinates", listOf("/v2/estimationBox/${quote.reqid}"), get.map { it.path })
        assertEquals("Bearer ${quote.token}", get[0].header("Authorization"))

        val shown = ScreenTexts.texts(box.window.decorView)
        assertTrue("the quoting shop is not listed: $shown", shown.contains("서초 카센터"))

        assertEquals("the quote named by estid is not opened", RepairEstimationDetailActivity::class.java.name, detail?.component?.className)
        val opened = JsonParser.parseString(detail!!.getStringExtra("KEY_ESTIMATION")).asJsonObject
        assertEquals(quote.estid, opened.get("estid").asString)
        assertTrue("a location is handed on though none was known", !detail!!.hasExtra("KEY_LATITUDE"))

        // the request row at the top opens the request's own detail
        box.binding.estimationRecyclerView.getChildAt(0).performClick()
        val request = shadowOf(box).nextStartedActivity
        assertEquals(EstimationDetailActivity::class.java.name, request?.component?.className)
        assertEquals(quote.reqid, JsonParser.parseString(request!!.getStringExtra("KEY_REQ_ESTIMATION_DATA")).asJsonObject.get("reqid").asString)
    }
}
