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

/**
 * getRoot always returns the RelativeLayout passed as rootView.
 */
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

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Parameter order differs from field order. Three TextViews and two LinearLayouts share types,
   * so a misordered call still compiles and binds the wrong views.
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
}
