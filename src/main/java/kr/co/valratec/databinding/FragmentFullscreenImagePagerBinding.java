/*
 * Wraps fragment_fullscreen_image_pager so callers get its two image pagers, cover layout,
 * description and page indicator texts, and title bar as typed final fields. inflate inflates the
 * layout and passes the root to bind. bind looks up six children in a fixed order, ending with
 * titlebar, and throws NullPointerException naming the first ID that is absent. A binding that is
 * returned never holds a null field, and getRoot gives back the root passed to bind.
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
import kr.co.valratec.widget.ImageViewPager;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of fragment_fullscreen_image_pager: the views its screen looks up.
 */
public final class FragmentFullscreenImagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two ImageViewPager fields with distinct IDs; bind requires both to be present, so
   * removing either from the layout makes every bind call throw.
   */
  @NonNull
  public final ImageViewPager fullscreenimagepagerIvp;

  @NonNull
  public final LinearLayout fullscreenimagepagerLayoutCover;

  /**
   * A second pager, found under fullscreenimagepagerLayoutIvp, independent of
   * fullscreenimagepagerIvp.
   */
  @NonNull
  public final ImageViewPager fullscreenimagepagerLayoutIvp;

  @NonNull
  public final TextView fullscreenimagepagerTvDesc;

  @NonNull
  public final TextView fullscreenimagepagerTvPageindicator;

  /**
   * Looked up last in bind, so a missing title bar is reported only after the five views before it
   * have been found.
   */
  @NonNull
  public final ValratecTitleBar titlebar;

  private FragmentFullscreenImagePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewPager fullscreenimagepagerIvp,
      @NonNull LinearLayout fullscreenimagepagerLayoutCover,
      @NonNull ImageViewPager fullscreenimagepagerLayoutIvp,
      @NonNull TextView fullscreenimagepagerTvDesc,
      @NonNull TextView fullscreenimagepagerTvPageindicator,
      @NonNull ValratecTitleBar titlebar) {
    this.rootView = rootView;
    this.fullscreenimagepagerIvp = fullscreenimagepagerIvp;
    this.fullscreenimagepagerLayoutCover = fullscreenimagepagerLayoutCover;
    this.fullscreenimagepagerLayoutIvp = fullscreenimagepagerLayoutIvp;
    this.fullscreenimagepagerTvDesc = fullscreenimagepagerTvDesc;
    this.fullscreenimagepagerTvPageindicator = fullscreenimagepagerTvPageindicator;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below when
    // attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_fullscreen_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImagePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. For example, if the layout lacked
    // fullscreenimagepagerTvDesc, the first three lookups would pass, the break would leave id at
    // that ID, and the page indicator and title bar would not be searched.
    missingId: {
      id = R.id.fullscreenimagepagerIvp;
      // The result is assigned to an ImageViewPager, so a view of another type under this ID fails
      // with ClassCastException rather than the missing-view error.
      ImageViewPager fullscreenimagepagerIvp = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenimagepagerIvp == null) {
        break missingId;
      }

      id = R.id.fullscreenimagepagerLayoutCover;
      LinearLayout fullscreenimagepagerLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenimagepagerLayoutCover == null) {
        break missingId;
      }

      id = R.id.fullscreenimagepagerLayoutIvp;
      ImageViewPager fullscreenimagepagerLayoutIvp = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenimagepagerLayoutIvp == null) {
        break missingId;
      }

      id = R.id.fullscreenimagepagerTvDesc;
      TextView fullscreenimagepagerTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenimagepagerTvDesc == null) {
        break missingId;
      }

      id = R.id.fullscreenimagepagerTvPageindicator;
      TextView fullscreenimagepagerTvPageindicator = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenimagepagerTvPageindicator == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Every child is present here; the cast requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new FragmentFullscreenImagePagerBinding((LinearLayout) rootView, fullscreenimagepagerIvp, fullscreenimagepagerLayoutCover, fullscreenimagepagerLayoutIvp, fullscreenimagepagerTvDesc, fullscreenimagepagerTvPageindicator, titlebar);
    }
    // The numeric ID is turned into its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
