package kr.co.valratec.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Only the bottom navigation view is kept; the root layout argument is discarded.
 */
public final class ActivityMainBinding {
  public final BottomNavigationView bottomNavigation;

  public ActivityMainBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNavigation) {
    this.bottomNavigation = bottomNavigation;
  }

}
