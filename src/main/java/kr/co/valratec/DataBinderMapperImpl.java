/*
 * Registers the app's data-bound layouts and turns an inflated root view plus a layout resource id
 * into the generated binding object for that layout. Lookup runs in two steps: layoutIds maps the
 * resource id to a dense index, and a switch on that index checks the root view's tag string
 * before constructing the binding class. getLayoutId maps the same tag strings back to resource
 * ids through InnerLayoutIdLookup, and convertBrIdToString maps numeric binding-variable ids to
 * their names through InnerBrLookup. All three tables are filled in static initializers, the
 * methods here only read them, and each nested holder is initialized on the first call that
 * touches it. collectDependencies hands back the base adapters library's mapper as this mapper's
 * one dependency.
 */
package kr.co.valratec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.valratec.databinding.ActivityRepairAfterGalleryBindingImpl;
import kr.co.valratec.databinding.ActivityRepairEstimationDetailBindingImpl;
import kr.co.valratec.databinding.FragmentRepairEstimatioinDetailEstBindingImpl;
import kr.co.valratec.databinding.ItemRepairEstimationDetailShopInfoBindingImpl;
import kr.co.valratec.databinding.FragmentRepairEstimatioinDetailReviewBindingImpl;
import kr.co.valratec.databinding.ItemRepairEstimationDetailReviewHeaderBindingImpl;
import kr.co.valratec.databinding.ItemRepairEstimationDetailReviewBindingImpl;
import kr.co.valratec.databinding.FragmentRepairEstimationDetailAftergalleryBindingImpl;
import kr.co.valratec.databinding.ItemRepairAftergalleryBindingImpl;
import kr.co.valratec.databinding.ItemRepairAftergalleryImageBindingImpl;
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
import kr.co.valratec.databinding.ItemTirePriceBindingImpl;
import kr.co.valratec.databinding.ItemTirePriceFrontRearTypeBindingImpl;
import kr.co.valratec.databinding.ItemTireReservationShoptimeBindingImpl;
import kr.co.valratec.databinding.ItemTireReservationShoptimeGridBindingImpl;
import kr.co.valratec.databinding.ItemTireshopReviewBindingImpl;
import kr.co.valratec.databinding.GalviVanMainFragmentBindingImpl;
import kr.co.valratec.databinding.FenviNiaSubmodelListFragmentBindingImpl;
import kr.co.valratec.databinding.WidgetAddressInputBindingImpl;
import kr.co.valratec.databinding.WidgetTireReservationShopProgressbarBindingImpl;

/**
 * Resolves a layout resource id to its generated binding class. Only the 57 layouts registered in
 * layoutIds are handled; for any other id, getDataBinder returns null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource to the index used by the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(52);

  static {
    // Indices run densely from 1 to 57, and each must equal a case label in getDataBinder. Zero is never
    // stored because SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not
    // registered. A new layout would take index 58 and a matching case; the capacity of 52 is only
    // an initial size, and the array grows past it.
    layoutIds.put(R.layout.activity_repair_after_gallery, 1);
    // Indices 1 to 43 follow the alphabetical order of the layout names, and 44 to 57 come after
    // in no such order. No lookup depends on this order; what matters is that each index has its
    // own case in getDataBinder and that the same tag string appears both in that case and in
    // InnerLayoutIdLookup.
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
    // The switch pairs index 40 with GalviVanMainFragmentBindingImpl, whose name does not follow
    // this layout's name, so locate its case by the index rather than by searching for the layout
    // name.
    layoutIds.put(R.layout.my_car_auto_main_fragment, 40);
    layoutIds.put(R.layout.my_car_manual_submodel_list_fragment, 41);
    layoutIds.put(R.layout.widget_address_input, 42);
    layoutIds.put(R.layout.widget_tire_reservation_shop_progressbar, 43);
    layoutIds.put(R.layout.activity_repair_estimation_detail, 44);
    layoutIds.put(R.layout.item_repair_estimation_detail_shop_info, 45);
    // This layout name is spelled the same way in its R field, in the tag literal at case 46 and
    // in InnerLayoutIdLookup; all three must agree character for character, or the tag check in
    // getDataBinder throws for this layout.
    layoutIds.put(R.layout.fragment_repair_estimatioin_detail_est, 46);
    layoutIds.put(R.layout.fragment_repair_estimatioin_detail_review, 47);
    layoutIds.put(R.layout.item_repair_estimation_detail_review_header, 48);
    layoutIds.put(R.layout.item_repair_estimation_detail_review, 49);
    layoutIds.put(R.layout.fragment_repair_estimation_detail_aftergallery, 50);
    layoutIds.put(R.layout.item_repair_aftergallery, 51);
    layoutIds.put(R.layout.item_repair_aftergallery_image, 52);
    // Indices 53 to 57 construct their bindings in the switch through fully qualified class names
    // rather than through the imports at the top, so adding or renaming one of these classes means
    // editing the case itself.
    layoutIds.put(R.layout.fragment_repair_after_gallery_total, 53);
    layoutIds.put(R.layout.fragment_repair_after_gallery_mybrand, 54);
    layoutIds.put(R.layout.activity_new_shop_review, 55);
    layoutIds.put(R.layout.item_repair_shop_review_rating, 56);
    // Removing an entry here while keeping its case makes that case unreachable, and getDataBinder
    // then returns null for the layout. Keeping the entry while removing its case has the same
    // effect, because the index falls out of the switch and reaches the final return null.
    layoutIds.put(R.layout.item_repair_shop_review, 57);
  }

  /**
   * Each call builds a fresh list sized for exactly one element and puts a new instance of the
   * base adapters library's mapper in it, so callers never share the list or the mapper object
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding in three steps: layoutIds turns the resource id into an index, the root
   * view's tag is read, and the case for that index compares the tag with its expected literal.
   * For example, R.layout.item_tire gives index 24, and a view tagged "layout/item_tire_0" yields
   * a new ItemTireBindingImpl. An unregistered id returns null, a registered one with an untagged
   * view throws RuntimeException, and a tag for some other layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the values 1 to 57 are ever stored, so this test alone separates registered layouts
    // from everything else.
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so a view whose layout is not registered
      // returns null even when it carries no tag, and the tag-related exceptions can come only
      // from registered layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // This null check sits before the switch, so it applies to every registered layout alike
        // and takes precedence over the per-case tag comparison; a missing tag never reaches the
        // IllegalArgumentException branches.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. The constructors come in two
      // shapes: some bindings receive both component and view, others receive the view alone, and
      // for those the component argument passed to this method is not handed on.
      switch(localizedLayoutId) {
        case 1: {
          // Calling equals on the string literal rather than on tag means a tag of any type is
          // compared without a cast; a non-String tag simply fails the comparison and falls
          // through to the IllegalArgumentException below.
          if ("layout/activity_repair_after_gallery_0".equals(tag)) {
            return new ActivityRepairAfterGalleryBindingImpl(component, view);
          }
          // The message includes the tag actually found, which shows which layout the view was
          // really inflated from when a caller passes a view together with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_repair_after_gallery is invalid. Received: " + tag);
        }
        // From here on, cases that call a constructor with view alone follow the same pattern as
        // this one: the binding is built without the component, whatever the caller supplied.
        case 2: {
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
            return new ComponentAutoSliderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_auto_slider_view is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/est_my_car_check_view_0".equals(tag)) {
            return new EstMyCarCheckViewBindingImpl(component, view);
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
            return new FragmentTireShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_shop_info is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_tire_shop_review_0".equals(tag)) {
            return new FragmentTireShopReviewBindingImpl(component, view);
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
            return new ItemBannerBindingImpl(component, view);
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
            return new ItemMycarGradeBindingImpl(component, view);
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
            return new ItemMycarSubmodelBindingImpl(component, view);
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
            return new ItemOilNoMycarBindingImpl(component, view);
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
            return new ItemTireDetailGradeUnitBindingImpl(component, view);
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
            return new ItemTireDetailPriceRentalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price_rental is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/item_tire_detail_price_rental_discount_0".equals(tag)) {
            return new ItemTireDetailPriceRentalDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price_rental_discount is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/item_tire_detail_price_sales_0".equals(tag)) {
            return new ItemTireDetailPriceSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_detail_price_sales is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/item_tire_detail_size_0".equals(tag)) {
            return new ItemTireDetailSizeBindingImpl(component, view);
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
            return new ItemTirePriceAllTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_price_all_type is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/item_tire_price_front_rear_type_0".equals(tag)) {
            return new ItemTirePriceFrontRearTypeBindingImpl(component, view);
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
            // Index 40 belongs to the my_car_auto_main_fragment layout and its tag, yet the object
            // created is a GalviVanMainFragmentBindingImpl; the tag literal, not the class name,
            // is what ties this case to its layout.
            return new GalviVanMainFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for my_car_auto_main_fragment is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/my_car_manual_submodel_list_fragment_0".equals(tag)) {
            return new FenviNiaSubmodelListFragmentBindingImpl(component, view);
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
            return new WidgetTireReservationShopProgressbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_tire_reservation_shop_progressbar is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/activity_repair_estimation_detail_0".equals(tag)) {
            return new ActivityRepairEstimationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repair_estimation_detail is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/item_repair_estimation_detail_shop_info_0".equals(tag)) {
            return new ItemRepairEstimationDetailShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_estimation_detail_shop_info is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_repair_estimatioin_detail_est_0".equals(tag)) {
            return new FragmentRepairEstimatioinDetailEstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repair_estimatioin_detail_est is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_repair_estimatioin_detail_review_0".equals(tag)) {
            return new FragmentRepairEstimatioinDetailReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repair_estimatioin_detail_review is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/item_repair_estimation_detail_review_header_0".equals(tag)) {
            return new ItemRepairEstimationDetailReviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_estimation_detail_review_header is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/item_repair_estimation_detail_review_0".equals(tag)) {
            return new ItemRepairEstimationDetailReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_estimation_detail_review is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/fragment_repair_estimation_detail_aftergallery_0".equals(tag)) {
            return new FragmentRepairEstimationDetailAftergalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repair_estimation_detail_aftergallery is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/item_repair_aftergallery_0".equals(tag)) {
            return new ItemRepairAftergalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_aftergallery is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/item_repair_aftergallery_image_0".equals(tag)) {
            return new ItemRepairAftergalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_aftergallery_image is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/fragment_repair_after_gallery_total_0".equals(tag)) {
            return new kr.co.valratec.databinding.FragmentRepairAfterGalleryTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repair_after_gallery_total is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/fragment_repair_after_gallery_mybrand_0".equals(tag)) {
            return new kr.co.valratec.databinding.FragmentRepairAfterGalleryMybrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repair_after_gallery_mybrand is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_new_shop_review_0".equals(tag)) {
            return new kr.co.valratec.databinding.ActivityNewShopReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_shop_review is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/item_repair_shop_review_rating_0".equals(tag)) {
            return new kr.co.valratec.databinding.ItemRepairShopReviewRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_shop_review_rating is invalid. Received: " + tag);
        }
        // Index 57 is the last case. A layout added later needs a put in layoutIds with the next
        // index, a case here with its own "_0" tag literal, and a matching entry in
        // InnerLayoutIdLookup so that getLayoutId can resolve the tag.
        case 57: {
          if ("layout/item_repair_shop_review_0".equals(tag)) {
            return new kr.co.valratec.databinding.ItemRepairShopReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_shop_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every index from 1 to 57 has a case and
    // each case either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root counterpart of getDataBinder. It returns null in every path that does not throw, including
   * registered layouts whose first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any table lookup, which keeps views[0] below from reading
    // out of range. A null array is not checked and fails on the length access.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of any further views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a root tag of the form "layout/<name>_0" to its layout resource id; 0 for null or an
   * unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag yields below, so callers need only the
    // one test for "not found".
    if (tag == null) {
      return 0;
    }
    // The match is on the exact string, so the tag must carry the "layout/" prefix and the "_0"
    // suffix. For example, "layout/item_banner_0" gives R.layout.item_banner, while "item_banner"
    // gives 0. The first call here also runs InnerLayoutIdLookup's static initializer.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a missing entry, which would throw NullPointerException, and
    // turns it into 0, a value that no entry in layoutIds uses as a registered index either.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never stored, so ids from 0 to 37 give a
    // name and any other id gives null; for example, 35 gives "viewModel" and 0 gives "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the id-to-name table in its own class, so the table is built on the first call to
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 38 equals the number of entries stored below, ids 0 to 37, so the
     * array is never grown during initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 is the "_all" entry; after it, ids 1 to 37 follow the alphabetical order of the
      // variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressType");
      sKeys.put(2, "banner");
      sKeys.put(3, "brandItem");
      sKeys.put(4, "extraInfo");
      sKeys.put(5, "filterType");
      sKeys.put(6, "gradeItem");
      sKeys.put(7, "image");
      sKeys.put(8, "isSubCtaEnabled");
      // Each name appears once in this table, so a variable name such as "item" that may be used
      // in several layouts still has exactly one id here.
      sKeys.put(9, "item");
      sKeys.put(10, "label");
      sKeys.put(11, "loading");
      sKeys.put(12, "mainCta");
      sKeys.put(13, "message");
      sKeys.put(14, "modelItem");
      sKeys.put(15, "onePickProduct");
      sKeys.put(16, "price");
      sKeys.put(17, "product");
      sKeys.put(18, "productInfo");
      sKeys.put(19, "progress");
      sKeys.put(20, "purchaseInfo");
      sKeys.put(21, "referenceTime");
      sKeys.put(22, "rentalEnabled");
      sKeys.put(23, "review");
      sKeys.put(24, "scoreValue");
      sKeys.put(25, "selected");
      sKeys.put(26, "shopInfo");
      sKeys.put(27, "subCta");
      sKeys.put(28, "subModelItem");
      sKeys.put(29, "timeItem");
      sKeys.put(30, "timeLabel");
      sKeys.put(31, "timestamp");
      sKeys.put(32, "tireSize");
      sKeys.put(33, "tireSpec");
      sKeys.put(34, "title");
      sKeys.put(35, "viewModel");
      // "viewModel" and "vm" are distinct names, so they are given separate ids, 35 and 36, and
      // one does not resolve to the other.
      sKeys.put(36, "vm");
      sKeys.put(37, "yearText");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder: each key is the exact literal that a
   * case compares against, mapped to the resource id that layoutIds registers, so getLayoutId and
   * getDataBinder agree on which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a HashMap created with capacity 52 starts with 64
     * buckets and a threshold of 48, so the 57 puts below cross that threshold once and the table
     * resizes to 128 buckets during the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Entries follow the same order as the puts into layoutIds, so the nth entry here belongs to
      // index n in the switch; keeping that order makes it easy to check the two tables and the
      // cases against each other.
      sKeys.put("layout/activity_repair_after_gallery_0", R.layout.activity_repair_after_gallery);
      sKeys.put("layout/activity_tire_address_input_0", R.layout.activity_tire_address_input);
      sKeys.put("layout/activity_tire_rental_consultation_application_0", R.layout.activity_tire_rental_consultation_application);
      sKeys.put("layout/activity_tire_reservation_by_pick_up_delivery_0", R.layout.activity_tire_reservation_by_pick_up_delivery);
      sKeys.put("layout/activity_tire_reservation_by_visit_site_0", R.layout.activity_tire_reservation_by_visit_site);
      sKeys.put("layout/activity_tire_reservation_by_visit_store_0", R.layout.activity_tire_reservation_by_visit_store);
      sKeys.put("layout/activity_tire_reservation_change_0", R.layout.activity_tire_reservation_change);
      sKeys.put("layout/component_auto_slider_view_0", R.layout.component_auto_slider_view);
      sKeys.put("layout/est_my_car_check_view_0", R.layout.est_my_car_check_view);
      sKeys.put("layout/fragment_tire_detail_0", R.layout.fragment_tire_detail);
      sKeys.put("layout/fragment_tire_list_0", R.layout.fragment_tire_list);
      sKeys.put("layout/fragment_tire_shop_info_0", R.layout.fragment_tire_shop_info);
      sKeys.put("layout/fragment_tire_shop_review_0", R.layout.fragment_tire_shop_review);
      sKeys.put("layout/fragment_tire_usage_history_detail_0", R.layout.fragment_tire_usage_history_detail);
      sKeys.put("layout/include_tire_reservation_address_empty_0", R.layout.include_tire_reservation_address_empty);
      sKeys.put("layout/include_tire_reservation_shop_bottom_cta_0", R.layout.include_tire_reservation_shop_bottom_cta);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_mycar_brand_0", R.layout.item_mycar_brand);
      sKeys.put("layout/item_mycar_grade_0", R.layout.item_mycar_grade);
      sKeys.put("layout/item_mycar_model_0", R.layout.item_mycar_model);
      sKeys.put("layout/item_mycar_submodel_0", R.layout.item_mycar_submodel);
      sKeys.put("layout/item_mycar_year_0", R.layout.item_mycar_year);
      sKeys.put("layout/item_oil_no_mycar_0", R.layout.item_oil_no_mycar);
      sKeys.put("layout/item_tire_0", R.layout.item_tire);
      sKeys.put("layout/item_tire_descriptions_0", R.layout.item_tire_descriptions);
      sKeys.put("layout/item_tire_detail_grade_0", R.layout.item_tire_detail_grade);
      sKeys.put("layout/item_tire_detail_grade_unit_0", R.layout.item_tire_detail_grade_unit);
      sKeys.put("layout/item_tire_detail_price_0", R.layout.item_tire_detail_price);
      sKeys.put("layout/item_tire_detail_price_rental_0", R.layout.item_tire_detail_price_rental);
      sKeys.put("layout/item_tire_detail_price_rental_discount_0", R.layout.item_tire_detail_price_rental_discount);
      sKeys.put("layout/item_tire_detail_price_sales_0", R.layout.item_tire_detail_price_sales);
      sKeys.put("layout/item_tire_detail_size_0", R.layout.item_tire_detail_size);
      sKeys.put("layout/item_tire_detail_size_and_price_0", R.layout.item_tire_detail_size_and_price);
      sKeys.put("layout/item_tire_price_0", R.layout.item_tire_price);
      sKeys.put("layout/item_tire_price_all_type_0", R.layout.item_tire_price_all_type);
      sKeys.put("layout/item_tire_price_front_rear_type_0", R.layout.item_tire_price_front_rear_type);
      sKeys.put("layout/item_tire_reservation_shoptime_0", R.layout.item_tire_reservation_shoptime);
      sKeys.put("layout/item_tire_reservation_shoptime_grid_0", R.layout.item_tire_reservation_shoptime_grid);
      sKeys.put("layout/item_tireshop_review_0", R.layout.item_tireshop_review);
      // The tag here names my_car_auto_main_fragment, matching case 40, even though the binding
      // class built for that case carries a different name.
      sKeys.put("layout/my_car_auto_main_fragment_0", R.layout.my_car_auto_main_fragment);
      sKeys.put("layout/my_car_manual_submodel_list_fragment_0", R.layout.my_car_manual_submodel_list_fragment);
      sKeys.put("layout/widget_address_input_0", R.layout.widget_address_input);
      sKeys.put("layout/widget_tire_reservation_shop_progressbar_0", R.layout.widget_tire_reservation_shop_progressbar);
      sKeys.put("layout/activity_repair_estimation_detail_0", R.layout.activity_repair_estimation_detail);
      sKeys.put("layout/item_repair_estimation_detail_shop_info_0", R.layout.item_repair_estimation_detail_shop_info);
      sKeys.put("layout/fragment_repair_estimatioin_detail_est_0", R.layout.fragment_repair_estimatioin_detail_est);
      sKeys.put("layout/fragment_repair_estimatioin_detail_review_0", R.layout.fragment_repair_estimatioin_detail_review);
      sKeys.put("layout/item_repair_estimation_detail_review_header_0", R.layout.item_repair_estimation_detail_review_header);
      sKeys.put("layout/item_repair_estimation_detail_review_0", R.layout.item_repair_estimation_detail_review);
      sKeys.put("layout/fragment_repair_estimation_detail_aftergallery_0", R.layout.fragment_repair_estimation_detail_aftergallery);
      sKeys.put("layout/item_repair_aftergallery_0", R.layout.item_repair_aftergallery);
      sKeys.put("layout/item_repair_aftergallery_image_0", R.layout.item_repair_aftergallery_image);
      // These five tags belong to indices 53 to 57, whose bindings are constructed through fully
      // qualified class names in the switch.
      sKeys.put("layout/fragment_repair_after_gallery_total_0", R.layout.fragment_repair_after_gallery_total);
      sKeys.put("layout/fragment_repair_after_gallery_mybrand_0", R.layout.fragment_repair_after_gallery_mybrand);
      sKeys.put("layout/activity_new_shop_review_0", R.layout.activity_new_shop_review);
      sKeys.put("layout/item_repair_shop_review_rating_0", R.layout.item_repair_shop_review_rating);
      sKeys.put("layout/item_repair_shop_review_0", R.layout.item_repair_shop_review);
    }
  }
}
