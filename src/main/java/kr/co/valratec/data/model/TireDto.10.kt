package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

object TireDto {

    /**
     * Gson fills fields reflectively, so data can still be null at runtime despite its non-null
     * type when the key is absent.
     */
    data class ReservationCancelOrChangeableDto(
        @SerializedName("data")
        val data: ReservationCancelOrChangeableEntity
    ): ValratecAPIIntegratedErrorDto()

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

    data class ReservationCancelOrChangeInnerMessage(
        @SerializedName("text")
        val text: String,
        @SerializedName("style")
        val style: String?
    )

    data class ReservationCancelOrChangeButton(
        @SerializedName("title")
        val title: String,
        @SerializedName("action")
        val action: String,
        @SerializedName("style")
        val style: String?
    )

    /**
     * Here data is nullable, so callers must handle a response without an availability payload.
     */
    data class ReservationAvailableDateDto(
        @SerializedName("data")
        val data: ReservationAvailableDateEntity?
    ): ValratecAPIIntegratedErrorDto()

    data class ReservationAvailableDateEntity(
        @SerializedName("availableDates")
        val availableDates: List<ReservationAvailableDateItem>
    )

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
}
