package kr.co.valratec.presentation.mvvm.view;

/**
 * Has no members: TireReservationByPickUpDeliveryActivity has no injected fields, so injection only checks the cast of the activity
 * component to it.
 */
public interface TireReservationByPickUpDeliveryActivity_GeneratedInjector {
}
