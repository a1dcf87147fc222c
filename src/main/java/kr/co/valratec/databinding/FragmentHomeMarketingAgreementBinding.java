/*
 * Wraps fragment_home_marketing_agreement, exposing its agree and disagree buttons, image, inner
 * and outer areas, and a web view as typed final fields. There is no inflate, so callers pass an
 * already inflated root to bind. bind finds the six children by ID in order and throws on the
 * first absent one, so a binding that is returned has every field set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of fragment_home_marketing_agreement: the views its screen looks up.
 */
public final class FragmentHomeMarketingAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like the disagree button, so only View methods such as click listeners
   * are available without a cast.
   */
  @NonNull
  public final View marketingAgreementAgreeBtn;

  @NonNull
  public final View marketingAgreementDisagreeBtn;

  @NonNull
  public final ImageView marketingAgreementImage;

  /**
   * Both this and marketingAgreementOutarea are required LinearLayouts; a view of another type
   * under either ID fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout marketingAgreementInarea;

  @NonNull
  public final LinearLayout marketingAgreementOutarea;

  /**
   * A WebView inside the layout, found by ID like the other children rather than being the root.
   */
  @NonNull
  public final WebView marketingAgreementShowWebview;

  private FragmentHomeMarketingAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull View marketingAgreementAgreeBtn,
      @NonNull View marketingAgreementDisagreeBtn,
      @NonNull ImageView marketingAgreementImage,
      @NonNull LinearLayout marketingAgreementInarea,
      @NonNull LinearLayout marketingAgreementOutarea,
      @NonNull WebView marketingAgreementShowWebview) {
    this.rootView = rootView;
    this.marketingAgreementAgreeBtn = marketingAgreementAgreeBtn;
    this.marketingAgreementDisagreeBtn = marketingAgreementDisagreeBtn;
    this.marketingAgreementImage = marketingAgreementImage;
    this.marketingAgreementInarea = marketingAgreementInarea;
    this.marketingAgreementOutarea = marketingAgreementOutarea;
    this.marketingAgreementShowWebview = marketingAgreementShowWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only way this binding is created here. The passed root must be a LinearLayout that
   * contains all six IDs, or an exception is thrown.
   */
  @NonNull
  public static FragmentHomeMarketingAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its lookup. If the agree and disagree buttons are found but
    // marketingAgreementImage is not, the break leaves id at marketingAgreementImage and the three
    // later views are never searched.
    missingId: {
      id = R.id.marketingAgreementAgreeBtn;
      View marketingAgreementAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreementAgreeBtn == null) {
        break missingId;
      }

      id = R.id.marketingAgreementDisagreeBtn;
      View marketingAgreementDisagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreementDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.marketingAgreementImage;
      ImageView marketingAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreementImage == null) {
        break missingId;
      }

      id = R.id.marketingAgreementInarea;
      LinearLayout marketingAgreementInarea = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreementInarea == null) {
        break missingId;
      }

      id = R.id.marketingAgreementOutarea;
      LinearLayout marketingAgreementOutarea = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreementOutarea == null) {
        break missingId;
      }

      id = R.id.marketingAgreementShowWebview;
      WebView marketingAgreementShowWebview = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreementShowWebview == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentHomeMarketingAgreementBinding((LinearLayout) rootView, marketingAgreementAgreeBtn, marketingAgreementDisagreeBtn, marketingAgreementImage, marketingAgreementInarea, marketingAgreementOutarea, marketingAgreementShowWebview);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
