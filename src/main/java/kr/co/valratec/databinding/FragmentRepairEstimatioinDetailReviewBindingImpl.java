/*
 * Binds a repair estimate review fragment to its view model. It fills the empty-review text and
 * shows or hides the review-list button from the platform entity held in a LiveData, and passes
 * the same view model on to an included header binding. Setters and LiveData callbacks only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock,
 * reads the current values and writes the views. The header binding is owned as a contained child,
 * so invalidation, pending-binding checks, the lifecycle owner and each binding pass are all
 * forwarded to it.
 */
package kr.co.valratec.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class FragmentRepairEstimatioinDetailReviewBindingImpl extends FragmentRepairEstimatioinDetailReviewBinding {

    /**
     * Layout slot 2 includes the header layout, whose binding is placed at slot 4 of the
     * eight-slot bindings array built by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three view ids mapped to slots 5, 6 and 7 of the same array, so those views are located by
     * id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"item_repair_estimation_detail_review_header"}, new int[]{4}, new int[]{2131493245});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298163, 5);
        sViewsWithIds.put(2131298164, 6);
        sViewsWithIds.put(2131298161, 7);
    }
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView emptyReviewText;
    public final ItemRepairEstimationDetailReviewHeaderBinding headerBinding;

    public FragmentRepairEstimatioinDetailReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-element array indexed by the
        // slot numbers the private constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRepairEstimatioinDetailReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[6]
            );
        // The root and each mapped view have their tags reset to null once the array is built.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyReviewText = (TextView) bindings[1];
        this.emptyReviewText.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.headerBinding = (ItemRepairEstimationDetailReviewHeaderBinding) bindings[4];
        // Registering the header as a contained binding ties its rebinding to this one, which is
        // why the later overrides can forward to it.
        setContainedBinding(this.headerBinding);
        this.repairEstReviewTabGoToReviewListBtn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with only the invalidate-all bit, so the first
        // executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock first, and the header is asked only if none
        // are set, so pending work in either one reports true.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x4 alone passes every mask tested in
            // executeBindings, both 0x7 and 0x6.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well; otherwise its own views would keep their old values
        // after a full refresh.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the header observe its LiveData under the same lifecycle as
        // this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot passed to updateLiveDataRegistration for the platform
        // entity LiveData; no other slot is registered, so other ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPlatformEntity((MutableLiveData<RepairEstimationDetailPlatformEntity>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlatformEntity(MutableLiveData<RepairEstimationDetailPlatformEntity> viewModelPlatformEntity, int fieldId) {
        // Field id 0 means the whole LiveData value changed; setting 0x1 and returning true makes
        // the library schedule a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RepairEstimationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to run later.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that arrives while the views
        // are being written raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RepairEstimationDetailViewModel viewModel = mViewModel;
        boolean viewModelShowAllReviewBtn = false;
        boolean viewModelEmptyReviewCommentEmpty = false;
        MutableLiveData<RepairEstimationDetailPlatformEntity> viewModelPlatformEntity = null;
        int viewModelReviewBtn = 0;
        String viewModelEmptyReviewComment = null;
        RepairEstimationDetailPlatformEntity viewModelPlatformEntityGetValue = null;
        String emptyReviewTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.platformEntity
                    viewModelPlatformEntity = viewModel.getPlatformData();
                }
                // Registration runs on every pass, so slot 0 follows whichever LiveData the
                // current view model returns, and a later value change on it reaches
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelPlatformEntity);


                if (viewModelPlatformEntity != null) {
                    // read viewModel.platformEntity.getValue()
                    viewModelPlatformEntityGetValue = viewModelPlatformEntity.getValue();
                }


                // A null view model, LiveData or value leaves showAllReviewBtn false and the
                // comment null, which the steps below turn into a hidden button and the fallback
                // text.
                if (viewModelPlatformEntityGetValue != null) {
                    // read viewModel.platformEntity.getValue().showAllReviewBtn
                    viewModelShowAllReviewBtn = viewModelPlatformEntityGetValue.getShowAllReviewBtn();
                    // read viewModel.platformEntity.getValue().emptyReviewComment
                    viewModelEmptyReviewComment = viewModelPlatformEntityGetValue.getEmptyReviewComment();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowAllReviewBtn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: showAllReviewBtn true gives View.VISIBLE for the review-list button,
                // and false, including the no-value case, gives View.GONE.
                if (viewModelShowAllReviewBtn) {
                    viewModelReviewBtn = android.view.View.VISIBLE;
                } else {
                    viewModelReviewBtn = android.view.View.GONE;
                }
                // read TextUtils.isEmpty(viewModel.platformEntity.getValue().emptyReviewComment)
                viewModelEmptyReviewCommentEmpty = TextUtils.isEmpty(viewModelEmptyReviewComment);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmptyReviewCommentEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // TextUtils.isEmpty treats both null and "" as empty, so a comment of "" shows the
                // fixed fallback string while "abc" is shown unchanged.
                emptyReviewTextValue = viewModelEmptyReviewCommentEmpty ? "\uc218\ub9ac \ud6c4 \uccab \ud6c4\uae30\ub97c \ub0a8\uaca8\ubcf4\uc138\uc694" : viewModelEmptyReviewComment;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.emptyReviewText, emptyReviewTextValue);
            this.repairEstReviewTabGoToReviewListBtn.setVisibility(viewModelReviewBtn);
        }
        // The header needs the view model again only when the view model was replaced or
        // everything was invalidated; a LiveData change alone (0x1) does not pass this mask.
        if ((dirtyFlags & 0x6L) != 0) {

            this.headerBinding.setViewModel(viewModel);
        }
        // Runs the header's pending bindings right after this binding's own, so both are written
        // in the same pass.
        executeBindingsOn(this.headerBinding);
    }
    // dirty flags: 0x1 live data changed, 0x2 view model set, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, and an object that
        // is not a RepairEstimationDetailViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RepairEstimationDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
