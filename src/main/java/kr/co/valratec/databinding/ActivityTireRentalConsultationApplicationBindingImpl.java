/*
 * Binds the tire rental consultation screen's header views to four StateFlows of its view model:
 * whether the info box shows, the product text, the tire size and the user's car. Each flow is
 * registered under a local id from 0 to 3. A change in a flow sets that flow's own dirty bit
 * through onFieldChange, and the next executeBindings pass recomputes and writes only the view
 * groups whose bits are set. mDirtyFlags is the shared state, taken and cleared under the object
 * lock, so a change that arrives during a pass waits for the next one. setViewModel and
 * invalidateAll each mark all four groups dirty at once.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

import kr.co.valratec.R;
import kr.co.valratec.activity.tire.vm.TireRentalConsultationApplicationViewModel;
import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.widget.autosliderview.AutoSliderView;
import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ActivityTireRentalConsultationApplicationBindingImpl extends ActivityTireRentalConsultationApplicationBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; these are slots 9
     * to 31. Slots 0 to 8 (the root, the seven data-bound text views and the info container) have
     * no entry here, so mapBindings finds them by their binding tags instead.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Slot 8; its visibility follows the isInfoVisible flow.
     */
    public final FrameLayout infoContainer;
    /**
     * Bit set of what to rebind: 1 info visibility, 2 product info, 4 tire size, 8 car info, 0x10
     * a new view model, 0x20 a full invalidation. Bits from 0x40 upward are set only on the local
     * copy inside executeBindings, to record which branch a value took. The field is read and
     * written under the lock on this.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tireRentalConsultationApplicationTitle, 9);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationScrollview, 10);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationBannerSlider, 11);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationDefaultInfoContainer, 12);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationDefaultTitle, 13);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationDefaultCarInfoTitle, 14);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationDefaultDivider, 15);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationDefaultProductInfoTitle, 16);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationUserInfoInputBoxTitle, 17);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxNameContainer, 18);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxNameTitle, 19);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxNameEditContainer, 20);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxNameEdit, 21);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxPhoneNumberContainer, 22);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxPhoneNumberTitle, 23);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxPhoneNumberEditContainer, 24);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxPhoneNumberEdit, 25);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxMemoContainer, 26);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxMemoTitle, 27);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxMemoEditContainer, 28);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationInputBoxMemoEdit, 29);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationCTAContainer, 30);
        sparseIntArray.put(R.id.tireRentalConsultationApplicationCTA, 31);
    }

    public ActivityTireRentalConsultationApplicationBindingImpl(View view) {
        // 32 is the slot count, one more than the highest slot, 31. The null includes argument
        // means this layout has no included bindings.
        this(null, view, ViewDataBinding.mapBindings(null, view, 32, null, sViewIdMap));
    }

    private ActivityTireRentalConsultationApplicationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes the views in its own parameter order, so the slot numbers here are
        // out of sequence. A layout change must keep these casts and indexes in step with
        // sViewIdMap.
        super(dataBindingComponent, view, (AutoSliderView) objArr[11], (TextView) objArr[31], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[7], (TextView) objArr[6], (EditText) objArr[29], (EditText) objArr[21], (EditText) objArr[25], (VerticalScrollView) objArr[10], (ValratecTitleBar) objArr[9], (TextView) objArr[17]);
        // invalidateAll at the end of the constructor overwrites this with the full-invalidation
        // bit and requests the first bind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        // Clears the layout's binding tags from the views this class writes to, now that they are
        // resolved into fields.
        constraintLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[8];
        this.infoContainer = frameLayout;
        frameLayout.setTag(null);
        this.carDetailText.setTag(null);
        this.carNameText.setTag(null);
        this.tireSizeText.setTag(null);
        this.tireSizeLabel.setTag(null);
        this.productInfoText.setTag(null);
        this.rearTireSizeText.setTag(null);
        this.rearTireSizeLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TireRentalConsultationApplicationViewModel viewModel = this.mViewModel;
        int infoVisibility = 0;
        int rearVisibility = 0;
        boolean hasAllSize = false;
        boolean productInfoMissing = false;
        String productInfo = null;
        TireModel.TireSize tireSize = null;
        String allSize = null;
        String rearSize = null;
        String sizeLabel = null;
        String carName = null;
        String carDetail = null;
        // 0x3f covers all six input bits. Each inner mask is one flow's bit plus 0x10 and 0x20, so
        // a new view model or invalidateAll refreshes every group.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                StateFlow<Boolean> isInfoVisible = viewModel != null ? viewModel.isInfoVisible() : null;
                // Registering again on every pass keeps the observer on the current view model's
                // flow; with a null view model the registration receives null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isInfoVisible);
                // safeUnbox turns a null value into false, so a missing flow or value hides the
                // container (8 is View.GONE, 0 is View.VISIBLE).
                boolean visible = ViewDataBinding.safeUnbox(isInfoVisible != null ? isInfoVisible.getValue() : null);
                dirtyFlags |= visible ? 8192L : 4096L;
                infoVisibility = visible ? 0 : 8;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                StateFlow<String> productInfoFlow = viewModel != null ? viewModel.getProductInfo() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, productInfoFlow);
                productInfo = productInfoFlow != null ? productInfoFlow.getValue() : null;
                productInfoMissing = productInfo == null;
                dirtyFlags |= productInfoMissing ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                StateFlow<TireModel.TireSize> tireSizeFlow = viewModel != null ? viewModel.getTireSize() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, tireSizeFlow);
                tireSize = tireSizeFlow != null ? tireSizeFlow.getValue() : null;
                // A null size leaves the combined, rear and front values unset. The size texts
                // then end up null and the label falls back to the front label.
                if (tireSize != null) {
                    allSize = tireSize.getAll();
                    rearSize = tireSize.getRear();
                }
                hasAllSize = allSize != null;
                // 33408 is 0x8000|0x200|0x80 and 16704 is 0x4000|0x100|0x40. Only the second
                // contains 0x100, the bit that later allows the front size to be read.
                dirtyFlags |= hasAllSize ? 33408L : 16704L;
                // With a combined size, the label presents it as the size for all tires; otherwise
                // the main row is labelled as the front size.
                sizeLabel = hasAllSize ? "사이즈 : " : "전륜 : ";
                // A combined size hides the rear row. Without one, the rear row stays visible with
                // whatever rear value exists, including null.
                if (hasAllSize) {
                    rearVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                StateFlow<TireRentalConsultationApplicationViewModel.MyCarInfo> myCarInfoFlow = viewModel != null ? viewModel.getMyCarInfo() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, myCarInfoFlow);
                // A null car info leaves the name and plate number null, which clears both texts.
                TireRentalConsultationApplicationViewModel.MyCarInfo myCarInfo = myCarInfoFlow != null ? myCarInfoFlow.getValue() : null;
                if (myCarInfo != null) {
                    carName = myCarInfo.getSubModelName();
                    carDetail = myCarInfo.getPlateNum();
                }
            }
        }
        // Without a product the text falls back to "decide after consultation"
        if ((dirtyFlags & 0x32L) != 0L && productInfoMissing) {
            productInfo = "상담 후 결정";
        }
        // Example: all = null, front = 205/55R16 and rear = 225/45R17 set 0x100 above. sizeText
        // becomes 205/55R16 with the front label, and the rear row shows 225/45R17. With all =
        // 215/60R16, sizeText is that value and the rear row is hidden.
        String frontSize = (dirtyFlags & 0x100L) != 0L && tireSize != null ? tireSize.getFront() : null;
        String sizeText = (dirtyFlags & 0x34L) != 0L ? (hasAllSize ? allSize : frontSize) : null;
        // Views are written only for dirty groups, so an unchanged group keeps its last text and
        // visibility.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.infoContainer.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.carDetailText, carDetail);
            TextViewBindingAdapter.setText(this.carNameText, carName);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.tireSizeText, sizeText);
            TextViewBindingAdapter.setText(this.tireSizeLabel, sizeLabel);
            // The rear text is written even while hidden, so it is already current when a later
            // size has no combined value.
            TextViewBindingAdapter.setText(this.rearTireSizeText, rearSize);
            this.rearTireSizeText.setVisibility(rearVisibility);
            this.rearTireSizeLabel.setVisibility(rearVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.productInfoText, productInfo);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Replaces the flags instead of OR-ing them. The full-invalidation bit 0x20 is in every
        // group mask, so the scheduled rebind refreshes everything.
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeIsInfoVisible((StateFlow) obj, i2);
        }
        if (i == 1) {
            return onChangeProductInfo((StateFlow) obj, i2);
        }
        if (i == 2) {
            return onChangeTireSize((StateFlow) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeMyCarInfo((StateFlow) obj, i2);
    }

    private boolean onChangeIsInfoVisible(StateFlow<Boolean> stateFlow, int i) {
        // Only field id 0, a change of the whole value, marks the group dirty. Returning true lets
        // the library schedule a rebind; any other id returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTireSize(StateFlow<TireModel.TireSize> stateFlow, int i) {
        // Bit 4 selects the tire size group.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeProductInfo(StateFlow<String> stateFlow, int i) {
        // Bit 2 selects the product info group.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMyCarInfo(StateFlow<TireRentalConsultationApplicationViewModel.MyCarInfo> stateFlow, int i) {
        // Bit 8 selects the car info group.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable TireRentalConsultationApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TireRentalConsultationApplicationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
