/*
 * Binds a layout whose LinearLayout root holds title, subtitle and suggestion TextViews plus a
 * nested LinearLayout. It can bind either a fresh inflation or an existing view. inflate always
 * inflates detached and passes the result to bind, so both entry paths run the same id lookups and
 * fail the same way when a child is missing.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Plain view holder: every field is set once in the constructor, getRoot returns rootView, and
 * suggestLayout is a separate nested LinearLayout.
 */
public final class FragmentEstreqSuggestAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout suggestLayout;

  @NonNull
  public final TextView titleText;

  public FragmentEstreqSuggestAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestText, @NonNull TextView subtitleText,
      @NonNull LinearLayout suggestLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.suggestText = suggestText;
    this.subtitleText = subtitleText;
    this.suggestLayout = suggestLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstreqSuggestAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, inflate still uses parent to build layout params but returns
    // the inflated view itself, so bind receives the layout root and not the parent. When
    // attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_estreq_suggest_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up suggestText, subtitleText, suggestLayout and titleText in that order and stops at the
   * first missing one. Only that id becomes a resource name in the exception, so a layout lacking
   * both subtitleText and titleText reports only subtitleText. The final cast requires a
   * LinearLayout root.
   */
  @NonNull
  public static FragmentEstreqSuggestAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.suggestText;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.suggestLayout;
      LinearLayout suggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentEstreqSuggestAreaBinding((LinearLayout) rootView, suggestText, subtitleText, suggestLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
