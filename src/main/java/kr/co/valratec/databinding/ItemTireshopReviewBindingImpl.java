/*
 * Fills a shop review item from its review. The text, date and tire spec go straight to their text
 * views, the reviewer name gets a fixed suffix for the reviewer label, and the review's thumb-up
 * flag shows one of the up and down icons. setReview in the base class calls invalidateAll, which
 * marks bit 0x2 and requests a rebind. executeBindings then takes and clears the dirty bits and
 * writes every view in one pass.
 */
package kr.co.valratec.databinding;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import kr.co.valratec.R;
import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemTireshopReviewBindingImpl extends ItemTireshopReviewBinding {


    /**
     * Maps one view id to slot 7 of the mapBindings array, so that view is found by id rather than
     * by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, the
     * only bit that later code stores here.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ImageView thumbUpIcon;
    public final ImageView thumbDownIcon;


    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemHomeAdIcon, 7);
    }


    public ItemTireshopReviewBindingImpl(View root) {
        // Passes no binding component and no includes; mapBindings fills eight slots, with slot 7
        // filled by the id mapping.
        this(root, ViewDataBinding.mapBindings(null, root, 8,
                null, sViewsWithIds));
    }
    private ItemTireshopReviewBindingImpl(View root, Object[] bindings) {
        // Slot order differs from field order: slot 6 is the review text, 4 the date, 5 the tire
        // spec and 3 the reviewer label.
        super(null, root
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        // the ad icon container is mapped but not kept as a field
        FrameLayout adIconLayout = (FrameLayout) bindings[7];
        this.reviewText.setTag(null);
        this.regDate.setTag(null);
        this.reviewerTireSpec.setTag(null);
        this.reviewerLabel.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // The icons come from slots 1 and 2 and are assigned before invalidateAll, since the
        // binding pass that follows writes their visibility.
        this.thumbUpIcon = (android.widget.ImageView) bindings[1];
        this.thumbUpIcon.setTag(null);
        this.thumbDownIcon = (android.widget.ImageView) bindings[2];
        this.thumbDownIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setReview during the pass leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TireModel.ShopDetailReview review = mReview;

        boolean reviewThumbUp = false;
        java.lang.String review0ReviewerTireSpec = null;
        java.lang.String review0RegDate = null;
        java.lang.String review0Reviewer = null;
        java.lang.String review0Review = null;
        int reviewThumbUpViewGONEViewVISIBLE6 = 0;
        java.lang.String reviewReviewerFormatter = null;
        int reviewThumbUpViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null review, every text stays null and thumbUp stays false, so the
                // thumb-down icon shows; a null reviewer makes the label the text null followed by
                // the suffix.
                if (review != null) {
                    // read review.thumbUp
                    reviewThumbUp = review.getThumbUp();
                    // read review.reviewerTireSpec
                    review0ReviewerTireSpec = review.getReviewerTireSpec();
                    // read review.regDate
                    review0RegDate = review.getRegDate();
                    // read review.reviewer
                    review0Reviewer = review.getReviewer();
                    // read review.review
                    review0Review = review.getReview();
                }


                // read review.reviewer + " 오너"
                reviewReviewerFormatter = review0Reviewer + " 오너";
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewThumbUp) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read (review.thumbUp) ? (View.VISIBLE) : (View.GONE)
                reviewThumbUpViewVISIBLEViewGONE = ((reviewThumbUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (review.thumbUp) ? (View.GONE) : (View.VISIBLE)
                reviewThumbUpViewGONEViewVISIBLE6 = ((reviewThumbUp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text is already
            // equal, so rewriting all four texts on each pass is cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, review0Review);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regDate, review0RegDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewerTireSpec, review0ReviewerTireSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewerLabel, reviewReviewerFormatter);
            // Example: thumbUp true makes the up icon VISIBLE and the down icon GONE; false gives
            // the reverse, so exactly one icon is shown.
            this.thumbUpIcon.setVisibility(reviewThumbUpViewVISIBLEViewGONE);
            this.thumbDownIcon.setVisibility(reviewThumbUpViewGONEViewVISIBLE6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags count; there are no included bindings to check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, because that bit alone makes executeBindings recompute and
            // write every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no change notice marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the review arrives only through setReview.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
