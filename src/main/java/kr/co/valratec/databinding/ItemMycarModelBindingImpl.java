/*
 * Writes a ModelItem's model name into modelNameView, the TextView at binding index 1.
 * setModelItem sets bit 1 and invalidateAll sets bit 2. executeBindings clears the bits and sets
 * the text when either is set, and a null item clears the text.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.valratec.domain.model.MyCarModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemMycarModelBindingImpl extends ItemMycarModelBinding {
    /**
     * The start value -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final TextView modelNameView;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyCarModel.ModelItem modelItem = this.mModelItem;
        // The name is read only when mask 3 matches and the item is non-null; otherwise null is
        // written.
        String modelName = ((dirtyFlags & 3) == 0 || modelItem == null) ? null : modelItem.getModelName();
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.modelNameView, modelName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemMycarModelBindingImpl(View view) {
        // Two views: the root LinearLayout at index 0 and the name text at index 1; no component
        // is given to mapBindings.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private ItemMycarModelBindingImpl(View view, Object[] bindings) {
        // Passes up zero observable fields and a null component.
        super(view, 0, null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.modelNameView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    // used by MyCarModelListAdapter
    @Override
    public void setModelItem(@Nullable MyCarModel.ModelItem modelItem) {
        this.mModelItem = modelItem;
        synchronized (this) {
            // Bit 1 lies in mask 3, so the next pass rewrites the name.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
