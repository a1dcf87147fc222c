/*
 * Binds one row of the item_term layout: a check box and three text views under a LinearLayout
 * root. inflate builds the row and passes it to bind. bind looks up the four IDs in order and
 * returns a binding only when every one of them is present.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_term: one row of the terms list (check box, name, required mark, link).
 */
public final class ItemTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed CheckBox, so a different widget at termCheckBox fails the lookup with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final CheckBox termCheckBox;

  @NonNull
  public final TextView termTypeName;

  @NonNull
  public final TextView termIsRequired;

  @NonNull
  public final TextView termLink;

  private ItemTermBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox termCheckBox,
      @NonNull TextView termTypeName,
      @NonNull TextView termIsRequired,
      @NonNull TextView termLink) {
    this.rootView = rootView;
    this.termCheckBox = termCheckBox;
    this.termTypeName = termTypeName;
    this.termIsRequired = termIsRequired;
    this.termLink = termLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added afterwards. So attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out while id still holds the ID just tried. For example, if
    // termIsRequired is absent, the first two lookups succeed and the message names
    // termIsRequired.
    missingId: {
      id = R.id.termCheckBox;
      CheckBox termCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termCheckBox == null) {
        break missingId;
      }

      id = R.id.termTypeName;
      TextView termTypeName = ViewBindings.findChildViewById(rootView, id);
      if (termTypeName == null) {
        break missingId;
      }

      id = R.id.termIsRequired;
      TextView termIsRequired = ViewBindings.findChildViewById(rootView, id);
      if (termIsRequired == null) {
        break missingId;
      }

      id = R.id.termLink;
      TextView termLink = ViewBindings.findChildViewById(rootView, id);
      if (termLink == null) {
        break missingId;
      }

      // This line is reached only with all four views found; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ItemTermBinding((LinearLayout) rootView, termCheckBox, termTypeName, termIsRequired, termLink);
    }
    // getResourceName converts the integer ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
