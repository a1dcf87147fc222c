/*
 * Wraps dialog_access_permission so callers get its title, message and two button views as typed
 * final fields. inflate inflates the layout and passes the root to bind, which looks up the four
 * children by ID in order and throws NullPointerException naming the first absent one. A binding
 * that is returned therefore never holds a null field.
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
 * View binding of dialog_access_permission: the views its screen looks up.
 */
public final class DialogAccessPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can set listeners or visibility but must cast for anything more
   * specific.
   */
  @NonNull
  public final View dlgBtnGohome;

  @NonNull
  public final View dlgBtnPositive;

  @NonNull
  public final TextView dlgMessage;

  @NonNull
  public final TextView dlgTitle;

  private DialogAccessPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull View dlgBtnGohome,
      @NonNull View dlgBtnPositive,
      @NonNull TextView dlgMessage,
      @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.dlgBtnGohome = dlgBtnGohome;
    this.dlgBtnPositive = dlgBtnPositive;
    this.dlgMessage = dlgMessage;
    this.dlgTitle = dlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate here; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_access_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If dlg_btn_gohome is found but dlg_btn_positive is not, the break leaves id at
    // dlg_btn_positive and the two text views are never looked up.
    missingId: {
      id = R.id.dlg_btn_gohome;
      View dlgBtnGohome = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtnGohome == null) {
        break missingId;
      }

      id = R.id.dlg_btn_positive;
      View dlgBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtnPositive == null) {
        break missingId;
      }

      id = R.id.dlg_message;
      TextView dlgMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgMessage == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException,
      // after all four lookups have succeeded.
      return new DialogAccessPermissionBinding((LinearLayout) rootView, dlgBtnGohome, dlgBtnPositive, dlgMessage, dlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
