/*
 * Builds the application-wide component on demand and uses it to set the application's appContext
 * field during onCreate. componentManager holds a supplier that assembles the component from an
 * application context module plus six modules, using a default for any module the builder lacks.
 * Both generatedComponent and onCreate read the component through that manager. A subclass that
 * overrides onCreate must call super.onCreate, or the context is never set.
 */
package kr.co.valratec;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

import kr.co.valratec.valratec_utils.di.CommunicationModule;
import kr.co.valratec.data.di.NetworkModule;
import kr.co.valratec.data.di.RemoteDatasourceModule;
import kr.co.valratec.data.di.RepositoryModule;
import kr.co.valratec.di.modules.OkHttpClientModule;
import kr.co.valratec.domain.di.UseCaseModule;

/**
 * Base class for ValratecApplication. It owns the singleton component and injects the application
 * before its onCreate logic runs.
 */
public abstract class Hilt_ValratecApplication extends Application implements GeneratedComponentManager {
  /**
   * Set to true before the context lookup, so a repeated onCreate on the same instance skips the
   * lookup.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
          DaggerValratecApplication_HiltComponents_SingletonCBuilder builder =
              new DaggerValratecApplication_HiltComponents_SingletonCBuilder();
          // Wraps this application as the context source; onCreate later reads this same module
          // back through the component implementation's field.
          ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_ValratecApplication.this);
          // Modules not set on the builder fall back to default instances
          if (builder.communicationModule == null) {
            builder.communicationModule = new CommunicationModule();
          }
          // NetworkModule and OkHttpClientModule reuse a shared INSTANCE, while the other four
          // modules get a fresh object each time this supplier runs.
          if (builder.networkModule == null) {
            builder.networkModule = NetworkModule.INSTANCE;
          }
          if (builder.okHttpClientModule == null) {
            builder.okHttpClientModule = OkHttpClientModule.INSTANCE;
          }
          if (builder.remoteDatasourceModule == null) {
            builder.remoteDatasourceModule = new RemoteDatasourceModule();
          }
          if (builder.repositoryModule == null) {
            builder.repositoryModule = new RepositoryModule();
          }
          if (builder.useCaseModule == null) {
            builder.useCaseModule = new UseCaseModule();
          }
          // Arguments are positional: the context module comes first, then the six modules in the
          // order the builder fields were filled above.
          return new DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl(applicationContextModule,
              builder.communicationModule, builder.networkModule, builder.okHttpClientModule,
              builder.remoteDatasourceModule, builder.repositoryModule, builder.useCaseModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // The component is cast twice, here to the injector and below to its implementation class,
      // so the supplier must keep returning that class or onCreate throws.
      ValratecApplication_GeneratedInjector injector =
          (ValratecApplication_GeneratedInjector) componentManager.generatedComponent();
      // This cast holds only while ValratecApplication is the class extending this one. Any other
      // subclass throws here.
      ValratecApplication application = (ValratecApplication) this;
      // Inject the application context into the application instance
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
          ((DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl) injector).applicationContextModule);
      // Throws on a null context, so appContext is never assigned null.
      Preconditions.checkNotNull(context);
      application.appContext = context;
    }
    // Runs after the assignment, so Application's own onCreate and any subclass code after its
    // super call see appContext already set.
    super.onCreate();
  }
}
