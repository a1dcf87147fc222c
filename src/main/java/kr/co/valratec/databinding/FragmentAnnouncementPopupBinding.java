/*
 * Wraps fragment_announcement_popup, exposing its image, button area and left and right buttons as
 * typed final fields, with the right button's icon and text held separately. There is no inflate
 * here, so the layout is inflated elsewhere and its root is passed to bind. bind finds the six
 * children by ID in order and throws on the first absent one, so a binding that is returned has
 * every field set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of fragment_announcement_popup: the views its screen looks up.
 */
public final class FragmentAnnouncementPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annpopupBtnLeft;

  /**
   * Held only as View; the icon and text tied to the right button have their own fields below, so
   * changing them goes through those.
   */
  @NonNull
  public final View annpopupBtnRight;

  @NonNull
  public final ImageView annpopupBtnRightIco;

  @NonNull
  public final TextView annpopupBtnRightText;

  @NonNull
  public final ImageView annpopupImage;

  @NonNull
  public final View annpopupLayoutButtons;

  private FragmentAnnouncementPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView annpopupBtnLeft,
      @NonNull View annpopupBtnRight,
      @NonNull ImageView annpopupBtnRightIco,
      @NonNull TextView annpopupBtnRightText,
      @NonNull ImageView annpopupImage,
      @NonNull View annpopupLayoutButtons) {
    this.rootView = rootView;
    this.annpopupBtnLeft = annpopupBtnLeft;
    this.annpopupBtnRight = annpopupBtnRight;
    this.annpopupBtnRightIco = annpopupBtnRightIco;
    this.annpopupBtnRightText = annpopupBtnRightText;
    this.annpopupImage = annpopupImage;
    this.annpopupLayoutButtons = annpopupLayoutButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only way this binding is created here. rootView must be the layout's LinearLayout
   * root and must contain all six IDs.
   */
  @NonNull
  public static FragmentAnnouncementPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before searching. For example, with annpopupBtnRightIco absent, the
    // first two lookups succeed, id stays at annpopupBtnRightIco, and the remaining three are
    // skipped.
    missingId: {
      id = R.id.annpopupBtnLeft;
      TextView annpopupBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (annpopupBtnLeft == null) {
        break missingId;
      }

      id = R.id.annpopupBtnRight;
      View annpopupBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (annpopupBtnRight == null) {
        break missingId;
      }

      id = R.id.annpopupBtnRightIco;
      ImageView annpopupBtnRightIco = ViewBindings.findChildViewById(rootView, id);
      if (annpopupBtnRightIco == null) {
        break missingId;
      }

      id = R.id.annpopupBtnRightText;
      TextView annpopupBtnRightText = ViewBindings.findChildViewById(rootView, id);
      if (annpopupBtnRightText == null) {
        break missingId;
      }

      id = R.id.annpopupImage;
      ImageView annpopupImage = ViewBindings.findChildViewById(rootView, id);
      if (annpopupImage == null) {
        break missingId;
      }

      id = R.id.annpopupLayoutButtons;
      View annpopupLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (annpopupLayoutButtons == null) {
        break missingId;
      }

      // The cast succeeds only if the passed root is a LinearLayout; otherwise ClassCastException
      // is thrown after every child has been found.
      return new FragmentAnnouncementPopupBinding((LinearLayout) rootView, annpopupBtnLeft, annpopupBtnRight, annpopupBtnRightIco, annpopupBtnRightText, annpopupImage, annpopupLayoutButtons);
    }
    // Reached only through a break; id then holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
