package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

// Nested data classes for tire payment, price and product data,
// each field mapped to its JSON name.
class TireDto(
) {




    /**
     * Each of the three keys is optional, and an absent one leaves its Price null.
     */
    data class PriceInfo(
        @SerializedName("ALL") val allPriceInfo: Price?,
        @SerializedName("FRONT") val frontPriceInfo: Price?,
        @SerializedName("REAR") val rearPriceInfo: Price?
    )

    /**
     * Every amount is nullable. discountString may be null, and so may any element in it.
     */
    data class Price(
        @SerializedName("sellOutPrice") val sellOutPrice: Int?,
        @SerializedName("salesPrice") val salesPrice: Int?,
        @SerializedName("rentalPrice") val rentalPrice: Int?,
        @SerializedName("discountRate") val discountRate: Int?,
        @SerializedName("discountString") val discountString: List<String?>?
    )



    /**
     * Gson fills this class by reflection, so a key missing from the JSON leaves even non-null
     * fields such as productName or brandName null at runtime. The Kotlin types do not check this.
     */
    data class ProductEntity(
        @SerializedName("productGroupKey") val productGroupKey: String,
        @SerializedName("supplierCompany") val supplierCompany: String?,
        @SerializedName("loadIndex") val loadIndex: Int?, // 하중 지수
        @SerializedName("speedIndex") val speedIndex: String?, // 속도 지수
        @SerializedName("loadRange") val loadRange: Int?,
        @SerializedName("extraSpec") val extraSpec: String?,
        @SerializedName("oeMarking") val oeMarking: String?, // oe 마킹
        @SerializedName("mainCar") val mainCar: String?, // 대표자동차
        @SerializedName("productName") val productName: String,
        @SerializedName("patternId") val patternId: Int,
        @SerializedName("patternName") val patternName: String,
        @SerializedName("patternShortName") val patternShortName: String?,
        @SerializedName("shortDescription") val shortDescription: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("brandId") val brandId: Int,
        @SerializedName("brandName") val brandName: String,


        )

    data class OnePickProductEntity(
        @SerializedName("title") val title: String?,
        @SerializedName("tireProduct") val tireProduct: ProductEntity?,
    )


    /**
     * The Gson rule for ProductEntity applies here too. reservationId and quantity become 0 and
     * userName null when absent. Each price field may be null on its own, so a sum must treat null
     * explicitly.
     */
    data class Payment(
        @SerializedName("reservationId") val reservationId: Int,
        @SerializedName("reserveDatetime") val reserveDatetime: String,
        @SerializedName("userName") val userName: String,
        @SerializedName("productName") val productName: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("paymentType") val paymentType: String?,
        @SerializedName("sellOutPrice") val sellOutPrice: Int?,
        @SerializedName("salesPrice") val salesPrice: Int?,
        @SerializedName("servicePrice") val servicePrice: Int?, // 장착비
        @SerializedName("couponPrice") val couponPrice: Int?, // 쿠폰할인
        @SerializedName("paymentPrice") val paymentPrice: Int?, // 결제금액
        @SerializedName("penaltyPrice") val penaltyPrice: Int?, // 위약금
        @SerializedName("cancelDate") val cancelDate: String?, // 취소일자
        @SerializedName("refundPrice") val refundPrice: Int?, // 환불액
        @SerializedName("couponCode") val couponCode: String?,
        @SerializedName("coupon") val coupon: CouponDto.CouponListEntity?




    )

}
