/*
 * Declares the activity-scoped component type as an abstract class built only from interfaces.
 * These are the library's activity component, entry points for default view model factories and
 * for building fragment components, and one injector interface for each of twenty-five activities.
 * It declares no methods of its own, so a concrete subclass must implement everything inherited
 * from the twenty-nine interfaces. The activities come from both the activity packages and the
 * presentation view packages. The order of the implements list has no effect.
 */
package kr.co.valratec;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import kr.co.valratec.activity.authentication.AuthUserInfoActivity_GeneratedInjector;
import kr.co.valratec.activity.authentication.AuthWithdrawalActivity_GeneratedInjector;
import kr.co.valratec.activity.authentication.LoginActivity_GeneratedInjector;
import kr.co.valratec.activity.authentication.TermActivity_GeneratedInjector;
import kr.co.valratec.activity.common.web.WebViewActivity_GeneratedInjector;
import kr.co.valratec.activity.estimation.box.RepairAfterGalleryActivity_GeneratedInjector;
import kr.co.valratec.activity.estimation.box.RepairEstimationDetailActivity_GeneratedInjector;
import kr.co.valratec.activity.estimation.box.RepairShopReviewActivity_GeneratedInjector;
import kr.co.valratec.activity.eventbanner.EventBannerListActivity_GeneratedInjector;
import kr.co.valratec.activity.home.AppInfoMarketingActivity_GeneratedInjector;
import kr.co.valratec.activity.home.ValratecMainActivity_GeneratedInjector;
import kr.co.valratec.activity.galvivan.GalviVanActivity_GeneratedInjector;
import kr.co.valratec.activity.fenvinia.FenviNiaActivity_GeneratedInjector;
import kr.co.valratec.activity.tire.TireRentalConsultationApplicationActivity_GeneratedInjector;
import kr.co.valratec.activity.tire.TireReservationChangeActivity_GeneratedInjector;
import kr.co.valratec.activity.tire.TireShopInfoActivity_GeneratedInjector;
import kr.co.valratec.activity.tire.TireShopReviewActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireDetailActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireListActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireReservationByPickUpDeliveryActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitSiteActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireSizeSelectActivity_GeneratedInjector;
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity_GeneratedInjector;

/**
 * ActivityComponent ties this type to the activity scope, and the two entry points let the library
 * get a default view model factory and a fragment component builder from it. Each remaining
 * interface is an activity's injector, reached by casting this component, much as onCreate in the
 * application base class casts to its own injector.
 */
public abstract class ValratecApplication_HiltComponentsActivityC implements 
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    AuthUserInfoActivity_GeneratedInjector,
    AuthWithdrawalActivity_GeneratedInjector,
    LoginActivity_GeneratedInjector,
    TermActivity_GeneratedInjector,
    WebViewActivity_GeneratedInjector,
    RepairAfterGalleryActivity_GeneratedInjector,
    RepairEstimationDetailActivity_GeneratedInjector,
    RepairShopReviewActivity_GeneratedInjector,
    EventBannerListActivity_GeneratedInjector,
    AppInfoMarketingActivity_GeneratedInjector,
    ValratecMainActivity_GeneratedInjector,
    GalviVanActivity_GeneratedInjector,
    FenviNiaActivity_GeneratedInjector,
    TireRentalConsultationApplicationActivity_GeneratedInjector,
    TireReservationChangeActivity_GeneratedInjector,
    TireShopInfoActivity_GeneratedInjector,
    TireShopReviewActivity_GeneratedInjector,
    RepairWebViewActivity_GeneratedInjector,
    TireDetailActivity_GeneratedInjector,
    TireListActivity_GeneratedInjector,
    TireReservationByPickUpDeliveryActivity_GeneratedInjector,
    TireReservationByVisitSiteActivity_GeneratedInjector,
    TireReservationByVisitStoreActivity_GeneratedInjector,
    TireSizeSelectActivity_GeneratedInjector,
    TireUsageHistoryDetailActivity_GeneratedInjector {
}
