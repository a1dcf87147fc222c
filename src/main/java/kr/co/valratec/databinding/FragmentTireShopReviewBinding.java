/*
 * Holds typed references to every view of the tire shop review layout, filled once through the
 * protected constructor by a concrete subclass, plus a slot for a TireShopReviewViewModel. The
 * views form a good/bad choice, three rows of five rating images named with suffixes 20 to 100
 * (clean, professional, promise), a free-text field, a done button, a title bar and the labels
 * around them. The binding watches no observable data, so any update of these views comes from
 * code that reads the fields directly.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.textview.BackListenableEditText;
import kr.co.valratec.activity.tire.vm.TireShopReviewViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class FragmentTireShopReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView reviewTireBtnBad;

  @NonNull
  public final TextView reviewTireBtnDone;

  @NonNull
  public final ImageView reviewTireBtnGood;

  @NonNull
  public final LinearLayout reviewTireBtnGoodBadArea;

  /**
   * First of five image views for the clean row. The row's fields run 20, 40, 60, 80 and 100 and
   * are separate references with no array, so code choosing a step must pick the field by name.
   */
  @NonNull
  public final ImageView reviewTireClean100;

  @NonNull
  public final ImageView reviewTireClean20;

  @NonNull
  public final ImageView reviewTireClean40;

  @NonNull
  public final ImageView reviewTireClean60;

  @NonNull
  public final ImageView reviewTireClean80;

  @NonNull
  public final BackListenableEditText reviewTireDesc;

  @NonNull
  public final TextView reviewTireGuide;

  @NonNull
  public final ImageView reviewTireOwnerImage;

  /**
   * The professional row, and the promise row after it, use the same 20-to-100 naming as the clean
   * row.
   */
  @NonNull
  public final ImageView reviewTireProfessional100;

  @NonNull
  public final ImageView reviewTireProfessional20;

  @NonNull
  public final ImageView reviewTireProfessional40;

  @NonNull
  public final ImageView reviewTireProfessional60;

  @NonNull
  public final ImageView reviewTireProfessional80;

  @NonNull
  public final ImageView reviewTirePromise100;

  @NonNull
  public final ImageView reviewTirePromise20;

  @NonNull
  public final ImageView reviewTirePromise40;

  @NonNull
  public final ImageView reviewTirePromise60;

  @NonNull
  public final ImageView reviewTirePromise80;

  @NonNull
  public final VerticalScrollView reviewTireScrollview;

  @NonNull
  public final TextView reviewTireShopname;

  @NonNull
  public final TextView reviewTireSubtitleClean;

  @NonNull
  public final TextView reviewTireSubtitleDesc;

  @NonNull
  public final TextView reviewTireSubtitleGoodBad;

  @NonNull
  public final TextView reviewTireSubtitleProfessional;

  @NonNull
  public final TextView reviewTireSubtitlePromise;

  @NonNull
  public final ValratecTitleBar titlebar;

  /**
   * Stores each view argument in the field of the same name. The arguments are positional, so a
   * subclass that passes them in another order wires the wrong view to a field with no error
   * whenever the types match, for example by swapping reviewTireClean20 and reviewTireClean40.
   */
  protected FragmentTireShopReviewBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView reviewTireBtnBad,
      TextView reviewTireBtnDone,
      ImageView reviewTireBtnGood,
      LinearLayout reviewTireBtnGoodBadArea,
      ImageView reviewTireClean100,
      ImageView reviewTireClean20,
      ImageView reviewTireClean40,
      ImageView reviewTireClean60,
      ImageView reviewTireClean80,
      BackListenableEditText reviewTireDesc,
      TextView reviewTireGuide,
      ImageView reviewTireOwnerImage,
      ImageView reviewTireProfessional100,
      ImageView reviewTireProfessional20,
      ImageView reviewTireProfessional40,
      ImageView reviewTireProfessional60,
      ImageView reviewTireProfessional80,
      ImageView reviewTirePromise100,
      ImageView reviewTirePromise20,
      ImageView reviewTirePromise40,
      ImageView reviewTirePromise60,
      ImageView reviewTirePromise80,
      VerticalScrollView reviewTireScrollview,
      TextView reviewTireShopname,
      TextView reviewTireSubtitleClean,
      TextView reviewTireSubtitleDesc,
      TextView reviewTireSubtitleGoodBad,
      TextView reviewTireSubtitleProfessional,
      TextView reviewTireSubtitlePromise,
      ValratecTitleBar titlebar) {
    // Zero local field count: there is no observable value for the base class to track, so no
    // change in data triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.reviewTireBtnBad = reviewTireBtnBad;
    this.reviewTireBtnDone = reviewTireBtnDone;
    this.reviewTireBtnGood = reviewTireBtnGood;
    this.reviewTireBtnGoodBadArea = reviewTireBtnGoodBadArea;
    this.reviewTireClean100 = reviewTireClean100;
    this.reviewTireClean20 = reviewTireClean20;
    this.reviewTireClean40 = reviewTireClean40;
    this.reviewTireClean60 = reviewTireClean60;
    this.reviewTireClean80 = reviewTireClean80;
    this.reviewTireDesc = reviewTireDesc;
    this.reviewTireGuide = reviewTireGuide;
    this.reviewTireOwnerImage = reviewTireOwnerImage;
    this.reviewTireProfessional100 = reviewTireProfessional100;
    this.reviewTireProfessional20 = reviewTireProfessional20;
    this.reviewTireProfessional40 = reviewTireProfessional40;
    this.reviewTireProfessional60 = reviewTireProfessional60;
    this.reviewTireProfessional80 = reviewTireProfessional80;
    this.reviewTirePromise100 = reviewTirePromise100;
    this.reviewTirePromise20 = reviewTirePromise20;
    this.reviewTirePromise40 = reviewTirePromise40;
    this.reviewTirePromise60 = reviewTirePromise60;
    this.reviewTirePromise80 = reviewTirePromise80;
    this.reviewTireScrollview = reviewTireScrollview;
    this.reviewTireShopname = reviewTireShopname;
    this.reviewTireSubtitleClean = reviewTireSubtitleClean;
    this.reviewTireSubtitleDesc = reviewTireSubtitleDesc;
    this.reviewTireSubtitleGoodBad = reviewTireSubtitleGoodBad;
    this.reviewTireSubtitleProfessional = reviewTireSubtitleProfessional;
    this.reviewTireSubtitlePromise = reviewTireSubtitlePromise;
    this.titlebar = titlebar;
  }

  // used by TireShopReviewFragment: the layout binds no expression, so the view model is only kept
  protected TireShopReviewViewModel mVm;

  /**
   * Only stores the reference. There is no notifyPropertyChanged or requestRebind here, so setting
   * a new view model leaves the views as they are, and passing null clears the slot.
   */
  public void setVm(@Nullable TireShopReviewViewModel vm) {
    this.mVm = vm;
  }

  /**
   * Returns whatever setVm stored last, or null if setVm was never called.
   */
  @Nullable
  public TireShopReviewViewModel getVm() {
    return mVm;
  }
}
