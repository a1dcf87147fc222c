/*
 * Binds one repair-shop review to its row views: comment, car info, date, thumb icon, reply block
 * and gallery label. The item and referenceTime setters store the value, set one dirty bit and ask
 * for a rebind. executeBindings later takes and clears the bits under the object lock and
 * refreshes only the views whose mask matches. Bit 0x1 is item, 0x2 is referenceTime and 0x4 is a
 * full invalidation, so a change to referenceTime alone refreshes only the date text.
 */
package kr.co.valratec.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.platform.RepairShopAfterGallery;
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewItem;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemRepairShopReviewBindingImpl extends ItemRepairShopReviewBinding {

    /**
     * Lists views that are found by id rather than by binding tag; commentLayout goes into slot 8
     * of the nine-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(kr.co.valratec.R.id.commentLayout, 8);
    }
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final TextView mboundView7;

    public ItemRepairShopReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemRepairShopReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view that sits at that slot, or a ClassCastException is thrown
        // while the row is being created.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The reply container and the reply text are held here, not in the superclass: mboundView6
        // is shown or hidden by the reply and mboundView7 shows its text.
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.myCarInfoText.setTag(null);
        this.afterGalleryText.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings fills every view whatever item and
        // referenceTime hold.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches both masks used in
                // executeBindings (0x5 and 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(RepairShopReviewItem Item) {
        // The field is written before the bit is set, so the pass that consumes the bit reads this
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void setReferenceTime(Long ReferenceTime) {
        // Sets only 0x2, which matches the 0x7 mask but not 0x5, so only the date text is rebound.
        this.mReferenceTime = ReferenceTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.referenceTime);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this layout registers no observable fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter that runs during
            // binding sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepairShopReviewItem item = mItem;
        Long referenceTime = mReferenceTime;
        List<RepairShopAfterGallery> itemAfterGalleries = null;
        int afterGalleryTextVisibility = 0;
        String itemRegDate;
        String itemReply;
        boolean itemAfterGalleriesNotNull;
        int mboundView6Visibility;
        Drawable thumbImageDrawable;
        String itemComment;
        String itemMyCarInfo;

        // 0x7 covers item, referenceTime and invalidateAll; regDate is read here because the date
        // text depends on both item and referenceTime.
        if ((dirtyFlags & 0x7L) != 0) {
            itemRegDate = item != null ? item.getRegDate() : null;
            // 0x5 (item or invalidateAll) is the path for every view that depends only on the
            // item; a null item gives null texts, a false thumbUp and no gallery list.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemThumbUp;
                if (item != null) {
                    itemComment = item.getComment();
                    itemAfterGalleries = item.getAfterGalleries();
                    itemMyCarInfo = item.getMyCarInfo();
                    itemThumbUp = item.isThumbUp();
                    itemReply = item.getReply();
                }
                else {
                    itemReply = null;
                    itemComment = null;
                    itemMyCarInfo = null;
                    itemThumbUp = false;
                }
                itemAfterGalleriesNotNull = itemAfterGalleries != null;
                boolean itemReplyNotNull = itemReply != null;
                // Bits 0x8 to 0x400 record which branch each condition took; of these, only 0x100
                // (gallery list non-null) is read again below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemAfterGalleriesNotNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemThumbUp ? 0x40L : 0x20L;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemReplyNotNull ? 0x400L : 0x200L;
                }
                Context context = thumbImage.getContext();
                // The two numbers are drawable resource ids chosen by thumbUp, and they are loaded
                // through the thumbImage context.
                thumbImageDrawable = AppCompatResources.getDrawable(context, itemThumbUp ? 2131231522 : 2131231540);
                // Example: an item whose reply is null sets 0x200 and hides the reply container
                // with GONE; any non-null reply, even an empty one, shows it.
                mboundView6Visibility = itemReplyNotNull ? View.VISIBLE : View.GONE;
            }
            else {
                // Only referenceTime changed; these defaults are never applied, because the 0x5
                // block that sets the views is skipped.
                itemReply = null;
                thumbImageDrawable = null;
                itemMyCarInfo = null;
                itemComment = null;
                mboundView6Visibility = 0;
                itemAfterGalleriesNotNull = false;
            }
        }
        else {
            itemReply = null;
            thumbImageDrawable = null;
            itemMyCarInfo = null;
            itemRegDate = null;
            itemComment = null;
            mboundView6Visibility = 0;
            itemAfterGalleriesNotNull = false;
        }
        // the gallery size is only read when the gallery list is set
        boolean itemAfterGalleriesNotEmpty = (dirtyFlags & 0x100L) != 0 && itemAfterGalleries != null && itemAfterGalleries.size() > 0;
        // afterGalleryTextVisibility starts at 0 (VISIBLE) and becomes GONE unless the list is
        // non-null and holds at least one entry; an empty list gives GONE.
        if((dirtyFlags & 0x5L) != 0) {
            if(!itemAfterGalleriesNotNull) {
                itemAfterGalleriesNotEmpty = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemAfterGalleriesNotEmpty ? 0x10L : 0x8L;
            }
            if(!itemAfterGalleriesNotEmpty) {
                afterGalleryTextVisibility = View.GONE;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            // On the 0x5 path all item views are set together, so a null item clears the texts,
            // hides the reply block and the gallery label, and shows the thumbUp-false drawable.
            this.mboundView6.setVisibility(mboundView6Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, itemReply);
            TextViewBindingAdapter.setText(this.myCarInfoText, itemMyCarInfo);
            this.afterGalleryText.setVisibility(afterGalleryTextVisibility);
            TextViewBindingAdapter.setText(this.commentText, itemComment);
            this.thumbImage.setImageDrawable(thumbImageDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on an item change or a referenceTime change, and passes a null referenceTime or
            // regDate through unchanged.
            DataBindingUtils.setDateTimeAgoText(this.dateText, referenceTime, itemRegDate);
        }
    }
    /* flag mapping
        0x1L: item
        0x2L: referenceTime
        0x4L: invalidateAll
    */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller knows nothing was applied; a value of the
        // wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((RepairShopReviewItem) variable);
        } else if (BR.referenceTime == variableId) {
            setReferenceTime((Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
