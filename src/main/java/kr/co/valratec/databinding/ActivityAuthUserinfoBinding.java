/*
 * Holds the views of the activity_auth_userinfo layout, found once by id so the screen uses typed
 * fields. inflate creates the layout and sends its root to bind. bind checks every required child
 * in a fixed order and builds the binding only when all are present; otherwise it throws, naming
 * the missing id. getRoot returns the outer LinearLayout.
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
import kr.co.valratec.widget.textview.RightButtonEditText;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_auth_userinfo: the views its screen looks up.
 */
public final class ActivityAuthUserinfoBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The logout and save controls are typed as plain View, so any view type in the layout satisfies
   * them, and only View methods are reachable without a cast.
   */
  @NonNull
  public final View authuserinfoBtnLogout;

  @NonNull
  public final View authuserinfoBtnSave;

  @NonNull
  public final TextView authuserinfoEmail;

  /**
   * The three inputs are RightButtonEditText; a view of another type under these ids would fail
   * when it is assigned in bind.
   */
  @NonNull
  public final RightButtonEditText authuserinfoEtMobilenum;

  @NonNull
  public final RightButtonEditText authuserinfoEtName;

  @NonNull
  public final RightButtonEditText authuserinfoEtNickname;

  @NonNull
  public final TextView authuserinfoInfoGuide;

  @NonNull
  public final View authuserinfoLayoutBtnSave;

  @NonNull
  public final View authuserinfoLayoutWithdrawal;

  @NonNull
  public final TextView authuserinfoTvWithdrawal;

  @NonNull
  public final TextView subText;

  @NonNull
  public final ValratecTitleBar titlebar;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private ActivityAuthUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull View authuserinfoBtnLogout,
      @NonNull View authuserinfoBtnSave,
      @NonNull TextView authuserinfoEmail,
      @NonNull RightButtonEditText authuserinfoEtMobilenum,
      @NonNull RightButtonEditText authuserinfoEtName,
      @NonNull RightButtonEditText authuserinfoEtNickname,
      @NonNull TextView authuserinfoInfoGuide,
      @NonNull View authuserinfoLayoutBtnSave,
      @NonNull View authuserinfoLayoutWithdrawal,
      @NonNull TextView authuserinfoTvWithdrawal,
      @NonNull TextView subText,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.authuserinfoBtnLogout = authuserinfoBtnLogout;
    this.authuserinfoBtnSave = authuserinfoBtnSave;
    this.authuserinfoEmail = authuserinfoEmail;
    this.authuserinfoEtMobilenum = authuserinfoEtMobilenum;
    this.authuserinfoEtName = authuserinfoEtName;
    this.authuserinfoEtNickname = authuserinfoEtNickname;
    this.authuserinfoInfoGuide = authuserinfoInfoGuide;
    this.authuserinfoLayoutBtnSave = authuserinfoLayoutBtnSave;
    this.authuserinfoLayoutWithdrawal = authuserinfoLayoutWithdrawal;
    this.authuserinfoTvWithdrawal = authuserinfoTvWithdrawal;
    this.subText = subText;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent by hand instead of letting the inflater do it, then binds; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labelled block skips the return and falls to the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.authuserinfoBtnLogout;
      View authuserinfoBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoBtnLogout == null) {
        break missingId;
      }

      id = R.id.authuserinfoBtnSave;
      View authuserinfoBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoBtnSave == null) {
        break missingId;
      }

      id = R.id.authuserinfoEmail;
      TextView authuserinfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoEmail == null) {
        break missingId;
      }

      id = R.id.authuserinfoEtMobilenum;
      RightButtonEditText authuserinfoEtMobilenum = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoEtMobilenum == null) {
        break missingId;
      }

      id = R.id.authuserinfoEtName;
      RightButtonEditText authuserinfoEtName = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoEtName == null) {
        break missingId;
      }

      id = R.id.authuserinfoEtNickname;
      RightButtonEditText authuserinfoEtNickname = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoEtNickname == null) {
        break missingId;
      }

      // A later id is searched only after every earlier one was found, so a missing logout button
      // hides any gap further down until that button is present.
      id = R.id.authuserinfoInfoGuide;
      TextView authuserinfoInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoInfoGuide == null) {
        break missingId;
      }

      id = R.id.authuserinfoLayoutBtnSave;
      View authuserinfoLayoutBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoLayoutBtnSave == null) {
        break missingId;
      }

      id = R.id.authuserinfoLayoutWithdrawal;
      View authuserinfoLayoutWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoLayoutWithdrawal == null) {
        break missingId;
      }

      id = R.id.authuserinfoTvWithdrawal;
      TextView authuserinfoTvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (authuserinfoTvWithdrawal == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is cast rather than looked up,
      // so it must be a LinearLayout.
      return new ActivityAuthUserinfoBinding((LinearLayout) rootView, authuserinfoBtnLogout, authuserinfoBtnSave, authuserinfoEmail, authuserinfoEtMobilenum, authuserinfoEtName, authuserinfoEtNickname, authuserinfoInfoGuide, authuserinfoLayoutBtnSave, authuserinfoLayoutWithdrawal, authuserinfoTvWithdrawal, subText, titlebar);
    }
    // getResourceName gives the full package:type/name form; if authuserinfoEmail is the first
    // view absent, the name ends in id/authuserinfoEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
