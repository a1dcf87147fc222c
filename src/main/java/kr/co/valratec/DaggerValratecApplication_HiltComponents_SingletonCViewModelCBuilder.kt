/*
 * Builds a view-model component whenever the activity's factory needs one. Callers set a
 * SavedStateHandle and a ViewModelLifecycle, and build() then creates a new ViewModelCImpl and
 * assigns one SwitchingProvider to each of its 27 provider fields. Each provider carries
 * singletonC and a fixed index from 0 to 26. Those indices follow the order of the class names in
 * ActivityCImpl.getHiltInternalFactoryFactory. The activityRetainedC parameter is accepted but not
 * stored.
 */
package kr.co.valratec

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

internal class DaggerValratecApplication_HiltComponents_SingletonCViewModelCBuilder(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl,
activityRetainedC: DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl) : ViewModelComponentBuilder {
/**
 * Stays null until savedStateHandle() is called. Because that setter accepts null, a null handle
 * is only caught by build().
 */
var savedStateHandle: SavedStateHandle? = null

/**
 * Only checked to be set by build(); the component does not keep it.
 */
var viewModelLifecycle: ViewModelLifecycle? = null

/**
 * Stores the handle and returns this builder, so the two setters can be chained in either order
 * before build().
 */
override fun savedStateHandle(handle: SavedStateHandle?):  ViewModelComponentBuilder  {
    this.savedStateHandle = handle
    return this
}

/**
 * Stores the lifecycle. Like the handle setter, it accepts null, and build() then rejects it.
 */
override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?):  ViewModelComponentBuilder  {
    this.viewModelLifecycle = viewModelLifecycle
    return this
}

/**
 * Both setters must be called before build(), which checks each value first.
 * Neither value is passed to the created component.
 */
override fun build():  ViewModelComponent  {
   // The checks run in this order, so when both values are missing, the error names
   // SavedStateHandle.
   checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
   checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
    // The component is created empty, and its provider fields are assigned one by one afterward
    // instead of being passed to the constructor.
    val viewModelC = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl()
    // Indices count from 0 in the order of the key map's class names. AuthViewModel is first there
    // and gets 0 here. TireUsageHistoryDetailViewModel is 24th and gets 23.
    viewModelC.authViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 0)
    viewModelC.valratecMainActivityViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 1)
    viewModelC.eventBannerMviViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 2)
    viewModelC.homeMainMviViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 3)
    viewModelC.locationViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 4)
    viewModelC.loginViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 5)
    // GalviVanMainViewModel is the seventh name in the key map, so it gets index 6.
    viewModelC.galviVanMainViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 6)
    viewModelC.fenviNiaActivityViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 7)
    viewModelC.myCarMviViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 8)
    viewModelC.termViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 9)
    viewModelC.tireAddressInputViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 10)
    viewModelC.tireDetailSelectCountViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 11)
    viewModelC.tireDetailViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 12)
    viewModelC.tireExchangingPeriodModalViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 13)
    viewModelC.tireListViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 14)
    viewModelC.tireMySizeViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 15)
    viewModelC.tireRentalConsultationApplicationViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 16)
    viewModelC.tireReservationByVisitSiteViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 17)
    viewModelC.tireReservationByVisitStorePickUpDeliveryViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 18)
    viewModelC.tireReservationChangeViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 19)
    viewModelC.tireShopInfoViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 20)
    viewModelC.tireShopReviewViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 21)
    viewModelC.tireSizeSelectViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 22)
    viewModelC.tireUsageHistoryDetailViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 23)
    // the repair quote screens' view models
    viewModelC.repairEstimationDetailViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 24)
    viewModelC.repairShopReviewViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 25)
    // RepairAfterGalleryViewModel, the 27th and last name in the key map, takes the highest index,
    // 26.
    viewModelC.repairAfterGalleryViewModelProvider = DaggerValratecApplication_HiltComponents_SingletonCViewModelCImpl.SwitchingProvider(singletonC, 26)
    // Returns the component with all 27 provider fields assigned.
    return viewModelC
}
}
