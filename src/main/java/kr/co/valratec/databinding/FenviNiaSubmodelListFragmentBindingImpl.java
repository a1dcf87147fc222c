/*
 * Keeps the submodel title in step with the view model's registration status LiveData.
 * invalidateAll or a LiveData change sets a dirty bit and requests a rebind. executeBindings then
 * takes the bits, re-registers slot 0 and restyles the title as an enabled black chip or a
 * disabled gray one.
 */
package kr.co.valratec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.R;
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;

public class FenviNiaSubmodelListFragmentBindingImpl extends FenviNiaSubmodelListFragmentBinding  {

    /**
     * Gives the title bar index 2 and the recycler index 3 in the bindings array. Index 0, the
     * root, and index 1, the title, are filled from the views' binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fenviNiaSubModelTitle, 2);
        viewIdMap.put(R.id.fenviNiaSubModelGradeRecycler, 3);
    }

    /**
     * Bit 0x1 marks a registration status change and bit 0x4 a full invalidation. executeBindings
     * acts when any bit in 0x7 is set.
     */
    public long dirtyFlags;

    public FenviNiaSubmodelListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, TextView title, RecyclerView recycler, ValratecTitleBar titleBar) {
        super(bindingComponent, root, title, recycler, titleBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Marks the registration status live data as changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, a whole-value change, is handled. Returning true tells the
        // base class to schedule a rebind.
        if (localFieldId == 0) {
            MutableLiveData data = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are updating therefore sets fresh bits for the next pass instead of being
            // wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FenviNiaActivityViewModel viewModel = this.viewModel;
        long changed = flags & 0x7L;
        boolean enabled = false;
        Boolean noValue = null;
        Drawable background = null;
        int textColor;

        if (changed != 0L) {
                    MutableLiveData registrationStatus;
                    if (viewModel != null) {
                        registrationStatus = viewModel.getRegistrationStatus();
                    } else {
                        registrationStatus = null;
                    }
                    // Registering on every pass makes the observer follow whichever LiveData the
                    // current view model returns. With a null view model the slot is cleared and
                    // the status reads as false.
                    updateLiveDataRegistration(0, registrationStatus);
                    enabled = ViewDataBinding.safeUnbox(registrationStatus != null ? (Boolean) registrationStatus.getValue() : noValue);
                    if (changed != 0L) {
                        flags |= enabled ? 80L : 40L;
                    }
                    // Example: status true gives bg_black100_8, a clickable title and v5_white100
                    // text. False or null gives bg_gray100_8, no clicks and v5_gray500 text.
                    background = AppCompatResources.getDrawable(this.title.getContext(), enabled ? R.drawable.bg_black100_8 : R.drawable.bg_gray100_8);
                    textColor = ViewDataBinding.getColorFromResource(this.title, enabled ? R.color.v5_white100 : R.color.v5_gray500);
        } else {
                    textColor = 0;
        }
        // batch finished
        if ((flags & 0x7L) != 0L) {
                this.title.setBackground(background);
                this.title.setClickable(enabled);
                this.title.setTextColor(textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the view model reaches this binding only through the
        // public viewModel field.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public FenviNiaSubmodelListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FenviNiaSubmodelListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (ValratecTitleBar) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((RecyclerView) bindings[3]).setTag(null);
        ((ValratecTitleBar) bindings[2]).setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, so the first executeBindings runs the whole status block before
        // any LiveData has reported.
        invalidateAll();
    }
}
