/*
 * Converts network reply objects into domain models, and one domain tire size back into a request
 * parameter, through stateless functions on the companion object of an abstract class. Each
 * function copies fields one to one, renaming a few, and the builders call one another: toShopList
 * uses toTimeItems and toRentalReqParamsResponse, toProductInfo uses toPrice and toProductFlags,
 * and toPurchaseInfo uses toPurchaseInfoTireInfo, which uses toPurchaseInfoTireDetail. Many
 * functions return null for a null input or a reply without data, and the five purchase flags fall
 * back to false where they are defaulted. No state is shared, so the functions can be called in
 * any order.
 */
package kr.co.valratec.data.mapper

import kr.co.valratec.data.model.CouponDto
import kr.co.valratec.data.model.MyCarDto
import kr.co.valratec.data.model.TireDto
import kr.co.valratec.domain.model.CouponModel
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.model.TireModel

/**
 * Has no abstract or instance members; all mapping lives in the companion object, so callers write
 * ApiMapper.toCouponDataModel(...) and the rest without an instance.
 */
abstract class ApiMapper {

    companion object {

        /**
         * Counts a coupon as unread when it has no issue info or its issue info has no readdttm.
         * For example, three coupons where one has readdttm set and one has issueInfo null give 2;
         * a null or empty list skips the loop and gives 0.
         */
        fun countUnreadCoupons(list: List<CouponDto.CouponDataVO>?): Int {
            var unreadCount = 0;
            if (!list.isNullOrEmpty()) {
                for(coupon: CouponDto.CouponDataVO in list){
                    if(coupon.issueInfo?.readdttm == null){
                        unreadCount++
                    }
                }
            }
            return unreadCount;
        }

        /**
         * Copies a coupon and its optional issue info field by field. A null issueInfo stays null,
         * and the server names userkey and statuscode become userKey and statusCode in the model.
         */
        fun toCouponDataModel(vo: CouponDto.CouponDataVO) : CouponModel.CouponDataModel {
            return CouponModel.CouponDataModel(
                id = vo.id,
                title = vo.title,
                discountType = vo.discountType,
                discountValue = vo.discountValue,
                triggerMinPay = vo.triggerMinPay,
                maxDiscount = vo.maxDiscount,
                issueInfo = vo.issueInfo?.let{
                    CouponModel.IssueInfoModel(
                        id = it.id,
                        couponId = it.couponId,
                        userKey = it.userkey,
                        identifier = it.identifier,
                        title = it.title,
                        maxCntUsage = it.maxCntUsage,
                        source = it.source,
                        statusCode = it.statuscode,
                        deleted = it.deleted,
                        startUseDttm = it.startUseDttm,
                        endUseDttm = it.endUseDttm,
                        startExecDttm = it.startExecDttm,
                        endExecDttm = it.endExecDttm,
                        regdttm = it.regdttm,
                        moddttm = it.moddttm,
                        readdttm = it.readdttm
                    )
                }
            )
        }

        /**
         * Returns null when result is null or its myCarList is null or empty; otherwise it maps
         * every car and wraps them in one MyCarInfo.
         */
        fun toMyCarInfo(dto: MyCarDto.MyCarListDto): MyCarModel.MyCarInfo? {
            if (!dto.result?.myCarList.isNullOrEmpty()) {
                // The !! on result is only reached after the isNullOrEmpty check above, so result
                // and myCarList are non-null here.
                val mycars = dto.result!!.myCarList.map {
                    // Each element must be non-null: for a null one, let returns null and the !!
                    // after it throws NullPointerException.
                    it?.let {
                        // Adds two derived fields. isDomesticString is one of two fixed labels
                        // picked by isDomestic, or null when isDomestic is null. completeState is
                        // COMPLETE_MYCAR when isCompleteCarInfo is true, otherwise
                        // INCOMPLETE_MYCAR_NEED_MIGRATION.
                        MyCarModel.MyCar(
                            carId = it.carId,
                            carIdLegacy = it.carIdLegacy,
                            represent = it.represent,
                            migrationRequired = it.migrationRequired,
                            brandName = it.brandName,
                            modelName = it.modelName,
                            subModelName = it.subModelName,
                            plateNum = it.plateNum,
                            imageUrl = it.imageUrl,
                            yearType = it.yearType,
                            isDomestic = it.isDomestic,
                            isDomesticString = it.isDomestic?.let { isDomestic ->
                                if (isDomestic) "국산" else "수입"
                            },
                            isCompleteCarInfo = it.isCompleteCarInfo,
                            completeState = if (it.isCompleteCarInfo) MyCarModel.MyCarMigrationState.COMPLETE_MYCAR
                            else MyCarModel.MyCarMigrationState.INCOMPLETE_MYCAR_NEED_MIGRATION
                        )
                    }!!
                }

                // The first car in server order goes in as the first argument, whatever its
                // represent flag, followed by the whole list; with one car, that car appears in
                // both places.
                return MyCarModel.MyCarInfo(
                    mycars[0], mycars
                )
            }
            return null
        }

        /**
         * Copies every detail field unchanged, with no defaults; a null detail maps to null.
         */
        fun toPurchaseInfoTireDetail(detail: TireDto.PurchaseInfoTireDetail?): TireModel.PurchaseInfoTireDetail? {
            return if (detail != null) {
                TireModel.PurchaseInfoTireDetail(
                    active = detail.active,
                    discountRate = detail.discountRate,
                    discountString = detail.discountString,
                    extraSpec = detail.extraSpec,
                    loadAndSpeedIndex = detail.loadAndSpeedIndex,
                    loadIndex = detail.loadIndex,
                    loadRange = detail.loadRange,
                    mainCar = detail.mainCar,
                    markingAndExtraSpec = detail.markingAndExtraSpec,
                    oeMarking = detail.oeMarking,
                    position = detail.position,
                    priority = detail.priority,
                    productCode = detail.productCode,
                    productId = detail.productId,
                    purchaseGroupKey = detail.purchaseGroupKey,
                    quantity = detail.quantity,
                    ratio = detail.ratio,
                    rentalPrice = detail.rentalPrice,
                    rimSize = detail.rimSize,
                    salesPrice = detail.salesPrice,
                    sellOutPrice = detail.sellOutPrice,
                    speedIndex = detail.speedIndex,
                    supplierCompany = detail.supplierCompany,
                    supplierType = detail.supplierType,
                    supplyId = detail.supplyId,
                    tireSize = detail.tireSize,
                    width = detail.width
                )
            } else null
        }

        /**
         * Copies the same fields as toPurchaseInfoTireDetail plus five purchase flags. Each flag
         * becomes false when the server omits it, so the model never holds a null flag; a null
         * detail maps to null.
         */
        fun toRepresentPurchaseInfoTireDetail(detail: TireDto.RepresentPurchaseInfoTireDetail?): TireModel.RepresentPurchaseInfoTireDetail? {
            return if (detail != null) {
                TireModel.RepresentPurchaseInfoTireDetail(
                    active = detail.active,
                    discountRate = detail.discountRate,
                    discountString = detail.discountString,
                    extraSpec = detail.extraSpec,
                    loadAndSpeedIndex = detail.loadAndSpeedIndex,
                    loadIndex = detail.loadIndex,
                    loadRange = detail.loadRange,
                    mainCar = detail.mainCar,
                    markingAndExtraSpec = detail.markingAndExtraSpec,
                    oeMarking = detail.oeMarking,
                    position = detail.position,
                    priority = detail.priority,
                    productCode = detail.productCode,
                    productId = detail.productId,
                    purchaseGroupKey = detail.purchaseGroupKey,
                    quantity = detail.quantity,
                    ratio = detail.ratio,
                    rentalPrice = detail.rentalPrice,
                    rimSize = detail.rimSize,
                    salesPrice = detail.salesPrice,
                    sellOutPrice = detail.sellOutPrice,
                    speedIndex = detail.speedIndex,
                    supplierCompany = detail.supplierCompany,
                    supplierType = detail.supplierType,
                    supplyId = detail.supplyId,
                    tireSize = detail.tireSize,
                    width = detail.width,
                    isPickupDelivery = detail.isPickupDelivery ?: false,
                    isRental = detail.isRental ?: false,
                    isSales = detail.isSales ?: false,
                    isToday = detail.isToday ?: false,
                    isVisit = detail.isVisit ?: false
                )
            } else null
        }

        /**
         * minQuantity is renamed to minimumQuantity. The all, front and rear sides each go through
         * toPurchaseInfoTireDetail, so any absent side becomes null; the ?.let on all and the null
         * check inside that function give the same result.
         */
        fun toPurchaseInfoTireInfo(info: TireDto.PurchaseInfoTireInfo?): TireModel.PurchaseInfoTireInfo? {
            return if (info != null) {
                TireModel.PurchaseInfoTireInfo(
                    purchaseGroupKey = info.purchaseGroupKey,
                    minimumQuantity = info.minQuantity,
                    all = info.all?.let { toPurchaseInfoTireDetail(it) },
                    front = toPurchaseInfoTireDetail(info.front),
                    rear = toPurchaseInfoTireDetail(info.rear)
                )
            } else null
        }

        /**
         * A null list gives null, but an empty list gives an empty ArrayList, unlike toTimeItems,
         * which returns null for both. Each flag keeps bgColor, color and text.
         */
        fun toProductFlags(list: List<TireDto.ProductFlag>?): ArrayList<TireModel.ProductFlag>? {
            return if (list != null) {
                ArrayList(list.map {
                    TireModel.ProductFlag(
                        bgColor = it.bgColor,
                        color = it.color,
                        text = it.text
                    )
                })
            } else null
        }

        /**
         * supplierCompany falls back to an empty string and the five purchase flags to false.
         * priceInfo is null when representPurchaseInfo is null; otherwise it holds the all, front
         * and rear prices from toPrice plus a rental display rule.
         */
        fun toProductInfo(entity: TireDto.ProductEntity): TireModel.ProductInfo {
            return TireModel.ProductInfo(
                brandName = entity.brandName,
                brandShortName = entity.brandShortName,
                productName = entity.productName,
                shortDescription = entity.shortDescription,
                imageUrl = entity.imageUrl,
                productGroupKey = entity.productGroupKey,
                supplierCompany = entity.supplierCompany ?: "",
                priceInfo = entity.representPurchaseInfo?.let { item ->
                    TireModel.PriceInfo(
                        allPriceInfo = toPrice(item.all),
                        frontPriceInfo = toPrice(item.front),
                        rearPriceInfo = toPrice(item.rear),
                        rentalPriceInfo = if (item.all != null) {
                            // When an all-sides detail exists, it alone decides the rental info,
                            // even if front and rear are also present.
                            item.all.run {
                                // A detail counts as rental-only when isRental is exactly true and
                                // isSales, isVisit and isPickupDelivery are each exactly false; a
                                // null flag fails its == comparison. For example, isRental true
                                // with isSales null is not rental-only, so the string is hidden.
                                if (isRental == true && isSales == false && isVisit == false && isPickupDelivery == false) {
                                    // The discount string shown is the all detail's own; the
                                    // hidden case below always carries a null string.
                                    TireModel.RentalExtraInfo(
                                        isShowDiscountString = true,
                                        discountString = discountString
                                    )
                                } else {
                                    TireModel.RentalExtraInfo(
                                        isShowDiscountString = false,
                                        discountString = null
                                    )
                                }
                            }
                        } else if (item.front != null && item.rear != null) {
                            // Without all, front and rear must both exist and both be rental-only.
                            // The shown string is taken from front only, so a different rear
                            // string never appears. Any other shape, such as front without rear,
                            // falls to the last branch and hides the string.
                            if (item.front.run {
                                    isRental == true && isSales == false && isVisit == false && isPickupDelivery == false
                                } && item.rear.run {
                                    isRental == true && isSales == false && isVisit == false && isPickupDelivery == false
                                }) {
                                TireModel.RentalExtraInfo(
                                    isShowDiscountString = true,
                                    discountString = item.front.discountString
                                )
                            } else {
                                TireModel.RentalExtraInfo(
                                    isShowDiscountString = false,
                                    discountString = null
                                )
                            }
                        } else TireModel.RentalExtraInfo(false, null)
                    )
                },
                flags = toProductFlags(entity.flags),
                isPickupDelivery = entity.isPickupDelivery ?: false,
                isRental = entity.isRental ?: false,
                isSales = entity.isSales ?: false,
                isToday = entity.isToday ?: false,
                isVisit = entity.isVisit ?: false,
            )
        }

        /**
         * Keeps only the five price fields of a detail, dropping the product, size and flag
         * fields; null maps to null.
         */
        fun toPrice(detail: TireDto.RepresentPurchaseInfoTireDetail?): TireModel.Price? {
            return if (detail != null) {
                TireModel.Price(
                    sellOutPrice = detail.sellOutPrice,
                    salesPrice = detail.salesPrice,
                    rentalPrice = detail.rentalPrice,
                    discountRate = detail.discountRate,
                    discountString = detail.discountString
                )
            } else null
        }

        /**
         * Returns null when data is null or tireShops is empty. originalSort records each shop's
         * position in the server reply, so the third shop gets 2 and server order can be rebuilt
         * after the list is sorted another way.
         */
        fun toShopList(dto: TireDto.ShopDto): TireModel.ShopList? {
            return dto.data?.run {
                if (tireShops.isNotEmpty()) TireModel.ShopList(
                    tireShops.mapIndexed { index, shop ->
                        TireModel.ShopItem(
                            shopId = shop.shopId,
                            name = shop.name,
                            mainImage = shop.mainImage,
                            smallImage = shop.smallImage,
                            telNumber = shop.telNumber,
                            mobileNumber = shop.mobileNumber,
                            address = shop.address,
                            latitude = shop.latitude,
                            longitude = shop.longitude,
                            rating = shop.rating,
                            reviewCount = shop.reviewCount,
                            distance = shop.distance,
                            isToday = shop.isToday,
                            alliance = shop.alliance,
                            times = toTimeItems(shop.times),
                            purchaseInfo = toRentalReqParamsResponse(shop.purchaseInfo),
                            originalSort = index
                        )
                    }
                ) else null
            }
        }

        /**
         * Wraps the purchase info one level deeper in RentalReqParamsResponse. Each item keeps
         * only supplyId, quantity, position and tireSize, in server order; null maps to null.
         */
        fun toRentalReqParamsResponse(info: TireDto.RentalReqParamResponsePurchaseInfo?): TireModel.RentalReqParamsResponse? {
            return if (info != null) {
                TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo(
                    purchaseGroupKey = info.purchaseGroupKey,
                    purchaseItems = info.purchaseItems.map {
                        TireModel.RentalReqParamsResponsePurchaseInfoItem(
                            supplyId = it.supplyId,
                            quantity = it.quantity,
                            position = it.position,
                            tireSize = it.tireSize
                        )
                    }
                ))
            } else null
        }

        /**
         * Runs the other way from the rest of the mapper: it turns a domain tire size into the
         * width, ratio and rimSize request parameter. Null maps to null.
         */
        fun toTireSizeInputDetailParam(tireSizeDetail: TireModel.TireSizeDetail?): TireDto.TireSizeInputDetailParam? {
            return if (tireSizeDetail != null) {
                TireDto.TireSizeInputDetailParam(
                    width = tireSizeDetail.width,
                    ratio = tireSizeDetail.ratio,
                    rimSize = tireSizeDetail.rimSize
                )
            } else null
        }

        /**
         * Both a null and an empty list give null, so no empty time list reaches the model. This
         * rule applies to shop times in toShopList and to per-date times in
         * toChangeableScheduleData.
         */
        fun toTimeItems(list: List<TireDto.TimeItem>?): ArrayList<TireModel.TimeItem>? {
            return if (list != null && list.isNotEmpty()) ArrayList(list.map {
                TireModel.TimeItem(
                    time = it.time,
                    isActive = it.isActive,
                    label = it.label
                )
            }) else null
        }

        /**
         * Returns null when either the reply or its data is null; otherwise it copies id, statusId
         * and reserveDatetime.
         */
        fun toTireReservationResponse(dto: TireDto.TireReservationResponseDto?): TireModel.TireReservationResponse? {
            val data = dto?.data
            return if (data != null) {
                TireModel.TireReservationResponse(
                    id = data.id,
                    statusId = data.statusId,
                    reserveDatetime = data.reserveDatetime
                )
            } else null
        }

        /**
         * Reads every field straight from dto.data with no fallback, flattening the wrapper into
         * one review model.
         */
        fun toTireShopReviewModel(dto: TireDto.TireShopReviewDto): TireModel.TireShopReviewModel {
            return TireModel.TireShopReviewModel(
                reviewId = dto.data.reviewId,
                shopId = dto.data.shopId,
                shopName = dto.data.shopName,
                shopImage = dto.data.shopImage,
                thumbUp = dto.data.thumbUp,
                promise = dto.data.promise,
                professional = dto.data.professional,
                clean = dto.data.clean,
                comment = dto.data.comment,
                isDeadlineOver = dto.data.isDeadlineOver
            )
        }
    

        /**
         * Copies the all, front and rear sizes; null maps to null. Used by toMyTire and for each
         * entry of toMyCarTireSizeListModel.
         */
        fun toTireSize(size: TireDto.TireSize?): TireModel.TireSize? =
            size?.let { TireModel.TireSize(all = it.all, front = it.front, rear = it.rear) }

        /** Null when the reply has no data. */
        fun toMyTire(dto: TireDto.MyTireDto): TireModel.MyTire? =
            dto.data?.let { TireModel.MyTire(tireSize = toTireSize(it.tireSize)) }

        /** Null when the reply has no data; sizes keep the server's order and a null size is left out. */
        fun toMyCarTireSizeListModel(dto: TireDto.MyCarTireSizeListDto): TireModel.MyCarTireSizeListModel? =
            dto.data?.let { data ->
                TireModel.MyCarTireSizeListModel(
                    myCarInfo = data.myCarInfo?.let {
                        // Keeps five car fields. A missing myCarInfo leaves this field null while
                        // the sizes are still mapped.
                        TireModel.MyCarInfo(
                            carId = it.carId,
                            brandName = it.brandName,
                            modelName = it.modelName,
                            subModelName = it.subModelName,
                            imageUrl = it.imageUrl
                        )
                    },
                    myCarTireSizes = data.myCarTireSizes?.mapNotNull { toTireSize(it) }
                )
            }

        /**
         * Copies the modal flag and the recent change date from dto.data unchanged.
         */
        fun toTireExchangePeriod(dto: TireDto.TireExchangePeriodDto): TireModel.TireExchangePeriod =
            TireModel.TireExchangePeriod(
                isShowTireChangeModal = dto.data.isShowTireChangeModal,
                tireRecentChangeDate = dto.data.tireRecentChangeDate
            )

        /**
         * Copies the address name, coordinates and zip code from dto.data unchanged.
         */
        fun toAddressInfoModel(dto: TireDto.AddressInfoDto): TireModel.AddressInfoModel =
            TireModel.AddressInfoModel(
                addressName = dto.data.addressName,
                latitude = dto.data.latitude,
                longitude = dto.data.longitude,
                zipCode = dto.data.zipCode
            )

        /**
         * Sends each of the five purchase modes through toPurchaseInfoTireInfo, so an absent mode
         * becomes null on its own while the others keep their values. A null info gives null.
         */
        fun toPurchaseInfo(info: TireDto.PurchaseInfo?): TireModel.PurchaseInfo? =
            info?.let {
                TireModel.PurchaseInfo(
                    pickupDelivery = toPurchaseInfoTireInfo(it.pickupDelivery),
                    rental = toPurchaseInfoTireInfo(it.rental),
                    sales = toPurchaseInfoTireInfo(it.sales),
                    today = toPurchaseInfoTireInfo(it.today),
                    visit = toPurchaseInfoTireInfo(it.visit)
                )
            }

        /** The five purchase flags fall back to false, as in toProductInfo. */
        fun toProductDetailInfo(entity: TireDto.ProductEntity): TireModel.ProductDetailInfo =
            TireModel.ProductDetailInfo(
                productGroupKey = entity.productGroupKey,
                supplierCompany = entity.supplierCompany,
                productName = entity.productName,
                patternName = entity.patternName,
                shortDescription = entity.shortDescription,
                longDescription = entity.longDescription,
                imageUrl = entity.imageUrl,
                brandId = entity.brandId,
                brandName = entity.brandName,
                brandShortName = entity.brandShortName,
                brandLogoUrl = entity.brandLogoUrl,
                seasonName = entity.seasonName,
                categoryName = entity.categoryName,
                carTypeName = entity.carTypeName,
                flags = toProductFlags(entity.flags),
                repPurchaseInfo = entity.representPurchaseInfo?.let {
                    // Unlike priceInfo in toProductInfo, which keeps only prices, this keeps the
                    // full detail and flags for all, front and rear, each null when absent.
                    TireModel.RepresentPurchaseInfoTireInfo(
                        all = toRepresentPurchaseInfoTireDetail(it.all),
                        front = toRepresentPurchaseInfoTireDetail(it.front),
                        rear = toRepresentPurchaseInfoTireDetail(it.rear)
                    )
                },
                purchaseInfo = toPurchaseInfo(entity.purchaseInfo),
                isPickupDelivery = entity.isPickupDelivery ?: false,
                isRental = entity.isRental ?: false,
                isSales = entity.isSales ?: false,
                isToday = entity.isToday ?: false,
                isVisit = entity.isVisit ?: false,
                cancelNoticeImageUrl = entity.cancelNoticeImageUrl,
                serviceNoticeImageUrl = entity.serviceNoticeImageUrl,
                productInfoNoticeUrl = entity.productInfoNoticeUrl,
                rentalInfoNoticeUrl = entity.rentalInfoNoticeUrl,
                qnaUrl = entity.qnaUrl,
                recommendScore = entity.recommendScore,
                drivingComfortScore = entity.drivingComfortScore,
                dryDrivingScore = entity.dryDrivingScore,
                rainDrivingScore = entity.rainDrivingScore,
                wearToleranceScore = entity.wearToleranceScore
            )

        /** Null when the reply has no product. */
        fun toOnePickProduct(dto: TireDto.TireOnePickProductDto): TireModel.OnePickProduct? =
            dto.data?.tireProduct?.let { TireModel.OnePickProduct(title = dto.data.title, productInfo = toProductInfo(it)) }

        /**
         * The list model itself is never null. Its productList is null when data or tireProducts
         * is null; otherwise each entity goes through toProductInfo in server order.
         */
        fun toProductList(dto: TireDto.TireProductListDto): TireModel.ProductList =
            TireModel.ProductList(productList = dto.data?.tireProducts?.map { toProductInfo(it) })

        /**
         * Returns null when data is null. reviewList stays null when absent, and each review keeps
         * regDate, review, reviewer, reviewerTireSpec and thumbUp.
         */
        fun toShopDetail(dto: TireDto.ShopDetailDto): TireModel.ShopDetail? =
            dto.data?.run {
                TireModel.ShopDetail(
                    shopId = shopId,
                    name = name,
                    address = address,
                    alliance = alliance,
                    companyAddress = companyAddress,
                    companyName = companyName,
                    companyOwnerName = companyOwnerName,
                    companyRegNumber = companyRegNumber,
                    distance = distance,
                    isToday = isToday,
                    latitude = latitude,
                    longitude = longitude,
                    mainImage = mainImage,
                    smallImage = smallImage,
                    mobileNumber = mobileNumber,
                    telNumber = telNumber,
                    ownerName = ownerName,
                    rating = rating,
                    reviewCount = reviewCount,
                    reviewList = reviewList?.map {
                        TireModel.ShopDetailReview(
                            regDate = it.regDate,
                            review = it.review,
                            reviewer = it.reviewer,
                            reviewerTireSpec = it.reviewerTireSpec,
                            thumbUp = it.thumbUp
                        )
                    },
                    shopOpenTime = shopOpenTime
                )
            }

        /**
         * Returns null when data is null; each available date keeps date, isActive and
         * supplierType, in server order.
         */
        fun toReservationAvailableDateList(dto: TireDto.ReservationAvailableDateDto): TireModel.ReservationAvailableDateList? =
            dto.data?.let { data ->
                TireModel.ReservationAvailableDateList(
                    availableDates = data.availableDates.map {
                        TireModel.ReservationAvailableDateItem(date = it.date, isActive = it.isActive, supplierType = it.supplierType)
                    }
                )
            }

        /**
         * Returns null when data is null. A missing dates list stays null, and each date's times
         * go through toTimeItems, so an empty times list becomes null.
         */
        fun toChangeableScheduleData(dto: TireDto.ChangeableScheduleDto): TireModel.ChangeableScheduleData? =
            dto.data?.let { data ->
                TireModel.ChangeableScheduleData(
                    reserveDate = data.reserveDate,
                    dates = data.dates?.map {
                        TireModel.ChangeableSchedule(
                            date = it.date,
                            isActive = it.isActive,
                            supplierType = it.supplierType,
                            times = toTimeItems(it.times)
                        )
                    }
                )
            }

        /**
         * Flattens message and subMessage to their text. message is read directly, while a missing
         * subMessage gives null; buttons keep title, action and style, and a missing button list
         * stays null. Serves both messages of toReservationCancelOrChangeableModel.
         */
        private fun toReservationCancelOrChangeMessage(message: TireDto.ReservationCancelOrChangeMessage?): TireModel.ReservationCancelOrChangeMessage? =
            message?.let {
                TireModel.ReservationCancelOrChangeMessage(
                    title = it.title,
                    message = it.message.text,
                    subMessage = it.subMessage?.text,
                    buttons = it.buttons?.map { button ->
                        TireModel.ReservationCancelOrChangeButton(title = button.title, action = button.action, style = button.style)
                    }
                )
            }

        /**
         * Copies isChangeable, isCancelable, penalty and isStatusChanged from dto.data. Both the
         * change and cancel messages go through the same helper, so each is null when the server
         * omits it.
         */
        fun toReservationCancelOrChangeableModel(dto: TireDto.ReservationCancelOrChangeableDto): TireModel.ReservationCancelOrChangeableModel =
            dto.data.run {
                TireModel.ReservationCancelOrChangeableModel(
                    isChangeable = isChangeable,
                    changeMessage = toReservationCancelOrChangeMessage(changeMessage),
                    isCancelable = isCancelable,
                    cancelMessage = toReservationCancelOrChangeMessage(cancelMessage),
                    penalty = penalty,
                    isStatusChanged = isStatusChanged
                )
            }

        /**
         * Builds the usage history detail from dto.data. location uses named arguments, while
         * reservation and payment are built positionally below.
         */
        fun toTireUsageHistoryDetailModel(dto: TireDto.TireUsageHistoryDetailDto): TireModel.TireUsageHistoryDetailModel =
            dto.data.run {
                TireModel.TireUsageHistoryDetailModel(
                    reservationId = reservationId,
                    statusId = statusId,
                    status = status,
                    statusComment = statusComment,
                    reservation = reservation.run {
                        // Arguments are positional, so their order must match the ReservationModel
                        // constructor exactly; adding or moving a parameter there needs the same
                        // change here. Each name resolves against reservation first, then against
                        // dto.data.
                        TireModel.ReservationModel(
                            reservationNo, reserveDatetime, repairedDate, cancelDate, myCarInfo,
                            customerName, customerPhone, customerPlateNumber, customerMemo,
                            supplierCompany, supplierType, supplierTypeName, productName,
                            productDescription, shopId, shopName, reserveZipCode, reserveAddress,
                            reserveAddressDetail, extraReserveZipCode, extraReserveAddress,
                            extraReserveAddressDetail
                        )
                    },
                    location = TireModel.LocationModel(
                        address = location.address,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        imageUrl = location.imageUrl
                    ),
                    payment = payment.run {
                        // Also positional, so the order must match the PaymentModel constructor.
                        // Names such as reservationId, reserveDatetime and cancelDate resolve
                        // against payment when it has them and otherwise against dto.data, so
                        // renaming a payment field can silently switch the source.
                        TireModel.PaymentModel(
                            reservationId, reserveDatetime, userName, productName, quantity,
                            paymentType, sellOutPrice, salesPrice, servicePrice, couponPrice,
                            paymentPrice, penaltyPrice, cancelDate, refundPrice, couponCode
                        )
                    },
                    cancelNoticeImageUrl = cancelNoticeImageUrl,
                    helpInfoUrl = helpInfoUrl,
                    isShowCancelBtn = isShowCancelBtn,
                    isShowChangeBtn = isShowChangeBtn,
                    isShowReviewViewBtn = isShowReviewViewBtn,
                    isShowReviewWriteBtn = isShowReviewWriteBtn
                )
            }
    }
}
