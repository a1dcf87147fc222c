package kr.co.valratec.controller

object AdIDController {
    /**
     * Always null; the inferred type is Nothing?.
     */
    val adId by lazy { null }
}
