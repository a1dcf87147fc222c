/*
 * View binding for item_mycar_submodel_header: a LinearLayout root with a category text, a plain
 * View and a title text, all required. inflate inflates without attaching, optionally adds the
 * root to the parent and then calls bind. bind looks the three views up in the order category, top
 * view, title, and throws NullPointerException naming the first one it does not find.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_mycar_submodel_header: the views its screen looks up.
 */
public final class ItemMycarSubmodelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fenviNiaSubModelGradeCategory;

  @NonNull
  public final View fenviNiaSubModelGradeEmptyTopView;

  @NonNull
  public final TextView fenviNiaSubModelGradeTitle;

  /**
   * Private, so instances come only from bind.
   */
  private ItemMycarSubmodelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fenviNiaSubModelGradeCategory,
      @NonNull View fenviNiaSubModelGradeEmptyTopView,
      @NonNull TextView fenviNiaSubModelGradeTitle) {
    this.rootView = rootView;
    this.fenviNiaSubModelGradeCategory = fenviNiaSubModelGradeCategory;
    this.fenviNiaSubModelGradeEmptyTopView = fenviNiaSubModelGradeEmptyTopView;
    this.fenviNiaSubModelGradeTitle = fenviNiaSubModelGradeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycarSubmodelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mycar_submodel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycarSubmodelHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so the throw below reports the view that failed. For example,
    // a layout missing only the title reaches it with id fenvi_nia_sub_model_grade_title.
    missingId: {
      id = R.id.fenvi_nia_sub_model_grade_category;
      // findChildViewById searches the root's descendants only, not the root itself.
      TextView fenviNiaSubModelGradeCategory = ViewBindings.findChildViewById(rootView, id);
      if (fenviNiaSubModelGradeCategory == null) {
        break missingId;
      }

      id = R.id.fenvi_nia_sub_model_grade_empty_top_view;
      View fenviNiaSubModelGradeEmptyTopView = ViewBindings.findChildViewById(rootView, id);
      if (fenviNiaSubModelGradeEmptyTopView == null) {
        break missingId;
      }

      id = R.id.fenvi_nia_sub_model_grade_title;
      TextView fenviNiaSubModelGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fenviNiaSubModelGradeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other type throws ClassCastException.
      return new ItemMycarSubmodelHeaderBinding((LinearLayout) rootView, fenviNiaSubModelGradeCategory, fenviNiaSubModelGradeEmptyTopView, fenviNiaSubModelGradeTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
