package kr.co.valratec.presentation.mvvm.view

/**
 * Implemented by the host of TireDetailSelectCountFragment: closes the sheet once its exit
 * animation has run.
 */
interface TireDetailSelectCountViewAction {
    suspend fun runCloseWithAnimation()
}
