package kr.co.valratec.presentation.mvi.sideeffect

/**
 * Data-class effects compare by value. `ShowMarketingPopup` is abstract, so a `when` can match all
 * of its subclasses in one branch.
 */
sealed interface MviSideEffect {
    // region Toast Message
    data class ShowToastMessage(
        val message: String
    ) : MviSideEffect

    // endregion
    // region Tire Exchange Popup
    data class ShowTireExchangePopup(val myCarId: Int) : MviSideEffect

    // endregion
    // region Send Log

    data class SendLog(
        val key: String,
        val properties: LinkedHashMap<*,*>?
    ) : MviSideEffect

    // endregion
    // region Page Navigation

    data class MovePage(
        val key: PageNavigationKey,
        val params: Any?
    ) : MviSideEffect

    // endregion

    abstract class ShowMarketingPopup : MviSideEffect {
        /** Image of the marketing-consent modal. */
        abstract val url: String?
    }
}
