/*
 * Concrete data binding for the tire shop review form, a LinearLayout root with thirty-one views
 * found by id, among them a title bar, a scroll view, good and bad buttons, three rows of five
 * score images, a text field and a done button. The public constructor lets mapBindings fill a
 * 32-slot array from sViewsWithIds, and the private one casts each slot to its view type and hands
 * the views to the base class. The layout declares no variables and no observed fields. So the
 * dirty-flag methods only set, test and clear mDirtyFlags, and executeBindings has nothing to
 * apply.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.textview.BackListenableEditText;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class FragmentTireShopReviewBindingImpl extends FragmentTireShopReviewBinding {

    // View id -> binding slot index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. Every read and write of it happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Slot 0 is not in this map; the private constructor reads that slot as the root
        // LinearLayout, so the ids here take slots 1 through 31.
        sViewsWithIds.put(kr.co.valratec.R.id.titlebar, 1);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireScrollview, 2);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireOwnerImage, 3);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireShopname, 4);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireGuide, 5);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireSubtitleGoodBad, 6);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireBtnGoodBadArea, 7);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireBtnGood, 8);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireBtnBad, 9);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTirelayoutDetailScore, 10);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireSubtitlePromise, 11);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTirePromise20, 12);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTirePromise40, 13);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTirePromise60, 14);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTirePromise80, 15);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTirePromise100, 16);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireSubtitleProfessional, 17);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireProfessional20, 18);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireProfessional40, 19);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireProfessional60, 20);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireProfessional80, 21);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireProfessional100, 22);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireSubtitleClean, 23);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireClean20, 24);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireClean40, 25);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireClean60, 26);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireClean80, 27);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireClean100, 28);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireSubtitleDesc, 29);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireDesc, 30);
        sViewsWithIds.put(kr.co.valratec.R.id.reviewTireBtnDone, 31);
    }

    /**
     * Takes the views already cast and passes them in the same order to the base class, which
     * stores them. The parameters follow the field names in alphabetical order, not the slot
     * order.
     */
    public FragmentTireShopReviewBindingImpl(DataBindingComponent component, View view, ImageView btnBad,
            TextView btnDone, ImageView btnGood, LinearLayout btnGoodBadArea, ImageView clean100,
            ImageView clean20, ImageView clean40, ImageView clean60, ImageView clean80,
            BackListenableEditText desc, TextView guide, ImageView ownerImage, ImageView professional100,
            ImageView professional20, ImageView professional40, ImageView professional60,
            ImageView professional80, ImageView promise100, ImageView promise20, ImageView promise40,
            ImageView promise60, ImageView promise80, VerticalScrollView scrollView, TextView shopName,
            TextView subtitleClean, TextView subtitleDesc, TextView subtitleGoodBad,
            TextView subtitleProfessional, TextView subtitlePromise, ValratecTitleBar titleBar) {
        super(component, view, btnBad, btnDone, btnGood, btnGoodBadArea, clean100, clean20, clean40, clean60,
                clean80, desc, guide, ownerImage, professional100, professional20, professional40, professional60,
                professional80, promise100, promise20, promise40, promise60, promise80, scrollView, shopName,
                subtitleClean, subtitleDesc, subtitleGoodBad, subtitleProfessional, subtitlePromise, titleBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty. requestRebind then schedules a pass
                // that ends in executeBindings, which clears the flag again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no binding expressions, clearing the flags is the whole pass, and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so every call returns false to tell the caller that the
        // variable was not set.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public FragmentTireShopReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 32-element array, with slot 0 for
        // the root and slots 1 to 31 from sViewsWithIds. The null argument means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private FragmentTireShopReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in parameter order. For example,
        // R.id.reviewTireBtnDone maps to 31 in sViewsWithIds, so bindings[31] becomes btnDone.
        // R.id.reviewTireBtnBad maps to 9, so bindings[9] is passed first as btnBad. A slot
        // holding a view of another type fails here with a ClassCastException.
        this(bindingComponent, root
            , (ImageView) bindings[9]
            , (TextView) bindings[31]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[28]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (BackListenableEditText) bindings[30]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[22]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (VerticalScrollView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (ValratecTitleBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[9]).setTag(null);
        ((TextView) bindings[31]).setTag(null);
        ((ImageView) bindings[8]).setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        ((ImageView) bindings[28]).setTag(null);
        ((ImageView) bindings[24]).setTag(null);
        ((ImageView) bindings[25]).setTag(null);
        ((ImageView) bindings[26]).setTag(null);
        ((ImageView) bindings[27]).setTag(null);
        ((BackListenableEditText) bindings[30]).setTag(null);
        ((TextView) bindings[5]).setTag(null);
        ((ImageView) bindings[3]).setTag(null);
        ((ImageView) bindings[22]).setTag(null);
        ((ImageView) bindings[18]).setTag(null);
        ((ImageView) bindings[19]).setTag(null);
        ((ImageView) bindings[20]).setTag(null);
        ((ImageView) bindings[21]).setTag(null);
        ((ImageView) bindings[16]).setTag(null);
        ((ImageView) bindings[12]).setTag(null);
        ((ImageView) bindings[13]).setTag(null);
        ((ImageView) bindings[14]).setTag(null);
        ((ImageView) bindings[15]).setTag(null);
        ((VerticalScrollView) bindings[2]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[23]).setTag(null);
        ((TextView) bindings[29]).setTag(null);
        ((TextView) bindings[6]).setTag(null);
        ((TextView) bindings[17]).setTag(null);
        ((TextView) bindings[11]).setTag(null);
        ((ValratecTitleBar) bindings[1]).setTag(null);
        // By this point the tags of the mapped views have been cleared. The root is now tagged
        // with this binding so the binding can be found again from the view, and invalidateAll
        // then marks it dirty so the first rebind runs.
        setRootTag(root);
        invalidateAll();
    }
}
