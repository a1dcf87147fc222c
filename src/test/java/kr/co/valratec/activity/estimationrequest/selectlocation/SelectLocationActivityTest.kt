package kr.co.valratec.activity.estimationrequest.selectlocation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import listeners.SelectLocationCameraListener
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
 * Job 24: the request screen asks for its second place; the picker lists the member's saved places
 * (GET /v2/userLocation), drops one (PUT /v2/userLocation/{id} action=delete), finds a typed
 * address (GET /v2/address) and opens the map on it (request 1012); on the map the point under
 * the pin is resolved (GET /v2/reverseGeocode) and saved (POST /v2/userLocation), and the saved
 * place goes back through the picker (1011) into the request screen's second slot.
 */
@RunWith(RobolectricTestRunner::class)
class SelectLocationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    /** The map the SDK would hand over: its camera goes where it is moved. */
    private var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray()) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                java.lang.Integer.TYPE -> 0
                else -> null
            }
        } as T

    @Test
    fun pickedAddressIsSavedOnTheMapAndHandedToTheRequestScreen() {
        val token = TestSession.signIn("kakao-selectlocation").accessToken
        val kept = TestSession.call("POST", "v2/userLocation", token, "{\"lat\":\"37.3660\",\"long\":\"127.1085\"}").getAsJsonObject("result")
        val dropped = TestSession.call("POST", "v2/userLocation", token, "{\"lat\":\"37.4877\",\"long\":\"127.0174\"}").getAsJsonObject("result")
        val request = Robolectric.buildActivity(EstimationRequestActivity::class.java).setup().get()

        // a tap on the request screen's second place slot opens the list picker for that slot (1011)
        request.findViewById<View>(R.id.estimationReqSecondLocationText).performClick()
        val pick = shadowOf(request).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(1011, pick.requestCode)
        assertEquals(1, pick.intent.getIntExtra("KEY_POSITION", -1))
        while (shadowOf(request).nextStartedActivity != null) Unit
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, pick.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue("saved places not listed: ${LocalBackend.requests()}", TestSession.idleUntil { list.adapter!!.itemCount == 3 })
        assertTrue(LocalBackend.requests().any { it.method == "GET" && it.path == "/v2/userLocation" })

        // remove the second saved place (row 0 is the title; row 1 is the place in 경기도)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("경기도 성남시 분당구 정자동", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.addressView).text.toString())
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.recentsearchlocationBtnRemove).performClick()
        assertTrue(TestSession.idleUntil { LocalBackend.requests().any { it.method == "PUT" && it.path == "/v2/userLocation/${dropped.get("user_location_id").asString}" } })
        val delete = LocalBackend.requests().last { it.method == "PUT" }
        assertTrue(delete.body, delete.body.contains("delete"))
        val saved = TestSession.call("GET", "v2/userLocation", token).getAsJsonArray("result")
        assertEquals(listOf(kept.get("user_location_id").asString), saved.map { it.asJsonObject.get("user_location_id").asString })

        // search an address and pick the result: the map opens on it
        picker.findViewById<EditText>(R.id.edit_text).setText("테헤란로")
        assertTrue("no search result: ${LocalBackend.requests()}", TestSession.idleUntil {
            LocalBackend.requests().any { it.path == "/v2/address" } && list.adapter!!.itemCount == 1 })
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("서울특별시 강남구 역삼동", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nameView).text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val mapStart = shadowOf(picker).nextStartedActivityForResult
        assertEquals(SelectLocationMapActivity::class.java.name, mapStart.intent.component!!.className)
        assertEquals(1012, mapStart.requestCode)

        // the map: no Play services under Robolectric, so the camera factory and the map are handed over as
        // MapsInitializer and getMapAsync would; it comes to rest on the picked address (the idle listener
        // onMapReady sets), whose point is resolved and then saved by the confirm button
        CameraUpdateFactory.zza(fake<ICameraUpdateFactoryDelegate> { name, args ->
            if (name == "newLatLngZoom") ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f)) else null })
        val map = GoogleMap(fake<IGoogleMapDelegate> { name, args ->
            when (name) {
                "getCameraPosition" -> camera
                "moveCamera" -> { camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraPosition; null }
                "getMaxZoomLevel" -> 21f
                else -> null
            }
        })
        val mapScreen = Robolectric.buildActivity(SelectLocationMapActivity::class.java, mapStart.intent).setup().get()
        mapScreen.onMapReady(map)
        assertEquals(LatLng(37.5006, 127.0364), camera.target)
        SelectLocationCameraListener(mapScreen, map).onCameraIdle()
        assertTrue("not resolved: ${LocalBackend.requests()}", TestSession.idleUntil { mapScreen.binding.blueButton.activated == true })
        assertEquals("서울특별시 강남구 역삼동", mapScreen.binding.textView.text.toString())
        mapScreen.binding.blueButton.performClick()
        assertTrue("not saved: ${LocalBackend.requests()}", TestSession.idleUntil { mapScreen.isFinishing })
        val post = LocalBackend.requests().last { it.method == "POST" && it.path == "/v2/userLocation" }
        assertTrue(post.body, post.body.contains("37.5006") && post.body.contains("127.0364") && post.body.contains("repair"))
        val created = TestSession.call("GET", "v2/userLocation", token).getAsJsonArray("result").last().asJsonObject

        val mapResult = shadowOf(mapScreen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(mapScreen).resultCode)
        assertEquals(1, mapResult.getIntExtra("KEY_POSITION", -1))
        val place = mapResult.getSerializableExtra("KEY_SELECTED_LOCATION") as SelectedLocation
        assertEquals(created.get("user_location_id").asString, place.userLocationId)
        assertEquals("37.5006", place.latitude)

        // back through the picker (1011) into the request screen's second slot
        shadowOf(picker).receiveResult(mapStart.intent, Activity.RESULT_OK, mapResult)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(request).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertNotNull(request.selectedLocations[1])
        assertEquals(created.get("user_location_id").asString, request.selectedLocations[1]!!.userLocationId)
        assertEquals("서울특별시 강남구 역삼동", request.binding.estimationReqSecondLocationText.text.toString())
    }
}
