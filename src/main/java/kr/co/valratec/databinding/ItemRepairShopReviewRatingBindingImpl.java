/*
 * Rating-section binding that tracks five LiveData slots (ids 0 to 4), the vm variable and an
 * invalidate bit in one dirty-flag word. A LiveData change arrives at onFieldChange, which routes
 * by slot to a handler that sets that slot's bit. setVm sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes and clears the bits under the lock, then refreshes a bar or label group
 * only when its mask matches; each mask is the slot bit plus 0x20 and 0x40.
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

import kr.co.valratec.activity.galvivan.InitMutableLiveData;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemRepairShopReviewRatingBindingImpl extends ItemRepairShopReviewRatingBinding {

    /**
     * Layout containers and review views found by id go into slots 8 to 12 of the thirteen-slot
     * array and get no field here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(kr.co.valratec.R.id.mProgressLayoutSecond, 8);
        sViewsWithIds.put(kr.co.valratec.R.id.mProgressReviewSecond, 9);
        sViewsWithIds.put(kr.co.valratec.R.id.mProgressLayoutFourth, 10);
        sViewsWithIds.put(kr.co.valratec.R.id.mProgressReviewFirst, 11);
        sViewsWithIds.put(kr.co.valratec.R.id.mProgressLayoutFirst, 12);
    }

    public ItemRepairShopReviewRatingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemRepairShopReviewRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: labelFirst, barFirst, labelFourth,
        // barFourth, labelSecond, barSecond, labelThird. So slot 5 becomes mLabelFirst and slot 1
        // becomes mLabelThird.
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
        this.mLabelFirst.setTag(null);
        this.mBarFirst.setTag(null);
        this.mLabelFourth.setTag(null);
        this.mBarFourth.setTag(null);
        this.mLabelSecond.setTag(null);
        this.mBarSecond.setTag(null);
        this.mLabelThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches the outer mask 0x7f and every per-view mask from 0x61 to
                // 0x70, so the next pass refreshes all views.
                mDirtyFlags = 0x40L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slots 1 and 4 hold plain
        // MutableLiveData and the others InitMutableLiveData. Any other id returns false and
        // dirties nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingAverage((InitMutableLiveData) object, fieldId);
            case 1 :
                return onChangeRatingOneScore((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeRatingOneFifty((InitMutableLiveData) object, fieldId);
            case 3 :
                return onChangeRatingOneWithScore((InitMutableLiveData) object, fieldId);
            case 4 :
                return onChangeRatingOneHundred((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingAverage(InitMutableLiveData RatingAverage, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true, which
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingOneScore(MutableLiveData RatingOneScore, int fieldId) {
        // Same rule for slot 1, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingOneFifty(InitMutableLiveData RatingOneFifty, int fieldId) {
        // Same rule for slot 2, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingOneWithScore(InitMutableLiveData RatingOneWithScore, int fieldId) {
        // Same rule for slot 3, with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingOneHundred(MutableLiveData RatingOneHundred, int fieldId) {
        // Same rule for slot 4, with bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int barFourthProgress;
        int barSecondProgress;
        int barFirstProgress;

        // 0x7f is every bit from 0x1 to 0x40; when none is set, the progress values default to 0
        // and no view setter below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 is slot 0 plus vm plus invalidateAll. Passing null to
            // updateLiveDataRegistration drops any observer on slot 0, and safeUnbox turns a null
            // Integer into 0.
            if ((dirtyFlags & 0x61L) != 0) {
                updateLiveDataRegistration(0, null);
                barFourthProgress = ViewDataBinding.safeUnbox((Integer) null);
            }
            else {
                barFourthProgress = 0;
            }
            // Slot 1 has no bar; its mask drives the first, fourth and second labels below.
            if ((dirtyFlags & 0x62L) != 0) {
                updateLiveDataRegistration(1, null);
            }
            // Example: after setVm the bits are 0x20, which matches 0x64, so slot 2 is registered
            // again and the second bar's progress is set.
            if ((dirtyFlags & 0x64L) != 0) {
                updateLiveDataRegistration(2, null);
                barSecondProgress = ViewDataBinding.safeUnbox((Integer) null);
            }
            else {
                barSecondProgress = 0;
            }
            // Mask 0x68 ties slot 3 to the first bar.
            if ((dirtyFlags & 0x68L) != 0) {
                updateLiveDataRegistration(3, null);
                barFirstProgress = ViewDataBinding.safeUnbox((Integer) null);
            }
            else {
                barFirstProgress = 0;
            }
            // Mask 0x70 ties slot 4 to the third label.
            if ((dirtyFlags & 0x70L) != 0) {
                updateLiveDataRegistration(4, null);
            }
        }
        else {
            barFourthProgress = 0;
            barFirstProgress = 0;
            barSecondProgress = 0;
        }
        // These three labels share slot 1's mask, so they are always refreshed together.
        if((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mLabelFirst, null);
            TextViewBindingAdapter.setText(this.mLabelFourth, null);
            TextViewBindingAdapter.setText(this.mLabelSecond, null);
        }
        // Each bar is set only when its own slot, vm or invalidateAll is dirty, which leaves the
        // other bars untouched.
        if((dirtyFlags & 0x68L) != 0) {
            this.mBarFirst.setProgress(barFirstProgress);
        }
        if((dirtyFlags & 0x61L) != 0) {
            this.mBarFourth.setProgress(barFourthProgress);
        }
        if((dirtyFlags & 0x64L) != 0) {
            this.mBarSecond.setProgress(barSecondProgress);
        }
        if((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mLabelThird, null);
        }
    }
    /* flag mapping
        0x1L - 0x10L: observed fields 0 to 4
        0x40L: invalidateAll
    */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.vm returns false; a value of another type fails at the cast.
        if (BR.vm == variableId) {
            setVm((kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // vm is bit 0x20, the bit every per-view mask (0x61 to 0x70) carries besides its field
    @Override
    public final void setVm(@Nullable kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel vm) {
        // vm is stored before its bit is set, so the pass that consumes 0x20 sees the new value.
        this.mVm = vm;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
