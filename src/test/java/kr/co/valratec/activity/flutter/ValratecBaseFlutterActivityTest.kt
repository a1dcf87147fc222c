/*
 * Drives the Flutter screen's method channels with no Dart code running. The engine's dartExecutor
 * exposes sentToDart, the calls the app made toward Dart, and receiveFromDart, which injects a
 * call as if Dart had made it and passes the reply to a callback as a MethodChannel.Answer. The
 * first test signs in and registers a car so that the answers carry data. The second test never
 * signs in and checks the authorization answer. Answers are stored in a map keyed by method name,
 * and the test waits until the last one asked has arrived.
 */
package kr.co.valratec.activity.flutter

import backend.LocalBackend
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kr.co.valratec.TestSession
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 67: the Flutter screen's channels, driven through the engine's DartExecutor as the Dart side
 * would: OnCreate goes to Dart; getFlavor, userAuthorization, sendHttpHeader and sendMyCar answer.
 * Signed out, userAuthorization answers an empty map.
 */
@RunWith(RobolectricTestRunner::class)
class ValratecBaseFlutterActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun dartCallsOnTheChannelsAreAnswered() {
        val token = TestSession.signIn("kakao-flutter")
        // Registers a car for this member so sendMyCar has a plate to return.
        TestSession.call("POST", "myCar", token.accessToken, "{\"plateNum\":\"34나5678\"}")
        val garage = Robolectric.buildActivity(GarageServiceActivity::class.java).setup().get()
        val dart = garage.flutterEngine.dartExecutor
        // OnCreate must already have been sent on the universal channel during setup, before any
        // Dart call.
        assertTrue(dart.sentToDart.any { it.channel == "com.valratec_flutter_module/UniversalChannel" && (it.message as MethodCall).method == "OnCreate" })

        // Keyed by method name, so a second answer to the same method would overwrite the first.
        val answers = HashMap<String, MethodChannel.Answer?>()
        // Adds the module's channel prefix; the callback stores whatever arrives, null included.
        fun ask(channel: String, method: String, args: Any? = null) =
            dart.receiveFromDart("com.valratec_flutter_module/$channel", MethodCall(method, args)) { answers[method] = it as MethodChannel.Answer? }

        ask("SingleChannel", "getFlavor")
        ask("LoginChannel", "userAuthorization")
        ask("UniversalChannel", "sendHttpHeader")
        ask("UniversalChannel", "sendMyCar")
        // Only sendMyCar, asked last, is waited for; the checks below assume the three earlier
        // answers are in by then.
        TestSession.idleUntil { answers["sendMyCar"] != null }

        assertEquals("production", answers["getFlavor"]?.value)
        assertEquals(mapOf("TOKEN" to token.accessToken), answers["userAuthorization"]?.value)
        // This cast throws if the answer is missing or is not a map, which fails the test before
        // the header checks.
        val headers = answers["sendHttpHeader"]?.value as Map<*, *>
        assertEquals("android", headers["X-Valratec-Platform"])
        assertEquals("Bearer ${token.accessToken}", headers["Authorization"])
        // Only the presence of a Cookie header is checked, not its value.
        assertTrue(headers.containsKey("Cookie"))
        // kind must be success, so an error reply carrying the plate in its text would still fail
        // here.
        assertEquals("success", answers["sendMyCar"]?.kind)
        assertTrue("${answers["sendMyCar"]?.value}", answers["sendMyCar"]?.value.toString().contains("34나5678"))
    }

    @Test
    fun signedOutAuthorizationIsAnsweredEmpty() {
        val garage = Robolectric.buildActivity(GarageServiceActivity::class.java).setup().get()
        var answer: MethodChannel.Answer? = null
        garage.flutterEngine.dartExecutor.receiveFromDart("com.valratec_flutter_module/LoginChannel", MethodCall("userAuthorization", null)) {
            answer = it as MethodChannel.Answer?
        }
        // A fixed 300 ms wait rather than polling, so an answer that comes later leaves answer
        // null and fails the check.
        TestSession.idle(300)
        // Equality with an empty map means there are no entries at all, not a TOKEN entry with an
        // empty value.
        assertEquals(emptyMap<String, String>(), answer?.value)
    }
}
