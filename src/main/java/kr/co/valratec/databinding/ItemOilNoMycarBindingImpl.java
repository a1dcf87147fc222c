/*
 * Data binding for a layout that takes no variables: its only job is to load two fixed drawables
 * into a left and a right ImageView through DataBindingUtils.loadBlurredDrawable. The public
 * two-argument constructor maps 13 view slots from the root, and the private one picks slots 1 and
 * 2 as the icons. It then calls invalidateAll, which sets the single dirty bit 0x1 and requests a
 * rebind. executeBindings later reads and clears that bit under a lock on this, so the drawables
 * are loaded once for each full invalidation.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import kr.co.valratec.R;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public class ItemOilNoMycarBindingImpl extends ItemOilNoMycarBinding {

    /**
     * Maps view ids to slots 3 to 12 of the array that mapBindings fills. Slots 0 to 2, the root
     * FrameLayout and the two icons, are found through their layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is the only bit this class sets or tests. invalidateAll writes it, and
     * executeBindings copies and zeroes it, both while holding the lock on this.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.itemOilOne, 3);
        sViewsWithIds.put(R.id.itemOilOneBarrier, 4);
        sViewsWithIds.put(R.id.itemOilOneTitle, 5);
        sViewsWithIds.put(R.id.itemOilOnePrice, 6);
        sViewsWithIds.put(R.id.itemOilOneBadge, 7);
        sViewsWithIds.put(R.id.itemOilTwo, 8);
        sViewsWithIds.put(R.id.itemOilTwoBarrier, 9);
        sViewsWithIds.put(R.id.itemOilTwoTitle, 10);
        sViewsWithIds.put(R.id.itemOilTwoPrice, 11);
        sViewsWithIds.put(R.id.itemOilTwoBadge, 12);
    }

    /**
     * Unlike the mapping constructor below, this one does not call invalidateAll, so nothing is
     * pending until invalidateAll runs.
     */
    public ItemOilNoMycarBindingImpl(DataBindingComponent component, View root, ImageView leftIconView, ImageView rightIconView) {
        super(component, root, leftIconView, rightIconView);

    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step. An invalidateAll that arrives after
        // the copy sets 0x1 again and requests a new pass rather than being lost.
        synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
        }
        // the icons are fixed drawables, bound only on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
                ImageView leftIconView = this.leftIconView;
                DataBindingUtils.loadBlurredDrawable(leftIconView, AppCompatResources.getDrawable(leftIconView.getContext(), R.drawable.img_01));
                ImageView rightIconView = this.rightIconView;
                DataBindingUtils.loadBlurredDrawable(rightIconView, AppCompatResources.getDrawable(rightIconView.getContext(), R.drawable.img_02));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base constructor gets 0 from the abstract
        // class), so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemOilNoMycarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array: slots 0 to 12, matching the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemOilNoMycarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the left and right icon fields. The root and both icons then have
        // their layout tags reset to null, and setRootTag marks the root with this binding.
        this(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((ImageView) bindings[2]).setTag(null);
        setRootTag(root);
        // Called last, once the fields are assigned, so the first executeBindings sees 0x1 and
        // loads both drawables.
        invalidateAll();
    }
}
