/*
 * Shows either the content or the progress bar, depending on a Boolean loading flag. setLoading
 * stores the flag, sets dirty bit 2 and asks for a rebind, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits while holding the lock, and sets both visibilities
 * whenever either bit was set.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class WidgetTireReservationShopProgressbarBindingImpl extends WidgetTireReservationShopProgressbarBinding  {

    public long mDirtyFlags;

    public WidgetTireReservationShopProgressbarBindingImpl(DataBindingComponent component, View view, View view2, View view3) {
        super(component, view, view2, view3);
    }

    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mLoading;
        // 6 is 2 | 4, so a changed flag and a full refresh take the same path.
        if ((j & 6) != 0) {
            // safeUnbox turns null into false, so a null flag shows the content.
            boolean z = ViewDataBinding.safeUnbox(bool);
            if ((j & 6) != 0) {
                j |= z ? 80 : 40;
            }
            // For loading true, the progress bar gets 0 (VISIBLE) and the content gets 8 (GONE).
            // For false it is the other way round, since i keeps its starting 0.
            i2 = z ? 0 : 8;
            if (z) {
                i = 8;
            }
        } else {
            i2 = 0;
        }
        // When neither bit is set, the default values above are never applied, so visibility stays
        // as it was.
        if ((j & 6) != 0) {
            this.content.setVisibility(i);
            this.progressBar.setVisibility(i2);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLoading(Boolean bool) {
        this.mLoading = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.loading);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public WidgetTireReservationShopProgressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the progress bar, and 2 the content. This
        // order is why slot 2 is passed before slot 1 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private WidgetTireReservationShopProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
            , (View) bindings[2]
            , (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies visibility for the current flag.
        invalidateAll();
    }
}
