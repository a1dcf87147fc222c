package kr.co.valratec.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds the bottom navigation view; bind keeps the root layout for getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  public final BottomNavigationView mainNavbar;

  public ActivityMainBinding(CoordinatorLayout rootView,
      BottomNavigationView mainNavbar) {
    this.rootView = rootView;
    this.mainNavbar = mainNavbar;
  }

  /** Set by the constructor. */
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mainNavbar;
      BottomNavigationView mainNavbar = ViewBindings.findChildViewById(rootView, id);
      if (mainNavbar == null) {
        break missingId;
      }

      ActivityMainBinding binding = new ActivityMainBinding((CoordinatorLayout) rootView, mainNavbar);
      binding.rootView = (CoordinatorLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
