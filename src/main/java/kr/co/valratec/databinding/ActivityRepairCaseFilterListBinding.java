/*
 * Binds the repair case filter list screen. Its RelativeLayout root holds content and footer
 * LinearLayouts, count, header and footer TextViews, an icon ImageView, a RecyclerView held as
 * listView, and a title bar. Only bind is offered, so the caller supplies an already inflated
 * tree. bind looks up the eight children by id and throws a NullPointerException naming the first
 * one missing.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityRepairCaseFilterListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Despite its name this field is a RecyclerView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Parameter order follows bind's lookup order, not the field order, so a direct caller must pass
   * iconImage as the fourth argument and titleBar as the fifth.
   */
  public ActivityRepairCaseFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull ValratecTitleBar titleBar,
      @NonNull RecyclerView listView, @NonNull TextView headerText,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be the layout's root, because the lookups search only its descendants and it is
   * cast to RelativeLayout.
   */
  @NonNull
  public static ActivityRepairCaseFilterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every search, so a null lookup leaves id at that view's id. If only
    // footerText is missing, the seven earlier lookups succeed and the message names footerText.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ActivityRepairCaseFilterListBinding((RelativeLayout) rootView, contentLayout, countText, iconImage, titleBar, listView, headerText, footerLayout, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
