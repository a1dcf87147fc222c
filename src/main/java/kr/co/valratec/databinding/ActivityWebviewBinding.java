/*
 * Wraps the activity_webview layout so callers reach its title bar, web view and bottom navigation
 * buttons through typed final fields instead of repeated lookups. Instances come from bind, either
 * directly on an existing root or through the inflate methods, which inflate the layout and then
 * hand its root to bind. bind resolves each child by ID in a fixed order and throws on the first
 * one absent, so a binding that is returned has every field set to a found view.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * View binding of activity_webview: the views its screen looks up.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValratecTitleBar titlebar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout navbar;

  @NonNull
  public final ImageButton navbarBtnPrev;

  @NonNull
  public final ImageButton navbarBtnNext;

  @NonNull
  public final ImageButton navbarBtnRefresh;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ValratecTitleBar titlebar,
      @NonNull WebView webview,
      @NonNull LinearLayout navbar,
      @NonNull ImageButton navbarBtnPrev,
      @NonNull ImageButton navbarBtnNext,
      @NonNull ImageButton navbarBtnRefresh) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.webview = webview;
    this.navbar = navbar;
    this.navbarBtnPrev = navbarBtnPrev;
    this.navbarBtnNext = navbarBtnNext;
    this.navbarBtnRefresh = navbarBtnRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false so attaching happens below only when asked. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so on a break id still names the view that was not
    // found. For example, if titlebar and webview are found but navbar is not, the exception names
    // navbar and the three buttons are never searched.
    missingId: {
      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.navbar;
      LinearLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.navbarBtnPrev;
      ImageButton navbarBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (navbarBtnPrev == null) {
        break missingId;
      }

      id = R.id.navbarBtnNext;
      ImageButton navbarBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (navbarBtnNext == null) {
        break missingId;
      }

      id = R.id.navbarBtnRefresh;
      ImageButton navbarBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (navbarBtnRefresh == null) {
        break missingId;
      }

      // All six children exist at this point. The cast requires the root itself to be a
      // LinearLayout; any other root type ends in ClassCastException instead of the missing-view
      // exception.
      return new ActivityWebviewBinding((LinearLayout) rootView, titlebar, webview, navbar, navbarBtnPrev, navbarBtnNext, navbarBtnRefresh);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
