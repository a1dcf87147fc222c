/*
 * Holds typed references to the shop-info layout's footer TextView, RecyclerView, status-bar
 * background View and title bar. inflate creates the view tree and passes its root to bind, which
 * looks each child up by id, throws if one is absent, and assigns the root to the new binding
 * after constructing it, so getRoot returns the inflated RelativeLayout.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentConnectshopinfoBinding implements ViewBinding {

    @NonNull
    public final TextView shopinfoBtnFooter;

    @NonNull
    public final RecyclerView shopinfoListview;

    @NonNull
    public final View shopinfoStatusbarBackground;

    @NonNull
    public final ValratecTitleBar titlebar;

    public FragmentConnectshopinfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView shopinfoBtnFooter, @NonNull RecyclerView shopinfoListview, @NonNull View shopinfoStatusbarBackground, @NonNull ValratecTitleBar titlebar) {
        this.shopinfoBtnFooter = shopinfoBtnFooter;
        this.shopinfoListview = shopinfoListview;
        this.shopinfoStatusbarBackground = shopinfoStatusbarBackground;
        this.titlebar = titlebar;
    }

  /** Set by bind once the views are found. */
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectshopinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectshopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_connectshopinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectshopinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first missing view;
    // the order is footer, list, background, title bar.
    missingId: {
      id = R.id.shopinfoBtnFooter;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView shopinfoBtnFooter = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoBtnFooter == null) {
        break missingId;
      }

      id = R.id.shopinfoListview;
      RecyclerView shopinfoListview = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoListview == null) {
        break missingId;
      }

      id = R.id.shopinfoStatusbarBackground;
      View shopinfoStatusbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (shopinfoStatusbarBackground == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      FragmentConnectshopinfoBinding binding = new FragmentConnectshopinfoBinding((RelativeLayout) rootView, shopinfoBtnFooter, shopinfoListview, shopinfoStatusbarBackground, titlebar);
      binding.rootView = (RelativeLayout) rootView;
      return binding;
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so bind declares no exception for callers to
    // handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
