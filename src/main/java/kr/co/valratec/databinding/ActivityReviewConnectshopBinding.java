/*
 * Holds typed references to the views of the activity_review_connectshop layout, so a screen can
 * reach them without repeated lookups. The static inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent and throws, and otherwise hands every reference to the private constructor.
 * Every field is final and set once, so the binding stays tied to one view tree, and a newly
 * inflated tree needs a new binding. getRoot exposes the top LinearLayout so a caller can install
 * or attach it.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of activity_review_connectshop: the views its screen looks up.
 */
public final class ActivityReviewConnectshopBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; typed LinearLayout because bind casts the view
   * it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five accuracy views whose ids end in 20, 40, 60, 80 and 100; they are typed as plain
   * View, so any widget class in the layout satisfies the lookup, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View reviewshopAccuracy100;

  @NonNull
  public final View reviewshopAccuracy20;

  @NonNull
  public final View reviewshopAccuracy40;

  @NonNull
  public final View reviewshopAccuracy60;

  @NonNull
  public final View reviewshopAccuracy80;

  /**
   * The three button views are also plain View, so click handling must go through View methods
   * such as setOnClickListener unless the caller casts to the concrete class.
   */
  @NonNull
  public final View reviewshopBtnBad;

  @NonNull
  public final View reviewshopBtnDone;

  @NonNull
  public final View reviewshopBtnGood;

  /**
   * Typed as TextView, so the layout must declare this id on a TextView or a subclass; otherwise
   * bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView reviewshopDesc;

  @NonNull
  public final TextView reviewshopFinishdesc;

  /**
   * ImageView references are typed narrowly for the same reason: a different widget class carrying
   * this id makes bind fail at assignment.
   */
  @NonNull
  public final ImageView reviewshopFinishimage;

  @NonNull
  public final TextView reviewshopFinishimageMore;

  @NonNull
  public final TextView reviewshopGuide;

  /**
   * Kindness views follow the same five-step pattern as the accuracy views, with ids ending 20
   * through 100, and are plain View as well.
   */
  @NonNull
  public final View reviewshopKindness100;

  @NonNull
  public final View reviewshopKindness20;

  @NonNull
  public final View reviewshopKindness40;

  @NonNull
  public final View reviewshopKindness60;

  @NonNull
  public final View reviewshopKindness80;

  @NonNull
  public final ImageView reviewshopOwnerimage;

  /**
   * Quality views repeat the same five-step pattern and plain View typing as the accuracy and
   * kindness groups.
   */
  @NonNull
  public final View reviewshopQuality100;

  @NonNull
  public final View reviewshopQuality20;

  @NonNull
  public final View reviewshopQuality40;

  @NonNull
  public final View reviewshopQuality60;

  @NonNull
  public final View reviewshopQuality80;

  /**
   * The scroll container is a distinct child of the root LinearLayout, not the root itself, since
   * the root is bound separately.
   */
  @NonNull
  public final ScrollView reviewshopScrollview;

  @NonNull
  public final TextView reviewshopShopname;

  /**
   * Five subtitle TextViews, one each for accuracy, description, good/bad, kindness and quality;
   * each is checked like every other required view.
   */
  @NonNull
  public final TextView reviewshopSubtitleAccuracy;

  @NonNull
  public final TextView reviewshopSubtitleDesc;

  @NonNull
  public final TextView reviewshopSubtitleGoodbad;

  @NonNull
  public final TextView reviewshopSubtitleKindness;

  @NonNull
  public final TextView reviewshopSubtitleQuality;

  private ActivityReviewConnectshopBinding(@NonNull LinearLayout rootView,
      @NonNull View reviewshopAccuracy100,
      @NonNull View reviewshopAccuracy20,
      @NonNull View reviewshopAccuracy40,
      @NonNull View reviewshopAccuracy60,
      @NonNull View reviewshopAccuracy80,
      @NonNull View reviewshopBtnBad,
      @NonNull View reviewshopBtnDone,
      @NonNull View reviewshopBtnGood,
      @NonNull TextView reviewshopDesc,
      @NonNull TextView reviewshopFinishdesc,
      @NonNull ImageView reviewshopFinishimage,
      @NonNull TextView reviewshopFinishimageMore,
      @NonNull TextView reviewshopGuide,
      @NonNull View reviewshopKindness100,
      @NonNull View reviewshopKindness20,
      @NonNull View reviewshopKindness40,
      @NonNull View reviewshopKindness60,
      @NonNull View reviewshopKindness80,
      @NonNull ImageView reviewshopOwnerimage,
      @NonNull View reviewshopQuality100,
      @NonNull View reviewshopQuality20,
      @NonNull View reviewshopQuality40,
      @NonNull View reviewshopQuality60,
      @NonNull View reviewshopQuality80,
      @NonNull ScrollView reviewshopScrollview,
      @NonNull TextView reviewshopShopname,
      @NonNull TextView reviewshopSubtitleAccuracy,
      @NonNull TextView reviewshopSubtitleDesc,
      @NonNull TextView reviewshopSubtitleGoodbad,
      @NonNull TextView reviewshopSubtitleKindness,
      @NonNull TextView reviewshopSubtitleQuality) {
    // Each reference is stored as received, with no copy or wrapping, so the fields point at the
    // live views of the tree bind searched.
    this.rootView = rootView;
    this.reviewshopAccuracy100 = reviewshopAccuracy100;
    this.reviewshopAccuracy20 = reviewshopAccuracy20;
    this.reviewshopAccuracy40 = reviewshopAccuracy40;
    this.reviewshopAccuracy60 = reviewshopAccuracy60;
    this.reviewshopAccuracy80 = reviewshopAccuracy80;
    this.reviewshopBtnBad = reviewshopBtnBad;
    this.reviewshopBtnDone = reviewshopBtnDone;
    this.reviewshopBtnGood = reviewshopBtnGood;
    this.reviewshopDesc = reviewshopDesc;
    this.reviewshopFinishdesc = reviewshopFinishdesc;
    this.reviewshopFinishimage = reviewshopFinishimage;
    this.reviewshopFinishimageMore = reviewshopFinishimageMore;
    this.reviewshopGuide = reviewshopGuide;
    this.reviewshopKindness100 = reviewshopKindness100;
    this.reviewshopKindness20 = reviewshopKindness20;
    this.reviewshopKindness40 = reviewshopKindness40;
    this.reviewshopKindness60 = reviewshopKindness60;
    this.reviewshopKindness80 = reviewshopKindness80;
    this.reviewshopOwnerimage = reviewshopOwnerimage;
    this.reviewshopQuality100 = reviewshopQuality100;
    this.reviewshopQuality20 = reviewshopQuality20;
    this.reviewshopQuality40 = reviewshopQuality40;
    this.reviewshopQuality60 = reviewshopQuality60;
    this.reviewshopQuality80 = reviewshopQuality80;
    this.reviewshopScrollview = reviewshopScrollview;
    this.reviewshopShopname = reviewshopShopname;
    this.reviewshopSubtitleAccuracy = reviewshopSubtitleAccuracy;
    this.reviewshopSubtitleDesc = reviewshopSubtitleDesc;
    this.reviewshopSubtitleGoodbad = reviewshopSubtitleGoodbad;
    this.reviewshopSubtitleKindness = reviewshopSubtitleKindness;
    this.reviewshopSubtitleQuality = reviewshopSubtitleQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind, so repeated calls never create or look
    // up views again.
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root element gets no layout parameters from a
   * container and is not attached to one.
   */
  @NonNull
  public static ActivityReviewConnectshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewConnectshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, while false
    // keeps the return value the layout root rather than the parent; bind needs that root to cast
    // it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_review_connectshop, parent, false);
    // Attaching happens here instead of inside inflate; when attachToParent is true the caller
    // must supply a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run right after inflation, so a layout missing a required id fails here, before any
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewConnectshopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // instead of nesting thirty-one null checks.
    missingId: {
      // id is updated before each lookup so that, when a break happens, it still names the view
      // that was not found.
      id = R.id.reviewshopAccuracy100;
      // The lookup searches beneath rootView; the generic return type is inferred from the local
      // variable, so the cast to the declared widget class happens at this assignment.
      View reviewshopAccuracy100 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopAccuracy100 == null) {
        break missingId;
      }

      id = R.id.reviewshopAccuracy20;
      View reviewshopAccuracy20 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopAccuracy20 == null) {
        break missingId;
      }

      id = R.id.reviewshopAccuracy40;
      View reviewshopAccuracy40 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopAccuracy40 == null) {
        break missingId;
      }

      id = R.id.reviewshopAccuracy60;
      View reviewshopAccuracy60 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopAccuracy60 == null) {
        break missingId;
      }

      id = R.id.reviewshopAccuracy80;
      View reviewshopAccuracy80 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopAccuracy80 == null) {
        break missingId;
      }

      id = R.id.reviewshopBtnBad;
      View reviewshopBtnBad = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopBtnBad == null) {
        break missingId;
      }

      id = R.id.reviewshopBtnDone;
      View reviewshopBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopBtnDone == null) {
        break missingId;
      }

      id = R.id.reviewshopBtnGood;
      View reviewshopBtnGood = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopBtnGood == null) {
        break missingId;
      }

      id = R.id.reviewshopDesc;
      // The first lookup typed narrower than View; a non-TextView with this id throws
      // ClassCastException here instead of reaching the missing-id path.
      TextView reviewshopDesc = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopDesc == null) {
        break missingId;
      }

      id = R.id.reviewshopFinishdesc;
      TextView reviewshopFinishdesc = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopFinishdesc == null) {
        break missingId;
      }

      id = R.id.reviewshopFinishimage;
      ImageView reviewshopFinishimage = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopFinishimage == null) {
        break missingId;
      }

      id = R.id.reviewshopFinishimageMore;
      TextView reviewshopFinishimageMore = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopFinishimageMore == null) {
        break missingId;
      }

      id = R.id.reviewshopGuide;
      TextView reviewshopGuide = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopGuide == null) {
        break missingId;
      }

      id = R.id.reviewshopKindness100;
      View reviewshopKindness100 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopKindness100 == null) {
        break missingId;
      }

      id = R.id.reviewshopKindness20;
      View reviewshopKindness20 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopKindness20 == null) {
        break missingId;
      }

      id = R.id.reviewshopKindness40;
      View reviewshopKindness40 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopKindness40 == null) {
        break missingId;
      }

      id = R.id.reviewshopKindness60;
      View reviewshopKindness60 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopKindness60 == null) {
        break missingId;
      }

      id = R.id.reviewshopKindness80;
      View reviewshopKindness80 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopKindness80 == null) {
        break missingId;
      }

      id = R.id.reviewshopOwnerimage;
      ImageView reviewshopOwnerimage = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopOwnerimage == null) {
        break missingId;
      }

      id = R.id.reviewshopQuality100;
      View reviewshopQuality100 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopQuality100 == null) {
        break missingId;
      }

      id = R.id.reviewshopQuality20;
      View reviewshopQuality20 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopQuality20 == null) {
        break missingId;
      }

      id = R.id.reviewshopQuality40;
      View reviewshopQuality40 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopQuality40 == null) {
        break missingId;
      }

      id = R.id.reviewshopQuality60;
      View reviewshopQuality60 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopQuality60 == null) {
        break missingId;
      }

      id = R.id.reviewshopQuality80;
      View reviewshopQuality80 = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopQuality80 == null) {
        break missingId;
      }

      id = R.id.reviewshopScrollview;
      ScrollView reviewshopScrollview = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopScrollview == null) {
        break missingId;
      }

      id = R.id.reviewshopShopname;
      TextView reviewshopShopname = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopShopname == null) {
        break missingId;
      }

      id = R.id.reviewshopSubtitleAccuracy;
      TextView reviewshopSubtitleAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopSubtitleAccuracy == null) {
        break missingId;
      }

      id = R.id.reviewshopSubtitleDesc;
      TextView reviewshopSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.reviewshopSubtitleGoodbad;
      TextView reviewshopSubtitleGoodbad = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopSubtitleGoodbad == null) {
        break missingId;
      }

      id = R.id.reviewshopSubtitleKindness;
      TextView reviewshopSubtitleKindness = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopSubtitleKindness == null) {
        break missingId;
      }

      id = R.id.reviewshopSubtitleQuality;
      TextView reviewshopSubtitleQuality = ViewBindings.findChildViewById(rootView, id);
      if (reviewshopSubtitleQuality == null) {
        break missingId;
      }

      // Runs only when all thirty-one lookups succeeded; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivityReviewConnectshopBinding((LinearLayout) rootView, reviewshopAccuracy100, reviewshopAccuracy20, reviewshopAccuracy40, reviewshopAccuracy60, reviewshopAccuracy80, reviewshopBtnBad, reviewshopBtnDone, reviewshopBtnGood, reviewshopDesc, reviewshopFinishdesc, reviewshopFinishimage, reviewshopFinishimageMore, reviewshopGuide, reviewshopKindness100, reviewshopKindness20, reviewshopKindness40, reviewshopKindness60, reviewshopKindness80, reviewshopOwnerimage, reviewshopQuality100, reviewshopQuality20, reviewshopQuality40, reviewshopQuality60, reviewshopQuality80, reviewshopScrollview, reviewshopShopname, reviewshopSubtitleAccuracy, reviewshopSubtitleDesc, reviewshopSubtitleGoodbad, reviewshopSubtitleKindness, reviewshopSubtitleQuality);
    }
    // Converts the last id tried into its full resource name; for example, if reviewshopGuide is
    // absent, the name is in the package:id/entry form ending in reviewshopGuide.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
