/*
 * Serves one activity's injection needs. It hands out a view-model factory keyed by class name,
 * fills fields on two activity types from providers held by the singleton component, and creates
 * fragment builders that point back to this component. Each factory request builds a new name map
 * and a new ViewModelCBuilder that holds singletonC and activityRetainedC. Fragment components
 * forward to this component's factory through activityC.
 */
package kr.co.valratec

import com.google.common.collect.ImmutableMap
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewActivity

internal class DaggerValratecApplication_HiltComponents_SingletonCActivityCImpl(
        val singletonC: DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl,
val activityRetainedC: DaggerValratecApplication_HiltComponents_SingletonCActivityRetainedCImpl) : ValratecApplication_HiltComponentsActivityC() {
/**
 * A reference to this component, handed to each fragment builder so that fragment components can
 * reach this activity's factory.
 */
val activityC: DaggerValratecApplication_HiltComponents_SingletonCActivityCImpl = this

/**
 * Builds the map again on every call, and nothing is cached. Each key is a fully qualified
 * view-model class name and each value is true. The 27 names appear in the same order as the
 * indices 0 to 26 that ViewModelCBuilder.build gives its providers.
 */
override fun getHiltInternalFactoryFactory():  DefaultViewModelFactories.InternalFactoryFactory  {
    val builder = ImmutableMap.builder<String, Boolean>()
    val present = true
    builder.put("kr.co.valratec.activity.authentication.AuthViewModel", present)
    builder.put("kr.co.valratec.activity.home.viewmodel.ValratecMainActivityViewModel", present)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel", present)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel", present)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.LocationViewModel", present)
    builder.put("kr.co.valratec.activity.authentication.LoginViewModel", present)
    builder.put("kr.co.valratec.activity.galvivan.GalviVanMainViewModel", present)
    builder.put("kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel", present)
    builder.put("kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel", present)
    builder.put("kr.co.valratec.activity.authentication.TermViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireAddressInputViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireDetailSelectCountViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireExchangingPeriodModalViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireMySizeViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireRentalConsultationApplicationViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitSiteViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireShopInfoViewModel", present)
    builder.put("kr.co.valratec.activity.tire.vm.TireShopReviewViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireSizeSelectViewModel", present)
    builder.put("kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel", present)
    // the repair quote screens' view models, indices 24 to 26
    builder.put("kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel", present)
    builder.put("kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel", present)
    builder.put("kr.co.valratec.activity.estimation.box.vm.RepairAfterGalleryViewModel", present)
    // Guava's ImmutableMap builder throws at build() if the same key was put twice, so each class
    // name must appear only once.
    val map = builder.build()
    // Wraps the string-keyed map so that the factory can look entries up by class.
    val keyMap = LazyClassKeyMap.of(map)
    // A new view-model component builder holds the same two parent components and is given to the
    // factory together with the key map.
    val viewModelCBuilder = DaggerValratecApplication_HiltComponents_SingletonCViewModelCBuilder(singletonC, activityRetainedC)
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelCBuilder)
}

/**
 * The activity's announcementUseCase field is filled from the singleton component's provider.
 */
override fun injectValratecMainActivity(activity: ValratecMainActivity): Unit {
singletonC.providePushUseCaseProvider.get()
activity.announcementUseCase = singletonC.provideAnnouncementUseCaseProvider.get()
}

/**
 * Fills locationUseCase on RepairWebViewActivity from the singleton component's provider.
 */
override fun injectActivity(activity: RepairWebViewActivity): Unit {
activity.locationUseCase = singletonC.provideLocationUseCaseProvider.get()
}

/**
 * Each call returns a new fragment builder that holds this component, so every fragment component
 * shares this activity's view-model factory.
 */
override fun fragmentComponentBuilder():  FragmentComponentBuilder  = DaggerValratecApplication_HiltComponents_SingletonCFragmentCBuilder(singletonC, activityRetainedC, activityC)
}
