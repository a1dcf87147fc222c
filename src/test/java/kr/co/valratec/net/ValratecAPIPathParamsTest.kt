/*
 * Checks that resolvePath fills each {name} from the put values and keeps a bracketed optional
 * segment only when its placeholder has a value.
 */
package kr.co.valratec.net

import org.junit.Assert.assertEquals
import org.junit.Test

/** How the Volley client fills an endpoint path: placeholders, and optional [..] segments. */
class ValratecAPIPathParamsTest {

    private val couponPath = "Coupon?action=couponList[&svcTypeId={svcTypeId}][&oid={oid}]"

    @Test
    fun optionalSegmentsAreKeptOnlyWhenFilled() {
        val params = ValratecAPIPathParams().apply { put("svcTypeId", "3") }
        // Only svcTypeId is set, so the oid segment is dropped and the kept segment loses its
        // brackets.
        assertEquals("Coupon?action=couponList&svcTypeId=3", params.resolvePath(couponPath))
        assertEquals("Coupon?action=couponList", ValratecAPIPathParams().resolvePath(couponPath))

        val shop = ValratecAPIPathParams().apply { put("shopid", "12"); put("from", "web") }
        assertEquals("shop/12?from=web", shop.resolvePath("shop/{shopid}?from={from}"))
    }
}
