/*
 * Concrete binding for one grade unit. setScoreValue, setLabel and setProgress each store a value,
 * set their own dirty bit (0x1, 0x2, 0x4), notify the matching BR id and request a rebind, while
 * invalidateAll sets 0x8. executeBindings copies and clears the bits, then updates only the views
 * whose bit or the full-rebind bit is set. setVariable routes the three BR ids to the same
 * setters, which lets the enclosing grade binding or generic code set values by id.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemTireDetailGradeUnitBindingImpl extends ItemTireDetailGradeUnitBinding {

    /**
     * Starts at 0. Only the mapping constructor calls invalidateAll, which sets 0x8.
     */
    public long mDirtyFlags;

    /**
     * This constructor does not invalidate, so nothing is pending until a setter or invalidateAll
     * runs.
     */
    public ItemTireDetailGradeUnitBindingImpl(DataBindingComponent component, View root, ProgressBar progressBar,
            TextView labelView, TextView scoreView) {
        super(component, root, progressBar, labelView, scoreView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public final void setScoreValue(Integer scoreValue) {
        this.mScoreValue = scoreValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled. Setting the same value again
        // still marks it dirty.
        notifyPropertyChanged(BR.scoreValue);
        requestRebind();
    }
    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        requestRebind();
    }
    @Override
    public final void setProgress(Integer progress) {
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear under the lock: a setter that runs after this sets its bit again for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer scoreValue = mScoreValue;
        String label = mLabel;
        Integer progress = mProgress;
        // Masks pair each variable's bit with 0x8: score 0x9, label 0xa, progress 0xc. For
        // example, after setLabel only, the flags are 0x2, so only 0x2 & 0xa is nonzero and only
        // the label view is touched.
        long scoreDirty = dirtyFlags & 0x9L;
        // safeUnbox makes a null score 0, so the text is "0". A score of 87 gives "87".
        String scoreText = scoreDirty != 0 ? String.valueOf(ViewDataBinding.safeUnbox(scoreValue)) : null;
        long labelDirty = dirtyFlags & 0xaL;
        long progressDirty = dirtyFlags & 0xcL;
        // A null progress also unboxes to 0.
        int progressInt = progressDirty != 0 ? ViewDataBinding.safeUnbox(progress) : 0;

        if (progressDirty != 0) {
            this.progressBar.setProgress(progressInt);
        }
        if (labelDirty != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if (scoreDirty != 0) {
            TextViewBindingAdapter.setText(this.scoreView, scoreText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An argument of the wrong type for its id fails with a ClassCastException. Unknown ids
        // return false without changing anything.
        if (BR.scoreValue == variableId) {
            setScoreValue((Integer) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ItemTireDetailGradeUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no includes and no id map: every view is found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemTireDetailGradeUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the progress bar, slot 1 the label and slot 3 the score, so the order differs
        // from the slot numbers.
        this(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        // The last step, so a fresh binding fills all three views on its first executeBindings.
        invalidateAll();
    }
}
