/*
 * Collects typed references to the views of the activity_review_shop layout so a screen can use
 * them directly. inflate builds the view tree, optionally attaches it to a given parent, and
 * passes the root to bind. bind looks up each required child by id in a fixed order and throws
 * naming the first one not found; otherwise it passes all references to the private constructor.
 * All fields are final, so one binding belongs to exactly one inflated tree, and getRoot returns
 * its top LinearLayout.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of activity_review_shop: the views its screen looks up.
 */
public final class ActivityReviewShopBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the incoming view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five accuracy ImageViews numbered 1 to 5; each must exist and be an ImageView, or
   * bind fails.
   */
  @NonNull
  public final ImageView accuracy1;

  @NonNull
  public final ImageView accuracy2;

  @NonNull
  public final ImageView accuracy3;

  @NonNull
  public final ImageView accuracy4;

  @NonNull
  public final ImageView accuracy5;

  /**
   * Accuracy error text, one of five error TextViews alongside overall, quality, review and
   * service; all are required like the other views.
   */
  @NonNull
  public final TextView accuracyError;

  /**
   * Plain View, so any widget class with this id passes the lookup; the same holds for goodButton
   * and submitButton.
   */
  @NonNull
  public final View badButton;

  @NonNull
  public final TextView finishDesc;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final View goodButton;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView overallError;

  /**
   * Quality ImageViews form the second numbered group of five, checked in order 1 to 5 during
   * bind.
   */
  @NonNull
  public final ImageView quality1;

  @NonNull
  public final ImageView quality2;

  @NonNull
  public final ImageView quality3;

  @NonNull
  public final ImageView quality4;

  @NonNull
  public final ImageView quality5;

  @NonNull
  public final TextView qualityError;

  /**
   * A LinearLayout that is a child of the root, distinct from rootView; a view with this id of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Typed EditText so callers can read or edit text without a cast; the layout must declare this
   * id on an EditText or subclass.
   */
  @NonNull
  public final EditText reviewEdit;

  @NonNull
  public final TextView reviewError;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Service ImageViews form the third numbered group of five, following the accuracy and quality
   * groups.
   */
  @NonNull
  public final ImageView service1;

  @NonNull
  public final ImageView service2;

  @NonNull
  public final ImageView service3;

  @NonNull
  public final ImageView service4;

  @NonNull
  public final ImageView service5;

  @NonNull
  public final TextView serviceError;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final View submitButton;

  /**
   * Private, so every instance comes from bind after all thirty-three references have been checked
   * for null.
   */
  private ActivityReviewShopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accuracy1,
      @NonNull ImageView accuracy2,
      @NonNull ImageView accuracy3,
      @NonNull ImageView accuracy4,
      @NonNull ImageView accuracy5,
      @NonNull TextView accuracyError,
      @NonNull View badButton,
      @NonNull TextView finishDesc,
      @NonNull ImageView finishImage,
      @NonNull View goodButton,
      @NonNull TextView managerName,
      @NonNull TextView overallError,
      @NonNull ImageView quality1,
      @NonNull ImageView quality2,
      @NonNull ImageView quality3,
      @NonNull ImageView quality4,
      @NonNull ImageView quality5,
      @NonNull TextView qualityError,
      @NonNull LinearLayout ratingLayout,
      @NonNull EditText reviewEdit,
      @NonNull TextView reviewError,
      @NonNull TextView reviewTitle,
      @NonNull ScrollView scrollView,
      @NonNull ImageView service1,
      @NonNull ImageView service2,
      @NonNull ImageView service3,
      @NonNull ImageView service4,
      @NonNull ImageView service5,
      @NonNull TextView serviceError,
      @NonNull ImageView shopImage,
      @NonNull TextView shopName,
      @NonNull View submitButton) {
    // References are stored unchanged, so each field points at a live view of the tree bind
    // searched.
    this.rootView = rootView;
    this.accuracy1 = accuracy1;
    this.accuracy2 = accuracy2;
    this.accuracy3 = accuracy3;
    this.accuracy4 = accuracy4;
    this.accuracy5 = accuracy5;
    this.accuracyError = accuracyError;
    this.badButton = badButton;
    this.finishDesc = finishDesc;
    this.finishImage = finishImage;
    this.goodButton = goodButton;
    this.managerName = managerName;
    this.overallError = overallError;
    this.quality1 = quality1;
    this.quality2 = quality2;
    this.quality3 = quality3;
    this.quality4 = quality4;
    this.quality5 = quality5;
    this.qualityError = qualityError;
    this.ratingLayout = ratingLayout;
    this.reviewEdit = reviewEdit;
    this.reviewError = reviewError;
    this.reviewTitle = reviewTitle;
    this.scrollView = scrollView;
    this.service1 = service1;
    this.service2 = service2;
    this.service3 = service3;
    this.service4 = service4;
    this.service5 = service5;
    this.serviceError = serviceError;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind without any further lookup.
    return rootView;
  }

  @NonNull
  public static ActivityReviewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent while
    // still returning the layout root, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_review_shop, parent, false);
    // The attach is done here by hand; a true flag with a null parent throws at addView, so
    // callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs right after inflation, so a missing required id throws before the caller gets a
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One labeled block gives every failed lookup a single exit to the error path below.
    missingId: {
      // id is set before each lookup so the error message can name whichever view was not found.
      id = R.id.accuracy1;
      // The generic result is cast to ImageView at this assignment; a view of another class with
      // this id throws ClassCastException instead of reaching the missing-id path.
      ImageView accuracy1 = ViewBindings.findChildViewById(rootView, id);
      if (accuracy1 == null) {
        break missingId;
      }

      id = R.id.accuracy2;
      ImageView accuracy2 = ViewBindings.findChildViewById(rootView, id);
      if (accuracy2 == null) {
        break missingId;
      }

      id = R.id.accuracy3;
      ImageView accuracy3 = ViewBindings.findChildViewById(rootView, id);
      if (accuracy3 == null) {
        break missingId;
      }

      id = R.id.accuracy4;
      ImageView accuracy4 = ViewBindings.findChildViewById(rootView, id);
      if (accuracy4 == null) {
        break missingId;
      }

      id = R.id.accuracy5;
      ImageView accuracy5 = ViewBindings.findChildViewById(rootView, id);
      if (accuracy5 == null) {
        break missingId;
      }

      id = R.id.accuracyError;
      TextView accuracyError = ViewBindings.findChildViewById(rootView, id);
      if (accuracyError == null) {
        break missingId;
      }

      id = R.id.badButton;
      View badButton = ViewBindings.findChildViewById(rootView, id);
      if (badButton == null) {
        break missingId;
      }

      id = R.id.finishDesc;
      TextView finishDesc = ViewBindings.findChildViewById(rootView, id);
      if (finishDesc == null) {
        break missingId;
      }

      id = R.id.finishImage;
      ImageView finishImage = ViewBindings.findChildViewById(rootView, id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.goodButton;
      View goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      id = R.id.managerName;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.overallError;
      TextView overallError = ViewBindings.findChildViewById(rootView, id);
      if (overallError == null) {
        break missingId;
      }

      id = R.id.quality1;
      ImageView quality1 = ViewBindings.findChildViewById(rootView, id);
      if (quality1 == null) {
        break missingId;
      }

      id = R.id.quality2;
      ImageView quality2 = ViewBindings.findChildViewById(rootView, id);
      if (quality2 == null) {
        break missingId;
      }

      id = R.id.quality3;
      ImageView quality3 = ViewBindings.findChildViewById(rootView, id);
      if (quality3 == null) {
        break missingId;
      }

      id = R.id.quality4;
      ImageView quality4 = ViewBindings.findChildViewById(rootView, id);
      if (quality4 == null) {
        break missingId;
      }

      id = R.id.quality5;
      ImageView quality5 = ViewBindings.findChildViewById(rootView, id);
      if (quality5 == null) {
        break missingId;
      }

      id = R.id.qualityError;
      TextView qualityError = ViewBindings.findChildViewById(rootView, id);
      if (qualityError == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reviewEdit;
      // The EditText lookup follows the same pattern: set id, search beneath the root, break out
      // on null.
      EditText reviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (reviewEdit == null) {
        break missingId;
      }

      id = R.id.reviewError;
      TextView reviewError = ViewBindings.findChildViewById(rootView, id);
      if (reviewError == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service1;
      ImageView service1 = ViewBindings.findChildViewById(rootView, id);
      if (service1 == null) {
        break missingId;
      }

      id = R.id.service2;
      ImageView service2 = ViewBindings.findChildViewById(rootView, id);
      if (service2 == null) {
        break missingId;
      }

      id = R.id.service3;
      ImageView service3 = ViewBindings.findChildViewById(rootView, id);
      if (service3 == null) {
        break missingId;
      }

      id = R.id.service4;
      ImageView service4 = ViewBindings.findChildViewById(rootView, id);
      if (service4 == null) {
        break missingId;
      }

      id = R.id.service5;
      ImageView service5 = ViewBindings.findChildViewById(rootView, id);
      if (service5 == null) {
        break missingId;
      }

      id = R.id.serviceError;
      TextView serviceError = ViewBindings.findChildViewById(rootView, id);
      if (serviceError == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned a view; the root cast fails if the
      // layout's top element is not a LinearLayout.
      return new ActivityReviewShopBinding((LinearLayout) rootView, accuracy1, accuracy2, accuracy3, accuracy4, accuracy5, accuracyError, badButton, finishDesc, finishImage, goodButton, managerName, overallError, quality1, quality2, quality3, quality4, quality5, qualityError, ratingLayout, reviewEdit, reviewError, reviewTitle, scrollView, service1, service2, service3, service4, service5, serviceError, shopImage, shopName, submitButton);
    }
    // Recovers the resource name for the last id tried; for example, a missing submitButton yields
    // a name in the package:id/entry form ending in submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
