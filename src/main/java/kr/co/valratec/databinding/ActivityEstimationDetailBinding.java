/*
 * Holds the views of the activity_estimation_detail layout as typed final fields. inflate builds
 * the layout and passes the root to bind. bind checks the nineteen required children one by one in
 * declaration order and breaks to an exception naming the first missing id; otherwise it
 * constructs the binding, whose getRoot returns the outer LinearLayout.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import imagepager.ImagePager;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_estimation_detail: the views its screen looks up.
 */
public final class ActivityEstimationDetailBinding implements ViewBinding {
  /**
   * Not public; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fields are final and marked non-null, so they stay bound to the same views for the life of
   * this binding.
   */
  @NonNull
  public final TextView estDetailCarInfo;

  @NonNull
  public final TextView estDetailCarPlatenum;

  @NonNull
  public final TextView estDetailDamagedParts;

  /**
   * Description and phone are EditText fields, so the user can change their text, unlike the
   * TextView fields beside them.
   */
  @NonNull
  public final EditText estDetailDescriptionEdit;

  @NonNull
  public final TextView estDetailDescriptionTitle;

  /**
   * The image pager is the ImagePager type from the imagepager package, so bind needs that exact
   * widget class under this id.
   */
  @NonNull
  public final ImagePager estDetailImagePager;

  @NonNull
  public final TextView estDetailLocationFirst;

  @NonNull
  public final TextView estDetailLocationSecond;

  @NonNull
  public final TextView estDetailModifyOrSave;

  @NonNull
  public final EditText estDetailPhoneEdit;

  @NonNull
  public final TextView estDetailPhoneTitle;

  @NonNull
  public final TextView estDetailPickupYn;

  @NonNull
  public final TextView estDetailPromotioncode;

  @NonNull
  public final LinearLayout estDetailPromotioncodeBody;

  @NonNull
  public final TextView estDetailRentcarYn;

  @NonNull
  public final TextView estDetailReqDate;

  /**
   * The request control is a plain View, so any view type in the layout satisfies the lookup.
   */
  @NonNull
  public final View estDetailRequestEstimation;

  @NonNull
  public final TextView estDetailRequestId;

  @NonNull
  public final ValratecTitleBar titlebar;

  /**
   * Private, so instances come only from bind once all nineteen views are found; each field is
   * then assigned once and never changes.
   */
  private ActivityEstimationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView estDetailCarInfo,
      @NonNull TextView estDetailCarPlatenum,
      @NonNull TextView estDetailDamagedParts,
      @NonNull EditText estDetailDescriptionEdit,
      @NonNull TextView estDetailDescriptionTitle,
      @NonNull ImagePager estDetailImagePager,
      @NonNull TextView estDetailLocationFirst,
      @NonNull TextView estDetailLocationSecond,
      @NonNull TextView estDetailModifyOrSave,
      @NonNull EditText estDetailPhoneEdit,
      @NonNull TextView estDetailPhoneTitle,
      @NonNull TextView estDetailPickupYn,
      @NonNull TextView estDetailPromotioncode,
      @NonNull LinearLayout estDetailPromotioncodeBody,
      @NonNull TextView estDetailRentcarYn,
      @NonNull TextView estDetailReqDate,
      @NonNull View estDetailRequestEstimation,
      @NonNull TextView estDetailRequestId,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.estDetailCarInfo = estDetailCarInfo;
    this.estDetailCarPlatenum = estDetailCarPlatenum;
    this.estDetailDamagedParts = estDetailDamagedParts;
    this.estDetailDescriptionEdit = estDetailDescriptionEdit;
    this.estDetailDescriptionTitle = estDetailDescriptionTitle;
    this.estDetailImagePager = estDetailImagePager;
    this.estDetailLocationFirst = estDetailLocationFirst;
    this.estDetailLocationSecond = estDetailLocationSecond;
    this.estDetailModifyOrSave = estDetailModifyOrSave;
    this.estDetailPhoneEdit = estDetailPhoneEdit;
    this.estDetailPhoneTitle = estDetailPhoneTitle;
    this.estDetailPickupYn = estDetailPickupYn;
    this.estDetailPromotioncode = estDetailPromotioncode;
    this.estDetailPromotioncodeBody = estDetailPromotioncodeBody;
    this.estDetailRentcarYn = estDetailRentcarYn;
    this.estDetailReqDate = estDetailReqDate;
    this.estDetailRequestEstimation = estDetailRequestEstimation;
    this.estDetailRequestId = estDetailRequestId;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstimationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the next lines do, and they need a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_estimation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after any attaching, the views are found the same way whether or not
    // the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEstimationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so on a break it still identifies the view that was
    // missing.
    missingId: {
      id = R.id.estDetailCarInfo;
      TextView estDetailCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (estDetailCarInfo == null) {
        break missingId;
      }

      id = R.id.estDetailCarPlatenum;
      TextView estDetailCarPlatenum = ViewBindings.findChildViewById(rootView, id);
      if (estDetailCarPlatenum == null) {
        break missingId;
      }

      id = R.id.estDetailDamagedParts;
      TextView estDetailDamagedParts = ViewBindings.findChildViewById(rootView, id);
      if (estDetailDamagedParts == null) {
        break missingId;
      }

      // Lookups continue in field order; the edit fields are found by id like the text views, with
      // no type check here beyond the cast at assignment.
      id = R.id.estDetailDescriptionEdit;
      EditText estDetailDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (estDetailDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.estDetailDescriptionTitle;
      TextView estDetailDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (estDetailDescriptionTitle == null) {
        break missingId;
      }

      // If the view under this id is not an ImagePager, the assignment fails with a
      // ClassCastException rather than the missing-view exception below.
      id = R.id.estDetailImagePager;
      ImagePager estDetailImagePager = ViewBindings.findChildViewById(rootView, id);
      if (estDetailImagePager == null) {
        break missingId;
      }

      id = R.id.estDetailLocationFirst;
      TextView estDetailLocationFirst = ViewBindings.findChildViewById(rootView, id);
      if (estDetailLocationFirst == null) {
        break missingId;
      }

      id = R.id.estDetailLocationSecond;
      TextView estDetailLocationSecond = ViewBindings.findChildViewById(rootView, id);
      if (estDetailLocationSecond == null) {
        break missingId;
      }

      id = R.id.estDetailModifyOrSave;
      TextView estDetailModifyOrSave = ViewBindings.findChildViewById(rootView, id);
      if (estDetailModifyOrSave == null) {
        break missingId;
      }

      id = R.id.estDetailPhoneEdit;
      EditText estDetailPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (estDetailPhoneEdit == null) {
        break missingId;
      }

      id = R.id.estDetailPhoneTitle;
      TextView estDetailPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (estDetailPhoneTitle == null) {
        break missingId;
      }

      id = R.id.estDetailPickupYn;
      TextView estDetailPickupYn = ViewBindings.findChildViewById(rootView, id);
      if (estDetailPickupYn == null) {
        break missingId;
      }

      // The promotion code text and its body container have separate ids, so both must exist even
      // if one is hidden on screen.
      id = R.id.estDetailPromotioncode;
      TextView estDetailPromotioncode = ViewBindings.findChildViewById(rootView, id);
      if (estDetailPromotioncode == null) {
        break missingId;
      }

      id = R.id.estDetailPromotioncodeBody;
      LinearLayout estDetailPromotioncodeBody = ViewBindings.findChildViewById(rootView, id);
      if (estDetailPromotioncodeBody == null) {
        break missingId;
      }

      id = R.id.estDetailRentcarYn;
      TextView estDetailRentcarYn = ViewBindings.findChildViewById(rootView, id);
      if (estDetailRentcarYn == null) {
        break missingId;
      }

      id = R.id.estDetailReqDate;
      TextView estDetailReqDate = ViewBindings.findChildViewById(rootView, id);
      if (estDetailReqDate == null) {
        break missingId;
      }

      id = R.id.estDetailRequestEstimation;
      View estDetailRequestEstimation = ViewBindings.findChildViewById(rootView, id);
      if (estDetailRequestEstimation == null) {
        break missingId;
      }

      id = R.id.estDetailRequestId;
      TextView estDetailRequestId = ViewBindings.findChildViewById(rootView, id);
      if (estDetailRequestId == null) {
        break missingId;
      }

      // The title bar is checked last, so a layout missing only the title bar passes every other
      // lookup before it fails here.
      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast rather than searched, so
      // the layout's top view must be a LinearLayout.
      return new ActivityEstimationDetailBinding((LinearLayout) rootView, estDetailCarInfo, estDetailCarPlatenum, estDetailDamagedParts, estDetailDescriptionEdit, estDetailDescriptionTitle, estDetailImagePager, estDetailLocationFirst, estDetailLocationSecond, estDetailModifyOrSave, estDetailPhoneEdit, estDetailPhoneTitle, estDetailPickupYn, estDetailPromotioncode, estDetailPromotioncodeBody, estDetailRentcarYn, estDetailReqDate, estDetailRequestEstimation, estDetailRequestId, titlebar);
    }
    // Produces the full resource name of the failed id; with estDetailPhoneEdit absent and every
    // earlier view present, the message ends with id/estDetailPhoneEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the resource name in its message, so a missing
    // view stops binding at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
