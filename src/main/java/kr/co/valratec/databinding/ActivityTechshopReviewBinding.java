/*
 * Gives typed access to the views of the activity_techshop_review layout. inflate creates the view
 * tree, attaches it to a parent when asked, and passes the root to bind. bind finds each of eleven
 * required children by id, throws naming the first absent one, and otherwise builds an immutable
 * binding whose getRoot returns the top LinearLayout.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_techshop_review: the views its screen looks up.
 */
public final class ActivityTechshopReviewBinding implements ViewBinding {
  /**
   * Top LinearLayout of the tree; bind casts the received root to this class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two radio buttons are separate required fields; the container bound as
   * goodBadRadioGroupBody is typed LinearLayout, so no radio-group API is available through this
   * binding.
   */
  @NonNull
  public final RadioButton badRadioBtn;

  @NonNull
  public final LinearLayout goodBadRadioGroupBody;

  @NonNull
  public final RadioButton goodRadioBtn;

  @NonNull
  public final View gotoRegistrationReviewBtn;

  @NonNull
  public final EditText reviewContentEdit;

  @NonNull
  public final TextView reviewContentTextCount;

  @NonNull
  public final LinearLayout reviewGradeBody;

  @NonNull
  public final TextView reviewGradeRatingText;

  /**
   * Typed RatingBar so rating values can be read directly; the layout must use a RatingBar or
   * subclass under this id.
   */
  @NonNull
  public final RatingBar reviewGradeRatingbar;

  @NonNull
  public final TextView reviewTitle;

  /**
   * Typed as ValratecTitleBar, so the layout must declare this id on that widget class or a
   * subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ValratecTitleBar titlebar;

  /**
   * Private, so instances exist only after bind has confirmed all eleven references are non-null.
   */
  private ActivityTechshopReviewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton badRadioBtn,
      @NonNull LinearLayout goodBadRadioGroupBody,
      @NonNull RadioButton goodRadioBtn,
      @NonNull View gotoRegistrationReviewBtn,
      @NonNull EditText reviewContentEdit,
      @NonNull TextView reviewContentTextCount,
      @NonNull LinearLayout reviewGradeBody,
      @NonNull TextView reviewGradeRatingText,
      @NonNull RatingBar reviewGradeRatingbar,
      @NonNull TextView reviewTitle,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.badRadioBtn = badRadioBtn;
    this.goodBadRadioGroupBody = goodBadRadioGroupBody;
    this.goodRadioBtn = goodRadioBtn;
    this.gotoRegistrationReviewBtn = gotoRegistrationReviewBtn;
    this.reviewContentEdit = reviewContentEdit;
    this.reviewContentTextCount = reviewContentTextCount;
    this.reviewGradeBody = reviewGradeBody;
    this.reviewGradeRatingText = reviewGradeRatingText;
    this.reviewGradeRatingbar = reviewGradeRatingbar;
    this.reviewTitle = reviewTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityTechshopReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechshopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields layout parameters for that parent while returning the
    // layout root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_techshop_review, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechshopReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, so the
    // message below names that view.
    missingId: {
      id = R.id.badRadioBtn;
      // The cast to RadioButton happens at this assignment, so a view of another class with this
      // id throws ClassCastException, not the missing-view exception.
      RadioButton badRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (badRadioBtn == null) {
        break missingId;
      }

      id = R.id.goodBadRadioGroupBody;
      LinearLayout goodBadRadioGroupBody = ViewBindings.findChildViewById(rootView, id);
      if (goodBadRadioGroupBody == null) {
        break missingId;
      }

      id = R.id.goodRadioBtn;
      RadioButton goodRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodRadioBtn == null) {
        break missingId;
      }

      id = R.id.gotoRegistrationReviewBtn;
      View gotoRegistrationReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoRegistrationReviewBtn == null) {
        break missingId;
      }

      id = R.id.reviewContentEdit;
      EditText reviewContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentEdit == null) {
        break missingId;
      }

      id = R.id.reviewContentTextCount;
      TextView reviewContentTextCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentTextCount == null) {
        break missingId;
      }

      id = R.id.reviewGradeBody;
      LinearLayout reviewGradeBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewGradeBody == null) {
        break missingId;
      }

      id = R.id.reviewGradeRatingText;
      TextView reviewGradeRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewGradeRatingText == null) {
        break missingId;
      }

      id = R.id.reviewGradeRatingbar;
      RatingBar reviewGradeRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewGradeRatingbar == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root cast fails if the layout's top
      // element is not a LinearLayout.
      return new ActivityTechshopReviewBinding((LinearLayout) rootView, badRadioBtn, goodBadRadioGroupBody, goodRadioBtn, gotoRegistrationReviewBtn, reviewContentEdit, reviewContentTextCount, reviewGradeBody, reviewGradeRatingText, reviewGradeRatingbar, reviewTitle, titlebar);
    }
    // For example, a missing titlebar gives a resource name in the package:id/entry form ending in
    // titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
