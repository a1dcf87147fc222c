package kr.co.valratec;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.valratec.databinding.ActivityRepairAfterGalleryBindingImpl;
import kr.co.valratec.databinding.ActivityTireAddressInputBindingImpl;
import kr.co.valratec.databinding.ActivityTireRentalConsultationApplicationBindingImpl;
import kr.co.valratec.databinding.ActivityTireReservationByPickUpDeliveryBindingImpl;
import kr.co.valratec.databinding.ActivityTireReservationByVisitSiteBindingImpl;
import kr.co.valratec.databinding.ActivityTireReservationByVisitStoreBindingImpl;
import kr.co.valratec.databinding.ActivityTireReservationChangeBindingImpl;
import kr.co.valratec.databinding.ComponentAutoSliderViewBindingImpl;
import kr.co.valratec.databinding.EstMyCarCheckViewBindingImpl;
import kr.co.valratec.databinding.FragmentTireDetailBindingImpl;
import kr.co.valratec.databinding.FragmentTireListBindingImpl;
import kr.co.valratec.databinding.FragmentTireShopInfoBindingImpl;
import kr.co.valratec.databinding.FragmentTireShopReviewBindingImpl;
import kr.co.valratec.databinding.FragmentTireUsageHistoryDetailBindingImpl;
import kr.co.valratec.databinding.IncludeTireReservationAddressEmptyBindingImpl;
import kr.co.valratec.databinding.IncludeTireReservationShopBottomCtaBindingImpl;
import kr.co.valratec.databinding.ItemBannerBindingImpl;
import kr.co.valratec.databinding.ItemMycarBrandBindingImpl;
import kr.co.valratec.databinding.ItemMycarGradeBindingImpl;
import kr.co.valratec.databinding.ItemMycarModelBindingImpl;
import kr.co.valratec.databinding.ItemMycarSubmodelBindingImpl;
import kr.co.valratec.databinding.ItemMycarYearBindingImpl;
import kr.co.valratec.databinding.ItemOilNoMycarBindingImpl;
import kr.co.valratec.databinding.ItemTireBindingImpl;
import kr.co.valratec.databinding.ItemTireDescriptionsBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailGradeBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailGradeUnitBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailPriceBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailPriceRentalBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailPriceRentalDiscountBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailPriceSalesBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailSizeAndPriceBindingImpl;
import kr.co.valratec.databinding.ItemTireDetailSizeBindingImpl;
import kr.co.valratec.databinding.ItemTirePriceAllTypeBindingImpl;
import kr.co.valratec.databinding.ItemTirePriceBinding;
import kr.co.valratec.databinding.ItemTirePriceBindingImpl;
import kr.co.valratec.databinding.ItemTirePriceFrontRearTypeBindingImpl;
import kr.co.valratec.databinding.ItemTireReservationShoptimeBindingImpl;
import kr.co.valratec.databinding.ItemTireReservationShoptimeGridBindingImpl;
import kr.co.valratec.databinding.ItemTireshopReviewBindingImpl;
import kr.co.valratec.databinding.GalviVanMainFragmentBindingImpl;
import kr.co.valratec.databinding.FenviNiaSubmodelListFragmentBindingImpl;
import kr.co.valratec.databinding.WidgetAddressInputBindingImpl;
import kr.co.valratec.databinding.WidgetTireReservationShopProgressbarBindingImpl;
import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.textview.BackListenableEditText;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Resolves a layout resource id to its generated binding class. Only the 43 layouts registered in
 * layoutIds are handled; for any other id, b and c return null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource to the index used by the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(43);

  static {
    // Indices run densely from 1 to 43, and each must equal a case label in b. Zero is never
    // stored because SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not
    // registered. A new layout would take index 44 and a matching case; the capacity of 43 is only
    // an initial size, and the array grows past it.
    layoutIds.put(R.layout.activity_repair_after_gallery, 1);
    layoutIds.put(R.layout.activity_tire_address_input, 2);
    layoutIds.put(R.layout.activity_tire_rental_consultation_application, 3);
    layoutIds.put(R.layout.activity_tire_reservation_by_pick_up_delivery, 4);
    layoutIds.put(R.layout.activity_tire_reservation_by_visit_site, 5);
    layoutIds.put(R.layout.activity_tire_reservation_by_visit_store, 6);
    layoutIds.put(R.layout.activity_tire_reservation_change, 7);
    layoutIds.put(R.layout.component_auto_slider_view, 8);
    layoutIds.put(R.layout.est_my_car_check_view, 9);
    layoutIds.put(R.layout.fragment_tire_detail, 10);
    layoutIds.put(R.layout.fragment_tire_list, 11);
    layoutIds.put(R.layout.fragment_tire_shop_info, 12);
    layoutIds.put(R.layout.fragment_tire_shop_review, 13);
    layoutIds.put(R.layout.fragment_tire_usage_history_detail, 14);
    layoutIds.put(R.layout.include_tire_reservation_address_empty, 15);
    layoutIds.put(R.layout.include_tire_reservation_shop_bottom_cta, 16);
    layoutIds.put(R.layout.item_banner, 17);
    layoutIds.put(R.layout.item_mycar_brand, 18);
    layoutIds.put(R.layout.item_mycar_grade, 19);
    layoutIds.put(R.layout.item_mycar_model, 20);
    layoutIds.put(R.layout.item_mycar_submodel, 21);
    layoutIds.put(R.layout.item_mycar_year, 22);
    layoutIds.put(R.layout.item_oil_no_mycar, 23);
    layoutIds.put(R.layout.item_tire, 24);
    layoutIds.put(R.layout.item_tire_descriptions, 25);
    layoutIds.put(R.layout.item_tire_detail_grade, 26);
    layoutIds.put(R.layout.item_tire_detail_grade_unit, 27);
    layoutIds.put(R.layout.item_tire_detail_price, 28);
    layoutIds.put(R.layout.item_tire_detail_price_rental, 29);
    layoutIds.put(R.layout.item_tire_detail_price_rental_discount, 30);
    layoutIds.put(R.layout.item_tire_detail_price_sales, 31);
    layoutIds.put(R.layout.item_tire_detail_size, 32);
    layoutIds.put(R.layout.item_tire_detail_size_and_price, 33);
    layoutIds.put(R.layout.item_tire_price, 34);
    layoutIds.put(R.layout.item_tire_price_all_type, 35);
    layoutIds.put(R.layout.item_tire_price_front_rear_type, 36);
    layoutIds.put(R.layout.item_tire_reservation_shoptime, 37);
    layoutIds.put(R.layout.item_tire_reservation_shoptime_grid, 38);
    layoutIds.put(R.layout.item_tireshop_review, 39);
    layoutIds.put(R.layout.my_car_auto_main_fragment, 40);
    layoutIds.put(R.layout.my_car_manual_submodel_list_fragment, 41);
    layoutIds.put(R.layout.widget_address_input, 42);
    layoutIds.put(R.layout.widget_tire_reservation_shop_progressbar, 43);
  }

  /**
   * Returns a new one-element list on every call, holding a new instance of the base-adapters
   * mapper. The initial capacity of 1 matches that single entry.
   */
  @Override
  public final List<DataBinderMapper> a() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. An unregistered id returns
   * null. A registered id with a null tag throws RuntimeException. A tag other than the exact
   * "layout/<name>_0" string for that layout throws IllegalArgumentException naming the layout and
   * the tag received.
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // An unregistered layoutId comes back as 0 here, which the check below treats as unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the values 1 to 43 are ever stored, so this test alone separates registered layouts
    // from everything else.
    if(localizedLayoutId > 0) {
      // The tag is read once, before any case clears tags, so every comparison below sees the
      // value the view carried on entry.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here for every registered layout, before the per-layout comparison.
        // A view whose tag has already been cleared to null also ends up here, not in the
        // IllegalArgumentException branch.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Control therefore never falls through to
      // the final null return for a registered layout.
      switch(localizedLayoutId) {
        case 1: {
          // The match is exact and case-sensitive. A tag for another layout, or the same name with
          // another suffix, goes to the throw below. The literal is the receiver, so equals is
          // never called on the tag itself.
          if ("layout/activity_repair_after_gallery_0".equals(tag)) {
            Object viewsWithIds = ActivityRepairAfterGalleryBindingImpl.viewsWithIds;
            // The slot count is one more than the highest index read below: 4 slots hold indices 0
            // to 3, and index 0 is the root. Adding a bound view to the layout means raising this
            // count along with the new index.
            Object[] bindings = ViewDataBinding.j(view, 4, null, ActivityRepairAfterGalleryBindingImpl.viewsWithIds);
            // Each cast must match the widget type at that slot in the layout. Changing the type
            // there without changing the cast throws ClassCastException at runtime.
            Switch toggle = (Switch) bindings[1];
            ValratecTitleBar bar = (ValratecTitleBar) bindings[2];
            ViewPager2 pager = (ViewPager2) bindings[3];
            ActivityRepairAfterGalleryBindingImpl impl = new ActivityRepairAfterGalleryBindingImpl(view, 0, null);
            // -1L has all 64 bits set, so every bit of dirtyFlags starts out set before q and h
            // are called.
            impl.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            // Every expanded case keeps the same order: set dirtyFlags, clear tags, call q(view),
            // call h(), then return. A new case should follow the same sequence.
            impl.q(view);
            impl.h();
            return impl;
          }
          // The tag is known to be non-null here, so the concatenation prints its toString value.
          throw new IllegalArgumentException("The tag for activity_repair_after_gallery is invalid. Received: " + tag);
        }
        case 2: {
          // Layouts handled this way only have their tag checked here; the view is then passed
          // unchanged to the one-argument constructor.
          if ("layout/activity_tire_address_input_0".equals(tag)) {
            return new ActivityTireAddressInputBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_tire_address_input is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_tire_rental_consultation_application_0".equals(tag)) {
            return new ActivityTireRentalConsultationApplicationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_tire_rental_consultation_application is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_tire_reservation_by_pick_up_delivery_0".equals(tag)) {
            return new ActivityTireReservationByPickUpDeliveryBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_tire_reservation_by_pick_up_delivery is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_tire_reservation_by_visit_site_0".equals(tag)) {
            return new ActivityTireReservationByVisitSiteBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_tire_reservation_by_visit_site is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_tire_reservation_by_visit_store_0".equals(tag)) {
            return new ActivityTireReservationByVisitStoreBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_tire_reservation_by_visit_store is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_tire_reservation_change_0".equals(tag)) {
            return new ActivityTireReservationChangeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_tire_reservation_change is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/component_auto_slider_view_0".equals(tag)) {
            Object viewsWithIds = ComponentAutoSliderViewBindingImpl.viewsWithIds;
            // Slots 1 and 2 are both RecyclerViews, so swapping them in the constructor call would
            // still compile but pass each list to the other's parameter.
            Object[] bindings = ViewDataBinding.j(view, 3, null, ComponentAutoSliderViewBindingImpl.viewsWithIds);
            RecyclerView recyclerAt1 = (RecyclerView) bindings[1];
            RecyclerView recyclerAt2 = (RecyclerView) bindings[2];
            ComponentAutoSliderViewBindingImpl impl = new ComponentAutoSliderViewBindingImpl(null, view, recyclerAt1, recyclerAt2);
            impl.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for component_auto_slider_view is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/est_my_car_check_view_0".equals(tag)) {
            Object viewsWithIds = EstMyCarCheckViewBindingImpl.viewsWithIds;
            // Eight slots, indices 0 to 7. Only the image at slot 1 is passed to the constructor,
            // and it is the only child whose tag is cleared below.
            Object[] bindings = ViewDataBinding.j(view, 8, null, EstMyCarCheckViewBindingImpl.viewsWithIds);
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt2 = (TextView) bindings[2];
            ImageView imageAt1 = (ImageView) bindings[1];
            CardView card = (CardView) bindings[4];
            TextView textAt5 = (TextView) bindings[5];
            ConstraintLayout layout = (ConstraintLayout) bindings[3];
            EstMyCarCheckViewBindingImpl impl = new EstMyCarCheckViewBindingImpl(null, view, imageAt1);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.imageAt1.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for est_my_car_check_view is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/fragment_tire_detail_0".equals(tag)) {
            return new FragmentTireDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_detail is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/fragment_tire_list_0".equals(tag)) {
            return new FragmentTireListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_list is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/fragment_tire_shop_info_0".equals(tag)) {
            Object viewsWithIds = FragmentTireShopInfoBindingImpl.viewsWithIds;
            // Twenty slots, indices 0 to 19. The map sits at 18 and a plain View at 19; every slot
            // is cast, so a type change at any of them throws ClassCastException.
            Object[] bindings = ViewDataBinding.j(view, 20, null, FragmentTireShopInfoBindingImpl.viewsWithIds);
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt5 = (TextView) bindings[5];
            LinearLayout layout = (LinearLayout) bindings[9];
            TextView textAt12 = (TextView) bindings[12];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt11 = (TextView) bindings[11];
            ImageView imageAt1 = (ImageView) bindings[1];
            MapView mapView = (MapView) bindings[18];
            View viewAt19 = (View) bindings[19];
            FrameLayout layoutAt17 = (FrameLayout) bindings[17];
            RecyclerView recyclerAt8 = (RecyclerView) bindings[8];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt13 = (TextView) bindings[13];
            TextView textAt14 = (TextView) bindings[14];
            LinearLayout layoutAt16 = (LinearLayout) bindings[16];
            TextView textAt15 = (TextView) bindings[15];
            TextView textAt4 = (TextView) bindings[4];
            ValratecTitleBar bar = (ValratecTitleBar) bindings[10];
            // Arguments must follow the constructor's parameter order exactly. Most are TextViews,
            // so swapping two of them still compiles but wires a field to the wrong view.
            FragmentTireShopInfoBindingImpl impl = new FragmentTireShopInfoBindingImpl(null, view, textAt6,
                textAt5, layout, textAt3, textAt11, imageAt1, mapView, viewAt19, recyclerAt8, textAt7, textAt2, textAt14, textAt4,
                bar);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Only views that were passed to the constructor have their tags cleared here.
            impl.textAt6.setTag(null);
            impl.textAt5.setTag(null);
            impl.layoutAt9.setTag(null);
            impl.textAt3.setTag(null);
            impl.imageAt1.setTag(null);
            impl.recyclerAt8.setTag(null);
            impl.textAt7.setTag(null);
            impl.textAt2.setTag(null);
            impl.textAt4.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_tire_shop_info is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_tire_shop_review_0".equals(tag)) {
            Object viewsWithIds = FragmentTireShopReviewBindingImpl.viewsWithIds;
            // 32 slots, indices 0 to 31. Every index from 1 to 31 is read here, plus the root at
            // 0.
            Object[] bindings = ViewDataBinding.j(view, 32, null, FragmentTireShopReviewBindingImpl.viewsWithIds);
            ImageView imageAt9 = (ImageView) bindings[9];
            TextView textAt31 = (TextView) bindings[31];
            ImageView imageAt8 = (ImageView) bindings[8];
            LinearLayout layout = (LinearLayout) bindings[7];
            ImageView imageAt28 = (ImageView) bindings[28];
            ImageView imageAt24 = (ImageView) bindings[24];
            ImageView imageAt25 = (ImageView) bindings[25];
            ImageView imageAt26 = (ImageView) bindings[26];
            ImageView imageAt27 = (ImageView) bindings[27];
            BackListenableEditText text = (BackListenableEditText) bindings[30];
            TextView textAt5 = (TextView) bindings[5];
            ImageView imageAt3 = (ImageView) bindings[3];
            ImageView imageAt22 = (ImageView) bindings[22];
            ImageView imageAt18 = (ImageView) bindings[18];
            ImageView imageAt19 = (ImageView) bindings[19];
            ImageView imageAt20 = (ImageView) bindings[20];
            ImageView imageAt21 = (ImageView) bindings[21];
            ImageView imageAt16 = (ImageView) bindings[16];
            ImageView imageAt12 = (ImageView) bindings[12];
            ImageView imageAt13 = (ImageView) bindings[13];
            ImageView imageAt14 = (ImageView) bindings[14];
            ImageView imageAt15 = (ImageView) bindings[15];
            VerticalScrollView scrollView = (VerticalScrollView) bindings[2];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt23 = (TextView) bindings[23];
            TextView textAt29 = (TextView) bindings[29];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt17 = (TextView) bindings[17];
            TextView textAt11 = (TextView) bindings[11];
            LinearLayout layoutAt10 = (LinearLayout) bindings[10];
            ValratecTitleBar bar = (ValratecTitleBar) bindings[1];
            // Thirty-one views are passed by position, many sharing a type, so the order must
            // match the constructor parameter by parameter. In this case only the root's tag is
            // cleared in this method.
            FragmentTireShopReviewBindingImpl impl = new FragmentTireShopReviewBindingImpl(null, view,
                imageAt9, textAt31, imageAt8, layout, imageAt28, imageAt24, imageAt25, imageAt26, imageAt27, text, textAt5, imageAt3,
                imageAt22, imageAt18, imageAt19, imageAt20, imageAt21, imageAt16, imageAt12, imageAt13, imageAt14, imageAt15, scrollView,
                textAt4, textAt23, textAt29, textAt6, textAt17, textAt11, bar);
            impl.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_tire_shop_review is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fragment_tire_usage_history_detail_0".equals(tag)) {
            return new FragmentTireUsageHistoryDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_usage_history_detail is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/include_tire_reservation_address_empty_0".equals(tag)) {
            return new IncludeTireReservationAddressEmptyBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for include_tire_reservation_address_empty is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/include_tire_reservation_shop_bottom_cta_0".equals(tag)) {
            return new IncludeTireReservationShopBottomCtaBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for include_tire_reservation_shop_bottom_cta is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/item_banner_0".equals(tag)) {
            // No include table and no id table are passed, and there are only two slots: the root
            // at 0 and the image at 1.
            Object[] bindings = ViewDataBinding.j(view, 2, null, null);
            ImageView imageAt1 = (ImageView) bindings[1];
            ItemBannerBindingImpl impl = new ItemBannerBindingImpl(null, view, imageAt1);
            impl.dirtyFlags = -1L;
            impl.imageAt1.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/item_mycar_brand_0".equals(tag)) {
            return new ItemMycarBrandBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_mycar_brand is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/item_mycar_grade_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.j(view, 2, null, null);
            TextView textAt1 = (TextView) bindings[1];
            ItemMycarGradeBindingImpl impl = new ItemMycarGradeBindingImpl(null, view, textAt1);
            impl.dirtyFlags = -1L;
            impl.textAt1.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_mycar_grade is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/item_mycar_model_0".equals(tag)) {
            return new ItemMycarModelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_mycar_model is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/item_mycar_submodel_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.j(view, 2, null, null);
            TextView textAt1 = (TextView) bindings[1];
            ItemMycarSubmodelBindingImpl impl = new ItemMycarSubmodelBindingImpl(null, view, textAt1);
            impl.dirtyFlags = -1L;
            impl.textAt1.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_mycar_submodel is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/item_mycar_year_0".equals(tag)) {
            return new ItemMycarYearBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_mycar_year is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/item_oil_no_mycar_0".equals(tag)) {
            Object viewsWithIds = ItemOilNoMycarBindingImpl.viewsWithIds;
            // Thirteen slots, indices 0 to 12. Only the images at 1 and 2 are passed on and have
            // their tags cleared. The layouts, barriers and texts are still cast, so a type change
            // at any of those slots also throws ClassCastException.
            Object[] bindings = ViewDataBinding.j(view, 13, null, ItemOilNoMycarBindingImpl.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) bindings[3];
            TextView textAt7 = (TextView) bindings[7];
            Barrier barrier = (Barrier) bindings[4];
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt5 = (TextView) bindings[5];
            ConstraintLayout layoutAt8 = (ConstraintLayout) bindings[8];
            TextView textAt12 = (TextView) bindings[12];
            Barrier barrierAt9 = (Barrier) bindings[9];
            ImageView imageAt2 = (ImageView) bindings[2];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt10 = (TextView) bindings[10];
            ItemOilNoMycarBindingImpl impl = new ItemOilNoMycarBindingImpl(null, view, imageAt1, imageAt2);
            impl.dirtyFlags = -1L;
            impl.imageAt1.setTag(null);
            impl.imageAt2.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_oil_no_mycar is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/item_tire_0".equals(tag)) {
            return new ItemTireBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/item_tire_descriptions_0".equals(tag)) {
            return new ItemTireDescriptionsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_descriptions is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/item_tire_detail_grade_0".equals(tag)) {
            return new ItemTireDetailGradeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_grade is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/item_tire_detail_grade_unit_0".equals(tag)) {
            // Four slots: root at 0, texts at 1 and 3, progress bar at 2. The bar comes first in
            // the constructor arguments, so the argument order does not follow the slot order.
            Object[] bindings = ViewDataBinding.j(view, 4, null, null);
            ProgressBar bar = (ProgressBar) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            ItemTireDetailGradeUnitBindingImpl impl = new ItemTireDetailGradeUnitBindingImpl(null, view,
                bar, textAt1, textAt3);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.progressAt2.setTag(null);
            impl.textAt1.setTag(null);
            impl.textAt3.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_grade_unit is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/item_tire_detail_price_0".equals(tag)) {
            return new ItemTireDetailPriceBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/item_tire_detail_price_rental_0".equals(tag)) {
            Object viewsWithIds = ItemTireDetailPriceRentalBindingImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.j(view, 5, null, ItemTireDetailPriceRentalBindingImpl.viewsWithIds);
            FlexboxLayout layout = (FlexboxLayout) bindings[3];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt2 = (TextView) bindings[2];
            View viewAt1 = (View) bindings[1];
            ItemTireDetailPriceRentalBindingImpl impl = new ItemTireDetailPriceRentalBindingImpl(null, view,
                textAt2, viewAt1);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.textAt2.setTag(null);
            impl.viewAt1.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price_rental is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/item_tire_detail_price_rental_discount_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.j(view, 3, null, null);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            ItemTireDetailPriceRentalDiscountBindingImpl impl = new ItemTireDetailPriceRentalDiscountBindingImpl(null,
                view, textAt2, textAt1);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.textAt2.setTag(null);
            impl.textAt1.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price_rental_discount is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/item_tire_detail_price_sales_0".equals(tag)) {
            Object viewsWithIds = ItemTireDetailPriceSalesBindingImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.j(view, 5, null, ItemTireDetailPriceSalesBindingImpl.viewsWithIds);
            TextView textAt2 = (TextView) bindings[2];
            View viewAt4 = (View) bindings[4];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt1 = (TextView) bindings[1];
            ItemTireDetailPriceSalesBindingImpl impl = new ItemTireDetailPriceSalesBindingImpl(null, view,
                textAt2, textAt3, textAt1);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.textAt2.setTag(null);
            impl.textAt3.setTag(null);
            impl.textAt1.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price_sales is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/item_tire_detail_size_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.j(view, 5, null, null);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt3 = (TextView) bindings[3];
            ItemTireDetailSizeBindingImpl impl = new ItemTireDetailSizeBindingImpl(null, view, textAt2, textAt1,
                textAt4, textAt3);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.textAt2.setTag(null);
            impl.textAt1.setTag(null);
            impl.textAt4.setTag(null);
            impl.textAt3.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_size is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/item_tire_detail_size_and_price_0".equals(tag)) {
            return new ItemTireDetailSizeAndPriceBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_size_and_price is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/item_tire_price_0".equals(tag)) {
            return new ItemTirePriceBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_price is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/item_tire_price_all_type_0".equals(tag)) {
            Object includes = ItemTirePriceAllTypeBindingImpl.includes;
            // This layout passes an include table but no id table. Slot 5 holds an included
            // binding rather than a View, hence the cast to ItemTirePriceBinding; a different
            // included layout there would fail this cast.
            Object[] bindings = ViewDataBinding.j(view, 6, ItemTirePriceAllTypeBindingImpl.includes, null);
            ItemTirePriceBinding binding = (ItemTirePriceBinding) bindings[5];
            ChipGroup group = (ChipGroup) bindings[4];
            ConstraintLayout layout = (ConstraintLayout) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            ItemTirePriceAllTypeBindingImpl impl = new ItemTirePriceAllTypeBindingImpl(null, view, binding,
                group, layout, textAt2, textAt3);
            impl.dirtyFlags = -1L;
            // Link the included binding to its parent.
            ViewDataBinding included = impl.priceAt5;
            // The guard skips the link when the field holds no binding. Otherwise the included
            // binding's i field is set to point back to impl.
            if (included != null) {
              included.i = impl;
            }
            impl.chipsAt4.setTag(null);
            impl.layoutAt1.setTag(null);
            impl.textAt2.setTag(null);
            impl.textAt3.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_price_all_type is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/item_tire_price_front_rear_type_0".equals(tag)) {
            Object includes = ItemTirePriceFrontRearTypeBindingImpl.includes;
            // Both the include table and the id table are passed. Of the nine slots, 5 and 6 are
            // included bindings, and 0 to 4, 7 and 8 are views.
            Object[] bindings = ViewDataBinding.j(view, 9, ItemTirePriceFrontRearTypeBindingImpl.includes,
                ItemTirePriceFrontRearTypeBindingImpl.viewsWithIds);
            ItemTirePriceBinding binding = (ItemTirePriceBinding) bindings[5];
            TextView textAt7 = (TextView) bindings[7];
            ChipGroup group = (ChipGroup) bindings[4];
            ItemTirePriceBinding bindingAt6 = (ItemTirePriceBinding) bindings[6];
            TextView textAt8 = (TextView) bindings[8];
            ConstraintLayout layout = (ConstraintLayout) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            ItemTirePriceFrontRearTypeBindingImpl impl = new ItemTirePriceFrontRearTypeBindingImpl(null,
                view, binding, group, bindingAt6, layout, textAt2, textAt3);
            impl.dirtyFlags = -1L;
            // Link the included bindings to their parent.
            ViewDataBinding includedAt5 = impl.priceAt5;
            if (includedAt5 != null) {
              includedAt5.i = impl;
            }
            impl.chipsAt4.setTag(null);
            // The second include is linked separately, with its own null guard. Any further
            // include would need the same guarded assignment.
            ViewDataBinding includedAt6 = impl.priceAt6;
            if (includedAt6 != null) {
              includedAt6.i = impl;
            }
            impl.layoutAt1.setTag(null);
            impl.textAt2.setTag(null);
            impl.textAt3.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for item_tire_price_front_rear_type is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/item_tire_reservation_shoptime_0".equals(tag)) {
            return new ItemTireReservationShoptimeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_reservation_shoptime is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/item_tire_reservation_shoptime_grid_0".equals(tag)) {
            return new ItemTireReservationShoptimeGridBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tire_reservation_shoptime_grid is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/item_tireshop_review_0".equals(tag)) {
            return new ItemTireshopReviewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tireshop_review is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/my_car_auto_main_fragment_0".equals(tag)) {
            return new GalviVanMainFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for my_car_auto_main_fragment is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/my_car_manual_submodel_list_fragment_0".equals(tag)) {
            Object viewsWithIds = FenviNiaSubmodelListFragmentBindingImpl.viewsWithIds;
            // Four slots: root at 0, text at 1, title bar at 2, list at 3. The constructor takes
            // them as text, list, bar, which is not the slot order.
            Object[] bindings = ViewDataBinding.j(view, 4, null, FenviNiaSubmodelListFragmentBindingImpl.viewsWithIds);
            TextView textAt1 = (TextView) bindings[1];
            RecyclerView recyclerAt3 = (RecyclerView) bindings[3];
            ValratecTitleBar bar = (ValratecTitleBar) bindings[2];
            FenviNiaSubmodelListFragmentBindingImpl impl = new FenviNiaSubmodelListFragmentBindingImpl(null,
                view, textAt1, recyclerAt3, bar);
            impl.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            impl.textAt1.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for my_car_manual_submodel_list_fragment is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/widget_address_input_0".equals(tag)) {
            return new WidgetAddressInputBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for widget_address_input is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/widget_tire_reservation_shop_progressbar_0".equals(tag)) {
            // Both children are plain Views, so the compiler cannot catch a swap of viewAt2 and
            // viewAt1 in the constructor call.
            Object[] bindings = ViewDataBinding.j(view, 3, null, null);
            View viewAt2 = (View) bindings[2];
            View viewAt1 = (View) bindings[1];
            WidgetTireReservationShopProgressbarBindingImpl impl = new WidgetTireReservationShopProgressbarBindingImpl(null,
                view, viewAt2, viewAt1);
            impl.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.viewAt2.setTag(null);
            impl.viewAt1.setTag(null);
            impl.q(view);
            impl.h();
            return impl;
          }
          throw new IllegalArgumentException("The tag for widget_tire_reservation_shop_progressbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not in layoutIds.
    return null;
  }

  /**
   * Multi-root counterpart of b. It returns null in every path that does not throw, including
   * registered layouts whose first view carries a tag.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is indexed, so it never throws
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unregistered ids and for registered ids whose first view has a non-null
    // tag.
    return null;
  }
}
