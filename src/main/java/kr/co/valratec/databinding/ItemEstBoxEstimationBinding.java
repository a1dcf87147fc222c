/*
 * Finds the views of one item_est_box_estimation layout and keeps them in final fields: the two
 * buttons and their row, the shop name, photo, rating and review counts, the status views, the
 * price container and several plain View areas. Instances come only from bind, which the inflate
 * methods call with the inflated root. bind searches each id under that root and throws a
 * NullPointerException naming the first absent one. getRoot hands back the root LinearLayout.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_est_box_estimation: the views its screen looks up.
 */
public final class ItemEstBoxEstimationBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. bind casts it to LinearLayout, which fixes the declared
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnFirst and btnSecond are both TextView and sit next to each other in the constructor and in
   * bind's argument list, so the order there decides which view each name gets.
   */
  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final TextView btnSecond;

  /**
   * This field, cvGripShopEstCall, cvStatus, estBoxBorderArea, rlGripShopEstInfo,
   * vGripShopEstDivider and vStatusDescBg are all plain View. bind accepts any view class under
   * those ids, and callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View clGripShopEstShopName;

  @NonNull
  public final View cvGripShopEstCall;

  @NonNull
  public final View cvStatus;

  @NonNull
  public final View estBoxBorderArea;

  @NonNull
  public final LinearLayout estOneLineContainer;

  @NonNull
  public final ImageView ivGripShopEstMarker;

  @NonNull
  public final ImageView ivGripShopEstPhoto;

  @NonNull
  public final ImageView ivGripShopEstPremium;

  @NonNull
  public final ImageView ivGripShopEstReview;

  @NonNull
  public final ImageView ivGripShopEstStar;

  @NonNull
  public final ImageView ivIgpShopEstLeftArrow;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llIngpShopEstSendInfo;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final View rlGripShopEstInfo;

  @NonNull
  public final TextView tvGripShopEstArea;

  @NonNull
  public final TextView tvGripShopEstDistance;

  @NonNull
  public final TextView tvGripShopEstPhotocnt;

  @NonNull
  public final TextView tvGripShopEstRating;

  @NonNull
  public final TextView tvGripShopEstReiewcnt;

  @NonNull
  public final TextView tvGripShopEstShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserShopDesc;

  @NonNull
  public final TextView tvUserShopName;

  @NonNull
  public final View vGripShopEstDivider;

  @NonNull
  public final View vStatusDescBg;

  /**
   * Only bind calls this, and only with views it has found, so no field is ever null.
   */
  private ItemEstBoxEstimationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFirst,
      @NonNull TextView btnSecond,
      @NonNull View clGripShopEstShopName,
      @NonNull View cvGripShopEstCall,
      @NonNull View cvStatus,
      @NonNull View estBoxBorderArea,
      @NonNull LinearLayout estOneLineContainer,
      @NonNull ImageView ivGripShopEstMarker,
      @NonNull ImageView ivGripShopEstPhoto,
      @NonNull ImageView ivGripShopEstPremium,
      @NonNull ImageView ivGripShopEstReview,
      @NonNull ImageView ivGripShopEstStar,
      @NonNull ImageView ivIgpShopEstLeftArrow,
      @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llIngpShopEstSendInfo,
      @NonNull LinearLayout priceContainer,
      @NonNull View rlGripShopEstInfo,
      @NonNull TextView tvGripShopEstArea,
      @NonNull TextView tvGripShopEstDistance,
      @NonNull TextView tvGripShopEstPhotocnt,
      @NonNull TextView tvGripShopEstRating,
      @NonNull TextView tvGripShopEstReiewcnt,
      @NonNull TextView tvGripShopEstShopName,
      @NonNull TextView tvStatus,
      @NonNull TextView tvUserShopDesc,
      @NonNull TextView tvUserShopName,
      @NonNull View vGripShopEstDivider,
      @NonNull View vStatusDescBg) {
    // Field-by-field copy of the arguments. Nothing is looked up or checked here; all checking
    // happens earlier in bind.
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.clGripShopEstShopName = clGripShopEstShopName;
    this.cvGripShopEstCall = cvGripShopEstCall;
    this.cvStatus = cvStatus;
    this.estBoxBorderArea = estBoxBorderArea;
    this.estOneLineContainer = estOneLineContainer;
    this.ivGripShopEstMarker = ivGripShopEstMarker;
    this.ivGripShopEstPhoto = ivGripShopEstPhoto;
    this.ivGripShopEstPremium = ivGripShopEstPremium;
    this.ivGripShopEstReview = ivGripShopEstReview;
    this.ivGripShopEstStar = ivGripShopEstStar;
    this.ivIgpShopEstLeftArrow = ivIgpShopEstLeftArrow;
    this.llButtons = llButtons;
    this.llIngpShopEstSendInfo = llIngpShopEstSendInfo;
    this.priceContainer = priceContainer;
    this.rlGripShopEstInfo = rlGripShopEstInfo;
    this.tvGripShopEstArea = tvGripShopEstArea;
    this.tvGripShopEstDistance = tvGripShopEstDistance;
    this.tvGripShopEstPhotocnt = tvGripShopEstPhotocnt;
    this.tvGripShopEstRating = tvGripShopEstRating;
    this.tvGripShopEstReiewcnt = tvGripShopEstReiewcnt;
    this.tvGripShopEstShopName = tvGripShopEstShopName;
    this.tvStatus = tvStatus;
    this.tvUserShopDesc = tvUserShopDesc;
    this.tvUserShopName = tvUserShopName;
    this.vGripShopEstDivider = vGripShopEstDivider;
    this.vStatusDescBg = vStatusDescBg;
  }

  /**
   * Returns the same LinearLayout that bind cast, with a narrower return type than ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static ItemEstBoxEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstBoxEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that inflate returns the item's root and not the parent; when
    // attaching is asked for, it is done by hand just below.
    View root = inflater.inflate(R.layout.item_est_box_estimation, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a broken layout fails the same way whichever path created
    // the view.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere. A root from
   * another layout fails on the first id it lacks, or on the final cast.
   */
  @NonNull
  public static ItemEstBoxEstimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out of this block past the return; otherwise control never falls out
    // of the block.
    missingId: {
      // Set before every search, so at the moment of a break id always names the view being looked
      // for.
      id = R.id.btnFirst;
      TextView btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.clGripShopEstShopName;
      View clGripShopEstShopName = ViewBindings.findChildViewById(rootView, id);
      if (clGripShopEstShopName == null) {
        break missingId;
      }

      id = R.id.cvGripShopEstCall;
      View cvGripShopEstCall = ViewBindings.findChildViewById(rootView, id);
      if (cvGripShopEstCall == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      View cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.estBoxBorderArea;
      View estBoxBorderArea = ViewBindings.findChildViewById(rootView, id);
      if (estBoxBorderArea == null) {
        break missingId;
      }

      id = R.id.estOneLineContainer;
      LinearLayout estOneLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (estOneLineContainer == null) {
        break missingId;
      }

      id = R.id.ivGripShopEstMarker;
      // If the view under this id is not an ImageView, the inferred cast on assignment throws
      // ClassCastException instead of yielding null.
      ImageView ivGripShopEstMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivGripShopEstMarker == null) {
        break missingId;
      }

      id = R.id.ivGripShopEstPhoto;
      ImageView ivGripShopEstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGripShopEstPhoto == null) {
        break missingId;
      }

      id = R.id.ivGripShopEstPremium;
      ImageView ivGripShopEstPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivGripShopEstPremium == null) {
        break missingId;
      }

      id = R.id.ivGripShopEstReview;
      ImageView ivGripShopEstReview = ViewBindings.findChildViewById(rootView, id);
      if (ivGripShopEstReview == null) {
        break missingId;
      }

      id = R.id.ivGripShopEstStar;
      ImageView ivGripShopEstStar = ViewBindings.findChildViewById(rootView, id);
      if (ivGripShopEstStar == null) {
        break missingId;
      }

      id = R.id.ivIgpShopEstLeftArrow;
      ImageView ivIgpShopEstLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIgpShopEstLeftArrow == null) {
        break missingId;
      }

      id = R.id.llButtons;
      // llButtons is searched after the single image views and before the text views, following
      // the field order, which decides which missing view is reported first.
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llIngpShopEstSendInfo;
      LinearLayout llIngpShopEstSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIngpShopEstSendInfo == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.rlGripShopEstInfo;
      // Typed View, so this lookup only checks that some view has the id.
      View rlGripShopEstInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGripShopEstInfo == null) {
        break missingId;
      }

      id = R.id.tvGripShopEstArea;
      TextView tvGripShopEstArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGripShopEstArea == null) {
        break missingId;
      }

      id = R.id.tvGripShopEstDistance;
      TextView tvGripShopEstDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGripShopEstDistance == null) {
        break missingId;
      }

      id = R.id.tvGripShopEstPhotocnt;
      TextView tvGripShopEstPhotocnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGripShopEstPhotocnt == null) {
        break missingId;
      }

      id = R.id.tvGripShopEstRating;
      TextView tvGripShopEstRating = ViewBindings.findChildViewById(rootView, id);
      if (tvGripShopEstRating == null) {
        break missingId;
      }

      id = R.id.tvGripShopEstReiewcnt;
      TextView tvGripShopEstReiewcnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGripShopEstReiewcnt == null) {
        break missingId;
      }

      id = R.id.tvGripShopEstShopName;
      TextView tvGripShopEstShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvGripShopEstShopName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserShopDesc;
      TextView tvUserShopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShopDesc == null) {
        break missingId;
      }

      id = R.id.tvUserShopName;
      TextView tvUserShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShopName == null) {
        break missingId;
      }

      id = R.id.vGripShopEstDivider;
      View vGripShopEstDivider = ViewBindings.findChildViewById(rootView, id);
      if (vGripShopEstDivider == null) {
        break missingId;
      }

      // Final lookup; once vStatusDescBg is found, every field has a view.
      id = R.id.vStatusDescBg;
      View vStatusDescBg = ViewBindings.findChildViewById(rootView, id);
      if (vStatusDescBg == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The LinearLayout cast throws
      // ClassCastException if the root is another kind of view.
      return new ItemEstBoxEstimationBinding((LinearLayout) rootView, btnFirst, btnSecond, clGripShopEstShopName, cvGripShopEstCall, cvStatus, estBoxBorderArea, estOneLineContainer, ivGripShopEstMarker, ivGripShopEstPhoto, ivGripShopEstPremium, ivGripShopEstReview, ivGripShopEstStar, ivIgpShopEstLeftArrow, llButtons, llIngpShopEstSendInfo, priceContainer, rlGripShopEstInfo, tvGripShopEstArea, tvGripShopEstDistance, tvGripShopEstPhotocnt, tvGripShopEstRating, tvGripShopEstReiewcnt, tvGripShopEstShopName, tvStatus, tvUserShopDesc, tvUserShopName, vGripShopEstDivider, vStatusDescBg);
    }
    // Example: if btnFirst is found but btnSecond is not, id still holds R.id.btnSecond, the
    // remaining ids are never searched, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException with the fixed prefix and that resource name; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
