/*
 * Connects the tire detail screen to its view model by passing the model down to the embedded
 * grade section. The constructor maps 23 slots, wraps the caution section with that binding's own
 * bind call, registers the grade binding as contained and schedules a first pass. setViewModel and
 * invalidateAll mark bits in mDirtyFlags. executeBindings then copies the model into the grade
 * binding and runs that binding's pending work at once. Invalidation, pending state and the
 * lifecycle owner are all forwarded to the grade binding so the two stay in step.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import kr.co.valratec.BR;
import kr.co.valratec.R;
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel;
import kr.co.valratec.presentation.widget.WidgetTireSupplierCompanyLabel;
import kr.co.valratec.widget.TireThumbnailLabel;
import kr.co.valratec.widget.autosliderview.AutoSliderView;
import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Tire detail fragment: views at slots 1 to 20 (their binding_N tags), the grade section included
 * at slot 21 and the caution/service-area section, a view-binding layout, found by id at slot 22.
 * The view model goes on to the grade section, which reads its LiveData values.
 */
public class FragmentTireDetailBindingImpl extends FragmentTireDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds an include of item_tire_detail_grade whose binding is placed in
        // slot 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"item_tire_detail_grade"}, new int[] {21},
            new int[] {R.layout.item_tire_detail_grade});
        sViewsWithIds = new SparseIntArray();
        // The caution section has no binding tag, so it is found by id and placed in slot 22 as a
        // plain View.
        sViewsWithIds.put(R.id.cautionServiceArea, 22);
    }

    public long mDirtyFlags = -1L;

    public FragmentTireDetailBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentTireDetailBindingImpl(View root, Object[] bindings) {
        // Slot 22 holds only a View, so the caution section's binding is made here by its own bind
        // call; slot 21 already holds a binding object from the include mapping.
        super(null, root, (TextView) bindings[1],
            ItemTireDetailCautionServiceAreaBinding.bind((View) bindings[22]),
            (TextView) bindings[2], (ItemTireDetailGradeBinding) bindings[21],
            (AutoSliderView) bindings[3], (WebView) bindings[4], (TextView) bindings[5],
            (TireThumbnailLabel) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8],
            (ConstraintLayout) bindings[9], (ChipGroup) bindings[10], (ViewPager2) bindings[11],
            (TabLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
            (TextView) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[17],
            (VerticalScrollView) bindings[18], (ValratecTitleBar) bindings[19],
            (WidgetTireSupplierCompanyLabel) bindings[20]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Only slots 1 to 20 are cleared; slot 21 holds an included binding and slot 22 a view
        // found by id, not tagged views.
        for (int i = 1; i <= 20; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Registers this binding as the grade binding's container before the first pass is
        // scheduled below.
        setContainedBinding(gradeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The grade binding is invalidated as well, so a full rebind refreshes its views even when
        // the view model did not change.
        gradeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either binding has any; this binding's own flags are checked
        // first, under the lock.
        return gradeBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TireDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TireDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The grade binding gets the same owner, so its LiveData values are observed for the same
        // lifecycle as this screen.
        gradeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Writes the field directly instead of calling the grade binding's setter, then
            // invalidates it so its next pass rereads every value. Example: setViewModel(vm)
            // leaves 1L, 1 & 3 is non-zero, so vm is copied down.
            gradeBinding.mViewModel = mViewModel;
            gradeBinding.invalidateAll();
        }
        // Runs the grade binding's pending work now, even when this pass changed nothing, so work
        // that binding queued on its own is not held back.
        executeBindingsOn(gradeBinding);
    }
}
