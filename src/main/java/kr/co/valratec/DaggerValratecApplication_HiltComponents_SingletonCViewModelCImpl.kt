/*
 * Supplies the ViewModel providers that Hilt's view-model factory looks up by class. Twenty-seven
 * lateinit provider fields hold one provider per view model. getHiltViewModelMap copies all of
 * them into a map keyed by each view model's fully qualified class name. The nested
 * SwitchingProvider builds the view model for a numeric id, pulling its dependencies from the
 * singleton component. Every field must be assigned before the map is requested. The map entries,
 * the fields and the switch branches list the view models in the same order.
 */
package kr.co.valratec

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import kr.co.valratec.activity.authentication.AuthViewModel
import kr.co.valratec.activity.estimation.box.vm.RepairAfterGalleryViewModel
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel
import kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel
import kr.co.valratec.activity.authentication.LoginViewModel
import kr.co.valratec.activity.authentication.TermViewModel
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.activity.galvivan.GalviVanMainViewModel
import kr.co.valratec.activity.home.viewmodel.ValratecMainActivityViewModel
import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel
import kr.co.valratec.activity.tire.vm.TireExchangingPeriodModalViewModel
import kr.co.valratec.activity.tire.vm.TireMySizeViewModel
import kr.co.valratec.activity.tire.vm.TireRentalConsultationApplicationViewModel
import kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel
import kr.co.valratec.activity.tire.vm.TireShopInfoViewModel
import kr.co.valratec.activity.tire.vm.TireShopReviewViewModel
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel
import kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailSelectCountViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitSiteViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireSizeSelectViewModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel

/**
 * One view-model component per HiltViewModelFactory request. The builder fills every provider
 * field right after construction; the map is keyed by the same class names as the activity
 * component's key list.
 */
internal class DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl : ValratecApplication_HiltComponentsViewModelC() {
/**
 * Each field is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException; because getHiltViewModelMap reads every field, one unset
 * field makes the whole map call fail.
 */
lateinit var authViewModelProvider: Provider<ViewModel>
lateinit var valratecMainActivityViewModelProvider: Provider<ViewModel>
lateinit var eventBannerMviViewModelProvider: Provider<ViewModel>
lateinit var homeMainMviViewModelProvider: Provider<ViewModel>
lateinit var locationViewModelProvider: Provider<ViewModel>
lateinit var loginViewModelProvider: Provider<ViewModel>
lateinit var galviVanMainViewModelProvider: Provider<ViewModel>
lateinit var fenviNiaActivityViewModelProvider: Provider<ViewModel>
lateinit var myCarMviViewModelProvider: Provider<ViewModel>
lateinit var termViewModelProvider: Provider<ViewModel>
/**
 * The switch builds TireAddressInputViewModel and TireDetailSelectCountViewModel with no
 * arguments, yet each still needs a provider field here to have an entry in the map.
 */
lateinit var tireAddressInputViewModelProvider: Provider<ViewModel>
lateinit var tireDetailSelectCountViewModelProvider: Provider<ViewModel>
lateinit var tireDetailViewModelProvider: Provider<ViewModel>
lateinit var tireExchangingPeriodModalViewModelProvider: Provider<ViewModel>
lateinit var tireListViewModelProvider: Provider<ViewModel>
lateinit var tireMySizeViewModelProvider: Provider<ViewModel>
lateinit var tireRentalConsultationApplicationViewModelProvider: Provider<ViewModel>
lateinit var tireReservationByVisitSiteViewModelProvider: Provider<ViewModel>
lateinit var tireReservationByVisitStorePickUpDeliveryViewModelProvider: Provider<ViewModel>
lateinit var tireReservationChangeViewModelProvider: Provider<ViewModel>
lateinit var tireShopInfoViewModelProvider: Provider<ViewModel>
lateinit var tireShopReviewViewModelProvider: Provider<ViewModel>
lateinit var tireSizeSelectViewModelProvider: Provider<ViewModel>
lateinit var tireUsageHistoryDetailViewModelProvider: Provider<ViewModel>
// the repair quote screens' view models
lateinit var repairEstimationDetailViewModelProvider: Provider<ViewModel>
/**
 * A provider field only becomes reachable through its put in getHiltViewModelMap; a field added
 * without a matching put is never used by the map.
 */
lateinit var repairShopReviewViewModelProvider: Provider<ViewModel>
lateinit var repairAfterGalleryViewModelProvider: Provider<ViewModel>

/**
 * Builds a new map on each call by pairing 27 name strings with the current provider fields. Only
 * providers are stored, so no view model is created here; creation waits until a caller invokes
 * get() on an entry.
 */
override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // The expected size 27 equals the number of puts below and only sizes the builder's storage up
    // front; a wrong count would not change the result.
    val builder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(27)
    // Keys are full class-name strings, and a Class key is matched by its name, so a string that
    // differs from the class's real package and name leaves the entry unreachable. Putting the
    // same string twice makes build() throw IllegalArgumentException.
    builder.put("kr.co.valratec.activity.authentication.AuthViewModel", authViewModelProvider)
    builder.put("kr.co.valratec.activity.home.viewmodel.ValratecMainActivityViewModel", valratecMainActivityViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel", eventBannerMviViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel", homeMainMviViewModelProvider)
    // Entries come from several packages (activity.* and presentation.*), so each key must copy
    // its own class's exact package.
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel", locationViewModelProvider)
    builder.put("kr.co.valratec.activity.authentication.LoginViewModel", loginViewModelProvider)
    builder.put("kr.co.valratec.activity.galvivan.GalviVanMainViewModel", galviVanMainViewModelProvider)
    builder.put("kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel", fenviNiaActivityViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel", myCarMviViewModelProvider)
    builder.put("kr.co.valratec.activity.authentication.TermViewModel", termViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireAddressInputViewModel", tireAddressInputViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireDetailSelectCountViewModel", tireDetailSelectCountViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel", tireDetailViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireExchangingPeriodModalViewModel", tireExchangingPeriodModalViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel", tireListViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireMySizeViewModel", tireMySizeViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireRentalConsultationApplicationViewModel", tireRentalConsultationApplicationViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitSiteViewModel", tireReservationByVisitSiteViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel", tireReservationByVisitStorePickUpDeliveryViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel", tireReservationChangeViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireShopInfoViewModel", tireShopInfoViewModelProvider)
    builder.put("kr.co.valratec.activity.tire.vm.TireShopReviewViewModel", tireShopReviewViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireSizeSelectViewModel", tireSizeSelectViewModelProvider)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel", tireUsageHistoryDetailViewModelProvider)
    builder.put("kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel", repairEstimationDetailViewModelProvider)
    builder.put("kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel", repairShopReviewViewModelProvider)
    builder.put("kr.co.valratec.activity.estimation.box.vm.RepairAfterGalleryViewModel", repairAfterGalleryViewModelProvider)
    // LazyClassKeyMap.of wraps the string-keyed map so callers can look up by Class while entries
    // are matched by name; the underlying ImmutableMap cannot be changed afterwards.
    return LazyClassKeyMap.of(builder.build())
}

/**
 * No view model here takes assisted arguments.
 */
override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

/**
 * Builds a new view model of the given index (the order of the builder and the key list) on each
 * get(), with its dependencies from singletonC.
 */
class SwitchingProvider<T>(val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl, val id: Int) : Provider<T> {

// The when result is cast to the type parameter T, which cannot be checked at run time; a provider
// whose T does not match its id fails only where the result is used.
@Suppress("UNCHECKED_CAST")
override fun get(): T {
    // Each get() runs the branch for id, fetches the dependencies from singletonC's providers at
    // that moment and constructs a new view model; arguments are passed in constructor order. An
    // id outside 0 to 26 reaches else and throws AssertionError carrying that id, at get() time
    // rather than at construction.
    return when (id) {
        0 -> AuthViewModel(singletonC.provideAuthUseCaseProvider.get())
        1 -> ValratecMainActivityViewModel(singletonC.provideEventBusProvider.get())
        2 -> EventBannerMviViewModel(singletonC.provideGetHomeUIDataUseCaseProvider.get())
        // This branch calls four providers, and its home-data use case comes from the same
        // provider id 2 uses.
        3 -> HomeMainMviViewModel(singletonC.provideGetHomeUIDataUseCaseProvider.get(), singletonC.provideNotificationUseCaseProvider.get(), singletonC.provideURLUseCaseProvider.get(), singletonC.provideCouponUseCaseProvider.get())
        4 -> LocationViewModel(singletonC.provideLocationUseCaseProvider.get())
        5 -> LoginViewModel(singletonC.provideGarageUseCaseProvider.get(), singletonC.provideAuthUseCaseProvider.get(), singletonC.provideTermUseCaseProvider.get())
        6 -> GalviVanMainViewModel(singletonC.provideMyCarUseCaseProvider.get())
        7 -> FenviNiaActivityViewModel(singletonC.provideMyCarUseCaseProvider.get())
        // The my-car use case provider also feeds ids 6, 7 and 14; this branch adds the tire use
        // case.
        8 -> MyCarMviViewModel(singletonC.provideMyCarUseCaseProvider.get(), singletonC.provideTireUseCaseProvider.get())
        9 -> TermViewModel(singletonC.provideTermUseCaseProvider.get())
        // Ids 10 and 11 take no arguments, so nothing is read from singletonC for them.
        10 -> TireAddressInputViewModel()
        11 -> TireDetailSelectCountViewModel()
        // Ids 12, 14, 16 and 18 pass the platform repository first and the tire use case second.
        12 -> TireDetailViewModel(singletonC.provideValratecPlatformRepositoryProvider.get(), singletonC.provideTireUseCaseProvider.get())
        // Ids 13, 15, 17 and 19 through 23 depend only on the tire use case provider.
        13 -> TireExchangingPeriodModalViewModel(singletonC.provideTireUseCaseProvider.get())
        14 -> TireListViewModel(singletonC.provideValratecPlatformRepositoryProvider.get(), singletonC.provideTireUseCaseProvider.get(), singletonC.provideMyCarUseCaseProvider.get())
        15 -> TireMySizeViewModel(singletonC.provideTireUseCaseProvider.get())
        16 -> TireRentalConsultationApplicationViewModel(singletonC.provideValratecPlatformRepositoryProvider.get(), singletonC.provideTireUseCaseProvider.get())
        17 -> TireReservationByVisitSiteViewModel(singletonC.provideTireUseCaseProvider.get())
        18 -> TireReservationByVisitStorePickUpDeliveryViewModel(singletonC.provideValratecPlatformRepositoryProvider.get(), singletonC.provideTireUseCaseProvider.get())
        19 -> TireReservationChangeViewModel(singletonC.provideTireUseCaseProvider.get())
        20 -> TireShopInfoViewModel(singletonC.provideTireUseCaseProvider.get())
        21 -> TireShopReviewViewModel(singletonC.provideTireUseCaseProvider.get())
        22 -> TireSizeSelectViewModel(singletonC.provideTireUseCaseProvider.get())
        23 -> TireUsageHistoryDetailViewModel(singletonC.provideTireUseCaseProvider.get())
        // Ids 24 to 26 depend only on the platform repository provider.
        24 -> RepairEstimationDetailViewModel(singletonC.provideValratecPlatformRepositoryProvider.get())
        25 -> RepairShopReviewViewModel(singletonC.provideValratecPlatformRepositoryProvider.get())
        26 -> RepairAfterGalleryViewModel(singletonC.provideValratecPlatformRepositoryProvider.get())
        else -> throw AssertionError(id)
    } as T
}
}
}
