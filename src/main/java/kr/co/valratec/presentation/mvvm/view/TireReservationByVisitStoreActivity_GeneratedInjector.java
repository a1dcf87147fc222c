package kr.co.valratec.presentation.mvvm.view;

/**
 * Has no members: TireReservationByVisitStoreActivity has no injected fields, so injection only checks the cast of the activity
 * component to it.
 */
public interface TireReservationByVisitStoreActivity_GeneratedInjector {
}
