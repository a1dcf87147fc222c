/*
 * Binds one row of a shop list whose root is a LinearLayout. The row holds text for name, address,
 * distance, rating, review count and alliance, plus a shop image, a RecyclerView of times, a
 * select view and a today badge. bind looks up all eleven child views in a fixed order and returns
 * a binding only when every one exists; the first missing id ends the search with a
 * NullPointerException naming it. The binding keeps no state beyond the final view references, so
 * whatever fills the row writes straight into these views.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_tire_select_reservation_shop_list: the views its screen looks up.
 */
public final class ItemTireSelectReservationShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout allianceLayout;

  @NonNull
  public final TextView allianceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  /**
   * Typed as plain View, so the layout may use any widget for it, but callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View selectButton;

  @NonNull
  public final ImageView shopImage;

  /**
   * The nested list of time slots. Nothing in this class sets its adapter or layout manager, so
   * the code using the row must attach them.
   */
  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final View todayBadge;

  /**
   * Private: only bind builds an instance, after every lookup has returned a non-null view.
   */
  private ItemTireSelectReservationShopListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText,
      @NonNull LinearLayout allianceLayout,
      @NonNull TextView allianceText,
      @NonNull TextView distanceText,
      @NonNull TextView nameText,
      @NonNull TextView ratingText,
      @NonNull TextView reviewCountText,
      @NonNull View selectButton,
      @NonNull ImageView shopImage,
      @NonNull RecyclerView timeRecycler,
      @NonNull View todayBadge) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.allianceLayout = allianceLayout;
    this.allianceText = allianceText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.selectButton = selectButton;
    this.shopImage = shopImage;
    this.timeRecycler = timeRecycler;
    this.todayBadge = todayBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireSelectReservationShopListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id holding the failing lookup's id, which is why id lives outside this
    // block. Lookups run in this order: address, alliance layout, alliance text, distance, name,
    // rating, review count, select, image, time list, badge. So if both shopImage and todayBadge
    // are absent, only shopImage is reported.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.allianceLayout;
      LinearLayout allianceLayout = ViewBindings.findChildViewById(rootView, id);
      if (allianceLayout == null) {
        break missingId;
      }

      id = R.id.allianceText;
      TextView allianceText = ViewBindings.findChildViewById(rootView, id);
      if (allianceText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.selectButton;
      View selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.timeRecycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.todayBadge;
      View todayBadge = ViewBindings.findChildViewById(rootView, id);
      if (todayBadge == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; any other root throws ClassCastException
      // here, after all lookups have passed.
      return new ItemTireSelectReservationShopListBinding((LinearLayout) rootView, addressText, allianceLayout, allianceText, distanceText, nameText, ratingText, reviewCountText, selectButton, shopImage, timeRecycler, todayBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
