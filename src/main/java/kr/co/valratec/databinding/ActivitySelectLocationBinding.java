/*
 * Binds the select location screen. Its LinearLayout root holds an icon ImageView, content and
 * search LinearLayouts, title and subtitle TextViews, an EditText, a RecyclerView and a title bar.
 * inflate builds the tree from activity_select_location and gives the new root to bind. bind looks
 * up the eight children by id and throws a NullPointerException naming the first one not found, so
 * a constructed binding holds no null views.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Arguments follow bind's lookup order, not field order: icon first, then content layout, title,
   * subtitle, edit text, search layout, recycler view and title bar.
   */
  public ActivitySelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull EditText editText, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView recyclerView, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the new root rather than the parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a null lookup leaves id at that view's id. With only the
    // search layout missing, five lookups succeed and the sixth names searchLayout.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root.
      return new ActivitySelectLocationBinding((LinearLayout) rootView, iconImage, contentLayout, titleText, subtitleText, editText, searchLayout, recyclerView, titleBar);
    }
    // getResourceName yields the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
