/*
 * Holds nineteen title-bar views: back, close, call, search, retry, apply and save buttons, the
 * title and right-hand text, an alarm count, player controls and an underline. Unlike the
 * ViewBinding classes before it, it has no bind method and a public constructor, so whoever has
 * the views builds it directly. Nothing here looks views up or checks that they exist.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of titlebar.xml. ValratecTitleBar looks the views up itself and builds this with
 * them; the views it does not keep are not fields here.
 */
public final class TitlebarBinding implements ViewBinding {
  @NonNull
  public final TextView alarmCount;

  @NonNull
  public final RelativeLayout applyButton;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout callButton;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout playerButton;

  @NonNull
  public final ImageView playerIcon;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final RelativeLayout retryButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout saveImageButton;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final ImageView applyIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View underline;

  @NonNull
  public final RelativeLayout wrappedLeftButton;

  public TitlebarBinding(@NonNull TextView alarmCount,
      @NonNull RelativeLayout applyButton,
      @NonNull RelativeLayout backButton,
      @NonNull ImageView backIcon,
      @NonNull RelativeLayout callButton,
      @NonNull RelativeLayout closeButton,
      @NonNull ImageView filterIcon,
      @NonNull LinearLayout playerButton,
      @NonNull ImageView playerIcon,
      @NonNull TextView playerTitle,
      @NonNull RelativeLayout retryButton,
      @NonNull TextView rightText,
      @NonNull RelativeLayout saveImageButton,
      @NonNull RelativeLayout searchButton,
      @NonNull ImageView applyIcon,
      @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleText,
      @NonNull View underline,
      @NonNull RelativeLayout wrappedLeftButton) {
    this.alarmCount = alarmCount;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.callButton = callButton;
    this.closeButton = closeButton;
    this.filterIcon = filterIcon;
    this.playerButton = playerButton;
    this.playerIcon = playerIcon;
    this.playerTitle = playerTitle;
    this.retryButton = retryButton;
    this.rightText = rightText;
    this.saveImageButton = saveImageButton;
    this.searchButton = searchButton;
    this.applyIcon = applyIcon;
    // rootLayout is both a public field and the view getRoot returns.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.underline = underline;
    this.wrappedLeftButton = wrappedLeftButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Unlike bind-built bindings, the root is just the view passed as rootLayout, and nothing
    // checks that the other views sit inside it.
    return rootLayout;
  }
}
