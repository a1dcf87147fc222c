/*
 * Fills the empty-address include layout with a fixed description string. The layout takes no
 * variables and observes nothing, so its text is written only in passes triggered by
 * invalidateAll, the first of which is requested by the constructor.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.valratec.R;
import kr.co.valratec.valratec_utils.constant.TireConstant;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class IncludeTireReservationAddressEmptyBindingImpl extends IncludeTireReservationAddressEmptyBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    // views
    public final TextView emptyDescriptionText;

    static {
        // Places the CTA button, found by its id, in slot 2 for the base constructor. Slots 0 and
        // 1 (the root and the description text) are filled by mapBindings from the layout.
        viewsWithIds.put(R.id.tireAddressEmptyCtaBtn, 2);
    }

    public IncludeTireReservationAddressEmptyBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewsWithIds));
    }

    private IncludeTireReservationAddressEmptyBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyDescriptionText = (TextView) bindings[1];
        this.emptyDescriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask read in executeBindings, so the next pass sets the
            // description.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no LiveData or observable field is registered here, so no change
        // can ask for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long descriptionFlags = dirtyFlags & 0x3L;
        String description;
        if (descriptionFlags != 0L) {
            TireConstant.TireExchangeFilterType filterType = TireConstant.TireExchangeFilterType.TOTAL;
            if (descriptionFlags != 0L) {
                dirtyFlags |= 0x4L;
            }
            // The text is read from a string resource through the view's resources, not from any
            // bound value.
            description = emptyDescriptionText.getResources().getString(R.string.tire_reservation_address_empty_des_visit_site);
        } else {
            description = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyDescriptionText, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id belongs to this layout, so every call reports false and stores nothing.
        variableSet = false;
        return variableSet;
    }
}
