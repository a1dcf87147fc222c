/*
 * Declares the fragment-scoped component type as an abstract class whose whole contract is three
 * parts. These are the library's fragment component, the default view model factory entry point
 * for fragments, and fourteen per-fragment injector interfaces. It adds no methods, so a concrete
 * subclass must implement every inherited method.
 */
package kr.co.valratec;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import kr.co.valratec.activity.home.fragment.HomeV8MainFragment_GeneratedInjector;
import kr.co.valratec.activity.galvivan.GalviVanFragment_GeneratedInjector;
import kr.co.valratec.activity.fenvinia.FenviNiaBrandListFragment_GeneratedInjector;
import kr.co.valratec.activity.fenvinia.FenviNiaModelListFragment_GeneratedInjector;
import kr.co.valratec.activity.fenvinia.FenviNiaSubModelListFragment_GeneratedInjector;
import kr.co.valratec.activity.fenvinia.FenviNiaYearListFragment_GeneratedInjector;
import kr.co.valratec.activity.tire.TireExchangingPeriodModalFragment_GeneratedInjector;
import kr.co.valratec.activity.tire.TireListSortModalFragment_GeneratedInjector;
import kr.co.valratec.activity.tire.TireShopInfoFragment_GeneratedInjector;
import kr.co.valratec.activity.tire.TireShopReviewFragment_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireDetailFragment_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireDetailSelectCountFragment_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireListFragment_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailFragment_GeneratedInjector;

/**
 * Unlike the activity component's list, this one has no builder entry point for a further
 * component. Several fragments share a name stem with an activity in the activity component, such
 * as TireShopInfoFragment and TireShopInfoActivity, yet each gets its own injector interface.
 */
public abstract class ValratecApplication_HiltComponentsFragmentC implements 
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    HomeV8MainFragment_GeneratedInjector,
    GalviVanFragment_GeneratedInjector,
    FenviNiaBrandListFragment_GeneratedInjector,
    FenviNiaModelListFragment_GeneratedInjector,
    FenviNiaSubModelListFragment_GeneratedInjector,
    FenviNiaYearListFragment_GeneratedInjector,
    TireExchangingPeriodModalFragment_GeneratedInjector,
    TireListSortModalFragment_GeneratedInjector,
    TireShopInfoFragment_GeneratedInjector,
    TireShopReviewFragment_GeneratedInjector,
    TireDetailFragment_GeneratedInjector,
    TireDetailSelectCountFragment_GeneratedInjector,
    TireListFragment_GeneratedInjector,
    TireUsageHistoryDetailFragment_GeneratedInjector {
}
