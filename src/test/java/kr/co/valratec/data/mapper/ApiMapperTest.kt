/*
 * Feeds ApiMapper hand-written JSON in the server's shape through Gson and checks the mapped tyre
 * models. The first test covers when a rental discount text is kept: it depends on the isRental
 * and isSales flags of the ALL entry, or of both the FRONT and REAR entries. The second test
 * covers shop lists: server order is kept as originalSort, an empty time list becomes null, and a
 * reply with no shops maps to null.
 */
package kr.co.valratec.data.mapper

import com.google.gson.Gson
import kr.co.valratec.data.model.TireDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules ApiMapper applies to tire replies, fed with JSON as the server sends it. */
class ApiMapperTest {

    /**
     * A plain Gson with default settings, so JSON fields are bound by their own names.
     */
    private val gson = Gson()

    /**
     * Builds the JSON of one purchase entry: a rental price of 30000, a single discount text, the
     * given rental and sales flags, and visit and pickup both false.
     */
    private fun detail(rental: Boolean, sales: Boolean, discount: String) =
        """{"productCode":"P","productId":1,"purchaseGroupKey":"G","ratio":55,"rimSize":16,
            "supplierCompany":"S","supplierType":"RENTAL","supplyId":3,"tireSize":"205/55R16","width":205,
            "rentalPrice":30000,"discountString":["$discount"],
            "isRental":$rental,"isSales":$sales,"isVisit":false,"isPickupDelivery":false}"""

    /**
     * Wraps the given entries as repPurchaseInfo of a product that sends isRental true but no
     * isSales field and no supplier.
     */
    private fun product(repPurchaseInfo: String) = gson.fromJson(
        """{"productGroupKey":"K","productName":"타이어","brandName":"B","brandShortName":"b",
            "isRental":true,"repPurchaseInfo":$repPurchaseInfo}""",
        TireDto.ProductEntity::class.java
    )

    @Test
    fun rentalOnlyOfferKeepsItsDiscountText() {
        // Rental true and sales false under ALL is the rental-only case, so the discount text is
        // kept and shown.
        val all = ApiMapper.toProductInfo(product("""{"ALL":${detail(true, false, "렌탈 할인")}}"""))
        assertTrue(all.priceInfo!!.rentalPriceInfo!!.isShowDiscountString)
        assertEquals(listOf("렌탈 할인"), all.priceInfo!!.rentalPriceInfo!!.discountString)
        // The 30000 rental price of the ALL entry is carried into allPriceInfo.
        assertEquals(30000, all.priceInfo!!.allPriceInfo!!.rentalPrice)
        // Flags missing from the reply are false, and a missing supplier is "".
        assertFalse(all.isSales)
        assertEquals("", all.supplierCompany)

        // Also sold: not rental-only, and the discount text is dropped.
        val sold = ApiMapper.toProductInfo(product("""{"ALL":${detail(true, true, "x")}}"""))
        assertFalse(sold.priceInfo!!.rentalPriceInfo!!.isShowDiscountString)
        assertNull(sold.priceInfo!!.rentalPriceInfo!!.discountString)

        // Front and rear must both be rental-only; the text is the front one.
        val pair = ApiMapper.toProductInfo(
            product("""{"FRONT":${detail(true, false, "앞")},"REAR":${detail(true, false, "뒤")}}""")
        )
        assertTrue(pair.priceInfo!!.rentalPriceInfo!!.isShowDiscountString)
        assertEquals(listOf("앞"), pair.priceInfo!!.rentalPriceInfo!!.discountString)

        // A FRONT entry without REAR does not count as rental-only, so no discount text is shown.
        val frontOnly = ApiMapper.toProductInfo(product("""{"FRONT":${detail(true, false, "앞")}}"""))
        assertFalse(frontOnly.priceInfo!!.rentalPriceInfo!!.isShowDiscountString)
    }

    @Test
    fun shopListKeepsServerOrderAndEmptyIsNull() {
        val dto = gson.fromJson(
            """{"data":{"tireShops":[{"shopId":10,"name":"가","times":[]},{"shopId":20,"name":"나",
                "times":[{"time":"10:00","isActive":true}],
                "purchaseInfo":{"purchaseGroupKey":"G","purchaseItems":[{"supplyId":3,"quantity":4,"tireSize":"205/55R16"}]}}]}}""",
            TireDto.ShopDto::class.java
        )
        val shops = ApiMapper.toShopList(dto)!!.tireShops
        // originalSort is each shop's index in the server list, so the two shops get 0 and 1 in
        // the order sent.
        assertEquals(listOf(0, 1), shops.map { it.originalSort })
        assertEquals(20L, shops[1].shopId)
        // An empty time list is null, a present one is kept.
        assertNull(shops[0].times)
        assertEquals("10:00", shops[1].times!![0].time)
        assertEquals(4, shops[1].purchaseInfo!!.purchaseInfo.purchaseItems[0].quantity)

        // An empty tireShops list and a reply with no data both map to null, not to an empty list.
        assertNull(ApiMapper.toShopList(gson.fromJson("""{"data":{"tireShops":[]}}""", TireDto.ShopDto::class.java)))
        assertNull(ApiMapper.toShopList(gson.fromJson("""{}""", TireDto.ShopDto::class.java)))
    }
}
