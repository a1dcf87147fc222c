package kr.co.valratec.controller

object AdIDController {
    /**
     * Always null; the inferred type is Nothing?.
     */
    val adId by lazy { null }

    /** The advertising id; null where the device gives none (no ad-id service here). */
    @JvmStatic
    fun getAdID(): String? = adId
}
