/*
 * Two-way binds the vehicle and owner form to GalviVanMainViewModel. Each executeBindings pass
 * snapshots the dirty bits and re-reads and re-registers only the LiveData whose groups match. It
 * derives extra bits from the values it reads, then writes only the views whose masks match. Text
 * edits and radio checks flow back through the four InverseBindingListener fields into LiveData,
 * whose change reaches onFieldChange and schedules the next pass. The submit button's visibility,
 * clickability and colours, and the birth-info section's visibility, depend on plateNumberValid,
 * corporateFlag and birthInfoValid together.
 */
package kr.co.valratec.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.R;
import kr.co.valratec.activity.galvivan.InitMutableLiveData;
import kr.co.valratec.activity.galvivan.GalviVanMainViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

/**
 * Binds GalviVanMainFragment views to GalviVanMainViewModel. Seven LiveData slots are tracked,
 * slot n owning dirty bit 1 << n, and bit 0x200 is part of every group mask in b().
 */
public class GalviVanMainFragmentBindingImpl extends GalviVanMainFragmentBinding  {

    /**
     * Views with ids get the bindings-array indexes 8 to 13. Indexes 0 to 7 are filled from the
     * views' binding tags, and those are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mycar_auto_titlebar, 8);
        sViewsWithIds.put(R.id.mycar_auto_title, 9);
        sViewsWithIds.put(R.id.mycar_auto_scroll_container, 10);
        sViewsWithIds.put(R.id.mycar_auto_carnumber_containor, 11);
        sViewsWithIds.put(R.id.radioGroup, 12);
        sViewsWithIds.put(R.id.mycar_auto_ownername_title, 13);
    }
    // views
    public final LinearLayout mboundView2;

    /**
     * Besides the slot bits, 0x100 marks a new view model and 0x200 a full invalidation. The
     * starting value of -1 is replaced by 0x200 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GalviVanMainFragmentBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the base class by index and keeps index 2 as mboundView2. For
     * example, index 1 becomes carNameEditText and index 6 carNumberEditText. It then clears the
     * binding tags once they have been read.
     */
    private GalviVanMainFragmentBindingImpl(View view, Object[] bindings) {
        super(null, view
            , (EditText) bindings[1]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[13]
            , (ScrollView) bindings[10]
            , (MaterialButton) bindings[7]
            , (TextView) bindings[9]
            , (ValratecTitleBar) bindings[8]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.carNameEditText.setTag(null);
        this.carNumberEditText.setTag(null);
        this.carNumberLayout.setTag(null);
        this.submitButton.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        setRootTag(view);
        // Sets 0x200 and requests a rebind, so the first executeBindings reads every LiveData and
        // attaches the text and check listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every group mask below, so a full invalidation recomputes every
                // view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Marks the live data registered under localFieldId as changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 3 and 6 hold InitMutableLiveData, and slots 2, 4 and 5 hold
        // MediatorLiveData. Only fieldId 0, a whole-value change, sets the slot's bit and returns
        // true to schedule a rebind. Any other slot or fieldId returns false.
        switch (localFieldId) {
            case 0 : {
                InitMutableLiveData data = (InitMutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1 : {
                InitMutableLiveData data = (InitMutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2 : {
                MediatorLiveData data = (MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3 : {
                InitMutableLiveData data = (InitMutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 4 : {
                MediatorLiveData data = (MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5 : {
                MediatorLiveData data = (MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6 : {
                InitMutableLiveData data = (InitMutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a LiveData change during this pass
            // set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GalviVanMainViewModel viewModel = mViewModel;
        int submitVisibility = 4;
        Boolean noValue = null;
        boolean individualOwner;
        Drawable secondBackground;
        Drawable firstBackground;
        boolean corporateOwner;
        MediatorLiveData plateNumberValidData;
        Boolean plateNumberValidValue;
        boolean plateNumberValid;
        String birthInfo;
        boolean corporateFlag;
        String plateNumber;

        // 0x37f covers the seven slot bits plus 0x100 and 0x200. Each group below fetches its
        // LiveData from the current view model and re-registers it in its slot, so observation
        // follows a replaced model. A null LiveData or value reads as false or null.
        if ((0x37fL & dirtyFlags) != 0L) {
            long individualOwnerFlags = dirtyFlags & 0x301L;
            if (individualOwnerFlags != 0L) {
                InitMutableLiveData individualOwnerData;
                if (viewModel != null) {
                    individualOwnerData = viewModel.isIndividualOwner();
                } else {
                    individualOwnerData = null;
                }
                updateLiveDataRegistration(0, individualOwnerData);
                individualOwner = ViewDataBinding.safeUnbox(individualOwnerData != null ? (Boolean) individualOwnerData.getValue() : null);
                if (individualOwnerFlags != 0L) {
                    dirtyFlags |= individualOwner ? 42949672960L : 21474836480L;
                }
                // Example: individualOwner true gives the second radio button
                // bg_blue100_blue100_16 and the first bg_white100_gray300_16. False swaps the two
                // drawables.
                Context context = this.secondRadioButton.getContext();
                secondBackground = individualOwner ? AppCompatResources.getDrawable(context, R.drawable.bg_blue100_blue100_16)
                        : AppCompatResources.getDrawable(context, R.drawable.bg_white100_gray300_16);
                firstBackground = individualOwner
                        ? AppCompatResources.getDrawable(this.firstRadioButton.getContext(), R.drawable.bg_white100_gray300_16)
                        : AppCompatResources.getDrawable(this.firstRadioButton.getContext(), R.drawable.bg_blue100_blue100_16);
            } else {
                secondBackground = null;
                firstBackground = null;
                individualOwner = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                InitMutableLiveData corporateOwnerData;
                if (viewModel != null) {
                    corporateOwnerData = viewModel.isCorporateOwner();
                } else {
                    corporateOwnerData = null;
                }
                updateLiveDataRegistration(1, corporateOwnerData);
                corporateOwner = ViewDataBinding.safeUnbox(corporateOwnerData != null ? (Boolean) corporateOwnerData.getValue() : null);
            } else {
                corporateOwner = false;
            }
            // 0x314 joins the slot 2 and slot 4 bits, because both the submit visibility and the
            // birth-info section depend on plateNumberValid and corporateFlag together.
            if ((dirtyFlags & 0x314L) != 0L) {
                if (viewModel != null) {
                    plateNumberValidData = viewModel.getPlateNumberValid();
                } else {
                    plateNumberValidData = null;
                }
                updateLiveDataRegistration(2, plateNumberValidData);
                if (plateNumberValidData != null) {
                    plateNumberValidValue = (Boolean) plateNumberValidData.getValue();
                } else {
                    plateNumberValidValue = null;
                }
                plateNumberValid = ViewDataBinding.safeUnbox(plateNumberValidValue);
                if ((dirtyFlags & 0x1041000L) != 0L) {
                    if (plateNumberValid) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // A valid plate sets 0x800000 and 0x200000, and an invalid one sets 0x400000 and
                // 0x100000. 0x800000 later gates showBirthInfo.
                if ((dirtyFlags & 0x314L) != 0L) {
                    if (plateNumberValid) {
                        dirtyFlags |= 0xa00000L;
                    } else {
                        dirtyFlags |= 0x500000L;
                    }
                }
            } else {
                plateNumberValidData = null;
                plateNumberValidValue = null;
                plateNumberValid = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                InitMutableLiveData birthInfoData;
                if (viewModel != null) {
                    birthInfoData = viewModel.getBirthInfo();
                } else {
                    birthInfoData = null;
                }
                updateLiveDataRegistration(3, birthInfoData);
                if (birthInfoData != null) {
                    birthInfo = (String) birthInfoData.getValue();
                } else {
                    birthInfo = null;
                }
            } else {
                birthInfo = null;
            }
            // A false corporateFlag sets 0x1000, 0x40000 and 0x1000000, which let the submit tint,
            // clickability and text colour be taken from birthInfoValid. A true one sets 0x2082000
            // instead, and those three then come from the override further down.
            long corporateFlagFlags = dirtyFlags & 0x334L;
            if (corporateFlagFlags != 0L) {
                MediatorLiveData corporateFlagData;
                if (viewModel != null) {
                    corporateFlagData = viewModel.isCorporateFlag();
                } else {
                    corporateFlagData = null;
                }
                updateLiveDataRegistration(4, corporateFlagData);
                corporateFlag = ViewDataBinding.safeUnbox(corporateFlagData != null ? (Boolean) corporateFlagData.getValue() : null);
                if (corporateFlagFlags != 0L) {
                    if (corporateFlag) {
                        dirtyFlags |= 0x2082000L;
                    } else {
                        dirtyFlags |= 0x1041000L;
                    }
                }
            } else {
                corporateFlag = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                InitMutableLiveData plateNumberData;
                if (viewModel != null) {
                    plateNumberData = viewModel.getPlateNumber();
                } else {
                    plateNumberData = null;
                }
                updateLiveDataRegistration(6, plateNumberData);
                if (plateNumberData != null) {
                    plateNumber = (String) plateNumberData.getValue();
                } else {
                    plateNumber = null;
                }
            } else {
                plateNumber = null;
            }
        } else {
            secondBackground = null;
            firstBackground = null;
            plateNumberValidData = null;
            birthInfo = null;
            plateNumber = null;
            plateNumberValidValue = null;
            individualOwner = false;
            corporateOwner = false;
            corporateFlag = false;
            plateNumberValid = false;
        }
        // The corporateFlag group sets the 0x1041000 bits only after plateNumberValid was read.
        // This second step therefore re-reads plateNumberValid, keeps slot 2 registered, and marks
        // 0x800 or 0x400 for the branches that follow.
        long validFlags = dirtyFlags & 0x1041000L;
        if (validFlags != 0L) {
            if (viewModel != null) {
                plateNumberValidData = viewModel.getPlateNumberValid();
            }
            updateLiveDataRegistration(2, plateNumberValidData);
            plateNumberValid = ViewDataBinding.safeUnbox(plateNumberValidData != null ? (Boolean) plateNumberValidData.getValue() : plateNumberValidValue);
            if (validFlags != 0L) {
                if (plateNumberValid) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x314L) != 0L) {
                if (plateNumberValid) {
                    dirtyFlags |= 0xa00000L;
                } else {
                    dirtyFlags |= 0x500000L;
                }
            }
        }
        // Example: plate invalid and corporateFlag true gives showSubmit true and visibility 0
        // (VISIBLE). Both false leave the starting 4 (INVISIBLE), so the button keeps its space in
        // the layout.
        long submitVisibilityFlags = dirtyFlags & 0x314L;
        if (submitVisibilityFlags != 0L) {
            boolean showSubmit;
            if (plateNumberValid) {
                showSubmit = true;
            } else {
                showSubmit = corporateFlag;
            }
            if (submitVisibilityFlags != 0L) {
                dirtyFlags |= showSubmit ? 131072L : 65536L;
            }
            if (showSubmit) {
                submitVisibility = 0;
            }
        } else {
            submitVisibility = 0;
        }
        boolean showBirthInfo;
        // 0x800000 is set only for a valid plate, so showBirthInfo becomes !corporateFlag when the
        // plate is valid and false otherwise.
        if ((0x800000L & dirtyFlags) != 0L) {
            showBirthInfo = !corporateFlag;
        } else {
            showBirthInfo = false;
        }
        boolean birthInfoValid;
        // birthInfoValid is fetched, and slot 5 registered, only when 0x800 is set, that is, when
        // the plate is valid and corporateFlag is false. Otherwise it stays false and slot 5 is
        // not re-registered on this pass.
        if ((dirtyFlags & 0x800L) != 0L) {
            MediatorLiveData birthInfoValidData;
            if (viewModel != null) {
                birthInfoValidData = viewModel.getBirthInfoValid();
            } else {
                birthInfoValidData = null;
            }
            updateLiveDataRegistration(5, birthInfoValidData);
            birthInfoValid = ViewDataBinding.safeUnbox(birthInfoValidData != null ? (Boolean) birthInfoValidData.getValue() : noValue);
        } else {
            birthInfoValid = false;
        }
        int textColorRes = R.color.v5_white100;
        int blackColorRes = R.color.v5_black100;
        boolean clickable;
        int textColor;
        int tintColor;
        // For a non-corporate owner the submit button is enabled only when both plate and birth
        // info are valid. Example: plate true and birth true give tint v5_black100, clickable, and
        // text v5_white100. Birth false gives tint v5_gray100, not clickable, and text v5_gray500.
        if ((dirtyFlags & 0x1041000L) != 0L) {
            if (!plateNumberValid) {
                birthInfoValid = false;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= birthInfoValid ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= birthInfoValid ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= birthInfoValid ? 2147483648L : 1073741824L;
            }
            tintColor = (dirtyFlags & 0x1000L) != 0L
                    ? ViewDataBinding.getColorFromResource(this.submitButton, !birthInfoValid ? R.color.v5_gray100 : blackColorRes) : 0;
            clickable = (dirtyFlags & 0x40000L) != 0L ? birthInfoValid : false;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                MaterialButton button;
                if (birthInfoValid) {
                    button = this.submitButton;
                } else {
                    button = this.submitButton;
                    textColorRes = R.color.v5_gray500;
                }
                textColor = ViewDataBinding.getColorFromResource(button, textColorRes);
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
            tintColor = 0;
            clickable = false;
        }
        long birthInfoVisibilityFlags = dirtyFlags & 0x314L;
        int birthInfoVisibility;
        // birthInfoVisibility is 0 (VISIBLE) only for a valid plate with corporateFlag false, and
        // 8 (GONE) otherwise. The same value goes to both mboundView2 and carNumberLayout.
        if (birthInfoVisibilityFlags != 0L) {
            if (!plateNumberValid) {
                showBirthInfo = false;
            }
            if (birthInfoVisibilityFlags != 0L) {
                dirtyFlags |= showBirthInfo ? 536870912L : 268435456L;
            }
            if (!showBirthInfo) {
                birthInfoVisibility = 8;
            } else {
                birthInfoVisibility = 0;
            }
        } else {
            birthInfoVisibility = 0;
        }
        long submitFlags = dirtyFlags & 0x334L;
        boolean submitClickable;
        int submitTextColor;
        // A corporate owner overrides the birth-info result: the submit button gets a v5_black100
        // tint and v5_white100 text, and stays clickable whatever birthInfoValid holds.
        if (submitFlags != 0L) {
            if (corporateFlag) {
                tintColor = ViewDataBinding.getColorFromResource(this.submitButton, R.color.v5_black100);
            }
            submitClickable = corporateFlag ? true : clickable;
            submitTextColor = corporateFlag ? ViewDataBinding.getColorFromResource(this.submitButton, R.color.v5_white100) : textColor;
        } else {
            tintColor = 0;
            submitTextColor = 0;
            submitClickable = false;
        }
        // batch finished
        if ((dirtyFlags & 0x314L) != 0L) {
                // All three visibility writes share the 0x314 mask, since each one is derived from
                // plateNumberValid and corporateFlag.
                this.mboundView2.setVisibility(birthInfoVisibility);
                this.carNumberLayout.setVisibility(birthInfoVisibility);
                this.submitButton.setVisibility(submitVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
                // carNameEditText shows plateNumber, and carNumberEditText, set further down,
                // shows birthInfo.
                TextViewBindingAdapter.setText(this.carNameEditText, plateNumber);
        }
        // The listeners are attached only on a full invalidation, once from the constructor and
        // again on any later invalidateAll, and not on each data change.
        if ((0x200L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.carNameEditText, null, null, null, firstTextListener);
                TextViewBindingAdapter.setTextWatcher(this.carNumberEditText, null, null, null, secondTextListener);
                CompoundButtonBindingAdapter.setListeners(this.firstRadioButton, null, firstRadioButtonisCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.secondRadioButton, null, secondRadioButtonisCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
                TextViewBindingAdapter.setText(this.carNumberEditText, birthInfo);
        }
        if (submitFlags != 0L) {
                // setBackgroundTintList exists only from API 21. Older builds skip the tint but
                // still update clickability and text colour.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.submitButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                }
                this.submitButton.setClickable(submitClickable);
                this.submitButton.setTextColor(submitTextColor);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
                this.firstRadioButton.setBackground(firstBackground);
                this.secondRadioButton.setBackground(secondBackground);
                CompoundButton radioButton = this.secondRadioButton;
                // secondRadioButton mirrors individualOwner and firstRadioButton mirrors
                // corporateOwner. setChecked is called only when the state differs, so a value the
                // user just set, and that was echoed back through the inverse listener, is not
                // written into the button again.
                if (radioButton.isChecked() != individualOwner) {
                    radioButton.setChecked(individualOwner);
                }
        }
        if ((dirtyFlags & 0x302L) != 0L) {
                CompoundButton radioButton = this.firstRadioButton;
                if (radioButton.isChecked() != corporateOwner) {
                    radioButton.setChecked(corporateOwner);
                }
        }
    }

    /**
     * Runs on each carNameEditText text change and copies the text into plateNumber. With a null
     * view model or LiveData the edit is dropped. Otherwise slot 6 fires and the next pass
     * refreshes the text from plateNumber.
     */
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Inverse of viewModel.plateNumber
            GalviVanMainFragmentBinding binding = GalviVanMainFragmentBindingImpl.this;
            String text = binding.carNameEditText.getText().toString();
            GalviVanMainViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData plateNumber = viewModel.getPlateNumber();
                if (plateNumber != null) {
                    plateNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Copies carNumberEditText's text into birthInfo, which re-marks slot 3 through its registered
     * observer.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Inverse of viewModel.birthInfo
            GalviVanMainFragmentBinding binding = GalviVanMainFragmentBindingImpl.this;
            String text = binding.carNumberEditText.getText().toString();
            GalviVanMainViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData birthInfo = viewModel.getBirthInfo();
                if (birthInfo != null) {
                    birthInfo.setValue(text);
                }
            }
        }
    };
    /**
     * Copies firstRadioButton's checked state into isCorporateOwner. The slot 1 change re-runs the
     * corporate group, where the isChecked guard stops the value being pushed back.
     */
    public final InverseBindingListener firstRadioButtonisCheckedAttrChanged = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Inverse of viewModel.isCorporateOwner
            GalviVanMainFragmentBinding binding = GalviVanMainFragmentBindingImpl.this;
            boolean checked = binding.firstRadioButton.isChecked();
            GalviVanMainViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData isCorporateOwner = viewModel.isCorporateOwner();
                if (isCorporateOwner != null) {
                    isCorporateOwner.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies secondRadioButton's checked state into isIndividualOwner. This re-marks slot 0 and so
     * refreshes both radio backgrounds.
     */
    public final InverseBindingListener secondRadioButtonisCheckedAttrChanged = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Inverse of viewModel.isIndividualOwner
            GalviVanMainFragmentBinding binding = GalviVanMainFragmentBindingImpl.this;
            boolean checked = binding.secondRadioButton.isChecked();
            GalviVanMainViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData isIndividualOwner = viewModel.isIndividualOwner();
                if (isIndividualOwner != null) {
                    isIndividualOwner.setValue(checked);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the view model arrives only through setViewModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    // used by GalviVanFragment
    @Override
    public void setViewModel(@Nullable GalviVanMainViewModel viewModel) {
        // 0x100 is in each group mask of the first block, so after a swap those LiveData are
        // fetched from the new model and re-registered in their slots.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }
}
