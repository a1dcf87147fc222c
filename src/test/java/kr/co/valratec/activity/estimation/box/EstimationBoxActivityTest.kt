package kr.co.valratec.activity.estimation.box

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Job 27: valratec://estimation_list opens the estimation box of a request. The box asks play
 * services for the last location when location may be used; without the permission on a later
 * return it loads GET v2/estimationBox/{reqid} (no coordinates) with the login, lists the shops'
 * quotes, and opens the detail of the quote named by estid; its request row opens the
 * request's detail, whose save button sends the edit only while it is blue. With a last location
 * it asks GET v2/estimationBox/{reqid}/lat/{lat}/lng/{lng},
 * shows each shop's distance and hands the coordinates on to the quote's detail.
 */
@RunWith(RobolectricTestRunner::class)
class EstimationBoxActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }

        const val LATITUDE = 37.4979
        const val LONGITUDE = 127.0276
    }

    /** Play services (absent here) with a fused location client whose last location is the test's. */
    @Implements(LocationServices::class)
    class LastLocation {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
                Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
                    arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                    if (method.name != "getLastLocation") throw UnsupportedOperationException(method.name)
                    Tasks.forResult(Location("test").apply { latitude = LATITUDE; longitude = LONGITUDE })
                } as FusedLocationProviderClient
        }
    }

    /** valratec://estimation_list for [quote], followed from the main screen: the intent that starts the box. */
    private fun boxIntent(quote: RepairQuotes.Quote): Intent? {
        val main = TestSession.openMainScreen()
        TestSession.idle(2000)
        while (shadowOf(main).nextStartedActivity != null) { }
        CustomUrlSchemeHandler.handleStartUrl(main,
            Uri.parse("valratec://estimation_list?reqid=${quote.reqid}&estid=${quote.estid}&source=push"))
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun boxListsTheQuotesOfTheRequestAndOpensTheNamedOne() {
        val quote = RepairQuotes.quote("kakao-estimation-box")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = boxIntent(quote)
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

        // there, with the description emptied the greyed save button sends nothing; filled, it sends the edit
        val edit = Robolectric.buildActivity(EstimationDetailActivity::class.java, request).setup().get().binding
        val puts = { LocalBackend.requests().count { it.method == "PUT" && it.path == "/v2/estimationReq/${quote.reqid}" } }
        edit.estDetailModifyOrSave.performClick()
        edit.estDetailDescriptionEdit.setText(" ")
        edit.estDetailModifyOrSave.performClick()
        TestSession.idle(500)
        assertEquals(0, puts())
        edit.estDetailDescriptionEdit.setText("앞범퍼 긁힘")
        edit.estDetailModifyOrSave.performClick()
        assertTrue("the edit is not sent: ${LocalBackend.requests()}", TestSession.idleUntil { puts() == 1 })
    }

    @Test
    @Config(shadows = [LastLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun locatedBoxAsksWithCoordinatesAndHandsThemToTheQuote() {
        val quote = RepairQuotes.quote("kakao-estimation-box-located")
        val intent = boxIntent(quote)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val box = Robolectric.buildActivity(EstimationBoxActivity::class.java, intent).setup().get()

        var detail: Intent? = null
        assertTrue("the box did not load: ${LocalBackend.requests()}", TestSession.idleUntil {
            detail = detail ?: shadowOf(box).nextStartedActivity
            box.estimationBox != null
        })
        val get = LocalBackend.requests().filter { it.method == "GET" && it.path.startsWith("/v2/estimationBox/${quote.reqid}") }
        assertEquals(listOf("/v2/estimationBox/${quote.reqid}/lat/$LATITUDE/lng/$LONGITUDE"), get.map { it.path })

        // shop 701 (서초 카센터) lies about 1.4 km from the test's location
        val shown = ScreenTexts.texts(box.window.decorView)
        assertTrue("the quoting shop is not listed with its distance: $shown", shown.contains("서초 카센터") && shown.contains("1.4km"))

        assertEquals(RepairEstimationDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(quote.estid, JsonParser.parseString(detail!!.getStringExtra("KEY_ESTIMATION")).asJsonObject.get("estid").asString)
        assertEquals(LATITUDE, detail!!.getDoubleExtra("KEY_LATITUDE", 0.0), 0.0)
        assertEquals(LONGITUDE, detail!!.getDoubleExtra("KEY_LONGITUDE", 0.0), 0.0)
    }
}
