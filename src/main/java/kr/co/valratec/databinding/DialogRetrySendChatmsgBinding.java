/*
 * Holds typed references to a dialog layout whose LinearLayout root contains three TextView
 * actions. The references are built from a view that has already been inflated. The static bind
 * method looks up each action by id and either returns a filled binding or fails on the first view
 * it cannot find. The constructor only stores the references it is given, and getRoot returns the
 * root.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class DialogRetrySendChatmsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionPositive;

  @NonNull
  public final TextView actionNegative;

  @NonNull
  public final TextView actionRemove;

  public DialogRetrySendChatmsgBinding(@NonNull LinearLayout rootView, @NonNull TextView actionPositive,
      @NonNull TextView actionNegative, @NonNull TextView actionRemove) {
    this.actionRemove = actionRemove;
    this.rootView = rootView;
    this.actionPositive = actionPositive;
    this.actionNegative = actionNegative;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in the order positive, negative, remove, and sets id before each lookup.
   * If only actionNegative is missing, id still holds R.id.actionNegative, and its resource name
   * goes into the exception message. Casting a root of another type to LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public static DialogRetrySendChatmsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.actionPositive;
      TextView actionPositive = ViewBindings.findChildViewById(rootView, id);
      if (actionPositive == null) {
        break missingId;
      }

      id = R.id.actionNegative;
      TextView actionNegative = ViewBindings.findChildViewById(rootView, id);
      if (actionNegative == null) {
        break missingId;
      }

      id = R.id.actionRemove;
      TextView actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      return new DialogRetrySendChatmsgBinding((LinearLayout) rootView, actionPositive, actionNegative, actionRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
