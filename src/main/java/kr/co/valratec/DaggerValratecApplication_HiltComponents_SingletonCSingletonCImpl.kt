/*
 * Builds the app-wide object graph: each provider field hands out one type and delegates to a
 * SwitchingProvider whose id picks the construction branch. The fields are assigned during
 * construction, but SwitchingProvider reads them only inside get(), so nothing is built until the
 * first request. Requests flow down a chain in which a use case needs a repository, the repository
 * needs a data source and the event bus, and the data source needs a service from Retrofit, which
 * needs the OkHttpClient. The component also hands out builders for child components, each bound
 * to this same instance.
 */
package kr.co.valratec

import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kr.co.valratec.data.api.AnnouncementService
import kr.co.valratec.data.api.AuthService
import kr.co.valratec.data.api.CouponService
import kr.co.valratec.data.api.GarageService
import kr.co.valratec.data.api.HomeV8Service
import kr.co.valratec.data.api.LocationService
import kr.co.valratec.data.api.PushService
import kr.co.valratec.data.api.TermService
import kr.co.valratec.data.api.TireService
import kr.co.valratec.data.api.TireV2Service
import kr.co.valratec.data.api.beforeV8.ValratecPlatformService
import kr.co.valratec.data.api.mycar.FenviNiaRegistrationService
import kr.co.valratec.data.api.mycar.MyCarRegistrationService
import kr.co.valratec.data.api.mycar.MyCarService
import kr.co.valratec.data.datasource.remote.AnnouncementDataSourceImpl
import kr.co.valratec.data.datasource.remote.AuthDataSourceImpl
import kr.co.valratec.data.datasource.remote.CouponDataSourceImpl
import kr.co.valratec.data.datasource.remote.GarageDataSourceImpl
import kr.co.valratec.data.datasource.remote.HomeV8DataSourceImpl
import kr.co.valratec.data.datasource.remote.LocationDataSourceImpl
import kr.co.valratec.data.datasource.remote.MyCarDataSourceImpl
import kr.co.valratec.data.datasource.remote.PushDataSourceImpl
import kr.co.valratec.data.datasource.remote.TermDataSourceImpl
import kr.co.valratec.data.datasource.remote.TireDataSourceImpl
import kr.co.valratec.data.datasource.remote.TireV2DataSourceImpl
import kr.co.valratec.data.datasource.remote.URLDataSourceImpl
import kr.co.valratec.data.di.NetworkModule
import kr.co.valratec.data.di.RemoteDatasourceModule
import kr.co.valratec.data.di.RepositoryModule
import kr.co.valratec.data.repository.AnnouncementRepositoryImpl
import kr.co.valratec.data.repository.AuthRepositoryImpl
import kr.co.valratec.data.repository.CouponRepositoryImpl
import kr.co.valratec.data.repository.GarageRepositoryImpl
import kr.co.valratec.data.repository.HomeV8RepositoryImpl
import kr.co.valratec.data.repository.LocationRepositoryImpl
import kr.co.valratec.data.repository.MyCarRepositoryImpl
import kr.co.valratec.data.repository.NotificationRepositoryImpl
import kr.co.valratec.data.repository.PushRepositoryImpl
import kr.co.valratec.data.repository.TermRepositoryImpl
import kr.co.valratec.data.repository.TireRepositoryImpl
import kr.co.valratec.data.repository.URLRepositoryImpl
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRemoteImpl
import kr.co.valratec.data.repository.beforeV8.ValratecPlatformRepository
import kr.co.valratec.di.modules.OkHttpClientModule
import kr.co.valratec.domain.di.UseCaseModule
import kr.co.valratec.domain.usecase.AnnouncementUseCase
import kr.co.valratec.domain.usecase.AuthUseCase
import kr.co.valratec.domain.usecase.CouponUseCase
import kr.co.valratec.domain.usecase.GarageUseCase
import kr.co.valratec.domain.usecase.GetHomeUIDataUseCase
import kr.co.valratec.domain.usecase.LocationUseCase
import kr.co.valratec.domain.usecase.MyCarUseCase
import kr.co.valratec.domain.usecase.NotificationUseCase
import kr.co.valratec.domain.usecase.PushUseCase
import kr.co.valratec.domain.usecase.TermUseCase
import kr.co.valratec.domain.usecase.TireUseCase
import kr.co.valratec.domain.usecase.URLUseCase
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.di.CommunicationModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The singleton component. OkHttpClient (OkHttpClientModule), Retrofit (NetworkModule) and the
 * EventBus are one instance each for the whole app; services come from that Retrofit, and every
 * use case gets a new repository over a new data source, as the data and domain modules pair them.
 */
internal class DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl(
        @JvmField val applicationContextModule: ApplicationContextModule,
val communicationModule: CommunicationModule,
val networkModule: NetworkModule,
val okHttpClientModule: OkHttpClientModule,
val remoteDatasourceModule: RemoteDatasourceModule,
val repositoryModule: RepositoryModule,
val useCaseModule: UseCaseModule) : ValratecApplication_HiltComponentsSingletonC() {
/**
 * Passed to the child component builders below, so they read this component's providers.
 */
val singletonCImpl: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl = this

/**
 * DoubleCheck.provider memoises the wrapped provider: the first get() builds the value and later
 * calls return that same object.
 */
val provideEventBusProvider: Provider<EventBus> = DoubleCheck.provider<EventBus>(SwitchingProvider(this, 0))
/**
 * Retrofit (id 2) reads this provider, so the client inside Retrofit is the same object any other
 * holder of this provider receives.
 */
val provideOkHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider<OkHttpClient>(SwitchingProvider(this, 1))
/**
 * Every service() call goes through this field, so all services come from one Retrofit and,
 * through it, one OkHttpClient.
 */
val createRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider<Retrofit>(SwitchingProvider(this, 2))

/**
 * From here on the SwitchingProvider is not wrapped in DoubleCheck, so two requests for the same
 * use case return distinct objects and none is cached.
 */
val provideAnnouncementUseCaseProvider: Provider<AnnouncementUseCase> = SwitchingProvider(this, 3)
val provideAuthUseCaseProvider: Provider<AuthUseCase> = SwitchingProvider(this, 4)
val provideCouponUseCaseProvider: Provider<CouponUseCase> = SwitchingProvider(this, 5)
val provideGarageUseCaseProvider: Provider<GarageUseCase> = SwitchingProvider(this, 6)
val provideGetHomeUIDataUseCaseProvider: Provider<GetHomeUIDataUseCase> = SwitchingProvider(this, 7)
val provideLocationUseCaseProvider: Provider<LocationUseCase> = SwitchingProvider(this, 8)
val provideMyCarUseCaseProvider: Provider<MyCarUseCase> = SwitchingProvider(this, 9)
val provideNotificationUseCaseProvider: Provider<NotificationUseCase> = SwitchingProvider(this, 10)
val providePushUseCaseProvider: Provider<PushUseCase> = SwitchingProvider(this, 11)
val provideTermUseCaseProvider: Provider<TermUseCase> = SwitchingProvider(this, 12)
val provideTireUseCaseProvider: Provider<TireUseCase> = SwitchingProvider(this, 13)
val provideURLUseCaseProvider: Provider<URLUseCase> = SwitchingProvider(this, 14)
/**
 * This binding hands out a repository directly rather than a use case around it.
 */
val provideValratecPlatformRepositoryProvider: Provider<ValratecPlatformRepository> = SwitchingProvider(this, 15)

/**
 * Every call makes a new service from the one Retrofit.
 */
fun <T> service(serviceClass: Class<T>): T = createRetrofitProvider.get().create(serviceClass)

/**
 * Returns an empty immutable set, so no Boolean value is supplied for this setting.
 */
override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

/**
 * Each call returns a new builder holding this component, so every retained-activity component
 * shares the singleton providers above.
 */
override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCBuilder(singletonCImpl)

/**
 * Like the retained builder, a new builder per call over this same component.
 */
override fun serviceComponentBuilder(): ServiceComponentBuilder = DaggerValratecApplication_HiltComponents_SingletonCServiceCBuilder(singletonCImpl)

/**
 * Builds the binding with the given id; ids 0 to 2 are wrapped in DoubleCheck above, so they are
 * built once.
 */
class SwitchingProvider<T>(val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl, val id: Int) : Provider<T> {

// The when yields Any and the cast to T is unchecked, so a field declared with the wrong type for
// its id fails only where its value is used.
@Suppress("UNCHECKED_CAST")
override fun get(): T {
    // A lambda rather than a value, so only branches that need the event bus read its provider;
    // ids 0, 1, 2 and 10 never call it, and id 0 would otherwise ask its own provider to build
    // itself.
    val eventBus = { singletonC.provideEventBusProvider.get() }
    // An id outside 0 to 15 reaches the else branch and throws AssertionError carrying the id, so
    // a new binding needs both a provider field and a branch here.
    return when (id) {
        // The event bus is read from ConvertUtil.eventBus on the first get(); DoubleCheck then
        // keeps that object, so a later reassignment of ConvertUtil.eventBus would not reach the
        // component.
        0 -> ConvertUtil.eventBus
        1 -> OkHttpClientModule.provideOkHttpClient()
        // Goes through the OkHttpClient provider, so the first request for Retrofit also builds
        // the client, and only once.
        2 -> NetworkModule.createRetrofit(singletonC.provideOkHttpClientProvider.get())
        // Each use-case branch builds from the inside out: service from the shared Retrofit, data
        // source over it, repository over the event bus and data source, then the use case.
        3 -> AnnouncementUseCase(AnnouncementRepositoryImpl(eventBus(), AnnouncementDataSourceImpl(singletonC.service(AnnouncementService::class.java))))
        4 -> AuthUseCase(AuthRepositoryImpl(eventBus(), AuthDataSourceImpl(singletonC.service(AuthService::class.java))))
        5 -> CouponUseCase(CouponRepositoryImpl(eventBus(), CouponDataSourceImpl(singletonC.service(CouponService::class.java))))
        6 -> GarageUseCase(GarageRepositoryImpl(eventBus(), GarageDataSourceImpl(singletonC.service(GarageService::class.java))))
        7 -> GetHomeUIDataUseCase(HomeV8RepositoryImpl(eventBus(), HomeV8DataSourceImpl(singletonC.service(HomeV8Service::class.java))))
        8 -> LocationUseCase(LocationRepositoryImpl(eventBus(), LocationDataSourceImpl(singletonC.service(LocationService::class.java))))
        // This data source takes three services, each a separate create call on the same Retrofit.
        9 -> MyCarUseCase(MyCarRepositoryImpl(eventBus(), MyCarDataSourceImpl(
            singletonC.service(MyCarService::class.java),
            singletonC.service(MyCarRegistrationService::class.java),
            singletonC.service(FenviNiaRegistrationService::class.java))))
        // This is the only repository built with neither the event bus nor a service.
        10 -> NotificationUseCase(NotificationRepositoryImpl())
        11 -> PushUseCase(PushRepositoryImpl(eventBus(), PushDataSourceImpl(singletonC.service(PushService::class.java))))
        12 -> TermUseCase(TermRepositoryImpl(eventBus(), TermDataSourceImpl(singletonC.service(TermService::class.java))))
        // This repository takes two data sources, one over TireService and one over TireV2Service.
        13 -> TireUseCase(TireRepositoryImpl(eventBus(),
            TireDataSourceImpl(singletonC.service(TireService::class.java)),
            TireV2DataSourceImpl(singletonC.service(TireV2Service::class.java))))
        // The data source takes no service, so this branch never touches Retrofit; it still reads
        // the event bus for the repository.
        14 -> URLUseCase(URLRepositoryImpl(eventBus(), URLDataSourceImpl()))
        // Returns the remote implementation itself as the ValratecPlatformRepository binding, with
        // no use case around it.
        15 -> ValratecPlatformRemoteImpl(eventBus(), singletonC.service(ValratecPlatformService::class.java))
        else -> throw AssertionError(id)
    } as T
}
}
}
