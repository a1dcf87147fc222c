/*
 * Groups the JSON shapes for tire products, shops, reservations, addresses and usage history as
 * nested data classes of an otherwise empty TireDto holder. Gson matches each JSON key to the
 * @SerializedName string, not to the Kotlin property name, so a property can be renamed but its
 * annotation string must stay in step with the payload. Every nested class whose name ends in Dto
 * extends ValratecAPIIntegratedErrorDto and has a single data property holding its Entity, and
 * Gson reads the superclass's fields from the same JSON object. Entities nest one another, for
 * example ProductEntity to PurchaseInfo to PurchaseInfoTireInfo to PurchaseInfoTireDetail, so one
 * decode of the outer wrapper fills the whole tree.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Declares no members of its own and only scopes the nested classes, which are referenced as
 * TireDto.Name. They are nested rather than inner, so none of them holds a reference to a TireDto
 * instance.
 */
class TireDto {
    /**
     * One of two address forms inside AddressInfoEntity, the other being RoadAddress. Latitude and
     * longitude are non-null Doubles here, while every text field may be null. The Yn-suffixed
     * field stays a String, so a check on it must compare text rather than test a Boolean.
     */
    data class Address(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("addressName") val addressName: String?,
        @SerializedName("mainAddressNo") val mainAddressNo: String?,
        @SerializedName("mountainYn") val mountainYn: String?,
        @SerializedName("regionBCode") val regionBCode: String?,
        @SerializedName("regionHCode") val regionHCode: String?,
        @SerializedName("regionHName") val regionHName: String?,
        @SerializedName("regionName1") val regionName1: String?,
        @SerializedName("regionName2") val regionName2: String?,
        @SerializedName("regionName3") val regionName3: String?,
        @SerializedName("subAddressNo") val subAddressNo: String?
    )

    /**
     * Declares its data as non-null, unlike most wrappers in this file, which make data nullable.
     */
    data class AddressInfoDto(
        @SerializedName("data") val data: AddressInfoEntity
    ): ValratecAPIIntegratedErrorDto()

    /**
     * A resolved location whose only guaranteed text is addressName, beside two required
     * coordinates. Both the address and roadAddress breakdowns are optional, so code that reads a
     * zip code or region name must handle either one being absent. The top-level zipCode and
     * regionCode are separate keys from the ones inside those breakdowns.
     */
    data class AddressInfoEntity(
        @SerializedName("addressName") val addressName: String,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("address") val address: Address?,
        @SerializedName("roadAddress") val roadAddress: RoadAddress?,
        @SerializedName("regions") val regions: List<String>?,
        @SerializedName("regionCode") val regionCode: String?,
        @SerializedName("zipCode") val zipCode: String?
    )

    /**
     * Its data may be null, so callers must check it before reading the entity.
     */
    data class ChangeScheduleResponseDto(
        @SerializedName("data") val data: ChangeScheduleResponseEntity?
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Has the same three keys and the same Int id as TireReservationEntity.
     * TireReservationResponseEntity reads the same id key as a Long.
     */
    data class ChangeScheduleResponseEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("statusId") val statusId: String?,
        @SerializedName("reserveDatetime") val reserveDatetime: String?,
    )

    /**
     * Holds three independent Price slots keyed ALL, FRONT and REAR. A key missing from the JSON
     * leaves its slot null. The same key trio appears in PurchaseInfoTireInfo,
     * RepresentPurchaseInfoTireInfo, TirePurchaseQuantity and TireSize.
     */
    data class PriceInfo(
        @SerializedName("ALL") val allPriceInfo: Price?,
        @SerializedName("FRONT") val frontPriceInfo: Price?,
        @SerializedName("REAR") val rearPriceInfo: Price?
    )

    /**
     * Every amount is a nullable Int, so arithmetic on them needs an explicit default.
     * discountString is a List<String?>, which allows null elements, unlike the List<String> in
     * the tire detail classes, so each element needs its own null check.
     */
    data class Price(
        @SerializedName("sellOutPrice") val sellOutPrice: Int?,
        @SerializedName("salesPrice") val salesPrice: Int?,
        @SerializedName("rentalPrice") val rentalPrice: Int?,
        @SerializedName("discountRate") val discountRate: Int?,
        @SerializedName("discountString") val discountString: List<String?>?
    )

    /**
     * Both fields are optional. A present tireProduct is the full ProductEntity, with all of that
     * class's required fields.
     */
    data class OnePickProductEntity(
        @SerializedName("title") val title: String?,
        @SerializedName("tireProduct") val tireProduct: ProductEntity?,
    )

    /**
     * Only reservationId, reserveDatetime, userName, productName and quantity are required. Every
     * price field is a nullable Int, so a total such as servicePrice plus paymentPrice must give
     * null a value first, for example 0. couponCode and coupon are separate keys that can arrive
     * independently of each other.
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

    /**
     * The full product record shared by TireProductDetailDto, ProductListEntity and
     * OnePickProductEntity. purchaseInfo holds detail for each channel, while
     * representPurchaseInfo, read from the key repPurchaseInfo, holds one ALL/FRONT/REAR set. The
     * five is* flags match by name the five channel keys of PurchaseInfo. The four driving scores
     * are Ints, but recommendScore is a Float. Several URL and name strings are declared non-null.
     */
    data class ProductEntity(
        @SerializedName("productGroupKey")
        val productGroupKey: String,
        @SerializedName("supplierCompany")
        val supplierCompany: String?,
        @SerializedName("loadIndex")
        val loadIndex: Int?,
        @SerializedName("speedIndex")
        val speedIndex: String?,
        @SerializedName("loadRange")
        val loadRange: Int?,
        @SerializedName("extraSpec")
        val extraSpec: String?,
        @SerializedName("oeMarking")
        val oeMarking: String?,
        @SerializedName("mainCar")
        val mainCar: String?,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("patternId")
        val patternId: Int,
        @SerializedName("patternName")
        val patternName: String,
        @SerializedName("patternShortName")
        val patternShortName: String?,
        @SerializedName("shortDescription")
        val shortDescription: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("brandId")
        val brandId: Int,
        @SerializedName("brandName")
        val brandName: String,
        @SerializedName("brandShortName")
        val brandShortName: String,
        @SerializedName("seasonName")
        val seasonName: String?,
        @SerializedName("categoryName")
        val categoryName: String?,
        @SerializedName("categoryShortName")
        val categoryShortName: String?,
        @SerializedName("carTypeName")
        val carTypeName: String?,
        @SerializedName("flags")
        val flags: List<ProductFlag>?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("repPurchaseInfo")
        val representPurchaseInfo: RepresentPurchaseInfoTireInfo?,
        @SerializedName("isPickupDelivery")
        val isPickupDelivery: Boolean?,
        @SerializedName("isRental")
        val isRental: Boolean?,
        @SerializedName("isSales")
        val isSales: Boolean?,
        @SerializedName("isToday")
        val isToday: Boolean?,
        @SerializedName("isVisit")
        val isVisit: Boolean?,
        @SerializedName("bannerLocationType")
        val bannerLocationType: String,
        @SerializedName("brandLogoUrl")
        val brandLogoUrl: String?,
        @SerializedName("cancelNoticeImageUrl")
        val cancelNoticeImageUrl: String?,
        @SerializedName("drivingComfortScore")
        val drivingComfortScore: Int,
        @SerializedName("dryDrivingScore")
        val dryDrivingScore: Int,
        @SerializedName("longDescription")
        val longDescription: String?,
        @SerializedName("productInfoNoticeUrl")
        val productInfoNoticeUrl: String,
        @SerializedName("purchaseInfo")
        val purchaseInfo: PurchaseInfo?,
        @SerializedName("qnaUrl")
        val qnaUrl: String,
        @SerializedName("rainDrivingScore")
        val rainDrivingScore: Int,
        @SerializedName("recommendScore")
        val recommendScore: Float,
        @SerializedName("rentalInfoNoticeUrl")
        val rentalInfoNoticeUrl: String,
        @SerializedName("serviceNoticeImageUrl")
        val serviceNoticeImageUrl: String?,
        @SerializedName("wearToleranceScore")
        val wearToleranceScore: Int
    )

    /**
     * tireProducts may be null, and TireProductListDto's data may be null too, so a caller reaches
     * the list only after two null checks. An empty JSON array gives an empty list, not null.
     */
    data class ProductListEntity(
        @SerializedName("tireProducts")
        val tireProducts: List<ProductEntity>?,
    )

    /**
     * All three strings are required. bgColor and color stay raw text, so converting them into
     * colours is left to whoever reads them.
     */
    data class ProductFlag(
        @SerializedName("bgColor")
        val bgColor: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("text")
        val text: String
    )

    /** Tire information entries grouped by purchase channel. */
    data class PurchaseInfo(
        @SerializedName("PICKUP_DELIVERY")
        val pickupDelivery: PurchaseInfoTireInfo?,
        @SerializedName("RENTAL")
        val rental: PurchaseInfoTireInfo?,
        @SerializedName("SALES")
        val sales: PurchaseInfoTireInfo?,
        @SerializedName("TODAY")
        val today: PurchaseInfoTireInfo?,
        @SerializedName("VISIT")
        val visit: PurchaseInfoTireInfo?,
    )

    /**
     * One purchasable tire option, with width, ratio and rimSize as Ints beside the text tireSize.
     * supplyId, productId, productCode and purchaseGroupKey are required. It has the same 27
     * fields as RepresentPurchaseInfoTireDetail but not that class's five is* flags. The two are
     * distinct types, so turning one into the other means copying field by field.
     */
    data class PurchaseInfoTireDetail(
        @SerializedName("active")
        val active: Boolean?,
        @SerializedName("discountRate")
        val discountRate: Int?,
        @SerializedName("discountString")
        val discountString: List<String>?,
        @SerializedName("extraSpec")
        val extraSpec: String?,
        @SerializedName("loadAndSpeedIndex")
        val loadAndSpeedIndex: String?,
        @SerializedName("loadIndex")
        val loadIndex: Int?,
        @SerializedName("loadRange")
        val loadRange: Int?,
        @SerializedName("mainCar")
        val mainCar: String?,
        @SerializedName("markingAndExtraSpec")
        val markingAndExtraSpec: String?,
        @SerializedName("oeMarking")
        val oeMarking: String?,
        @SerializedName("position")
        val position: String?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("productCode")
        val productCode: String,
        @SerializedName("productId")
        val productId: Int,
        @SerializedName("purchaseGroupKey")
        val purchaseGroupKey: String,
        @SerializedName("quantity")
        val quantity: Int?,
        @SerializedName("ratio")
        val ratio: Int,
        @SerializedName("rentalPrice")
        val rentalPrice: Int?,
        @SerializedName("rimSize")
        val rimSize: Int,
        @SerializedName("salesPrice")
        val salesPrice: Int?,
        @SerializedName("sellOutPrice")
        val sellOutPrice: Int?,
        @SerializedName("speedIndex")
        val speedIndex: String?,
        @SerializedName("supplierCompany")
        val supplierCompany: String,
        @SerializedName("supplierType")
        val supplierType: String,
        @SerializedName("supplyId")
        val supplyId: Int,
        @SerializedName("tireSize")
        val tireSize: String,
        @SerializedName("width")
        val width: Int,
    )

    /**
     * Repeats all 27 PurchaseInfoTireDetail fields with the same types and nullability, and adds
     * five channel flags named like ProductEntity's, for 32 properties in total. Changing one
     * detail class without the other makes their shared keys parse differently.
     */
    data class RepresentPurchaseInfoTireDetail(
        @SerializedName("active") val active: Boolean?,
        @SerializedName("discountRate") val discountRate: Int?,
        @SerializedName("discountString") val discountString: List<String>?,
        @SerializedName("extraSpec") val extraSpec: String?,
        @SerializedName("loadAndSpeedIndex") val loadAndSpeedIndex: String?,
        @SerializedName("loadIndex") val loadIndex: Int?,
        @SerializedName("loadRange") val loadRange: Int?,
        @SerializedName("mainCar") val mainCar: String?,
        @SerializedName("markingAndExtraSpec") val markingAndExtraSpec: String?,
        @SerializedName("oeMarking") val oeMarking: String?,
        @SerializedName("position") val position: String?,
        @SerializedName("priority") val priority: Int?,
        @SerializedName("productCode") val productCode: String,
        @SerializedName("productId") val productId: Int,
        @SerializedName("purchaseGroupKey") val purchaseGroupKey: String,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("ratio") val ratio: Int,
        @SerializedName("rentalPrice") val rentalPrice: Int?,
        @SerializedName("rimSize") val rimSize: Int,
        @SerializedName("salesPrice") val salesPrice: Int?,
        @SerializedName("sellOutPrice") val sellOutPrice: Int?,
        @SerializedName("speedIndex") val speedIndex: String?,
        @SerializedName("supplierCompany") val supplierCompany: String,
        @SerializedName("supplierType") val supplierType: String,
        @SerializedName("supplyId") val supplyId: Int,
        @SerializedName("tireSize") val tireSize: String,
        @SerializedName("width") val width: Int,
        @SerializedName("isPickupDelivery") val isPickupDelivery: Boolean?,
        @SerializedName("isRental") val isRental: Boolean?,
        @SerializedName("isSales") val isSales: Boolean?,
        @SerializedName("isToday") val isToday: Boolean?,
        @SerializedName("isVisit") val isVisit: Boolean?
    )

    /**
     * One channel's entry inside PurchaseInfo. purchaseGroupKey is required at this level and
     * again inside each detail, while minQuantity and the ALL, FRONT and REAR details are each
     * optional.
     */
    data class PurchaseInfoTireInfo(
        @SerializedName("purchaseGroupKey") val purchaseGroupKey: String,
        @SerializedName("minQuantity") val minQuantity: Int?,
        @SerializedName("ALL") val all: PurchaseInfoTireDetail?,
        @SerializedName("FRONT") val front: PurchaseInfoTireDetail?,
        @SerializedName("REAR") val rear: PurchaseInfoTireDetail?
    )

    /**
     * Its data may be null. When data is present, its purchaseInfo is declared non-null.
     */
    data class RentalReqParamResponseDto(
        @SerializedName("data") val data: RentalReqParamResponseEntity?
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Wraps only purchaseInfo, which is required.
     */
    data class RentalReqParamResponseEntity(
        @SerializedName("purchaseInfo") val purchaseInfo: RentalReqParamResponsePurchaseInfo
    )

    /**
     * Also used as ShopItem.purchaseInfo, so a change here changes how both this rental response
     * and every shop list entry are parsed. Both the group key and the item list are required.
     */
    data class RentalReqParamResponsePurchaseInfo(
        @SerializedName("purchaseGroupKey") val purchaseGroupKey: String,
        @SerializedName("purchaseItems") val purchaseItems: List<RentalReqParamResponsePurchaseItem>
    )

    /**
     * Its four fields match PurchaseInfoTireDetail's supplyId, quantity, position and tireSize in
     * both name and type, including nullability, so an item can be filled directly from a detail.
     */
    data class RentalReqParamResponsePurchaseItem(
        @SerializedName("supplyId") val supplyId: Int,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("position") val position: String?,
        @SerializedName("tireSize") val tireSize: String
    )



    /**
     * Unlike PurchaseInfoTireInfo, it has no purchaseGroupKey or minQuantity at this level. The
     * group key exists only inside each RepresentPurchaseInfoTireDetail.
     */
    data class RepresentPurchaseInfoTireInfo(
        @SerializedName("ALL") val all: RepresentPurchaseInfoTireDetail?,
        @SerializedName("FRONT") val front: RepresentPurchaseInfoTireDetail?,
        @SerializedName("REAR") val rear: RepresentPurchaseInfoTireDetail?
    )

    /**
     * Embedded as TireUsageHistoryDetailEntity.reservation. Its reserve and extraReserve zip code
     * and address names match the optional fields of ShopListReqParams, which keeps the two
     * address sets aligned by name. shopId is an Int here.
     */
    data class Reservation(
        @SerializedName("reservationNo") val reservationNo: String, // 예약번호
        @SerializedName("reserveDatetime") val reserveDatetime: String, // 예약일시
        @SerializedName("repairedDate") val repairedDate: String?, // 수리완료일
        @SerializedName("cancelDate") val cancelDate: String?, // 예약취소일시
        @SerializedName("myCarInfo") val myCarInfo: String, // 내 차량 정보
        @SerializedName("customerName") val customerName: String, // 예약자 이름
        @SerializedName("customerPhone") val customerPhone: String, // 예약자 연락처
        @SerializedName("customerPlateNumber") val customerPlateNumber: String?, // 예약자 차량번호
        @SerializedName("customerMemo") val customerMemo: String?, // 예약자 메모
        @SerializedName("supplierCompany") val supplierCompany: String, // 공급사
        @SerializedName("supplierType") val supplierType: String, // 공급사 구분값
        @SerializedName("supplierTypeName") val supplierTypeName: String, // 공급사 구분값 명
        @SerializedName("productName") val productName: String, // 상품명
        @SerializedName("productDescription") val productDescription: String?, // 상품 설명
        @SerializedName("shopId") val shopId: Int, // 가맹점 ID
        @SerializedName("shopName") val shopName: String, // 가맹점 이름
        @SerializedName("reserveZipCode") val reserveZipCode: String?, // 우편번호
        @SerializedName("reserveAddress") val reserveAddress: String?, // 기본주소
        @SerializedName("reserveAddressDetail") val reserveAddressDetail: String?, // 상세주소
        @SerializedName("extraReserveZipCode") val extraReserveZipCode: String?, // 추가 우편번호
        @SerializedName("extraReserveAddress") val extraReserveAddress: String?, // 추가 기본주소
        @SerializedName("extraReserveAddressDetail") val extraReserveAddressDetail: String? // 추가 상세주소
    )

    /**
     * Declares its data as non-null.
     */
    data class ReservationCancelOrChangeableDto(
        @SerializedName("data")
        val data: ReservationCancelOrChangeableEntity
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Only title and message are required. subMessage and buttons may be null, so a view built
     * from this must handle a missing list as well as an empty one when there are no buttons.
     */
    data class ReservationCancelOrChangeMessage(
        @SerializedName("title")
        val title: String,
        @SerializedName("message")
        val message: ReservationCancelOrChangeInnerMessage,
        @SerializedName("subMessage")
        val subMessage: ReservationCancelOrChangeInnerMessage?,
        @SerializedName("buttons")
        val buttons: List<ReservationCancelOrChangeButton>?
    )

    /**
     * Shared by message and subMessage. style is a free-form optional string and is not checked
     * here.
     */
    data class ReservationCancelOrChangeInnerMessage(
        @SerializedName("text")
        val text: String,
        @SerializedName("style")
        val style: String?
    )

    /**
     * action and style stay raw strings, so whoever handles a button tap must compare them against
     * the payload's exact text.
     */
    data class ReservationCancelOrChangeButton(
        @SerializedName("title")
        val title: String,
        @SerializedName("action")
        val action: String,
        @SerializedName("style")
        val style: String?
    )

    /**
     * Its data may be null.
     */
    data class ReservationAvailableDateDto(
        @SerializedName("data")
        val data: ReservationAvailableDateEntity?
    ): ValratecAPIIntegratedErrorDto()

    /**
     * The date list is required, but it may still be empty.
     */
    data class ReservationAvailableDateEntity(
        @SerializedName("availableDates")
        val availableDates: List<ReservationAvailableDateItem>
    )

    /**
     * The date stays a string and is not parsed here. Unlike ChangeableScheduleItem, it has no
     * list of time slots.
     */
    data class ReservationAvailableDateItem(
        @SerializedName("date")
        val date: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("supplierType")
        val supplierType: String?
    )

    data class ReservationAvailableDatePolicyReqParams(
        val productGroupKey: String,
        val supplierType: String,
        val supplierCompany: String,
        val tireSize: String,
        val purchaseQuantity: String
    )

    /**
     * Holds two independent pairs, isChangeable with changeMessage and isCancelable with
     * cancelMessage. Nothing here requires a message to be present when its flag is true, so each
     * message must be null-checked on its own. penalty is optional, and isStatusChanged is
     * required.
     */
    data class ReservationCancelOrChangeableEntity(
        @SerializedName("isChangeable") val isChangeable: Boolean,
        @SerializedName("changeMessage") val changeMessage: ReservationCancelOrChangeMessage?,
        @SerializedName("isCancelable") val isCancelable: Boolean,
        @SerializedName("cancelMessage") val cancelMessage: ReservationCancelOrChangeMessage?,
        @SerializedName("penalty") val penalty: Int?,
        @SerializedName("isStatusChanged") val isStatusChanged: Boolean
    )

    /**
     * Every field is nullable. undergroundYn stays a String, just as mountainYn does in Address.
     */
    data class RoadAddress(
        @SerializedName("addressName") val addressName: String?,
        @SerializedName("buildingName") val buildingName: String?,
        @SerializedName("mainBuildingNo") val mainBuildingNo: String?,
        @SerializedName("regionName1") val regionName1: String?,
        @SerializedName("regionName2") val regionName2: String?,
        @SerializedName("regionName3") val regionName3: String?,
        @SerializedName("roadName") val roadName: String?,
        @SerializedName("subBuildingNo") val subBuildingNo: String?,
        @SerializedName("undergroundYn") val undergroundYn: String?,
        @SerializedName("zipCode") val zipCode: String?,
    )

    /**
     * Its data may be null.
     */
    data class ShopDetailDto(
        @SerializedName("data") val data: ShopDetailEntity?
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Its data may be null, but a present ShopEntity always declares a non-null tireShops list.
     */
    data class ShopDto(@SerializedName("data") val data: ShopEntity?) : ValratecAPIIntegratedErrorDto()

    /**
     * The shop list is required but may be empty.
     */
    data class ShopEntity(
        @SerializedName("tireShops") val tireShops: List<ShopItem>
    )

    /**
     * Only name and shopId are required. shopId is an Int here but a nullable Long in ShopItem, so
     * matching a list entry to its detail needs a conversion such as toLong(). rating stays a
     * String, and opening hours arrive as a list of plain strings.
     */
    data class ShopDetailEntity(
        @SerializedName("address")
        val address: String?,
        @SerializedName("alliance")
        val alliance: List<String>?,
        @SerializedName("companyAddress")
        val companyAddress: String?,
        @SerializedName("companyName")
        val companyName: String?,
        @SerializedName("companyOwnerName")
        val companyOwnerName: String?,
        @SerializedName("companyRegNumber")
        val companyRegNumber: String?,
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("isToday")
        val isToday: Boolean?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
        @SerializedName("mainImage")
        val mainImage: String?,
        @SerializedName("mobileNumber")
        val mobileNumber: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("ownerName")
        val ownerName: String?,
        @SerializedName("rating")
        val rating: String?,
        @SerializedName("reviewCount")
        val reviewCount: Int?,
        @SerializedName("reviewList")
        val reviewList: List<ShopDetailReview>?,
        @SerializedName("shopId")
        val shopId: Int,
        @SerializedName("shopOpenTime")
        val shopOpenTime: List<String>?,
        @SerializedName("smallImage")
        val smallImage: String?,
        @SerializedName("telNumber")
        val telNumber: String?
    )

    /**
     * All five fields are required. thumbUp has the same key and Boolean type as in
     * TireShopReviewEntity.
     */
    data class ShopDetailReview(
        @SerializedName("regDate")
        val regDate: String,
        @SerializedName("review")
        val review: String,
        @SerializedName("reviewer")
        val reviewer: String,
        @SerializedName("reviewerTireSpec")
        val reviewerTireSpec: String,
        @SerializedName("thumbUp")
        val thumbUp: Boolean
    )

    data class ShopListReqParams(
        val date: String,
        val productGroupKey: String,
        val supplierType: String,
        val supplierCompany: String,
        val tireSize: String,
        val purchaseQuantity: String,
        val limitDistance: Float? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val reserveZipCode: String? = null,
        val reserveAddress: String? = null,
        val extraReserveZipCode: String? = null,
        val extraReserveAddress: String? = null
    )

    /**
     * Every field is nullable except purchaseInfo, which reuses
     * RentalReqParamResponsePurchaseInfo. times lists TimeItem slots for this shop, each with its
     * own isActive flag.
     */
    data class ShopItem(
        @SerializedName("shopId") val shopId: Long?,
        @SerializedName("name") val name: String?,
        @SerializedName("mainImage") val mainImage: String?,
        @SerializedName("smallImage") val smallImage: String?,
        @SerializedName("telNumber") val telNumber: String?,
        @SerializedName("mobileNumber") val mobileNumber: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("rating") val rating: String?,
        @SerializedName("reviewCount") val reviewCount: Int?,
        @SerializedName("distance") val distance: Double?,
        @SerializedName("isToday") val isToday: Boolean?,
        @SerializedName("alliance") val alliance: List<String>?,
        @SerializedName("times") val times: List<TimeItem>?,
        @SerializedName("purchaseInfo") val purchaseInfo: RentalReqParamResponsePurchaseInfo
    )

    /**
     * Declares its data as a non-null ProductEntity.
     */
    data class TireProductDetailDto(
        @SerializedName("data")
        val data: ProductEntity,
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Its data may be null, and so may both fields of the entity inside it.
     */
    data class TireOnePickProductDto(
        @SerializedName("data")
        val data: OnePickProductEntity?,
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Shared by ShopItem.times and ChangeableScheduleItem.times. time is a required string and is
     * not parsed here, and label is optional.
     */
    data class TimeItem(
        @SerializedName("time")
        val time: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("label")
        val label: String?,
    )

    /**
     * Declares its data as non-null.
     */
    data class TireReservationDto(
        @SerializedName("data")
        val data: TireReservationEntity,
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Has the same shape as ChangeScheduleResponseEntity, with an Int id.
     */
    data class TireReservationEntity(
        @SerializedName("id")
        val id: Int,
        @SerializedName("statusId")
        val statusId: String?,
        @SerializedName("reserveDatetime")
        val reserveDatetime: String?,
    )

    /**
     * Its data may be null.
     */
    data class TireReservationResponseDto(
        @SerializedName("data")
        val data: TireReservationResponseEntity?,
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Reads id as a Long. It also extends ValratecAPIIntegratedErrorDto itself, so Gson looks for
     * that superclass's fields inside the data object as well.
     */
    data class TireReservationResponseEntity(
        @SerializedName("id")
        val id: Long,
        @SerializedName("statusId")
        val statusId: String?,
        @SerializedName("reserveDatetime")
        val reserveDatetime: String?,
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Declares its data as non-null.
     */
    data class TireExchangePeriodDto(
        @SerializedName("data")
        val data: TireExchangePeriodEntity,
    ) : ValratecAPIIntegratedErrorDto()

    data class TireExchangePeriodEntity(
        val isShowTireChangeModal: Boolean,
        val tireRecentChangeDate: String?,
    )

    /**
     * Its fields are vars, and a data class computes equals and hashCode from them. Changing a
     * field after the instance has been put into a HashSet, or used as a HashMap key, therefore
     * makes it impossible to find again. It uses the same ALL, FRONT and REAR keys as the price
     * and detail classes.
     */
    data class TirePurchaseQuantity(
        @SerializedName("ALL")
        var all: Int?,
        @SerializedName("FRONT")
        var front: Int?,
        @SerializedName("REAR")
        var rear: Int?,
    )

    /**
     * Declares its data as non-null.
     */
    data class TireShopReviewDto(
        @SerializedName("data")
        val data: TireShopReviewEntity,
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * reviewId, shopId, thumbUp and the three Int scores promise, professional and clean are
     * required. shopName, shopImage, comment and isDeadlineOver are optional.
     */
    data class TireShopReviewEntity(
        @SerializedName("reviewId")
        val reviewId: Int,

        @SerializedName("shopId")
        val shopId: Int,

        @SerializedName("shopName")
        val shopName: String?,

        @SerializedName("shopImage")
        val shopImage: String?,

        @SerializedName("thumbUp")
        val thumbUp: Boolean,

        @SerializedName("promise")
        val promise: Int,

        @SerializedName("professional")
        val professional: Int,

        @SerializedName("clean")
        val clean: Int,

        @SerializedName("comment")
        val comment: String?,

        @SerializedName("isDeadlineOver")
        val isDeadlineOver: Boolean?
    )

    /**
     * Its fields are mutable Strings, with the same equality and hash caveat as
     * TirePurchaseQuantity. It is used both for MyTireEntity's single size and for each entry of
     * MyCarTireSizeListEntity's list.
     */
    data class TireSize(
        @SerializedName("ALL")
        var all: String?,
        @SerializedName("FRONT")
        var front: String?,
        @SerializedName("REAR")
        var rear: String?
    )

    /**
     * All three values are Strings here, with only width required, whereas PurchaseInfoTireDetail
     * holds width, ratio and rimSize as Ints. Moving values between the two needs an explicit
     * conversion.
     */
    data class TireSizeInputDetailParam(
        @SerializedName("width")
        val width: String,

        @SerializedName("ratio")
        val ratio: String?,

        @SerializedName("rimSize")
        val rimSize: String?
    )

    /**
     * Declares its data as non-null.
     */
    data class TireUsageHistoryDetailDto(
        @SerializedName("data")
        val data: TireUsageHistoryDetailEntity
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Combines Reservation, Location and Payment, all declared non-null. statusId, status and
     * statusComment are three separate required strings. The four isShow* flags are read directly
     * from the payload and are not derived from the status here.
     */
    data class TireUsageHistoryDetailEntity(
        @SerializedName("reservationId")
        val reservationId: Int,
        @SerializedName("statusId")
        val statusId: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("statusComment")
        val statusComment: String,
        @SerializedName("reservation")
        val reservation: Reservation,
        @SerializedName("location")
        val location: Location,
        @SerializedName("payment")
        val payment: Payment,
        @SerializedName("cancelNoticeImageUrl")
        val cancelNoticeImageUrl: String,
        @SerializedName("helpInfoUrl")
        val helpInfoUrl: String,
        @SerializedName("isShowCancelBtn")
        val isShowCancelBtn: Boolean,
        @SerializedName("isShowChangeBtn")
        val isShowChangeBtn: Boolean,
        @SerializedName("isShowReviewViewBtn")
        val isShowReviewViewBtn: Boolean,
        @SerializedName("isShowReviewWriteBtn")
        val isShowReviewWriteBtn: Boolean
    )

    /**
     * Every field is nullable. In this file it appears only as
     * TireUsageHistoryDetailEntity.location.
     */
    data class Location(
        @SerializedName("address") val address: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("imageUrl") val imageUrl: String?
    )

    /**
     * Its data may be null, and so may the tireSize inside it, which gives two null checks before
     * a size is read.
     */
    data class MyTireDto(
        @SerializedName("data") val data: MyTireEntity?
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Holds one optional TireSize.
     */
    data class MyTireEntity(
        @SerializedName("tireSize") val tireSize: TireSize?
    )

    /**
     * Its data may be null.
     */
    data class MyCarTireSizeListDto(
        @SerializedName("data") val data: MyCarTireSizeListEntity?
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * The car info and the size list are independently optional. Each list entry is a mutable
     * TireSize.
     */
    data class MyCarTireSizeListEntity(
        @SerializedName("myCarInfo") val myCarInfo: MyCarInfo?,
        @SerializedName("myCarTireSizes") val myCarTireSizes: List<TireSize>?
    )

    /**
     * Every field is nullable, including carId.
     */
    data class MyCarInfo(
        @SerializedName("carId") val carId: Int?,
        @SerializedName("brandName") val brandName: String?,
        @SerializedName("modelName") val modelName: String?,
        @SerializedName("subModelName") val subModelName: String?,
        @SerializedName("imageUrl") val imageUrl: String?
    )

    /**
     * Its data may be null.
     */
    data class ChangeableScheduleDto(
        @SerializedName("data") val data: ChangeableScheduleEntity?
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * reserveDate and the date list are both optional.
     */
    data class ChangeableScheduleEntity(
        @SerializedName("reserveDate") val reserveDate: String?,
        @SerializedName("dates") val dates: List<ChangeableScheduleItem>?
    )

    /**
     * Has the same first three fields as ReservationAvailableDateItem, plus an optional list of
     * TimeItem slots for each date.
     */
    data class ChangeableScheduleItem(
        @SerializedName("date") val date: String,
        @SerializedName("isActive") val isActive: Boolean,
        @SerializedName("supplierType") val supplierType: String?,
        @SerializedName("times") val times: List<TimeItem>?
    )

    /**
     * Its data may be null, and the product list inside it may also be null.
     */
    data class TireProductListDto(
        @SerializedName("data") val data: ProductListEntity?
    ) : ValratecAPIIntegratedErrorDto()
}
