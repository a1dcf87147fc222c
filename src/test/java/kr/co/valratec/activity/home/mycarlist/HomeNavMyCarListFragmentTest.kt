package kr.co.valratec.activity.home.mycarlist

import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import kr.co.valratec.R
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.galvivan.GalviVanActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.model.vo.impl.NewMyCarVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: a member with two registered cars taps the home's my-car button (their representative
 * car's plate) and the car picker opens; it lists both cars, and tapping the one that is not the
 * representative sets it on the server (PUT /v2/userCar), closes the picker and the home shows it;
 * the picker's add button closes it and opens car registration.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNavMyCarListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun choosingACarMakesItTheRepresentative() {
        val token = TestSession.signIn("kakao-cars").accessToken
        val plates = listOf("12가3456", "34나5678")
        plates.forEach { TestSession.call("POST", "myCar", token, "{\"plateNum\":\"$it\"}") }
        val main = Robolectric.buildActivity(ValratecMainActivity::class.java).setup().get()
        // the home's my-car button shows a car's plate
        var shown: String? = null
        assertTrue("the home shows no car: ${ScreenTexts.texts(main.window.decorView)}", TestSession.idleUntil(15_000) {
            shown = ScreenTexts.texts(main.window.decorView).firstOrNull { it in plates }
            shown != null
        })

        ScreenTexts.click(main.window.decorView, shown!!)
        assertTrue("the picker did not open: ${LocalBackend.requests()}",
            TestSession.idleUntil(10_000) { main.supportFragmentManager.findFragmentByTag("SelectMyCar")?.view != null })
        val picker = main.supportFragmentManager.findFragmentByTag("SelectMyCar") as HomeNavMyCarListFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.selectmycarRvList)
        assertTrue("the picker lists no two cars", TestSession.idleUntil(5_000) { list.childCount == 2 })
        val first = picker.carList.indexOfFirst { it.plateNum == "12가3456" }
        val chosen: NewMyCarVO = picker.carList[first]
        assertTrue(!chosen.represent)

        list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        assertTrue("no PUT /v2/userCar: ${LocalBackend.requests()}", TestSession.idleUntil(10_000) {
            LocalBackend.requests().any { it.method == "PUT" && it.path == "/v2/userCar" }
        })
        val put = LocalBackend.requests().last { it.path == "/v2/userCar" }
        assertTrue(put.body, put.body.contains("represent") && put.body.contains(chosen.carIdLegacy.toString()))
        assertTrue("the picker stays open", TestSession.idleUntil(3_000) { main.supportFragmentManager.findFragmentByTag("SelectMyCar") == null })
        // the server now names the chosen car as the representative
        val represent = TestSession.call("GET", "myCar/list", token).toString()
        assertEquals(represent, true, Regex("\\{[^{}]*\"represent\":true[^{}]*\"plateNum\":\"12가3456\"|\\{[^{}]*\"plateNum\":\"12가3456\"[^{}]*\"represent\":true").containsMatchIn(represent))
        // the home shows the chosen car
        assertTrue("the home still shows $shown: ${ScreenTexts.texts(main.window.decorView)}", TestSession.idleUntil(10_000) {
            ScreenTexts.texts(main.window.decorView).let { "12가3456" in it && shown !in it }
        })

        // the picker's add button closes it and opens car registration
        ScreenTexts.click(main.window.decorView, "12가3456")
        assertTrue(TestSession.idleUntil(10_000) { main.supportFragmentManager.findFragmentByTag("SelectMyCar")?.view != null })
        main.supportFragmentManager.findFragmentByTag("SelectMyCar")!!.requireView().findViewById<android.view.View>(R.id.selectmycarBtnAdd).performClick()
        assertNotNull("no car registration opened", TestSession.opened(main, GalviVanActivity::class.java))
        assertTrue("the picker stays open", TestSession.idleUntil(3_000) { main.supportFragmentManager.findFragmentByTag("SelectMyCar") == null })
    }
}
