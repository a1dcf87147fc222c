/*
 * Declares the single injection method that the service's component is cast to in onCreate.
 */
package kr.co.valratec.service;

public interface ValratecFirebaseMessagingService_GeneratedInjector {
  void inject(ValratecFirebaseMessagingService valratecFirebaseMessagingService);
}
