/*
 * Sets the stored year string on yearView, the TextView at binding index 1, with no conversion.
 * setYearText sets bit 1 and invalidateAll sets bit 2. executeBindings clears the bits and writes
 * the text when either is set.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemMycarYearBindingImpl extends ItemMycarYearBinding {
    /**
     * The start value -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final TextView yearView;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String yearText = this.mYearText;
        // The string is written exactly as stored, null included.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.yearView, yearText);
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

    public ItemMycarYearBindingImpl(View view) {
        // Two views: the root LinearLayout at index 0 and yearView at index 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private ItemMycarYearBindingImpl(View view, Object[] bindings) {
        super(view, 0, null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.yearView = textView;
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

    // used by MyCarYearListAdapter
    @Override
    public void setYearText(@Nullable String yearText) {
        this.mYearText = yearText;
        synchronized (this) {
            // Bit 1 lies in mask 3, so the next pass rewrites the year; no property notice is
            // sent.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
