package kr.co.valratec.presentation.mvvm.view

import backend.LocalBackend
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import kr.co.valratec.activity.tire.TireListSortModalFragment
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
 * stand-in for the products of that size (GET tire/product) and lists the ones that fit; the sort
 * modal's 고가순 lists them again, dearest first.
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
        // a 쏘나타: both products (one of them without flags) fit its 235/45R18
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"56다7890\",\"carInfo\":{\"categoryId\":\"1211\",\"yearType\":\"2021\"}}")
        val activity = Robolectric.buildActivity(TireListActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is TireListFragment } as TireListFragment

        val list = fragment.binding.tireListRecyclerView
        assertTrue("no products listed: ${LocalBackend.requests()}", TestSession.idleUntil { list.childCount > 0 })
        val products = LocalBackend.requests().firstOrNull { it.method == "GET" && it.path == "/tire/product" }
        assertNotNull("no GET /tire/product in ${LocalBackend.requests()}", products)
        assertTrue(products!!.query, java.net.URLDecoder.decode(products.query, "UTF-8").contains("\"ALL\":\"235\\/45R18\""))
        assertEquals(2, list.adapter!!.itemCount)

        fragment.binding.footerButtonText.performClick()
        TestSession.idle(300)
        val sorts = activity.supportFragmentManager.fragments.filterIsInstance<TireListSortModalFragment>().single().binding!!.sortList
        sorts.measure(0, 0); sorts.layout(0, 0, 1080, 1000)
        sorts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue("not sorted by price: ${LocalBackend.requests()}", TestSession.idleUntil {
            LocalBackend.requests().any { it.path == "/tire/product" && java.net.URLDecoder.decode(it.query ?: "", "UTF-8").contains("sort=PRICE::DESC") } &&
                ScreenTexts.texts(list.getChildAt(0)).any { it.contains("스포츠 S2") } })
    }

    @Test
    fun tappingAProductWithNoPriceForTheSizeOpensItsDetail() {
        val token = TestSession.signIn("kakao-tirelist-soldout").accessToken
        // a 5시리즈 (245/45R18 front, 275/40R18 rear): 스포츠 S2 fits but is sold out in both, so it is listed without a price
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"78라1234\",\"carInfo\":{\"categoryId\":\"3111\",\"yearType\":\"2020\"}}")
        val activity = Robolectric.buildActivity(TireListActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is TireListFragment } as TireListFragment

        val list = fragment.binding.tireListRecyclerView
        assertTrue("no products listed: ${LocalBackend.requests()}", TestSession.idleUntil { list.childCount > 0 })
        assertTrue(ScreenTexts.texts(list.getChildAt(0)).toString(), ScreenTexts.texts(list.getChildAt(0)).any { it.contains("스포츠 S2") })
        list.getChildAt(0).performClick()
        val detail = TestSession.opened(activity, TireDetailActivity::class.java)
        assertNotNull("the product's detail did not open", detail)
        assertEquals("PG-S2", detail!!.getStringExtra("KEY_TIRE_PRODUCT_GROUP_KEY"))
    }
}
