/*
 * Follows the path from the main screen into the garage service home and out through its Flutter
 * navigation. The main activity is built and the screens it starts on start-up are drained. After
 * that, moveToGarageServiceHome records an intent, which is built into GarageServiceActivity by
 * hand. Dart's presentView calls are injected on the NavigationChannel through dartExecutor, and
 * each screen they open is read back as the garage activity's next started intent. A car is
 * registered first, and the isFinishing check makes sure the garage screen did not close itself
 * after checking for the member's car.
 */
package kr.co.valratec.activity.flutter.garage

import backend.LocalBackend
import io.flutter.plugin.common.MethodCall
import kr.co.valratec.GarageFullScreenImagePagerActivity
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.presentation.mvvm.view.TireListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 40: the garage service home (Flutter) opens from the main screen; the Dart side asks to
 * change tyres (tyre list opens) and to show a shop's photos (full-screen viewer opens with https
 * addresses).
 */
@RunWith(RobolectricTestRunner::class)
class GarageServiceActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun garagePagesOpenTyresAndPhotos() {
        val token = TestSession.signIn("kakao-garage")
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"12가3456\"}")
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        // Gives the main screen a second for its start-up work before the drain below.
        TestSession.idle(1000)
        // Drains every intent started so far, so the next started activity read below is the
        // garage one and not a start-up launch.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

        ValratecActivityManager.moveToGarageServiceHome(main)
        val opened = shadowOf(main).nextStartedActivity
        val garage = Robolectric.buildActivity(GarageServiceActivity::class.java, opened).setup().get()
        TestSession.idle(1000)
        // The garage opened this way must be showing GarageService.LIST.
        assertEquals(GarageService.LIST, garage.currentService)
        assertTrue("the car check closed the garage", !garage.isFinishing)

        val dart = garage.flutterEngine.dartExecutor
        val nav = "com.valratec_flutter_module/NavigationChannel"
        // The started intent is read at once without idling, so the tyre list must be started
        // within this call.
        dart.receiveFromDart(nav, MethodCall("presentView", hashMapOf("view" to "changeTire"))) { }
        assertEquals(TireListActivity::class.java.name, shadowOf(garage).nextStartedActivity?.component?.className)

        // The first address has no scheme and the second is already https; the assertion below
        // expects both to end up as https.
        dart.receiveFromDart(nav, MethodCall("presentView", hashMapOf("view" to "imageGallery",
            "params" to hashMapOf("urls" to arrayListOf("//img.company.example/g1.jpg", "https://img.company.example/g2.jpg"), "shopname" to "모터원 강남점")))) { }
        val gallery = shadowOf(garage).nextStartedActivity
        assertEquals(GarageFullScreenImagePagerActivity::class.java.name, gallery?.component?.className)
        assertEquals("모터원 강남점", gallery.getStringExtra("KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_SHOP_NAME"))
        // The order must be kept, and the scheme-less address must have gained https.
        assertEquals(arrayListOf("https://img.company.example/g1.jpg", "https://img.company.example/g2.jpg"),
            gallery.getStringArrayListExtra("KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_IMAGE_ARRAY_LIST"))
    }
}
