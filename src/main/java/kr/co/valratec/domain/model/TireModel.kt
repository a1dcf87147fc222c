/*
 * Groups the tire feature's data classes: tire sizes and counts, the user's car, addresses,
 * product lists and detail, prices, purchase offers, shops with their time slots, reservation
 * dates, reviews and usage history. The classes carry values only; apart from a size converter, a
 * car-name toString and a rental-only check, nothing computes anything. Types sent through a
 * Parcel use @Parcelize, which needs every constructor property to be parcelable, so each custom
 * type inside a parcelable class's constructor is itself parcelable. Properties declared in a
 * class body sit outside equals, hashCode, toString and copy, and the @IgnoredOnParcel ones are
 * dropped when parceled.
 */
package kr.co.valratec.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kr.co.valratec.data.model.TireDto

/**
 * Namespace only: the tire domain models that ApiMapper and TireRepositoryImpl build from
 * TireDto and that the tire screens read. The types handed between screens in a Bundle or an
 * Intent are Parcelable.
 */
class TireModel {

    /** A size string per position, e.g. "205/55R16"; all when front and rear are the same. */
    @Parcelize
    data class TireSize(
        val all: String?,
        val front: String?,
        val rear: String?
    ) : Parcelable {
        /**
         * Copies the three strings one-to-one, nulls included: TireSize(null, "225/45R17",
         * "245/40R17") becomes a TireDto.TireSize with a null all and the same front and rear.
         */
        fun toTireSizeDto(): TireDto.TireSize = TireDto.TireSize(all = all, front = front, rear = rear)
    }

    /**
     * Width is required here while ratio and rim size may be absent. All three are strings, unlike
     * the Int width, ratio and rimSize of the purchase detail types.
     */
    data class TireSizeDetail(
        val width: String,
        val ratio: String?,
        val rimSize: String?
    )

    /** How many tires the user picked; allCount when front and rear are not told apart. */
    data class TireCounts(
        val allCount: Int?,
        val frontCount: Int?,
        val rearCount: Int?
    )

    /**
     * Both this wrapper and its tireSize may be null, so a car with no known size needs two null
     * checks.
     */
    data class MyTire(
        val tireSize: TireSize?
    )

    /**
     * toString joins only brandName and subModelName, skipping nulls. brandName "A" with
     * subModelName "B" gives "A B"; "A" with a null sub-model gives "A"; both null gives an empty
     * string. modelName, carId and imageUrl never appear, though equals still compares all five
     * properties.
     */
    data class MyCarInfo(
        val carId: Int?,
        val brandName: String?,
        val modelName: String?,
        val subModelName: String?,
        val imageUrl: String?
    ) {
        // The car's name, as the tyre size screen writes the model into its sentence
        override fun toString() = listOfNotNull(brandName, subModelName).joinToString(" ")
    }

    /**
     * A car together with its candidate sizes; the list may be null as well as empty.
     */
    data class MyCarTireSizeListModel(
        val myCarInfo: MyCarInfo?,
        val myCarTireSizes: List<TireSize>?
    )

    /**
     * isShowTireChangeModal is required, while the recent change date is kept as a nullable String
     * rather than a date type.
     */
    data class TireExchangePeriod(
        val isShowTireChangeModal: Boolean,
        val tireRecentChangeDate: String?
    )

    /**
     * The only address type here whose coordinates are non-null; LocationModel and the shop types
     * allow null latitude and longitude.
     */
    data class AddressInfoModel(
        val addressName: String,
        val latitude: Double,
        val longitude: Double,
        val zipCode: String?
    )

    /**
     * Every amount is a nullable Int, and discountString allows null both for the list and for
     * each entry, so readers must check both levels.
     */
    data class Price(
        val sellOutPrice: Int?,
        val salesPrice: Int?,
        val rentalPrice: Int?,
        val discountRate: Int?,
        val discountString: List<String?>?
    )

    /** The discount text is shown only for an offer that can only be rented. */
    data class RentalExtraInfo(
        val isShowDiscountString: Boolean,
        val discountString: List<String?>?
    )

    /**
     * The price slots follow TireSize's all/front/rear split, and each may be null.
     */
    data class PriceInfo(
        val allPriceInfo: Price?,
        val frontPriceInfo: Price?,
        val rearPriceInfo: Price?,
        val rentalPriceInfo: RentalExtraInfo?
    )

    /**
     * Parcelable because ProductDetailInfo, itself parcelized, keeps a list of these. Flags also
     * appear in the non-parcelable ProductInfo.
     */
    @Parcelize
    data class ProductFlag(
        val bgColor: String,
        val color: String,
        val text: String
    ) : Parcelable

    /**
     * flags is an ArrayList rather than a List, matching ProductDetailInfo. The five is* flags
     * line up with the five offer slots of PurchaseInfo.
     */
    data class ProductInfo(
        val brandName: String,
        val brandShortName: String,
        val productName: String,
        val shortDescription: String?,
        val imageUrl: String?,
        val productGroupKey: String,
        val supplierCompany: String,
        val priceInfo: PriceInfo?,
        val flags: ArrayList<ProductFlag>?,
        val isPickupDelivery: Boolean,
        val isRental: Boolean,
        val isSales: Boolean,
        val isToday: Boolean,
        val isVisit: Boolean,
    )

    data class ProductList(
        val productList: List<ProductInfo>?
    )

    data class OnePickProduct(
        val title: String?,
        val productInfo: ProductInfo
    )

    /**
     * Twenty-seven properties, all in the parcel. productCode, productId, purchaseGroupKey, ratio,
     * rimSize, supplierCompany, supplierType, supplyId, tireSize and width are required; the rest
     * are nullable.
     */
    @Parcelize
    data class PurchaseInfoTireDetail(
        val active: Boolean?,
        val discountRate: Int?,
        val discountString: List<String>?,
        val extraSpec: String?,
        val loadAndSpeedIndex: String?,
        val loadIndex: Int?,
        val loadRange: Int?,
        val mainCar: String?,
        val markingAndExtraSpec: String?,
        val oeMarking: String?,
        val position: String?,
        val priority: Int?,
        val productCode: String,
        val productId: Int,
        val purchaseGroupKey: String,
        val quantity: Int?,
        val ratio: Int,
        val rentalPrice: Int?,
        val rimSize: Int,
        val salesPrice: Int?,
        val sellOutPrice: Int?,
        val speedIndex: String?,
        val supplierCompany: String,
        val supplierType: String,
        val supplyId: Int,
        val tireSize: String,
        val width: Int,
    ) : Parcelable

    /**
     * Repeats the twenty-seven PurchaseInfoTireDetail properties and adds the five is* flags. The
     * two classes share no supertype, so a change to one does not reach the other.
     */
    @Parcelize
    data class RepresentPurchaseInfoTireDetail(
        val active: Boolean?,
        val discountRate: Int?,
        val discountString: List<String>?,
        val extraSpec: String?,
        val loadAndSpeedIndex: String?,
        val loadIndex: Int?,
        val loadRange: Int?,
        val mainCar: String?,
        val markingAndExtraSpec: String?,
        val oeMarking: String?,
        val position: String?,
        val priority: Int?,
        val productCode: String,
        val productId: Int,
        val purchaseGroupKey: String,
        val quantity: Int?,
        val ratio: Int,
        val rentalPrice: Int?,
        val rimSize: Int,
        val salesPrice: Int?,
        val sellOutPrice: Int?,
        val speedIndex: String?,
        val supplierCompany: String,
        val supplierType: String,
        val supplyId: Int,
        val tireSize: String,
        val width: Int,
        val isPickupDelivery: Boolean,
        val isRental: Boolean,
        val isSales: Boolean,
        val isToday: Boolean,
        val isVisit: Boolean
    ) : Parcelable {
        /** Set by the detail screen from the prices: whether to show the rental discount. */
        @IgnoredOnParcel
        var rentalExtraInfo: RentalExtraInfo? = null
    }

    /**
     * The representative detail per position, in the same all/front/rear split as TireSize.
     */
    @Parcelize
    data class RepresentPurchaseInfoTireInfo(
        val all: RepresentPurchaseInfoTireDetail?,
        val front: RepresentPurchaseInfoTireDetail?,
        val rear: RepresentPurchaseInfoTireDetail?
    ) : Parcelable

    /**
     * One offer: the group key it is bought under, an optional minimum quantity and the details
     * per position.
     */
    @Parcelize
    data class PurchaseInfoTireInfo(
        val purchaseGroupKey: String,
        val minimumQuantity: Int?,
        val all: PurchaseInfoTireDetail?,
        val front: PurchaseInfoTireDetail?,
        val rear: PurchaseInfoTireDetail?
    ) : Parcelable

    /** Purchase offers of one product, one per way of buying it. */
    @Parcelize
    data class PurchaseInfo(
        val pickupDelivery: PurchaseInfoTireInfo?,
        val rental: PurchaseInfoTireInfo?,
        val sales: PurchaseInfoTireInfo?,
        val today: PurchaseInfoTireInfo?,
        val visit: PurchaseInfoTireInfo?,
    ) : Parcelable

    /**
     * isOnlyRental is recomputed on each read from the five flags and, having no backing field, is
     * not parceled. isRental with isVisit true gives false; isRental alone gives true. tags is
     * also outside the parcel and equals, so it comes back null after a Bundle round trip.
     */
    @Parcelize
    data class ProductDetailInfo(
        val productGroupKey: String,
        val supplierCompany: String?,
        val productName: String,
        val patternName: String,
        val shortDescription: String?,
        val longDescription: String?,
        val imageUrl: String?,
        val brandId: Int,
        val brandName: String,
        val brandShortName: String,
        val brandLogoUrl: String?,
        val seasonName: String?,
        val categoryName: String?,
        val carTypeName: String?,
        val flags: ArrayList<ProductFlag>?,
        val repPurchaseInfo: RepresentPurchaseInfoTireInfo?,
        val purchaseInfo: PurchaseInfo?,
        val isPickupDelivery: Boolean,
        val isRental: Boolean,
        val isSales: Boolean,
        val isToday: Boolean,
        val isVisit: Boolean,
        val cancelNoticeImageUrl: String?,
        val serviceNoticeImageUrl: String?,
        val productInfoNoticeUrl: String?,
        val rentalInfoNoticeUrl: String?,
        val qnaUrl: String?,
        val recommendScore: Float,
        val drivingComfortScore: Int,
        val dryDrivingScore: Int,
        val rainDrivingScore: Int,
        val wearToleranceScore: Int
    ) : Parcelable {
        // used by TireDetailViewModel
        /** Car type, season and category names, set by the detail screen. */
        @IgnoredOnParcel
        var tags: List<String>? = null

        /** Rental is the only way to buy: no sales, today, visit or pick-up/delivery. */
        val isOnlyRental: Boolean
            get() = isRental && !isSales && !isToday && !isVisit && !isPickupDelivery
    }

    /**
     * One tire line of a request: supply id and size are required, while quantity and position are
     * optional.
     */
    @Parcelize
    data class RentalReqParamsResponsePurchaseInfoItem(
        val supplyId: Int,
        val quantity: Int?,
        val position: String?,
        val tireSize: String
    ) : Parcelable

    @Parcelize
    data class RentalReqParamsResponsePurchaseInfo(
        val purchaseGroupKey: String,
        val purchaseItems: List<RentalReqParamsResponsePurchaseInfoItem>
    ) : Parcelable

    /**
     * Nested three deep, response then purchaseInfo then purchaseItems, and carried by both
     * TireProductInfoForSelectShop and ShopItem.
     */
    @Parcelize
    data class RentalReqParamsResponse(
        val purchaseInfo: RentalReqParamsResponsePurchaseInfo
    ) : Parcelable

    /** What the shop-selection screens need of the product: which offer and which tires. */
    @Parcelize
    data class TireProductInfoForSelectShop(
        val productGroupKey: String,
        var supplierType: String,
        val supplierCompany: String,
        val purchaseInfo: RentalReqParamsResponse?
    ) : Parcelable

    /**
     * time and isActive are fixed at construction, while timeItemId and selected change later.
     * Data class equality looks only at time, isActive and label.
     */
    data class TimeItem(
        val time: String,
        val isActive: Boolean,
        val label: String?
    ) {
        // used by the time slot adapters and their bindings: the slot's stable row id and whether it is the chosen one
        var timeItemId: Long = 0L
        /**
         * Outside equals, hashCode and copy: two items that differ only here compare equal, and
         * copy() resets this to false.
         */
        var selected: Boolean = false
    }

    /**
     * shopId is a Long here but an Int in ShopDetail and ReservationModel, so matching a list shop
     * to its detail needs a conversion. originalSort is the only required property.
     */
    data class ShopItem(
        val shopId: Long?,
        val name: String?,
        val mainImage: String?,
        val smallImage: String?,
        val telNumber: String?,
        val mobileNumber: String?,
        val address: String?,
        val latitude: Double?,
        val longitude: Double?,
        val rating: String?,
        val reviewCount: Int?,
        val distance: Double?,
        val isToday: Boolean?,
        val alliance: List<String>?,
        val times: ArrayList<TimeItem>?,
        val purchaseInfo: RentalReqParamsResponse?,
        val originalSort: Int
    ) {
        // used by ActionClickListener: the shop's row in the reservation shop list
        var shopListPosition: Int? = null
    }

    /**
     * Unlike the other list wrappers here, tireShops itself is non-null.
     */
    data class ShopList(
        val tireShops: List<ShopItem>
    )

    data class ShopDetailReview(
        val regDate: String,
        val review: String,
        val reviewer: String,
        val reviewerTireSpec: String,
        val thumbUp: Boolean
    )

    /**
     * Only shopId and name are required; everything else about the shop may be null.
     */
    data class ShopDetail(
        val shopId: Int,
        val name: String,
        val address: String?,
        val alliance: List<String>?,
        val companyAddress: String?,
        val companyName: String?,
        val companyOwnerName: String?,
        val companyRegNumber: String?,
        val distance: Double?,
        val isToday: Boolean?,
        val latitude: Double?,
        val longitude: Double?,
        val mainImage: String?,
        val smallImage: String?,
        val mobileNumber: String?,
        val telNumber: String?,
        val ownerName: String?,
        val rating: String?,
        val reviewCount: Int?,
        val reviewList: List<ShopDetailReview>?,
        val shopOpenTime: List<String>?
    )

    /**
     * The same date, isActive and supplierType as ChangeableSchedule, without the times.
     */
    data class ReservationAvailableDateItem(
        val date: String,
        val isActive: Boolean,
        val supplierType: String?
    )

    data class ReservationAvailableDateList(
        val availableDates: List<ReservationAvailableDateItem>?
    )

    /** A day on which a reservation may be moved, with its times. */
    data class ChangeableSchedule(
        val date: String,
        val isActive: Boolean,
        val supplierType: String?,
        val times: List<TimeItem>?
    )

    data class ChangeableScheduleData(
        val reserveDate: String?,
        val dates: List<ChangeableSchedule>?
    )

    /**
     * id is a Long, while PaymentModel and TireUsageHistoryDetailModel key a reservation by Int.
     */
    data class TireReservationResponse(
        val id: Long,
        val statusId: String?,
        val reserveDatetime: String?
    )

    /**
     * promise, professional and clean are plain Ints, and nothing here bounds their range.
     */
    data class TireShopReviewModel(
        val reviewId: Int,
        val shopId: Int,
        val shopName: String?,
        val shopImage: String?,
        val thumbUp: Boolean,
        val promise: Int,
        val professional: Int,
        val clean: Int,
        val comment: String?,
        val isDeadlineOver: Boolean?
    )

    data class ReservationCancelOrChangeButton(
        val title: String,
        val action: String,
        val style: String?
    )

    data class ReservationCancelOrChangeMessage(
        val title: String,
        val message: String,
        val subMessage: String?,
        val buttons: List<ReservationCancelOrChangeButton>?
    )

    /**
     * Each of the change and cancel flags comes with an optional message, plus a nullable penalty.
     */
    data class ReservationCancelOrChangeableModel(
        val isChangeable: Boolean,
        val changeMessage: ReservationCancelOrChangeMessage?,
        val isCancelable: Boolean,
        val cancelMessage: ReservationCancelOrChangeMessage?,
        val penalty: Int?,
        val isStatusChanged: Boolean
    )

    /**
     * myCarInfo is a plain String here, not the MyCarInfo class.
     */
    data class ReservationModel(
        val reservationNo: String,
        val reserveDatetime: String,
        val repairedDate: String?,
        val cancelDate: String?,
        val myCarInfo: String,
        val customerName: String,
        val customerPhone: String,
        val customerPlateNumber: String?,
        val customerMemo: String?,
        val supplierCompany: String,
        val supplierType: String,
        val supplierTypeName: String,
        val productName: String,
        val productDescription: String?,
        val shopId: Int,
        val shopName: String,
        val reserveZipCode: String?,
        val reserveAddress: String?,
        val reserveAddressDetail: String?,
        val extraReserveZipCode: String?,
        val extraReserveAddress: String?,
        val extraReserveAddressDetail: String?
    )

    data class LocationModel(
        val address: String?,
        val latitude: Double?,
        val longitude: Double?,
        val imageUrl: String?
    )

    /**
     * Stores each amount separately as a nullable Int; no total or refund is derived here.
     */
    data class PaymentModel(
        val reservationId: Int,
        val reserveDatetime: String,
        val userName: String,
        val productName: String,
        val quantity: Int,
        val paymentType: String?,
        val sellOutPrice: Int?,
        val salesPrice: Int?,
        val servicePrice: Int?,
        val couponPrice: Int?,
        val paymentPrice: Int?,
        val penaltyPrice: Int?,
        val cancelDate: String?,
        val refundPrice: Int?,
        val couponCode: String?
    )

    /**
     * Every nested part is non-null, so building the model needs reservation, location and payment
     * all present.
     */
    data class TireUsageHistoryDetailModel(
        val reservationId: Int,
        val statusId: String,
        val status: String,
        val statusComment: String,
        val reservation: ReservationModel,
        val location: LocationModel,
        val payment: PaymentModel,
        val cancelNoticeImageUrl: String,
        val helpInfoUrl: String,
        val isShowCancelBtn: Boolean,
        val isShowChangeBtn: Boolean,
        val isShowReviewViewBtn: Boolean,
        val isShowReviewWriteBtn: Boolean
    )

    /** One way of buying a tire, shown as a guide page: its code and the steps of the method. */
    data class HowToReservation(
        val code: String,
        val methods: List<String>
    )
}
