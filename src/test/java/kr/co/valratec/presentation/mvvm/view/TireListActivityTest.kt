package kr.co.valratec.presentation.mvvm.view

import backend.LocalBackend
import kr.co.valratec.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 45: a signed-in user whose car gives the tyre size opens the tyre list; it asks the backend
 * stand-in for the products of that size (GET tire/product) and lists the one that fits.
 */
@RunWith(RobolectricTestRunner::class)
class TireListActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun listShowsTheProductsOfTheCarsTyreSize() {
        val token = TestSession.signIn("kakao-tirelist").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val activity = Robolectric.buildActivity(TireListActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is TireListFragment } as TireListFragment

        val list = fragment.binding.tireListRecyclerView
        assertTrue("no products listed: ${LocalBackend.requests()}", TestSession.idleUntil { list.childCount > 0 })
        val products = LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/tire/product" }
        assertNotNull("no GET /tire/product in ${LocalBackend.requests()}", products)
        assertTrue(products!!.query, java.net.URLDecoder.decode(products.query, "UTF-8").contains("\"ALL\":\"225\\/45R17\""))
        assertEquals(1, list.adapter!!.itemCount)
    }
}
