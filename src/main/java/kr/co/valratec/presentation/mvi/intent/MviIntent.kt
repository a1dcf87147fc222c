package kr.co.valratec.presentation.mvi.intent

import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey

/**
 * Sealed, so a `when` over intents must handle every type. The class types are not data classes,
 * so two instances with the same fields are still unequal.
 */
sealed interface MviIntent {

    // region Home

    object FetchHomeBodyData : MviIntent

    // endregion

    // region My Car

    object FetchMyCarList : MviIntent

    object FetchMyCarData : MviIntent
    // endregion

    // region Coupon List

    object FetchCouponListData : MviIntent
    // endregion

    // region Event Banner

    object FetchEventBannerList : MviIntent

    // endregion

    // region Location

    class FetchLocationCode(
        val latitude: Double? = null,
        val longitude: Double? = null,
        /**
         * 위치 코드 가져온 후 실행 할 원래 [MviIntent]
         */
        val nextIntent: MviIntent? = null
    ) : MviIntent
    // endregion

    // region Log

    class SendLog(
        val key: String,
        val properties: LinkedHashMap<*, *>?
    ) : MviIntent
    // endregion

    // region Valratec API Fail

    class ValratecApiFail(
        val error: ValratecResultWrapper.ValratecError
    ) : MviIntent

    // endregion

    // region Page Navigation

    class MovePage(
        val pageKey: PageNavigationKey,
        val params: Any?
    ) : MviIntent

    // endregion

}
