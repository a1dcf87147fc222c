/*
 * Holds the views of the activity_appinfo_marketing layout, so the screen reaches them through
 * typed fields instead of repeated lookups. inflate builds the layout, attaches it when asked, and
 * passes its root to bind. bind finds each required child by id and throws on the first one that
 * is absent; otherwise it hands them all to the private constructor. getRoot returns the outer
 * LinearLayout.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_appinfo_marketing: the views its screen looks up.
 */
public final class ActivityAppinfoMarketingBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, typed as the LinearLayout that bind
   * cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as click listeners apply without a cast.
   */
  @NonNull
  public final View appinfoMarketingDescBtn;

  @NonNull
  public final LinearLayout appinfoMarketingDescContainer;

  @NonNull
  public final TextView appinfoMarketingDescDesc;

  @NonNull
  public final SwitchCompat appinfoMarketingEmail;

  @NonNull
  public final SwitchCompat appinfoMarketingPush;

  @NonNull
  public final SwitchCompat appinfoMarketingSms;

  @NonNull
  public final ValratecTitleBar titlebar;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null by the time
   * it exists.
   */
  private ActivityAppinfoMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull View appinfoMarketingDescBtn,
      @NonNull LinearLayout appinfoMarketingDescContainer,
      @NonNull TextView appinfoMarketingDescDesc,
      @NonNull SwitchCompat appinfoMarketingEmail,
      @NonNull SwitchCompat appinfoMarketingPush,
      @NonNull SwitchCompat appinfoMarketingSms,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.appinfoMarketingDescBtn = appinfoMarketingDescBtn;
    this.appinfoMarketingDescContainer = appinfoMarketingDescContainer;
    this.appinfoMarketingDescDesc = appinfoMarketingDescDesc;
    this.appinfoMarketingEmail = appinfoMarketingEmail;
    this.appinfoMarketingPush = appinfoMarketingPush;
    this.appinfoMarketingSms = appinfoMarketingSms;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppinfoMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppinfoMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params but never attaches here; when attachToParent is true,
    // parent must be non-null because the next lines use it.
    View root = inflater.inflate(R.layout.activity_appinfo_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppinfoMarketingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.appinfoMarketingDescBtn;
      View appinfoMarketingDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (appinfoMarketingDescBtn == null) {
        break missingId;
      }

      id = R.id.appinfoMarketingDescContainer;
      LinearLayout appinfoMarketingDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (appinfoMarketingDescContainer == null) {
        break missingId;
      }

      id = R.id.appinfoMarketingDescDesc;
      TextView appinfoMarketingDescDesc = ViewBindings.findChildViewById(rootView, id);
      if (appinfoMarketingDescDesc == null) {
        break missingId;
      }

      id = R.id.appinfoMarketingEmail;
      SwitchCompat appinfoMarketingEmail = ViewBindings.findChildViewById(rootView, id);
      if (appinfoMarketingEmail == null) {
        break missingId;
      }

      id = R.id.appinfoMarketingPush;
      SwitchCompat appinfoMarketingPush = ViewBindings.findChildViewById(rootView, id);
      if (appinfoMarketingPush == null) {
        break missingId;
      }

      id = R.id.appinfoMarketingSms;
      SwitchCompat appinfoMarketingSms = ViewBindings.findChildViewById(rootView, id);
      if (appinfoMarketingSms == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new ActivityAppinfoMarketingBinding((LinearLayout) rootView, appinfoMarketingDescBtn, appinfoMarketingDescContainer, appinfoMarketingDescDesc, appinfoMarketingEmail, appinfoMarketingPush, appinfoMarketingSms, titlebar);
    }
    // Lookups run in a fixed order, so only the first gap is reported: if both the email and sms
    // switches are absent, the message names appinfoMarketingEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
