/*
 * Turns the chosen product and the user's address or location choices into request parameters for
 * the tire shop-list, date-policy and reservation calls. Shop-list and date-policy requests carry
 * size and quantity as JSON strings built by sizeOf and quantityOf. Reservation posts carry a
 * string-keyed map from reservationParams, with address keys added for each reservation type.
 * Apart from the exchange-period call, every call goes to TireRepositoryImpl through a cast, so
 * the injected repository must be that class.
 */
package kr.co.valratec.domain.usecase

import com.google.gson.Gson
import kr.co.valratec.data.datasource.remote.TireV2DataSourceImpl.Companion.toSizeJson
import kr.co.valratec.data.model.TireDto
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.repository.TireRepository

/**
 * Builds the request parameters of the tire shop and reservation calls from the product the user
 * chose (TireProductInfoForSelectShop) and hands them to the repository. The tire sizes and
 * quantities come from the product's purchase items: an item without position, or with "ALL",
 * counts for all four tires.
 */
class TireUseCase(
    @JvmField val tireRepository: TireRepository
) {
    /**
     * The cast runs on each access. With any other TireRepository implementation it throws
     * ClassCastException at the first shop or reservation call, not when the use case is built.
     */
    private val repositoryImpl get() = tireRepository as TireRepositoryImpl

    /**
     * This is the only call that goes through the TireRepository interface itself.
     */
    suspend fun getTireExchangeModalPeriod() = tireRepository.getTireExchangePeriodModal()

    /**
     * Null purchase info or an empty item list yields a size whose three slots are all null. For
     * example, items FRONT with size A and REAR with size B give (null, A, B). Adding an ALL item
     * with size C anywhere in the list gives (C, null, null).
     */
    private fun sizeOf(purchaseInfo: TireModel.RentalReqParamsResponse?): TireDto.TireSize {
        val items = purchaseInfo?.purchaseInfo?.purchaseItems.orEmpty()
        // An item with a null or ALL position takes precedence over FRONT and REAR items. If
        // several such items exist, the first in list order is used.
        val all = items.firstOrNull { it.position == null || it.position == "ALL" }
        // A missing FRONT or REAR item leaves that slot null; the other axle's size is not copied
        // into it.
        return if (all != null) TireDto.TireSize(all.tireSize, null, null)
        else TireDto.TireSize(
            null,
            items.firstOrNull { it.position == "FRONT" }?.tireSize,
            items.firstOrNull { it.position == "REAR" }?.tireSize
        )
    }

    /**
     * Uses the same item choice as sizeOf, so the size and quantity sent together always describe
     * the same items. For example, FRONT quantity 2 and REAR quantity 2 give (null, 2, 2), and a
     * lone ALL item with quantity 4 gives (4, null, null).
     */
    private fun quantityOf(purchaseInfo: TireModel.RentalReqParamsResponse?): String {
        val items = purchaseInfo?.purchaseInfo?.purchaseItems.orEmpty()
        val all = items.firstOrNull { it.position == null || it.position == "ALL" }
        val quantity = if (all != null) TireDto.TirePurchaseQuantity(all.quantity, null, null)
        else TireDto.TirePurchaseQuantity(
            null,
            items.firstOrNull { it.position == "FRONT" }?.quantity,
            items.firstOrNull { it.position == "REAR" }?.quantity
        )
        // A new Gson is created on each call. By default it omits null fields, so only the slots
        // that were set appear in the string, for example only the FRONT and REAR quantities.
        return Gson().toJson(quantity)
    }

    /**
     * Shared by the three shop-list calls, which all use the same repository method and differ
     * only in which location fields they fill. The rest stay null. Size and quantity are
     * recomputed from purchaseInfo on every call, the size through toSizeJson and the quantity
     * through Gson.
     */
    private fun shopListParams(
        date: String,
        productInfo: TireModel.TireProductInfoForSelectShop,
        limitDistance: Float? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        reserveZipCode: String? = null,
        reserveAddress: String? = null,
        extraReserveZipCode: String? = null,
        extraReserveAddress: String? = null,
    ) = TireDto.ShopListReqParams(
        date = date,
        productGroupKey = productInfo.productGroupKey,
        supplierType = productInfo.supplierType,
        supplierCompany = productInfo.supplierCompany,
        tireSize = sizeOf(productInfo.purchaseInfo).toSizeJson().toString(),
        purchaseQuantity = quantityOf(productInfo.purchaseInfo),
        limitDistance = limitDistance,
        latitude = latitude,
        longitude = longitude,
        reserveZipCode = reserveZipCode,
        reserveAddress = reserveAddress,
        extraReserveZipCode = extraReserveZipCode,
        extraReserveAddress = extraReserveAddress,
    )

    /** Shops that pick the car up at departure and bring it back to the destination. */
    suspend fun getPickUpDeliveryShopList(
        date: String,
        productInfo: TireModel.TireProductInfoForSelectShop,
        departZipCode: String?,
        departAddress: String?,
        destinationZipCode: String?,
        destinationAddress: String?,
    ) = repositoryImpl.getTireShopListForVisitSite(
        shopListParams(
            date, productInfo,
            reserveZipCode = departZipCode,
            reserveAddress = departAddress,
            extraReserveZipCode = destinationZipCode,
            extraReserveAddress = destinationAddress
        )
    )

    /** Shops within distance of the given point. */
    suspend fun getVisitStoreShopList(
        date: String,
        productInfo: TireModel.TireProductInfoForSelectShop,
        distance: Float?,
        latitude: Double?,
        longitude: Double?,
    ) = repositoryImpl.getTireShopListForVisitSite(
        shopListParams(date, productInfo, limitDistance = distance, latitude = latitude, longitude = longitude)
    )

    /**
     * Sends the same product, size and quantity fields as the shop lists, but no date or location.
     */
    suspend fun getShopReservationAvailableDatePolicy(productInfo: TireModel.TireProductInfoForSelectShop) =
        repositoryImpl.getTireShopReservationAvailableDatePolicy(
            TireDto.ReservationAvailableDatePolicyReqParams(
                productGroupKey = productInfo.productGroupKey,
                supplierType = productInfo.supplierType,
                supplierCompany = productInfo.supplierCompany,
                tireSize = sizeOf(productInfo.purchaseInfo).toSizeJson().toString(),
                purchaseQuantity = quantityOf(productInfo.purchaseInfo)
            )
        )

    /**
     * Builds the keys common to every reservation post, with selectedDate sent under
     * reserveDatetime. The map is mutable so that each caller can add its address keys with apply
     * before the repository sees it.
     */
    private fun reservationParams(
        supplierCompany: String,
        supplierType: String,
        shopId: Long?,
        selectedDate: String,
        purchaseInfo: TireModel.RentalReqParamsResponse?,
    ) = hashMapOf<String, Any>(
        "supplierCompany" to supplierCompany,
        "supplierType" to supplierType,
        "reserveDatetime" to selectedDate,
    ).apply {
        // When shopId is null the key is left out rather than sent as null. Only the visit-site
        // post can pass null here.
        shopId?.let { put("shopId", it) }
        // Stores the nested purchaseInfo under this key, not the whole response object.
        purchaseInfo?.let { put("purchaseInfo", it.purchaseInfo) }
    }

    /** Shops that fit the tires at the given address. */
    suspend fun getVisitSiteShopList(
        date: String,
        productInfo: TireModel.TireProductInfoForSelectShop,
        zipCode: String?,
        address: String?,
    ) = repositoryImpl.getTireShopListForVisitSite(
        shopListParams(date, productInfo, reserveZipCode = zipCode, reserveAddress = address)
    )

    /** The shop comes to the given address to fit the tires. */
    suspend fun postVisitSiteReservation(
        supplierCompany: String,
        supplierType: String,
        selectedDate: String,
        purchaseInfo: TireModel.RentalReqParamsResponse?,
        shopId: Long?,
        zipCode: String?,
        address: String?,
        addressDetail: String?,
        jibunAddress: String?,
    ) = repositoryImpl.postVisitSiteReservation(
        reservationParams(supplierCompany, supplierType, shopId, selectedDate, purchaseInfo).apply {
            // Each address part is added only when it is non-null, while an empty string is still
            // sent. For example, a set zipCode and address with a null detail and jibun address
            // add only reserveZipCode and reserveAddress to the base keys.
            zipCode?.let { put("reserveZipCode", it) }
            address?.let { put("reserveAddress", it) }
            addressDetail?.let { put("reserveAddressDetail", it) }
            jibunAddress?.let { put("reserveJibunAddress", it) }
        }
    )

    /**
     * Here shopId and purchaseInfo are non-null, so both keys are always in the map, and no
     * address keys are added.
     */
    suspend fun postVisitStoreReservation(
        supplierCompany: String,
        supplierType: String,
        shopId: Long,
        selectedDate: String,
        purchaseInfo: TireModel.RentalReqParamsResponse,
    ) = repositoryImpl.postVisitStoreReservation(
        reservationParams(supplierCompany, supplierType, shopId, selectedDate, purchaseInfo)
    )

    /** The car is picked up at the departure address and brought back to the destination. */
    suspend fun postPickUpDeliveryReservation(
        supplierCompany: String,
        supplierType: String,
        shopId: Long,
        selectedDate: String,
        purchaseInfo: TireModel.RentalReqParamsResponse,
        departZipCode: String?,
        departAddress: String?,
        departAddressDetail: String?,
        departJibunAddress: String?,
        destinationZipCode: String?,
        destinationAddress: String?,
        destinationAddressDetail: String?,
        destinationJibunAddress: String?,
    ) = repositoryImpl.postPickUpDeliveryReservation(
        reservationParams(supplierCompany, supplierType, shopId, selectedDate, purchaseInfo).apply {
            // The departure address goes under the same reserve keys that a visit-site reservation
            // uses.
            departZipCode?.let { put("reserveZipCode", it) }
            departAddress?.let { put("reserveAddress", it) }
            departAddressDetail?.let { put("reserveAddressDetail", it) }
            departJibunAddress?.let { put("reserveJibunAddress", it) }
            // The destination goes under the extraReserve keys, matching the extraReserve fields
            // of the pick-up shop-list request.
            destinationZipCode?.let { put("extraReserveZipCode", it) }
            destinationAddress?.let { put("extraReserveAddress", it) }
            destinationAddressDetail?.let { put("extraReserveAddressDetail", it) }
            destinationJibunAddress?.let { put("extraReserveJibunAddress", it) }
        }
    )
}
