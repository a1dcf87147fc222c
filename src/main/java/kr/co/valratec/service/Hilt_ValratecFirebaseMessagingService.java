/*
 * Supplies the messaging service with its dependencies once, when the service is created.
 * generatedComponent builds the component manager lazily, using a double-checked lock on a
 * separate lock object and a volatile field. onCreate casts that component to the injector
 * interface and injects before the base onCreate runs.
 */
package kr.co.valratec.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ValratecFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a second onCreate call skips injection.
      injected = true;
      ((ValratecFirebaseMessagingService_GeneratedInjector) generatedComponent()).inject((ValratecFirebaseMessagingService) this);
    }
    super.onCreate();
  }
}
