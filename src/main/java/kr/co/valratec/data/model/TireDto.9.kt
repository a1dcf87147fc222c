package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class TireDto {

    /**
     * Keys are the upper-case JSON names ALL, FRONT and REAR. Each side is nullable, so a missing
     * key simply leaves that side null.
     */
    data class RepresentPurchaseInfoTireInfo(
        @SerializedName("ALL") val all: RepresentPurchaseInfoTireDetail?,
        @SerializedName("FRONT") val front: RepresentPurchaseInfoTireDetail?,
        @SerializedName("REAR") val rear: RepresentPurchaseInfoTireDetail?
    )

    /**
     * Gson fills these fields without calling this constructor, so a non-null type such as
     * customerName can still hold null if the server omits the key. Dates and times stay raw
     * strings and are never parsed here.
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
}
