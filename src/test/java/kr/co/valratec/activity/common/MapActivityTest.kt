/*
 * Builds the main screen and empties its record of started screens, so the next start read is the
 * map screen. It then makes Kakao Navi look installed before the map screen is built. After the
 * route button and the first chooser item are clicked, the test checks the started intent's
 * package and the last destination recorded by NaviClient.
 */
package kr.co.valratec.activity.common

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.ListView
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import com.kakao.sdk.navi.NaviClient
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 68: a valratec://open_mapview link shows the place on the map screen; "길찾기" with Kakao
 * Navi installed offers it, and choosing it hands the destination to Kakao Navi.
 */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun routeButtonHandsTheDestinationToKakaoNavi() {
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        // Lets the main screen's startup screens be started, then drains them from the record.
        TestSession.idle(500)
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

        // handleStartUrl returns true when it handles the link. Here it reads lat, lng and title
        // from the query.
        assertTrue(CustomUrlSchemeHandler.handleStartUrl(main, Uri.parse("valratec://open_mapview?lat=37.4979&lng=127.0276&title=모터원 강남점&desc=서울 강남구")))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MapActivity::class.java.name, opened?.component?.className)

        // Kakao Navi is installed
        val navi = ComponentName("com.locnall.KimGiSa", "com.locnall.KimGiSa.Main")
        // A launcher activity registered under Kakao Navi's package makes the package manager
        // report the app as installed.
        shadowOf(main.packageManager).addActivityIfNotPresent(navi)
        shadowOf(main.packageManager).addIntentFilterForActivity(navi,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val map = Robolectric.buildActivity(MapActivity::class.java, opened).setup().get()
        TestSession.idle(300)
        // The map's position comes from the link's lat and lng.
        assertEquals(LatLng(37.4979, 127.0276), map.latLng)
        // The title bar's right text is the route button.
        map.binding.titleBar.binding.rightText.performClick()
        TestSession.idle(300)

        val choices = map.findViewById<ListView>(R.id.dlg_simpleselect_listview)
        assertNotNull("no navigation app chooser", choices)
        // Picks position 0 of the chooser list.
        choices.performItemClick(null, 0, 0)
        val handOff = shadowOf(map).nextStartedActivity
        assertEquals("com.locnall.KimGiSa", handOff?.`package`)
        // x carries the longitude and y the latitude, both as strings taken from the link.
        val destination = NaviClient.destinations.last()
        assertEquals("모터원 강남점", destination.name)
        assertEquals("127.0276", destination.x)
        assertEquals("37.4979", destination.y)
    }
}
