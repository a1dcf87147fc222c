/*
 * Holds the views of the activity_estimation_request layout, including a nested binding for its
 * damaged-area section. inflate builds the layout and hands the root to bind. bind looks up each
 * required child in a fixed order, binds the included section through
 * LayoutRepairDemagedAreaSelectBinding, and throws naming the first missing id. When all are found
 * it builds this binding, whose getRoot returns the outer LinearLayout.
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
import kr.co.valratec.widget.ImageViewPager;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_estimation_request: the views its screen looks up.
 */
public final class ActivityEstimationRequestBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view, so the included section's own children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutRepairDemagedAreaSelectBinding damagedArea;

  @NonNull
  public final TextView estimationReqBottomRequestBtn;

  @NonNull
  public final ImageView estimationReqDamagedAreaDropdownImg;

  @NonNull
  public final LinearLayout estimationReqDamagedClickAreaBody;

  @NonNull
  public final EditText estimationReqDescriptionEdit;

  @NonNull
  public final TextView estimationReqFirstLocationText;

  /**
   * The add-image control is a plain View, so any view type in the layout works, and only View
   * methods apply without a cast.
   */
  @NonNull
  public final View estimationReqImageAddBtn;

  /**
   * This pager is the ImageViewPager widget, so a different view class under this id would fail at
   * assignment in bind.
   */
  @NonNull
  public final ImageViewPager estimationReqImageViewPager;

  @NonNull
  public final TextView estimationReqPromotionCodeBtn;

  @NonNull
  public final TextView estimationReqSecondLocationText;

  @NonNull
  public final ValratecTitleBar estimationReqTitlebar;

  @NonNull
  public final LinearLayout repairTypeBtnBody;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private: bind is the only caller, after every lookup, including the nested section, has
   * succeeded.
   */
  private ActivityEstimationRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRepairDemagedAreaSelectBinding damagedArea,
      @NonNull TextView estimationReqBottomRequestBtn,
      @NonNull ImageView estimationReqDamagedAreaDropdownImg,
      @NonNull LinearLayout estimationReqDamagedClickAreaBody,
      @NonNull EditText estimationReqDescriptionEdit,
      @NonNull TextView estimationReqFirstLocationText,
      @NonNull View estimationReqImageAddBtn,
      @NonNull ImageViewPager estimationReqImageViewPager,
      @NonNull TextView estimationReqPromotionCodeBtn,
      @NonNull TextView estimationReqSecondLocationText,
      @NonNull ValratecTitleBar estimationReqTitlebar,
      @NonNull LinearLayout repairTypeBtnBody,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.damagedArea = damagedArea;
    this.estimationReqBottomRequestBtn = estimationReqBottomRequestBtn;
    this.estimationReqDamagedAreaDropdownImg = estimationReqDamagedAreaDropdownImg;
    this.estimationReqDamagedClickAreaBody = estimationReqDamagedClickAreaBody;
    this.estimationReqDescriptionEdit = estimationReqDescriptionEdit;
    this.estimationReqFirstLocationText = estimationReqFirstLocationText;
    this.estimationReqImageAddBtn = estimationReqImageAddBtn;
    this.estimationReqImageViewPager = estimationReqImageViewPager;
    this.estimationReqPromotionCodeBtn = estimationReqPromotionCodeBtn;
    this.estimationReqSecondLocationText = estimationReqSecondLocationText;
    this.estimationReqTitlebar = estimationReqTitlebar;
    this.repairTypeBtnBody = repairTypeBtnBody;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstimationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root and places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_estimation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimationRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being searched, so breaking out of this block leaves it naming the
    // missing view for the message below.
    missingId: {
      id = R.id.damagedArea;
      // Only the root of the included section is checked here; its inner views are left to the
      // nested bind on the next line.
      View damagedAreaView = ViewBindings.findChildViewById(rootView, id);
      if (damagedAreaView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever the nested bind does about its own views
      // happens before any later id here is checked.
      LayoutRepairDemagedAreaSelectBinding damagedArea = LayoutRepairDemagedAreaSelectBinding.bind(damagedAreaView);

      id = R.id.estimationReqBottomRequestBtn;
      TextView estimationReqBottomRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqBottomRequestBtn == null) {
        break missingId;
      }

      id = R.id.estimationReqDamagedAreaDropdownImg;
      ImageView estimationReqDamagedAreaDropdownImg = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqDamagedAreaDropdownImg == null) {
        break missingId;
      }

      id = R.id.estimationReqDamagedClickAreaBody;
      LinearLayout estimationReqDamagedClickAreaBody = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqDamagedClickAreaBody == null) {
        break missingId;
      }

      id = R.id.estimationReqDescriptionEdit;
      EditText estimationReqDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.estimationReqFirstLocationText;
      TextView estimationReqFirstLocationText = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqFirstLocationText == null) {
        break missingId;
      }

      id = R.id.estimationReqImageAddBtn;
      View estimationReqImageAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqImageAddBtn == null) {
        break missingId;
      }

      id = R.id.estimationReqImageViewPager;
      ImageViewPager estimationReqImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqImageViewPager == null) {
        break missingId;
      }

      id = R.id.estimationReqPromotionCodeBtn;
      TextView estimationReqPromotionCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqPromotionCodeBtn == null) {
        break missingId;
      }

      id = R.id.estimationReqSecondLocationText;
      TextView estimationReqSecondLocationText = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqSecondLocationText == null) {
        break missingId;
      }

      id = R.id.estimationReqTitlebar;
      ValratecTitleBar estimationReqTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (estimationReqTitlebar == null) {
        break missingId;
      }

      id = R.id.repairTypeBtnBody;
      LinearLayout repairTypeBtnBody = ViewBindings.findChildViewById(rootView, id);
      if (repairTypeBtnBody == null) {
        break missingId;
      }

      // The scroll view is the last check, so every other required view must be present before it
      // is searched.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is cast, not searched, so the
      // layout's top view must be a LinearLayout.
      return new ActivityEstimationRequestBinding((LinearLayout) rootView, damagedArea, estimationReqBottomRequestBtn, estimationReqDamagedAreaDropdownImg, estimationReqDamagedClickAreaBody, estimationReqDescriptionEdit, estimationReqFirstLocationText, estimationReqImageAddBtn, estimationReqImageViewPager, estimationReqPromotionCodeBtn, estimationReqSecondLocationText, estimationReqTitlebar, repairTypeBtnBody, scrollView);
    }
    // Turns the failed id into its full resource name; with the dropdown image absent and the
    // views before it present, the message ends with id/estimationReqDamagedAreaDropdownImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, not returned as null, so a caller never
    // gets a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
