package kr.co.valratec.presentation.mvvm.view

/**
 * Holds the visit-store screen for the case where the location is off: the search then falls back
 * to the screen's default location (see LambdaDispatcher case 11).
 */
class TireReservationLocationOffListener(val activity: TireReservationByVisitStoreActivity)
