/*
 * Declares the views of a shop review item (review text, date, reviewer tire spec and reviewer
 * label) and the review being shown. setReview stores the review and calls invalidateAll, which
 * the subclass overrides to schedule the binding pass.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

public abstract class ItemTireshopReviewBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final TextView reviewText;
    public final TextView regDate;
    public final TextView reviewerTireSpec;
    public final TextView reviewerLabel;
    public TireModel.ShopDetailReview mReview;

    public ItemTireshopReviewBinding(DataBindingComponent _bindingComponent, View _root
        , TextView reviewText, TextView regDate, TextView reviewerTireSpec, TextView reviewerLabel
    ) {
        // Passing 0 means nothing inside the review object is watched, so changes to it show only
        // after another setReview or invalidateAll.
        super(_bindingComponent, _root, 0);
        this.reviewText = reviewText;
        this.regDate = regDate;
        this.reviewerTireSpec = reviewerTireSpec;
        this.reviewerLabel = reviewerLabel;
    }

    // used by TireShopReviewRecyclerAdapter: the layout's "review" variable
    public void setReview(TireModel.ShopDetailReview review) {
        this.mReview = review;
        invalidateAll();
    }

    public TireModel.ShopDetailReview getReview() {
        return mReview;
    }
}
