/*
 * Writes the size row texts from three inputs, each with a dirty bit: 1 for the spec, 2 for the
 * purchase info, 4 for the size, and 8 from invalidateAll(). executeBindings() tests one mask per
 * input, each joined with bit 8, so a full invalidation rewrites every text while a single change
 * rewrites only its own views.
 */
package kr.co.valratec.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemTireDetailSizeBindingImpl extends ItemTireDetailSizeBinding {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String tireSpec = this.mTireSpec;
        TireModel.RepresentPurchaseInfoTireDetail purchaseInfo = this.mPurchaseInfo;
        String tireSize = this.mTireSize;
        String purchaseInfoMarkingAndExtraSpec = null;
        int markingVisibility = View.VISIBLE;
        String purchaseInfoLoadAndSpeedIndex;

        // Purchase info (bit 2) or invalidation drives the marking and load/speed texts; with null
        // purchase info both stay null.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (purchaseInfo != null) {
                purchaseInfoMarkingAndExtraSpec = purchaseInfo.getMarkingAndExtraSpec();
                purchaseInfoLoadAndSpeedIndex = purchaseInfo.getLoadAndSpeedIndex();
            } else {
                purchaseInfoLoadAndSpeedIndex = null;
            }
            // TextUtils.isEmpty() treats null and the empty string alike, so either hides the
            // marking text. Example: a null purchase info gives a null marking, GONE, and a null
            // load/speed text.
            boolean markingEmpty = TextUtils.isEmpty(purchaseInfoMarkingAndExtraSpec);
            dirtyFlags |= markingEmpty ? 0x20L : 0x10L;
            if (markingEmpty) {
                markingVisibility = View.GONE;
            }
        } else {
            purchaseInfoLoadAndSpeedIndex = null;
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // The spec bit 1, set by the parent binding, feeds the brand text.
            TextViewBindingAdapter.setText(this.brandText, tireSpec);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The size bit 4 comes from setTireSize().
            TextViewBindingAdapter.setText(this.sizeText, tireSize);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.markingText, purchaseInfoMarkingAndExtraSpec);
            this.markingText.setVisibility(markingVisibility);
            TextViewBindingAdapter.setText(this.loadSpeedText, purchaseInfoLoadAndSpeedIndex);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone hits all three masks in executeBindings().
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are tracked.
        return false;
    }

    @Override
    public final void setTireSize(String tireSize) {
        this.mTireSize = tireSize;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.tireSize);
        requestRebind();
    }

    public ItemTireDetailSizeBindingImpl(DataBindingComponent component, View view, TextView brandText,
            TextView sizeText, TextView markingText, TextView loadSpeedText) {
        super(component, view, brandText, sizeText, markingText, loadSpeedText);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the size is accepted by id; the spec and purchase info have no setter and arrive by
        // direct field writes.
        if (BR.tireSize == variableId) {
            setTireSize((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ItemTireDetailSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots from the root with no includes or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTireDetailSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to brand 2, size 1, marking 4 and load/speed 3, in the base constructor's
        // parameter order; tags are cleared, then invalidateAll() queues the first full bind.
        this(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
