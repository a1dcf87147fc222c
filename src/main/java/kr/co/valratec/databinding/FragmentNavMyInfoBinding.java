/*
 * Wraps fragment_nav_my_info so callers reach its fourteen child views as typed final fields: the
 * menu buttons, coupon area and text, debug area, account setting area, email and login texts, and
 * the scroll view. There is no inflate, so the layout is inflated elsewhere and its root is passed
 * to bind. bind looks up the fourteen children by ID in declared order and throws
 * NullPointerException naming the first absent one. A binding that is returned therefore has no
 * null field, and getRoot returns the root that was passed in. Every field is final, so a binding
 * describes one inflated view tree.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of fragment_nav_my_info: the views its screen looks up.
 */
public final class FragmentNavMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most of the buttons and areas here are typed only as View, so callers get listeners and
   * visibility but must cast for anything more specific.
   */
  @NonNull
  public final View navmyinfoBtnAppinfo;

  @NonNull
  public final View navmyinfoBtnManagePayments;

  @NonNull
  public final View navmyinfoBtnRateApp;

  @NonNull
  public final View navmyinfoBtnRepairReview;

  @NonNull
  public final View navmyinfoBtnShopApply;

  @NonNull
  public final View navmyinfoBtnSupport;

  @NonNull
  public final View navmyinfoBtnWhatIsValratecInsurance;

  /**
   * One of three TextView fields; bind assigns the found view to a TextView, so another view type
   * under this ID fails with ClassCastException.
   */
  @NonNull
  public final TextView navmyinfoCouponDesc;

  @NonNull
  public final View navmyinfoLayoutCoupon;

  /**
   * Required like every other field: if navmyinfoLayoutDebug is absent from the layout, bind
   * throws even though the other views exist.
   */
  @NonNull
  public final View navmyinfoLayoutDebug;

  @NonNull
  public final View navmyinfoLoggedinAccountSetting;

  @NonNull
  public final TextView navmyinfoLoggedinEmail;

  @NonNull
  public final TextView navmyinfoLoginText;

  /**
   * Looked up last, so a missing scroll view is reported only after the thirteen views before it
   * have been found.
   */
  @NonNull
  public final ScrollView navmyinfoScrollview;

  private FragmentNavMyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View navmyinfoBtnAppinfo,
      @NonNull View navmyinfoBtnManagePayments,
      @NonNull View navmyinfoBtnRateApp,
      @NonNull View navmyinfoBtnRepairReview,
      @NonNull View navmyinfoBtnShopApply,
      @NonNull View navmyinfoBtnSupport,
      @NonNull View navmyinfoBtnWhatIsValratecInsurance,
      @NonNull TextView navmyinfoCouponDesc,
      @NonNull View navmyinfoLayoutCoupon,
      @NonNull View navmyinfoLayoutDebug,
      @NonNull View navmyinfoLoggedinAccountSetting,
      @NonNull TextView navmyinfoLoggedinEmail,
      @NonNull TextView navmyinfoLoginText,
      @NonNull ScrollView navmyinfoScrollview) {
    this.rootView = rootView;
    this.navmyinfoBtnAppinfo = navmyinfoBtnAppinfo;
    this.navmyinfoBtnManagePayments = navmyinfoBtnManagePayments;
    this.navmyinfoBtnRateApp = navmyinfoBtnRateApp;
    this.navmyinfoBtnRepairReview = navmyinfoBtnRepairReview;
    this.navmyinfoBtnShopApply = navmyinfoBtnShopApply;
    this.navmyinfoBtnSupport = navmyinfoBtnSupport;
    this.navmyinfoBtnWhatIsValratecInsurance = navmyinfoBtnWhatIsValratecInsurance;
    this.navmyinfoCouponDesc = navmyinfoCouponDesc;
    this.navmyinfoLayoutCoupon = navmyinfoLayoutCoupon;
    this.navmyinfoLayoutDebug = navmyinfoLayoutDebug;
    this.navmyinfoLoggedinAccountSetting = navmyinfoLoggedinAccountSetting;
    this.navmyinfoLoggedinEmail = navmyinfoLoggedinEmail;
    this.navmyinfoLoginText = navmyinfoLoginText;
    this.navmyinfoScrollview = navmyinfoScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only way this binding is created here; rootView must be the layout's LinearLayout
   * root and contain all fourteen IDs.
   */
  @NonNull
  public static FragmentNavMyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id first. For example, if navmyinfoLayoutCoupon were missing,
    // the first eight lookups would succeed, the break would leave id at navmyinfoLayoutCoupon,
    // and the last five views would not be searched.
    missingId: {
      id = R.id.navmyinfoBtnAppinfo;
      View navmyinfoBtnAppinfo = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnAppinfo == null) {
        break missingId;
      }

      id = R.id.navmyinfoBtnManagePayments;
      View navmyinfoBtnManagePayments = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnManagePayments == null) {
        break missingId;
      }

      id = R.id.navmyinfoBtnRateApp;
      View navmyinfoBtnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnRateApp == null) {
        break missingId;
      }

      id = R.id.navmyinfoBtnRepairReview;
      View navmyinfoBtnRepairReview = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnRepairReview == null) {
        break missingId;
      }

      id = R.id.navmyinfoBtnShopApply;
      View navmyinfoBtnShopApply = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnShopApply == null) {
        break missingId;
      }

      id = R.id.navmyinfoBtnSupport;
      View navmyinfoBtnSupport = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnSupport == null) {
        break missingId;
      }

      id = R.id.navmyinfoBtnWhatIsValratecInsurance;
      View navmyinfoBtnWhatIsValratecInsurance = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoBtnWhatIsValratecInsurance == null) {
        break missingId;
      }

      id = R.id.navmyinfoCouponDesc;
      TextView navmyinfoCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoCouponDesc == null) {
        break missingId;
      }

      id = R.id.navmyinfoLayoutCoupon;
      View navmyinfoLayoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoLayoutCoupon == null) {
        break missingId;
      }

      id = R.id.navmyinfoLayoutDebug;
      View navmyinfoLayoutDebug = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoLayoutDebug == null) {
        break missingId;
      }

      id = R.id.navmyinfoLoggedinAccountSetting;
      View navmyinfoLoggedinAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoLoggedinAccountSetting == null) {
        break missingId;
      }

      id = R.id.navmyinfoLoggedinEmail;
      TextView navmyinfoLoggedinEmail = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoLoggedinEmail == null) {
        break missingId;
      }

      id = R.id.navmyinfoLoginText;
      TextView navmyinfoLoginText = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoLoginText == null) {
        break missingId;
      }

      id = R.id.navmyinfoScrollview;
      ScrollView navmyinfoScrollview = ViewBindings.findChildViewById(rootView, id);
      if (navmyinfoScrollview == null) {
        break missingId;
      }

      // All fourteen children are present here; the cast requires the root to be a LinearLayout,
      // and otherwise throws ClassCastException.
      return new FragmentNavMyInfoBinding((LinearLayout) rootView, navmyinfoBtnAppinfo, navmyinfoBtnManagePayments, navmyinfoBtnRateApp, navmyinfoBtnRepairReview, navmyinfoBtnShopApply, navmyinfoBtnSupport, navmyinfoBtnWhatIsValratecInsurance, navmyinfoCouponDesc, navmyinfoLayoutCoupon, navmyinfoLayoutDebug, navmyinfoLoggedinAccountSetting, navmyinfoLoggedinEmail, navmyinfoLoginText, navmyinfoScrollview);
    }
    // Reached only through a break; the ID left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
