/*
 * Binds a RepairEstimationDetailViewModel to the review header. Three integer LiveData drive the
 * progress of accuracyBar, kindnessBar and qualityBar, and a rating LiveData supplies the four
 * score texts. Setting the view model, or a change in one of those LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits, re-reads
 * only the sources whose bits are set, re-registers their observers and writes only the matching
 * views. Changes to mDirtyFlags in the methods here happen inside synchronized(this).
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.activity.galvivan.InitMutableLiveData;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewRating;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemRepairEstimationDetailReviewHeaderBindingImpl extends ItemRepairEstimationDetailReviewHeaderBinding {

    /**
     * Slot table for ViewDataBinding.mapBindings, which puts each keyed view into slots 8 to 12 of
     * the bindings array. Nothing in this class reads those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298186, 8);
        sViewsWithIds.put(2131298174, 9);
        sViewsWithIds.put(2131298182, 10);
        sViewsWithIds.put(2131298173, 11);
        sViewsWithIds.put(2131298177, 12);
    }

    public ItemRepairEstimationDetailReviewHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills a 13-slot array. Slot 0 is the root,
        // slots 1 to 7 are the bound views, and slots 8 to 12 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemRepairEstimationDetailReviewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order (slot 5 accuracyText, 4
        // accuracyBar, 7 kindnessText and so on). A wrong slot gives a ClassCastException or binds
        // data to the wrong view.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag each view carried in the layout, so later getTag calls on these views see
        // null.
        this.accuracyText.setTag(null);
        this.accuracyBar.setTag(null);
        this.kindnessText.setTag(null);
        this.kindnessBar.setTag(null);
        this.qualityText.setTag(null);
        this.qualityBar.setTag(null);
        this.totalScoreText.setTag(null);
        // Links root to this binding so the data-binding lookup from a view finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even before setViewModel is
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is inside every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38, 0x3f), so this one bit forces all four reads and all view
                // writes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from a LiveData change, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(RepairEstimationDetailViewModel ViewModel) {
        // The field is stored before the bit is set. Bit 0x10 is in all four masks, so a new view
        // model re-reads and re-registers every LiveData on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners that the viewModel variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0
        // kindness, 1 quality, 2 accuracy, 3 rating. Any other id returns false, so nothing is
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUpdateKindness((InitMutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmUpdateQuality((InitMutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmUpdateAccuracy((InitMutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmRatingData((MutableLiveData<RepairEstDetailShopReviewRating>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUpdateKindness(InitMutableLiveData<Integer> VmUpdateKindness, int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed. Only then is bit 0x1 set and
        // true returned, which tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateQuality(InitMutableLiveData<Integer> VmUpdateQuality, int fieldId) {
        // Same rule as for kindness, but it sets bit 0x2, which only the 0x32 mask in
        // executeBindings picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateAccuracy(InitMutableLiveData<Integer> VmUpdateAccuracy, int fieldId) {
        // Sets bit 0x4, picked up only by the 0x34 mask, so only accuracyBar is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRatingData(MutableLiveData<RepairEstDetailShopReviewRating> VmRatingData, int fieldId) {
        // Sets bit 0x8, picked up by the 0x38 mask, which refreshes all four text views together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change that arrives while views are
            // being written sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVmUpdateKindnessInt1 = 0;
        int viewModelVmUpdateQualityInt2 = 0;
        int viewModelVmUpdateAccuracyInt3 = 0;
        MutableLiveData<RepairEstDetailShopReviewRating> viewModelVmRatingData = null;
        String viewModelVmRatingDataTotalScore = null;
        InitMutableLiveData<Integer> viewModelVmUpdateKindness = null;
        InitMutableLiveData<Integer> viewModelVmUpdateQuality = null;
        Integer viewModelVmUpdateQualityInt = null;
        InitMutableLiveData<Integer> viewModelVmUpdateAccuracy = null;
        Integer viewModelVmUpdateKindnessInt = null;
        String viewModelVmRatingDataKindness = null;
        RepairEstDetailShopReviewRating viewModelVmRatingDataValue = null;
        Integer viewModelVmUpdateAccuracyInt = null;
        String viewModelVmRatingDataQuality = null;
        String viewModelVmRatingDataAccuracy = null;
        // Read once into a local, so the whole pass sees one view model even if setViewModel runs
        // meanwhile.
        RepairEstimationDetailViewModel viewModel = mViewModel;

        // With none of the six known bits set, every read is skipped and the write blocks below
        // also test false.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the kindness bit plus the view model bit and the invalidate-all bit. For
            // example, flags of 0x2 (only quality changed) fail this test, so kindness is not
            // re-read and its bar keeps its progress.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateKindness
                    viewModelVmUpdateKindness = viewModel.getKindnessScore();
                }
                // Points observer slot 0 at the current LiveData. With a null view model it
                // receives null, so a later change there marks nothing.
                updateLiveDataRegistration(0, viewModelVmUpdateKindness);
                if (viewModelVmUpdateKindness != null) {
                    viewModelVmUpdateKindnessInt = viewModelVmUpdateKindness.getValue();
                }
                // safeUnbox turns a missing value (null view model, null LiveData or an unset
                // value) into 0, so the bar shows progress 0.
                viewModelVmUpdateKindnessInt1 = ViewDataBinding.safeUnbox(viewModelVmUpdateKindnessInt);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateQuality
                    viewModelVmUpdateQuality = viewModel.getQualityScore();
                }
                // Observer slot 1 follows the quality LiveData, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelVmUpdateQuality);
                if (viewModelVmUpdateQuality != null) {
                    viewModelVmUpdateQualityInt = viewModelVmUpdateQuality.getValue();
                }
                viewModelVmUpdateQualityInt2 = ViewDataBinding.safeUnbox(viewModelVmUpdateQualityInt);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateAccuracy
                    viewModelVmUpdateAccuracy = viewModel.getAccuracyScore();
                }
                // Observer slot 2 follows the accuracy LiveData, matching case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelVmUpdateAccuracy);
                if (viewModelVmUpdateAccuracy != null) {
                    viewModelVmUpdateAccuracyInt = viewModelVmUpdateAccuracy.getValue();
                }
                viewModelVmUpdateAccuracyInt3 = ViewDataBinding.safeUnbox(viewModelVmUpdateAccuracyInt);
            }

            // 0x38 is the rating bit plus the view model and invalidate-all bits.
            if((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ratingData
                        viewModelVmRatingData = viewModel.getReviewRating();
                    }
                    updateLiveDataRegistration(3, viewModelVmRatingData);
                    if (viewModelVmRatingData != null) {
                        viewModelVmRatingDataValue = viewModelVmRatingData.getValue();
                    }

                    // With no rating value, the four strings stay null and are written to the text
                    // views as null.
                    if (viewModelVmRatingDataValue != null) {
                        viewModelVmRatingDataTotalScore = viewModelVmRatingDataValue.getTotalScore();
                        viewModelVmRatingDataQuality = viewModelVmRatingDataValue.getQuality();
                        viewModelVmRatingDataKindness = viewModelVmRatingDataValue.getKindness();
                        viewModelVmRatingDataAccuracy = viewModelVmRatingDataValue.getAccuracy();
                    }
            }
        }
        // The write masks are the same as the read masks, so a view is written only when its
        // source was re-read in this pass. The defaults of the locals never reach a view.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.accuracyText, viewModelVmRatingDataAccuracy);
            TextViewBindingAdapter.setText(this.kindnessText, viewModelVmRatingDataKindness);
            TextViewBindingAdapter.setText(this.qualityText, viewModelVmRatingDataQuality);
            TextViewBindingAdapter.setText(this.totalScoreText, viewModelVmRatingDataTotalScore);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The LiveData integer goes straight to setProgress, with no scaling against the bar's
            // maximum.
            this.accuracyBar.setProgress(viewModelVmUpdateAccuracyInt3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.kindnessBar.setProgress(viewModelVmUpdateKindnessInt1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.qualityBar.setProgress(viewModelVmUpdateQualityInt2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateKindness
        flag 1 (0x2L): viewModel.updateQuality
        flag 2 (0x4L): viewModel.updateAccuracy
        flag 3 (0x8L): viewModel.ratingData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): everything (invalidateAll)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RepairEstimationDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
