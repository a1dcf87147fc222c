/*
 * Binds a TireAddressInputViewModel to the tire address input screen. setViewModel or a change in
 * one of four observed LiveData values sets a dirty bit and requests a rebind; executeBindings
 * then snapshots and clears the bits, reads only the values the bits call for, re-registers
 * observation of them and writes text, colors, enabled state and visibility to the views. The two
 * included address widgets are linked as contained bindings, so invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to them.
 */
package kr.co.valratec.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.R;
import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel;
import kr.co.valratec.valratec_utils.constant.TireConstant;
import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

/**
 * Dirty bits: 0x1 tireAddressInputButton enabled, 0x2 visit address binding, 0x4 description, 0x8 checkbox
 * enabled, 0x10 pickup address binding, 0x20 filter type. 0x400 is set by h() to force a full
 * rebind, and 0x40 gates the view-model-wide work.
 */
public class ActivityTireAddressInputBindingImpl extends ActivityTireAddressInputBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 to 7 are the tagged views whose tags the constructor
        // clears, 8 and 9 are the two includes and 10 to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both includes sit inside the LinearLayout at slot 1 and use the same layout, landing in
        // slots 8 and 9 in that order.
        sIncludes.setIncludes(
            1, new String[]{"widget_address_input", "widget_address_input"},
            new int[]{8, 9},
            new int[]{R.layout.widget_address_input, R.layout.widget_address_input});
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id rather than by tag go to slots 10 to 12.
        sViewsWithIds.put(R.id.tireAddressInputTitleBar, 10);
        sViewsWithIds.put(R.id.tireAddressInputScrollView, 11);
        sViewsWithIds.put(R.id.tireAddressInputVisitSiteKumhoDesArea, 12);
    }
    /**
     * Text views with bound content but no public field: 2 shows the content title, 3 the
     * description, 4 the address label, and 6 follows the content visibility.
     */
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView6;

    public ActivityTireAddressInputBindingImpl(View root) {
        // mapBindings gets a null component, so this binding runs without a DataBindingComponent.
        this(root, ViewDataBinding.mapBindings(null, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTireAddressInputBindingImpl(View root, Object[] bindings) {
        // Slot 9 becomes tireAddressInputDelivery and slot 8 becomes tireAddressInputPickUpOrVisitSite, the reverse of the include
        // order. Swapping them swaps which widget is forced to DELIVERY.
        super(null, root
            , (MaterialButton) bindings[7]
            , (WidgetAddressInputBinding) bindings[9]
            , (WidgetAddressInputBinding) bindings[8]
            , (CheckBox) bindings[5]
            , (ValratecTitleBar) bindings[10]
            , (LinearLayout) bindings[12]
            );
        VerticalScrollView scrollView = (VerticalScrollView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tireAddressInputButton.setTag(null);
        // link the included bindings to this one
        ViewDataBinding pickupAddressBinding = this.tireAddressInputDelivery;
        // setContainedBinding attaches each include to this binding, so a rebind they request runs
        // through the outer binding.
        if (pickupAddressBinding != null) {
            setContainedBinding(pickupAddressBinding);
        }
        ViewDataBinding visitAddressBinding = this.tireAddressInputPickUpOrVisitSite;
        if (visitAddressBinding != null) {
            setContainedBinding(visitAddressBinding);
        }
        this.tireAddressInputCheckBox.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x400 and invalidates both includes, so the
        // first pass computes every value and forces DELIVERY.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a bit set by a LiveData callback during this
        // pass for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TireAddressInputViewModel viewModel = mViewModel;
        // Starts visible; only the filter branch below can change it to GONE, and it is applied
        // only when that branch ran.
        int contentVisibility = View.VISIBLE;
        boolean buttonEnabled;
        int buttonBackgroundColor;
        int buttonTextColor;
        boolean checkBoxEnabled;
        int checkBoxTextColor;
        String viewModelDescriptionText;
        String addressLabel;
        String contentTitle;
        TireConstant.AddressType addressType;

        // only the values whose dirty bits are set are read again
        if ((dirtyFlags & 0x46dL) != 0L) {
            // Worked example: setViewModel sets 0x40, and 0x40 & 0x441 is non-zero, so the button
            // state is read again; a later change to the isDeliveryEnabled LiveData sets only 0x1
            // and takes the same path.
            if ((dirtyFlags & 0x441L) != 0L) {
                MutableLiveData viewModelIsButtonEnabled = viewModel != null ? viewModel.isDeliveryEnabled() : null;
                // Registers local field 0 on this LiveData so its changes reach onFieldChange case
                // 0; passing null when there is no view model drops any earlier registration.
                updateLiveDataRegistration(0, viewModelIsButtonEnabled);
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // leaves the button disabled with the ds_gray_100 background and ds_gray_600 text.
                buttonEnabled = ViewDataBinding.safeUnbox(viewModelIsButtonEnabled != null ? (Boolean) viewModelIsButtonEnabled.getValue() : null);
                dirtyFlags |= buttonEnabled ? 344064L : 172032L;
                buttonBackgroundColor = buttonEnabled
                        ? ViewDataBinding.getColorFromResource(this.tireAddressInputButton, R.color.ds_gray_1000)
                        : ViewDataBinding.getColorFromResource(this.tireAddressInputButton, R.color.ds_gray_100);
                buttonTextColor = ViewDataBinding.getColorFromResource(this.tireAddressInputButton, buttonEnabled ? R.color.ds_gray_0 : R.color.ds_gray_600);
            } else {
                buttonBackgroundColor = 0;
                buttonEnabled = false;
                buttonTextColor = 0;
            }
            if ((dirtyFlags & 0x444L) != 0L) {
                LiveData viewModelDescription = viewModel != null ? viewModel.getDeliveryText() : null;
                // Local field 2; a change sets 0x4 and refreshes only mboundView3.
                updateLiveDataRegistration(2, viewModelDescription);
                viewModelDescriptionText = viewModelDescription != null ? (String) viewModelDescription.getValue() : null;
            } else {
                viewModelDescriptionText = null;
            }
            if ((dirtyFlags & 0x448L) != 0L) {
                MutableLiveData viewModelIsCheckBoxEnabled = viewModel != null ? viewModel.isPickupEnabled() : null;
                // Same pattern on local field 3: isPickupEnabled drives the checkbox, whose text
                // turns ds_gray_500 when false.
                updateLiveDataRegistration(3, viewModelIsCheckBoxEnabled);
                checkBoxEnabled = ViewDataBinding.safeUnbox(viewModelIsCheckBoxEnabled != null ? (Boolean) viewModelIsCheckBoxEnabled.getValue() : null);
                dirtyFlags |= checkBoxEnabled ? 71303168L : 35651584L;
                checkBoxTextColor = checkBoxEnabled
                        ? ViewDataBinding.getColorFromResource(this.tireAddressInputCheckBox, R.color.ds_gray_1000)
                        : ViewDataBinding.getColorFromResource(this.tireAddressInputCheckBox, R.color.ds_gray_500);
            } else {
                checkBoxTextColor = 0;
                checkBoxEnabled = false;
            }
            if ((dirtyFlags & 0x460L) != 0L) {
                LiveData viewModelSelectedFilterType = viewModel != null ? viewModel.getFilterType() : null;
                // Local field 5; a filter change sets 0x20, and 0x20 matches only the 0x460 masks,
                // so neither the button, checkbox nor description is touched and the view model is
                // not handed to the includes again.
                updateLiveDataRegistration(5, viewModelSelectedFilterType);
                // A null LiveData or null value compares unequal to PICKUP_DELIVERY, so it is
                // treated as visit-site: VISIT_SITE type, visit-site strings and hidden extra
                // content.
                boolean isPickupDelivery = (viewModelSelectedFilterType != null
                        ? (TireConstant.TireExchangeFilterType) viewModelSelectedFilterType.getValue() : null)
                        == TireConstant.TireExchangeFilterType.PICKUP_DELIVERY;
                dirtyFlags |= isPickupDelivery ? 286265344L : 143132672L;
                addressType = isPickupDelivery ? TireConstant.AddressType.PICK_UP : TireConstant.AddressType.VISIT_SITE;
                addressLabel = this.mboundView4.getResources()
                        .getString(isPickupDelivery ? R.string.tire_address_input_pickup_address
                        : R.string.tire_address_input_visit_site_address);
                if (!isPickupDelivery) {
                    contentVisibility = View.GONE;
                }
                Resources resources = this.mboundView2.getResources();
                contentTitle = resources.getString(isPickupDelivery
                        ? R.string.tire_address_input_pickup_delivery_content_title
                        : R.string.tire_address_input_visit_site_content_title);
            } else {
                contentTitle = null;
                addressType = null;
                addressLabel = null;
            }
        } else {
            // When none of these bits is set, for example a pass triggered only by 0x2 or 0x10,
            // nothing is read, every write block below is skipped, and only the includes are still
            // executed.
            checkBoxTextColor = 0;
            buttonBackgroundColor = 0;
            buttonEnabled = false;
            buttonTextColor = 0;
            checkBoxEnabled = false;
            contentTitle = null;
            addressType = null;
            addressLabel = null;
            viewModelDescriptionText = null;
        }
        // The delivery widget, checkbox and mboundView6 share one visibility, and only the other
        // include receives the PICK_UP or VISIT_SITE type.
        if ((dirtyFlags & 0x460L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, contentTitle);
            TextViewBindingAdapter.setText(this.mboundView4, addressLabel);
            this.mboundView6.setVisibility(contentVisibility);
            this.tireAddressInputDelivery.getRoot().setVisibility(contentVisibility);
            this.tireAddressInputPickUpOrVisitSite.setAddressType(addressType);
            this.tireAddressInputCheckBox.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x444L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            // When the SDK level is below 21 no tint is applied, and only the enabled state and text color
            // change.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tireAddressInputButton.setBackgroundTintList(ColorStateList.valueOf(buttonBackgroundColor));
            }
            this.tireAddressInputButton.setEnabled(buttonEnabled);
            this.tireAddressInputButton.setTextColor(buttonTextColor);
        }
        // Only a full rebind, bit 0x400, forces tireAddressInputDelivery to DELIVERY. Its type is never
        // derived from the filter.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.tireAddressInputDelivery.setAddressType(TireConstant.AddressType.DELIVERY);
        }
        // Hands the same view model to both includes when it is set or on a full rebind; LiveData
        // changes alone do not send it again.
        if ((dirtyFlags & 0x440L) != 0L) {
            this.tireAddressInputDelivery.setViewModel(viewModel);
            this.tireAddressInputPickUpOrVisitSite.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x448L) != 0L) {
            this.tireAddressInputCheckBox.setEnabled(checkBoxEnabled);
            this.tireAddressInputCheckBox.setTextColor(checkBoxTextColor);
        }
        // Runs any pending bindings of the two includes in this same pass, after their view model
        // and type were set above.
        executeBindingsOn(tireAddressInputPickUpOrVisitSite);
        executeBindingsOn(tireAddressInputDelivery);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen.
        if (tireAddressInputPickUpOrVisitSite.hasPendingBindings()) {
            return true;
        }
        if (tireAddressInputDelivery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops earlier bits, which loses nothing because 0x400 is
            // part of every mask in executeBindings.
            mDirtyFlags = 0x400L;
        }
        tireAddressInputPickUpOrVisitSite.invalidateAll();
        tireAddressInputDelivery.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Ids 0, 2, 3 and 5 are the LiveData registered in executeBindings, and the handlers for 1
        // and 4 take the address include bindings; any other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsButtonEnabled((MutableLiveData) variable, fieldId);
        case 1 :
            return onChangeVisitAddress((WidgetAddressInputBinding) variable, fieldId);
        case 2 :
            return onChangeViewModelDescriptionText((LiveData) variable, fieldId);
        case 3 :
            return onChangeViewModelIsCheckBoxEnabled((MutableLiveData) variable, fieldId);
        case 4 :
            return onChangePickupAddress((WidgetAddressInputBinding) variable, fieldId);
        case 5 :
            return onChangeViewModelSelectedFilterType((LiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(MutableLiveData ViewModelIsButtonEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells the caller a rebind is
        // needed, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitAddress(WidgetAddressInputBinding VisitAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(LiveData ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckBoxEnabled(MutableLiveData ViewModelIsCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickupAddress(WidgetAddressInputBinding PickupAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFilterType(LiveData ViewModelSelectedFilterType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tireAddressInputPickUpOrVisitSite.setLifecycleOwner(lifecycleOwner);
        this.tireAddressInputDelivery.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value lasts only until
     * the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can be set only through setViewModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    // used by TireAddressInputActivity: the layout's "viewModel" variable (0x40 rebinds its values)
    @Override
    public void setViewModel(@Nullable TireAddressInputViewModel viewModel) {
        // Unlike invalidateAll this ORs in 0x40 and leaves 0x400 clear, so the delivery include
        // keeps its type while all four LiveData are registered again against the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
