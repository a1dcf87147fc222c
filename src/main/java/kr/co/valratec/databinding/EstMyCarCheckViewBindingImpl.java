/*
 * Implements the car-check dialog binding on EstMyCarCheckViewBinding: the constructor maps eight
 * slots from the root, passes five of them to the superclass as views, then attaches to the root
 * and invalidates. Its one variable, the message string, is stored through setMessage or
 * setVariable; executeBindings reacts only to the invalidation bit, passing null to
 * DataBindingUtils.loadImage for myCarImageView.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import kr.co.valratec.R;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class EstMyCarCheckViewBindingImpl extends EstMyCarCheckViewBinding {

    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
    static {
        // Slots 0 and 1 are absent here, so mapBindings fills them from the layout's binding tags.
        VIEW_ID_INDEXES.put(R.id.dlg_title, 2);
        VIEW_ID_INDEXES.put(R.id.myCarInfoArea, 3);
        VIEW_ID_INDEXES.put(R.id.myCarImageLayout, 4);
        VIEW_ID_INDEXES.put(R.id.myCarInfo, 5);
        VIEW_ID_INDEXES.put(R.id.dlg_btn_negative, 6);
        VIEW_ID_INDEXES.put(R.id.dlg_btn_positive, 7);
    }

    public long mDirtyFlags;

    public EstMyCarCheckViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_INDEXES));
    }

    private EstMyCarCheckViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, so onFieldChange has no source and returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.myCarImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setMessage(@Nullable String message) {
        // Stores and notifies only: no dirty bit, no rebind, and executeBindings does not read
        // mMessage.
        this.mMessage = message;
        notifyPropertyChanged(BR.message);
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 from invalidateAll falls in 0x3, so the constructor's invalidation leads to one
        // loadImage call.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtils.loadImage(myCarImageView, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.message returns false and leaves the message unchanged.
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
