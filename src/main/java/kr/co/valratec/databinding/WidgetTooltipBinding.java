package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the tooltip: icon, title and message views plus an inner contentLayout. getRoot
 * returns the outer rootView, not contentLayout.
 */
public final class WidgetTooltipBinding implements ViewBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  public WidgetTooltipBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
