/*
 * Binds one shop review row from a review item and a timestamp. The thumb icon, comment, car info,
 * reply block and gallery-count visibility come from the item, and the date text comes from both
 * the item and the timestamp. Each setter stores its value, raises a dirty bit and asks for a
 * rebind; executeBindings takes the bits under the lock and rewrites only the views whose inputs
 * changed. No LiveData is observed, so the setters are the only way the row updates.
 */
package kr.co.valratec.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailReviewAfterGallery;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewItem;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemRepairEstimationDetailReviewBindingImpl extends ItemRepairEstimationDetailReviewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One view id mapped to slot 8 of the nine-slot bindings array, so that view is located by
        // id.
        sViewsWithIds.put(2131298408, 8);
    }
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final TextView replyText;

    public ItemRepairEstimationDetailReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots; slots 1 to 5 go to the superclass views, and slots 6 and 7
        // go to the reply views held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemRepairEstimationDetailReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        LinearLayout layout = (LinearLayout) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.replyLayout = (LinearLayout) bindings[6];
        this.replyLayout.setTag(null);
        this.replyText = (TextView) bindings[7];
        this.replyText.setTag(null);
        this.carInfoText.setTag(null);
        this.galleryCountText.setTag(null);
        this.itemText.setTag(null);
        this.purchaseTimeText.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with only the invalidate-all bit, so the first pass
        // writes every view.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    public final void setItem(RepairEstDetailShopReviewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // A new item reruns every view write in executeBindings, since 0x1 passes both the 0x5
            // and 0x7 masks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void setTimestamp(Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            // 0x2 alone passes only the 0x7 mask, so a new timestamp rewrites just the date text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timestamp);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during the pass raises bits for
        // a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsThumbUp = false;
        String itemComment = null;
        boolean itemAfterGalleriesNotNull = false;
        String itemMyCarInfo = null;
        boolean hasAfterGalleries = false;
        List<RepairEstDetailReviewAfterGallery> itemAfterGalleries = null;
        Drawable thumbDrawable = null;
        RepairEstDetailShopReviewItem item = mItem;
        Long timestamp = mTimestamp;
        String itemReply = null;
        int replyVisibility = 0;
        int galleryCountVisibility = 0;
        String itemRegDate = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // regDate is read for both item and timestamp changes because the date text
                // depends on both.
                if (item != null) {
                    // read item.regDate
                    itemRegDate = item.getRegDate();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves every field null or false, so the reply block and gallery
                // count are hidden, the texts are cleared and the drawable for the false branch is
                // shown.
                if (item != null) {
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.afterGalleries
                    itemAfterGalleries = item.getAfterGalleries();
                    // read item.myCarInfo
                    itemMyCarInfo = item.getMyCarInfo();
                    // read item.isThumbUp()
                    itemIsThumbUp = item.isThumbUp();
                    // read item.reply
                    itemReply = item.getReply();
                }
                itemAfterGalleriesNotNull = itemAfterGalleries != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemAfterGalleriesNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsThumbUp) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemReply != null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // AppCompatResources resolves the drawable with the image view's context;
                // itemIsThumbUp true picks the first id, and false picks the second.
                thumbDrawable = AppCompatResources.getDrawable(this.thumbImage.getContext(), itemIsThumbUp ? 2131231522 : 2131231540);
                // read item.reply != null ? View.VISIBLE : View.GONE
                replyVisibility = itemReply != null ? View.VISIBLE : View.GONE;
            }
        }

        // the gallery size is only read when the gallery list is present
        if ((dirtyFlags & 0x100L) != 0 && itemAfterGalleries != null && itemAfterGalleries.size() > 0) {
            hasAfterGalleries = true;
        }
        // hasAfterGalleries is true only for a non-null, non-empty list; for example, three
        // galleries keep the count text visible, while an empty or null list sets it to View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!itemAfterGalleriesNotNull) {
                hasAfterGalleries = false;
            }
            if(hasAfterGalleries) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // galleryCountVisibility starts at 0, which is View.VISIBLE, so only the no-gallery
            // case needs an assignment.
            if (!hasAfterGalleries) {
                galleryCountVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // These views are written only when the item changed or everything was invalidated,
            // and a timestamp-only pass skips them; for example, a reply of "Thanks" shows
            // replyLayout with that text, while a null reply hides it.
            this.replyLayout.setVisibility(replyVisibility);
            TextViewBindingAdapter.setText(this.replyText, itemReply);
            TextViewBindingAdapter.setText(this.carInfoText, itemMyCarInfo);
            this.galleryCountText.setVisibility(galleryCountVisibility);
            TextViewBindingAdapter.setText(this.itemText, itemComment);
            this.thumbImage.setImageDrawable(thumbDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // DataBindingUtils.setRegDate receives both the timestamp and the item's regDate and
            // decides the date text from them.
            DataBindingUtils.setRegDate(this.purchaseTimeText, timestamp, itemRegDate);
        }
    }
    // dirty flags: 0x1 item set, 0x2 timestamp set, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the item and timestamp variables; other ids return false, and a value of the
        // wrong type throws ClassCastException on the cast.
        if (BR.item == variableId) {
            setItem((RepairEstDetailShopReviewItem) variable);
        } else if (BR.timestamp == variableId) {
            setTimestamp((Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
