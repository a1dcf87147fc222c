/*
 * Holds references to the views of the activity_tire_size_select layout: a title bar, a car info
 * text, a scroll view, list and area containers, six Spinners in pairs and several text views.
 * Both inflate methods end in bind, which looks up all 18 ids under the root in a fixed order. It
 * builds the instance through the private constructor only when each id is found. A missing id
 * throws NullPointerException naming the first absent view. After that the fields never change,
 * and getRoot returns the LinearLayout root.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_tire_size_select: the views its screen looks up.
 */
public final class ActivityTireSizeSelectBinding implements ViewBinding {
  /**
   * Top of the tree, exposed only through getRoot. bind casts its argument to LinearLayout, so a
   * layout with another root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, as is tireSizeSelectTireSizeCheckDialog below. bind accepts any view class under
   * these ids, and callers get only View methods without a cast.
   */
  @NonNull
  public final View tireSizeSelectBottomEmptyView;

  @NonNull
  public final TextView tireSizeSelectMyCarInfo;

  @NonNull
  public final LinearLayout tireSizeSelectPureTireListContainer;

  @NonNull
  public final LinearLayout tireSizeSelectPureTireSizeArea;

  @NonNull
  public final TextView tireSizeSelectRegisterBtn;

  @NonNull
  public final ScrollView tireSizeSelectScrollView;

  @NonNull
  public final View tireSizeSelectTireSizeCheckDialog;

  @NonNull
  public final ValratecTitleBar tireSizeSelectTitleBar;

  @NonNull
  public final LinearLayout tireSizeSelectUserManuallyInputAddRearTireContainer;

  /**
   * The six Spinners come in pairs: each plain name has a matching AddRear one. Fields,
   * constructor parameters and lookups all keep this pairing and order. All six share a type, so
   * mixing two of them up in the constructor call would still compile.
   */
  @NonNull
  public final Spinner tireSizeSelectUserManuallyInputAspectRatio;

  @NonNull
  public final Spinner tireSizeSelectUserManuallyInputAspectRatioAddRear;

  @NonNull
  public final Spinner tireSizeSelectUserManuallyInputInch;

  @NonNull
  public final Spinner tireSizeSelectUserManuallyInputInchAddRear;

  @NonNull
  public final Spinner tireSizeSelectUserManuallyInputSectionWidth;

  @NonNull
  public final Spinner tireSizeSelectUserManuallyInputSectionWidthAddRear;

  @NonNull
  public final TextView tireSizeSelectUserManuallyInputTireAddRearTireBtn;

  @NonNull
  public final TextView tireSizeSelectUserManuallyInputTireBtn;

  @NonNull
  public final LinearLayout tireSizeSelectUserManuallyInputTireSizeArea;

  /**
   * Private, so bind is the only way to get an instance, and every field on it has passed a null
   * check. The constructor only stores references.
   */
  private ActivityTireSizeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View tireSizeSelectBottomEmptyView,
      @NonNull TextView tireSizeSelectMyCarInfo,
      @NonNull LinearLayout tireSizeSelectPureTireListContainer,
      @NonNull LinearLayout tireSizeSelectPureTireSizeArea,
      @NonNull TextView tireSizeSelectRegisterBtn,
      @NonNull ScrollView tireSizeSelectScrollView,
      @NonNull View tireSizeSelectTireSizeCheckDialog,
      @NonNull ValratecTitleBar tireSizeSelectTitleBar,
      @NonNull LinearLayout tireSizeSelectUserManuallyInputAddRearTireContainer,
      @NonNull Spinner tireSizeSelectUserManuallyInputAspectRatio,
      @NonNull Spinner tireSizeSelectUserManuallyInputAspectRatioAddRear,
      @NonNull Spinner tireSizeSelectUserManuallyInputInch,
      @NonNull Spinner tireSizeSelectUserManuallyInputInchAddRear,
      @NonNull Spinner tireSizeSelectUserManuallyInputSectionWidth,
      @NonNull Spinner tireSizeSelectUserManuallyInputSectionWidthAddRear,
      @NonNull TextView tireSizeSelectUserManuallyInputTireAddRearTireBtn,
      @NonNull TextView tireSizeSelectUserManuallyInputTireBtn,
      @NonNull LinearLayout tireSizeSelectUserManuallyInputTireSizeArea) {
    this.rootView = rootView;
    this.tireSizeSelectBottomEmptyView = tireSizeSelectBottomEmptyView;
    this.tireSizeSelectMyCarInfo = tireSizeSelectMyCarInfo;
    this.tireSizeSelectPureTireListContainer = tireSizeSelectPureTireListContainer;
    this.tireSizeSelectPureTireSizeArea = tireSizeSelectPureTireSizeArea;
    this.tireSizeSelectRegisterBtn = tireSizeSelectRegisterBtn;
    this.tireSizeSelectScrollView = tireSizeSelectScrollView;
    this.tireSizeSelectTireSizeCheckDialog = tireSizeSelectTireSizeCheckDialog;
    this.tireSizeSelectTitleBar = tireSizeSelectTitleBar;
    this.tireSizeSelectUserManuallyInputAddRearTireContainer = tireSizeSelectUserManuallyInputAddRearTireContainer;
    this.tireSizeSelectUserManuallyInputAspectRatio = tireSizeSelectUserManuallyInputAspectRatio;
    this.tireSizeSelectUserManuallyInputAspectRatioAddRear = tireSizeSelectUserManuallyInputAspectRatioAddRear;
    this.tireSizeSelectUserManuallyInputInch = tireSizeSelectUserManuallyInputInch;
    this.tireSizeSelectUserManuallyInputInchAddRear = tireSizeSelectUserManuallyInputInchAddRear;
    this.tireSizeSelectUserManuallyInputSectionWidth = tireSizeSelectUserManuallyInputSectionWidth;
    this.tireSizeSelectUserManuallyInputSectionWidthAddRear = tireSizeSelectUserManuallyInputSectionWidthAddRear;
    this.tireSizeSelectUserManuallyInputTireAddRearTireBtn = tireSizeSelectUserManuallyInputTireAddRearTireBtn;
    this.tireSizeSelectUserManuallyInputTireBtn = tireSizeSelectUserManuallyInputTireBtn;
    this.tireSizeSelectUserManuallyInputTireSizeArea = tireSizeSelectUserManuallyInputTireSizeArea;
  }

  /**
   * Returns the same object bind received, narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no layout params are made from the root's
   * layout attributes until a container adds it.
   */
  @NonNull
  public static ActivityTireSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireSizeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root itself, which
    // bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_tire_size_select, parent, false);
    // Attaching is done by hand here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has all 18 ids under it, not only one from the inflate methods.
   */
  @NonNull
  public static ActivityTireSizeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the missing view. Only the first
    // missing view is reported: for example, if tireSizeSelectMyCarInfo is absent, id equals
    // R.id.tireSizeSelectMyCarInfo, and the 16 lookups after it never run.
    missingId: {
      id = R.id.tireSizeSelectBottomEmptyView;
      // Searches the descendants of rootView but not rootView itself, and returns null if rootView
      // is not a ViewGroup. When an id repeats, the match in the earliest child wins.
      View tireSizeSelectBottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectMyCarInfo;
      TextView tireSizeSelectMyCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectMyCarInfo == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectPureTireListContainer;
      LinearLayout tireSizeSelectPureTireListContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectPureTireListContainer == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectPureTireSizeArea;
      LinearLayout tireSizeSelectPureTireSizeArea = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectPureTireSizeArea == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectRegisterBtn;
      TextView tireSizeSelectRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectRegisterBtn == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectScrollView;
      ScrollView tireSizeSelectScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectScrollView == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectTireSizeCheckDialog;
      View tireSizeSelectTireSizeCheckDialog = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectTireSizeCheckDialog == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectTitleBar;
      ValratecTitleBar tireSizeSelectTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectTitleBar == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputAddRearTireContainer;
      LinearLayout tireSizeSelectUserManuallyInputAddRearTireContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputAddRearTireContainer == null) {
        break missingId;
      }

      // A view of another class under a Spinner id throws ClassCastException on this assignment
      // instead of reaching the null check.
      id = R.id.tireSizeSelectUserManuallyInputAspectRatio;
      Spinner tireSizeSelectUserManuallyInputAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputAspectRatio == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputAspectRatioAddRear;
      Spinner tireSizeSelectUserManuallyInputAspectRatioAddRear = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputAspectRatioAddRear == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputInch;
      Spinner tireSizeSelectUserManuallyInputInch = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputInch == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputInchAddRear;
      Spinner tireSizeSelectUserManuallyInputInchAddRear = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputInchAddRear == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputSectionWidth;
      Spinner tireSizeSelectUserManuallyInputSectionWidth = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputSectionWidth == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputSectionWidthAddRear;
      Spinner tireSizeSelectUserManuallyInputSectionWidthAddRear = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputSectionWidthAddRear == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputTireAddRearTireBtn;
      TextView tireSizeSelectUserManuallyInputTireAddRearTireBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputTireAddRearTireBtn == null) {
        break missingId;
      }

      id = R.id.tireSizeSelectUserManuallyInputTireBtn;
      TextView tireSizeSelectUserManuallyInputTireBtn = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputTireBtn == null) {
        break missingId;
      }

      // Last of the 18 checks. Reaching the return means every view was found.
      id = R.id.tireSizeSelectUserManuallyInputTireSizeArea;
      LinearLayout tireSizeSelectUserManuallyInputTireSizeArea = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeSelectUserManuallyInputTireSizeArea == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The six adjacent Spinners and the
      // runs of LinearLayouts and TextViews would still compile if swapped, and would then bind
      // the wrong views.
      return new ActivityTireSizeSelectBinding((LinearLayout) rootView, tireSizeSelectBottomEmptyView, tireSizeSelectMyCarInfo, tireSizeSelectPureTireListContainer, tireSizeSelectPureTireSizeArea, tireSizeSelectRegisterBtn, tireSizeSelectScrollView, tireSizeSelectTireSizeCheckDialog, tireSizeSelectTitleBar, tireSizeSelectUserManuallyInputAddRearTireContainer, tireSizeSelectUserManuallyInputAspectRatio, tireSizeSelectUserManuallyInputAspectRatioAddRear, tireSizeSelectUserManuallyInputInch, tireSizeSelectUserManuallyInputInchAddRear, tireSizeSelectUserManuallyInputSectionWidth, tireSizeSelectUserManuallyInputSectionWidthAddRear, tireSizeSelectUserManuallyInputTireAddRearTireBtn, tireSizeSelectUserManuallyInputTireBtn, tireSizeSelectUserManuallyInputTireSizeArea);
    }
    // Reached only by break. getResourceName turns the saved numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException. Only the message prefix separates it from
    // other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
