/*
 * Wraps the model list layout. inflate builds R.layout.my_car_manual_model_list_fragment and hands
 * the root to bind, which finds the RecyclerView and the fenviNiaModelTitle bar by id and returns
 * a binding holding them, with the root LinearLayout exposed through getRoot.
 */
package kr.co.valratec.databinding;

import androidx.annotation.NonNull;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Keeps the list and the title bar.
 */
public final class FenviNiaModelListFragmentBinding implements ViewBinding {

    public final RecyclerView recyclerView;

      @NonNull
  public final ValratecTitleBar fenviNiaModelTitle;

  public FenviNiaModelListFragmentBinding(LinearLayout rootView,
            RecyclerView recyclerView,
            ValratecTitleBar fenviNiaModelTitle) {
    this.fenviNiaModelTitle = fenviNiaModelTitle;
        this.recyclerView = recyclerView;
    }

  /** Set by bind once the views are found. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenviNiaModelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and it is added to the parent only when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.my_car_manual_model_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenviNiaModelListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view that was not
    // found. The message then reads "Missing required view with ID: " followed by that resource
    // name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fenviNiaModelTitle;
      ValratecTitleBar fenviNiaModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fenviNiaModelTitle == null) {
        break missingId;
      }

      // Both casts to LinearLayout assume the layout's top-level view is a LinearLayout; any other
      // root type throws ClassCastException before the binding is returned.
      FenviNiaModelListFragmentBinding binding = new FenviNiaModelListFragmentBinding((LinearLayout) rootView, recyclerView, fenviNiaModelTitle);
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
