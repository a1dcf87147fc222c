/*
 * Binds the pick-up-and-delivery shop list screen to four LiveData values of its view model. These
 * drive the visibility of the progress bar, the shop list, its empty text, the address-empty block
 * and the bottom CTA container, plus the loading state of the included progress bar. It owns three
 * included bindings: it registers them as children, invalidates them with itself, passes them its
 * lifecycle owner, and runs their pending bindings after its own view writes. mDirtyFlags holds
 * one bit per input, and executeBindings takes and clears it under the lock.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.valratec.R;
import kr.co.valratec.activity.galvivan.InitMutableLiveData;
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel;
import kr.co.valratec.widget.date.TireDateSelectView;
import kr.co.valratec.widget.text.TireAddressView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ActivityTireReservationByPickUpDeliveryBindingImpl extends ActivityTireReservationByPickUpDeliveryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 6, the progress bar layout included under the root. This binding sets the visibility of
     * its root view and its loading value.
     */
    public final WidgetTireReservationShopProgressbarBinding progressbarBinding;
    /**
     * Slot 1, the container holding the included bottom CTA; it is shown only when an address is
     * set.
     */
    public final ConstraintLayout bottomCtaContainer;
    /**
     * Bits: 1 bottomCta, 2 isProgressVisible, 4 shopList, 8 isLoading, 0x10 hasAddress, 0x20
     * addressEmpty, 0x100 full invalidation. Bits from 0x200 upward mark branches and are set only
     * on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // 15 slots, matching the count given to j() below. Slot 0 hosts two includes (slots 5 and
        // 6), slot 1 hosts one (slot 4), and slots 7–14 are views with ids.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_tire_reservation_address_empty", "widget_tire_reservation_shop_progressbar"}, new int[]{5, 6}, new int[]{R.layout.include_tire_reservation_address_empty, R.layout.widget_tire_reservation_shop_progressbar});
        sIncludes.setIncludes(1, new String[]{"include_tire_reservation_shop_bottom_cta"}, new int[]{4}, new int[]{R.layout.include_tire_reservation_shop_bottom_cta});
        // Slots 7 to 14 are found by id. The other view slots are bound views located through
        // their binding tags: 0 is the root, 1 the CTA container, 2 the shop list and 3 its empty
        // text.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tireReservationPickUpDeliveryTitleBar, 7);
        sparseIntArray.put(R.id.tireReservationPickUpDeliveryCurrentAddressRoot, 8);
        sparseIntArray.put(R.id.tireSelectReservationPickUpDeliveryDateDateArea, 9);
        sparseIntArray.put(R.id.tireSelectReservationPickUpDeliveryNestedScrollView, 10);
        sparseIntArray.put(R.id.tireSelectReservationPickUpDeliveryShopListRoot, 11);
        sparseIntArray.put(R.id.tireReservationPickUpDeliveryFilterClosest, 12);
        sparseIntArray.put(R.id.tireReservationPickUpDeliveryFilterClosestInfoView, 13);
        sparseIntArray.put(R.id.tireReservationPickUpDeliveryLoadingAnimation, 14);
    }

    public ActivityTireReservationByPickUpDeliveryBindingImpl(View view) {
        // 15 slots covers the highest index, 14. Passing the include table makes slots 4 to 6 come
        // back as bindings rather than views.
        this(null, view, ViewDataBinding.mapBindings(null, view, 15, sIncludes, sViewsWithIds));
    }

    private ActivityTireReservationByPickUpDeliveryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts follow the superclass's parameter order rather than the slot order, so they
        // must change together with the layout.
        super(dataBindingComponent, view, (IncludeTireReservationShopBottomCtaBinding) objArr[4], (TireAddressView) objArr[8], (IncludeTireReservationAddressEmptyBinding) objArr[5], (TextView) objArr[12], (TextView) objArr[13], (RecyclerView) objArr[2], (TextView) objArr[3], (ValratecTitleBar) objArr[7], (TireDateSelectView) objArr[9], (NestedScrollView) objArr[10], (ConstraintLayout) objArr[11]);
        // invalidateAll at the end of the constructor replaces this with the full-invalidation
        // bit.
        this.mDirtyFlags = -1;
        this.loadingAnimationView = (LottieAnimationView) objArr[14];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        WidgetTireReservationShopProgressbarBinding widgetTireReservationShopProgressbarBinding = (WidgetTireReservationShopProgressbarBinding) objArr[6];
        this.progressbarBinding = widgetTireReservationShopProgressbarBinding;
        // Making each include a contained binding ties it to this binding, so its work runs within
        // this binding's passes.
        if (widgetTireReservationShopProgressbarBinding != null) {
            setContainedBinding(widgetTireReservationShopProgressbarBinding);
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[1];
        this.bottomCtaContainer = constraintLayout2;
        constraintLayout2.setTag(null);
        ViewDataBinding bottomCtaBinding = this.bottomCta;
        if (bottomCtaBinding != null) {
            setContainedBinding(bottomCtaBinding);
        }
        ViewDataBinding addressEmptyBinding = this.addressEmpty;
        if (addressEmptyBinding != null) {
            setContainedBinding(addressEmptyBinding);
        }
        // Clears the layout's binding tags from the two bound views this class writes to.
        this.shopRecyclerView.setTag(null);
        this.emptyTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TireReservationByVisitStorePickUpDeliveryViewModel viewModel = this.viewModel;
        List<?> list = null;
        Boolean isLoading = null;
        boolean hasList = false;
        boolean listMissing = false;
        int progressVisibility = 0;
        int ctaVisibility = 0;
        int addressEmptyVisibility = 0;
        // 0x15e is the union of the four group masks. Each inner mask is one LiveData bit plus
        // 0x40 and 0x100, so invalidateAll refreshes all four groups.
        if ((dirtyFlags & 0x15eL) != 0L) {
            if ((dirtyFlags & 0x142L) != 0L) {
                MutableLiveData<Boolean> isProgressVisible = viewModel != null ? viewModel.isProgressVisible : null;
                // Registering under local id 1 routes this LiveData's changes to case 1 of
                // onFieldChange. LiveData is observed only once a lifecycle owner is set through
                // setLifecycleOwner.
                updateLiveDataRegistration(1, isProgressVisible);
                // safeUnbox maps null to false, so with no value the progress bar root is GONE
                // (8).
                boolean visible = ViewDataBinding.safeUnbox(isProgressVisible != null ? isProgressVisible.getValue() : null);
                dirtyFlags |= visible ? 1048576L : 524288L;
                progressVisibility = visible ? 0 : 8;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                MutableLiveData<? extends List<?>> shopList = viewModel != null ? viewModel.shopList : null;
                updateLiveDataRegistration(2, shopList);
                list = shopList != null ? shopList.getValue() : null;
                hasList = list != null;
                listMissing = list == null;
                // A non-null list sets 0x1000 and 0x200000; a null list sets 0x800 and 0x400000.
                // The size check below looks for the first pair.
                dirtyFlags |= hasList ? 0x1000L : 0x800L;
                dirtyFlags |= listMissing ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                MutableLiveData<Boolean> isLoadingData = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(3, isLoadingData);
                // Kept as a possibly-null Boolean and handed unchanged to the progress bar
                // binding.
                isLoading = isLoadingData != null ? isLoadingData.getValue() : null;
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                InitMutableLiveData<Boolean> hasAddress = viewModel != null ? viewModel.hasAddress : null;
                updateLiveDataRegistration(4, hasAddress);
                boolean addressSet = ViewDataBinding.safeUnbox(hasAddress != null ? hasAddress.getValue() : null);
                // With an address set, the address-empty block is hidden and the CTA container
                // shown. False or a null value does the reverse.
                dirtyFlags |= addressSet ? 263168L : 131584L;
                addressEmptyVisibility = addressSet ? 8 : 0;
                ctaVisibility = addressSet ? 0 : 8;
            }
        }
        boolean hasItems = false;
        boolean isEmpty = false;
        // 0x201000 matches only for a non-null list, so the size is read only then. Example: 3
        // items set hasItems to true and isEmpty to false; 0 items do the opposite. A null list
        // skips this block and leaves both false.
        if ((dirtyFlags & 0x201000L) != 0L) {
            int size = list != null ? list.size() : 0;
            isEmpty = (dirtyFlags & 0x200000L) != 0L && size == 0;
            hasItems = (dirtyFlags & 0x1000L) != 0L && size > 0;
        }
        int listVisibility = 0;
        int emptyVisibility = 0;
        if ((dirtyFlags & 0x144L) != 0L) {
            // The list shows only with items; the empty text shows for a missing or empty list
            boolean showList = hasList && hasItems;
            boolean showEmpty = listMissing || isEmpty;
            dirtyFlags |= showList ? 16384L : 8192L;
            dirtyFlags |= showEmpty ? 65536L : 32768L;
            listVisibility = showList ? 0 : 8;
            emptyVisibility = showEmpty ? 0 : 8;
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            // Hides or shows the include's root view as a whole, not its inner views one by one.
            this.progressbarBinding.getRoot().setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            // How a null loading value is shown is decided by the included binding.
            this.progressbarBinding.setLoading(isLoading);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            this.bottomCtaContainer.setVisibility(ctaVisibility);
            this.addressEmpty.getRoot().setVisibility(addressEmptyVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            this.shopRecyclerView.setVisibility(listVisibility);
            this.emptyTextView.setVisibility(emptyVisibility);
        }
        // The children run after this binding's writes, each doing only its own pending work.
        executeBindingsOn(this.bottomCta);
        executeBindingsOn(this.addressEmpty);
        executeBindingsOn(this.progressbarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Pending if this binding has any bit set, or if any of the three children has work of its
        // own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.bottomCta.hasPendingBindings() || this.addressEmpty.hasPendingBindings() || this.progressbarBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Replaces the flags with the full bit 0x100, which is in every group mask. It invalidates
        // each child before scheduling a single rebind.
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.bottomCta.invalidateAll();
        this.addressEmpty.invalidateAll();
        this.progressbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeBottomCta((IncludeTireReservationShopBottomCtaBinding) obj, i2);
            case 1:
                return onChangeIsProgressVisible((MutableLiveData) obj, i2);
            case 2:
                return onChangeShopList((MutableLiveData) obj, i2);
            case 3:
                return onChangeIsLoading((MutableLiveData) obj, i2);
            case 4:
                return onChangeHasAddress((InitMutableLiveData) obj, i2);
            case 5:
                return onChangeAddressEmpty((IncludeTireReservationAddressEmptyBinding) obj, i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomCta.setLifecycleOwner(lifecycleOwner);
        this.addressEmpty.setLifecycleOwner(lifecycleOwner);
        this.progressbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeAddressEmpty(IncludeTireReservationAddressEmptyBinding includeTireReservationAddressEmptyBinding, int i) {
        // Each change handler reacts only to field id 0, a change of the whole object: it ORs in
        // its input bit and returns true. Other ids return false. This one sets 0x20.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeBottomCta(IncludeTireReservationShopBottomCtaBinding includeTireReservationShopBottomCtaBinding, int i) {
        // Sets bit 1, the bottom CTA include.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeIsLoading(MutableLiveData<?> mutableLiveData, int i) {
        // Sets bit 8, the loading value passed to the progress bar.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeIsProgressVisible(MutableLiveData<?> mutableLiveData, int i) {
        // Sets bit 2, the progress bar visibility.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeHasAddress(InitMutableLiveData<?> initMutableLiveData, int i) {
        // Sets bit 0x10, which drives the CTA container and the address-empty block.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeShopList(MutableLiveData<?> mutableLiveData, int i) {
        // Sets bit 4, which drives the list and empty-text visibility.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
