/*
 * Connects the address input widget's views to two variables, an address type and a view model.
 * Each setter stores its value, sets a bit in mDirtyFlags while holding the lock, reports the
 * property change and asks for a rebind. executeBindings then takes and clears the bits while
 * holding the lock, and updates only the views whose bits were set. A full refresh is bit 64,
 * which attaches the three click listeners and sets the detail hint. The address type is bit 4,
 * which sets only the hint.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.R;
import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel;
import kr.co.valratec.valratec_utils.constant.TireConstant;
import kr.co.valratec.generated.callback.OnClickListener;
import kr.co.valratec.widget.text.AddressInputBox;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

/**
 * The view fields it passes to the superclass, along with mAddressType and mViewModel, are
 * inherited from WidgetAddressInputBinding.
 */
public class WidgetAddressInputBindingImpl extends WidgetAddressInputBinding {

    /**
     * Click callbacks are numbered by id: 1 goes to widgetAddressInputPostNumber, 2 to labelText, 3 to widgetAddressInputAddress.
     */
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
    /**
     * Holds the pending changes and is guarded by synchronizing on this binding: 4 is the address
     * type, 16 the view model, and 64 is everything.
     */
    public long mDirtyFlags;

    public WidgetAddressInputBindingImpl(View view) {
        // No DataBindingComponent is given, so the superclass receives null. The five slots match
        // the layout's five bound views.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private WidgetAddressInputBindingImpl(View view, Object[] objArr) {
        // The slot order is fixed: 0 is the root, 1 is widgetAddressInputPostNumber, 2 is labelText, 3 is
        // widgetAddressInputAddress, and 4 is widgetAddressInputAddressDetail.
        super(null, view, (AddressInputBox) objArr[3], (AddressInputBox) objArr[4], (TextView) objArr[2], (AddressInputBox) objArr[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 64.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        // Each view's tag is reset to null once its reference is held. setRootTag then links the
        // root view to this binding.
        constraintLayout.setTag(null);
        this.widgetAddressInputAddress.setTag(null);
        this.widgetAddressInputAddressDetail.setTag(null);
        this.labelText.setTag(null);
        this.widgetAddressInputPostNumber.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so the first pass has them ready to
        // attach.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Taking a snapshot and clearing it in one step means a setter that runs during the
            // pass sets its bit again and schedules another pass, so its change is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TireConstant.AddressType addressType = this.mAddressType;
        // 68 is 64 | 4. After only setAddressType, j is 4, so j & 68 is 4 and the hint is updated.
        // j & 64 is 0, so the listeners are left as they are.
        if ((j & 68) != 0) {
            // A null address type fails this comparison and gets the pickup hint.
            boolean z = addressType == TireConstant.AddressType.VISIT_SITE;
            if ((j & 68) != 0) {
                j |= z ? 256 : 128;
            }
            if (z) {
                str = this.widgetAddressInputAddressDetail.getResources().getString(R.string.address_detail_hint_visit_site);
            } else {
                str = this.widgetAddressInputAddressDetail.getResources().getString(R.string.address_detail_hint_pickup);
            }
        } else {
            str = null;
        }
        if ((j & 64) != 0) {
            this.widgetAddressInputAddress.setOnClickListener(this.mCallback3);
            this.labelText.setOnClickListener(this.mCallback2);
            this.widgetAddressInputPostNumber.setOnClickListener(this.mCallback1);
        }
        if ((j & 68) != 0) {
            this.widgetAddressInputAddressDetail.setHint(str);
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
            // Plain assignment, not OR: any pending bits are replaced by 64, and 64 already drives
            // every update that executeBindings makes.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void setAddressType(TireConstant.AddressType addressType) {
        // The value is stored before the bit is set, so any pass that sees bit 4 reads the new
        // type.
        this.mAddressType = addressType;
        synchronized (this) {
            // Sets bit 4, so the next pass sets the widgetAddressInputAddressDetail hint again.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.addressType);
        requestRebind();
    }

    @Override
    public final void setViewModel(TireAddressInputViewModel tireAddressInputViewModel) {
        this.mViewModel = tireAddressInputViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id. A variable of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.addressType == variableId) {
            setAddressType((TireConstant.AddressType) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TireAddressInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
