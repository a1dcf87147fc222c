/*
 * Binds a tire detail view model to a grade section: four included grade-unit bindings, a short
 * description, a recommend score text, a recommend progress bar and a recommend text. Four
 * LiveData values from the view model are observed under local ids 0 to 3, and each change sets
 * its own dirty bit, 0x1 to 0x8. invalidateAll instead sets the full-rebind bit 0x20 and
 * invalidates every unit. executeBindings registers and reads only the groups whose bits are set,
 * pushes percentages, scores and texts into the units and views, and then runs the four unit
 * bindings. The lifecycle owner is passed down to the units so that they share it with this
 * binding.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kr.co.valratec.R;
import kr.co.valratec.activity.galvivan.InitMutableLiveData;
import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemTireDetailGradeBindingImpl extends ItemTireDetailGradeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The root in slot 0 contains four includes of the same unit layout, which land
        // in slots 5 to 8 (rain, dry, comfort, wear, in that order).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"item_tire_detail_grade_unit", "item_tire_detail_grade_unit", "item_tire_detail_grade_unit", "item_tire_detail_grade_unit"},
            new int[] {5, 6, 7, 8}, new int[] {R.layout.item_tire_detail_grade_unit,
                                            R.layout.item_tire_detail_grade_unit,
                                            R.layout.item_tire_detail_grade_unit,
                                            R.layout.item_tire_detail_grade_unit});
        sViewsWithIds = new SparseIntArray();
        // The title is found by id in slot 9. Slots 1 to 4 are the tagged description, score,
        // progress bar and recommend text views.
        sViewsWithIds.put(R.id.tireDetailRecommendScoreTitle, 9);
    }
    /**
     * Bits: 0x1 review score percent, 0x2 recommend text, 0x4 recommend score, 0x8 product detail,
     * 0x20 full rebind. Each group's mask adds 0x30 to its own bit, so a full rebind touches every
     * group. The initial -1 is replaced by 0x20 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ItemTireDetailGradeUnitBinding rainDrivingUnit;
    public final ItemTireDetailGradeUnitBinding dryDrivingUnit;
    public final ItemTireDetailGradeUnitBinding comfortUnit;
    public final ItemTireDetailGradeUnitBinding wearUnit;
    public final TextView shortDescriptionView;
    public final TextView recommendScoreView;
    public final ProgressBar recommendProgressBar;
    public final TextView recommendTextView;

    public ItemTireDetailGradeBindingImpl(View root) {
        // Passes a null component both to mapBindings and to the base class.
        this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTireDetailGradeBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // the included unit layouts report their changes to this binding
        this.rainDrivingUnit = (ItemTireDetailGradeUnitBinding) bindings[5];
        // Each unit binding is recorded as contained only if its slot was filled.
        if (rainDrivingUnit != null) {
            setContainedBinding(rainDrivingUnit);
        }
        this.dryDrivingUnit = (ItemTireDetailGradeUnitBinding) bindings[6];
        if (dryDrivingUnit != null) {
            setContainedBinding(dryDrivingUnit);
        }
        this.comfortUnit = (ItemTireDetailGradeUnitBinding) bindings[7];
        if (comfortUnit != null) {
            setContainedBinding(comfortUnit);
        }
        this.wearUnit = (ItemTireDetailGradeUnitBinding) bindings[8];
        if (wearUnit != null) {
            setContainedBinding(wearUnit);
        }
        this.shortDescriptionView = (TextView) bindings[1];
        this.shortDescriptionView.setTag(null);
        this.recommendScoreView = (TextView) bindings[2];
        this.recommendScoreView.setTag(null);
        this.recommendProgressBar = (ProgressBar) bindings[3];
        this.recommendProgressBar.setTag(null);
        this.recommendTextView = (TextView) bindings[4];
        this.recommendTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20. That bit is inside every group mask in executeBindings, so
                // everything is recomputed and the fixed unit labels are applied.
                mDirtyFlags = 0x20L;
        }
        // The units are invalidated too, so their own views are redrawn alongside this binding.
        rainDrivingUnit.invalidateAll();
        dryDrivingUnit.invalidateAll();
        comfortUnit.invalidateAll();
        wearUnit.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any unit with unfinished work makes this binding pending as well.
        if (rainDrivingUnit.hasPendingBindings()) {
            return true;
        }
        if (dryDrivingUnit.hasPendingBindings()) {
            return true;
        }
        if (comfortUnit.hasPendingBindings()) {
            return true;
        }
        if (wearUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the ids passed to updateLiveDataRegistration in
        // executeBindings: 0 review percent, 1 recommend text, 2 recommend score, 3 product
        // detail. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReviewScorePercent((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRecommendText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRecommendScore((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelProductDetail((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReviewScorePercent(LiveData viewModelReviewScorePercent, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. The bit is set and
        // true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRecommendText(LiveData viewModelRecommendText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRecommendScore(LiveData viewModelRecommendScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProductDetail(LiveData viewModelProductDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each unit gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rainDrivingUnit.setLifecycleOwner(lifecycleOwner);
        dryDrivingUnit.setLifecycleOwner(lifecycleOwner);
        comfortUnit.setLifecycleOwner(lifecycleOwner);
        wearUnit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TireDetailViewModel viewModel = mViewModel;
        int wearPercent;
        int comfortPercent;
        int recommendScore;
        int dryDrivingScore;
        int wearToleranceScore;
        int drivingComfortScore;
        int rainDrivingScore;
        int dryPercent;
        int rainPercent;
        String recommendText;
        String shortDescription;
        String recommendScoreText;

        // 0x3f covers every bit, so this block is skipped only when nothing is dirty, in which
        // case all locals take defaults.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The labeled block lets the four percentages fall back to zero together, whether
            // their group is not dirty, the view model or LiveData is null, or its value is null.
            // A break skips the fallback only when real values were read.
            reviewScore: {
                if ((dirtyFlags & 0x31L) != 0) {
                    MutableLiveData viewModelReviewScorePercent;
                    if (viewModel != null) {
                        viewModelReviewScorePercent = viewModel.getReviewScorePercent();
                    } else {
                        viewModelReviewScorePercent = null;
                    }
                    // Registers this binding as observer of the current LiveData under id 0. A
                    // null argument drops any earlier registration, so a swapped view model is
                    // tracked.
                    updateLiveDataRegistration(0, viewModelReviewScorePercent);
                    TireDetailViewModel.ReviewScorePercent viewModelReviewScorePercentGet;
                    if (viewModelReviewScorePercent != null) {
                        viewModelReviewScorePercentGet = (TireDetailViewModel.ReviewScorePercent) viewModelReviewScorePercent.getValue();
                    } else {
                        viewModelReviewScorePercentGet = null;
                    }
                    if (viewModelReviewScorePercentGet != null) {
                        wearPercent = viewModelReviewScorePercentGet.getWear();
                        dryPercent = viewModelReviewScorePercentGet.getDry();
                        rainPercent = viewModelReviewScorePercentGet.getRain();
                        // The comfort percentage is read from getDriving.
                        comfortPercent = viewModelReviewScorePercentGet.getDriving();
                        break reviewScore;
                    }
                }
                dryPercent = 0;
                comfortPercent = 0;
                wearPercent = 0;
                rainPercent = 0;
            }
            // Example: a recommend text change sets 0x2. Then 0x2 & 0x32 is nonzero, while 0x2 &
            // 0x31, 0x34 and 0x38 are all zero, so only this group is read.
            if ((dirtyFlags & 0x32L) != 0) {
                InitMutableLiveData viewModelRecommendText;
                if (viewModel != null) {
                    viewModelRecommendText = viewModel.getRecommendText();
                } else {
                    viewModelRecommendText = null;
                }
                updateLiveDataRegistration(1, viewModelRecommendText);
                if (viewModelRecommendText != null) {
                    recommendText = (String) viewModelRecommendText.getValue();
                } else {
                    recommendText = null;
                }
            } else {
                recommendText = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                InitMutableLiveData viewModelRecommendScore;
                if (viewModel != null) {
                    viewModelRecommendScore = viewModel.getRecommendScore();
                } else {
                    viewModelRecommendScore = null;
                }
                updateLiveDataRegistration(2, viewModelRecommendScore);
                // safeUnbox turns a missing LiveData or a null value into 0.
                recommendScore = ViewDataBinding.safeUnbox(viewModelRecommendScore != null ? (Integer) viewModelRecommendScore.getValue() : null);
            } else {
                recommendScore = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData viewModelProductDetail;
                if (viewModel != null) {
                    viewModelProductDetail = viewModel.getProductDetail();
                } else {
                    viewModelProductDetail = null;
                }
                updateLiveDataRegistration(3, viewModelProductDetail);
                TireModel.ProductDetailInfo viewModelProductDetailGet;
                if (viewModelProductDetail != null) {
                    viewModelProductDetailGet = (TireModel.ProductDetailInfo) viewModelProductDetail.getValue();
                } else {
                    viewModelProductDetailGet = null;
                }
                float productRecommendScore;
                if (viewModelProductDetailGet != null) {
                    rainDrivingScore = viewModelProductDetailGet.getRainDrivingScore();
                    dryDrivingScore = viewModelProductDetailGet.getDryDrivingScore();
                    drivingComfortScore = viewModelProductDetailGet.getDrivingComfortScore();
                    shortDescription = viewModelProductDetailGet.getShortDescription();
                    productRecommendScore = viewModelProductDetailGet.getRecommendScore();
                    wearToleranceScore = viewModelProductDetailGet.getWearToleranceScore();
                } else {
                    productRecommendScore = 0.0F;
                    shortDescription = null;
                    drivingComfortScore = 0;
                    wearToleranceScore = 0;
                    dryDrivingScore = 0;
                    rainDrivingScore = 0;
                }
                // A float score becomes text via String.valueOf: 4.5F gives "4.5", and a null
                // product detail gives "0.0".
                recommendScoreText = String.valueOf(productRecommendScore);
            } else {
                recommendScoreText = null;
                rainDrivingScore = 0;
                drivingComfortScore = 0;
                wearToleranceScore = 0;
                shortDescription = null;
                dryDrivingScore = 0;
            }
        } else {
            shortDescription = null;
            recommendScoreText = null;
            recommendText = null;
            rainDrivingScore = 0;
            rainPercent = 0;
            comfortPercent = 0;
            wearPercent = 0;
            drivingComfortScore = 0;
            recommendScore = 0;
            wearToleranceScore = 0;
            dryDrivingScore = 0;
            dryPercent = 0;
        }
        // The same mask as the percentage group. The zero fallbacks are applied only when that
        // group was meant to be rebound.
        if ((dirtyFlags & 0x31L) != 0) {
            this.rainDrivingUnit.setProgress(rainPercent);
            this.dryDrivingUnit.setProgress(dryPercent);
            this.comfortUnit.setProgress(comfortPercent);
            this.wearUnit.setProgress(wearPercent);
        }
        // Scores, the short description and the score text all come from the product detail group
        // and are set together.
        if ((dirtyFlags & 0x38L) != 0) {
            this.rainDrivingUnit.setScoreValue(rainDrivingScore);
            this.dryDrivingUnit.setScoreValue(dryDrivingScore);
            this.comfortUnit.setScoreValue(drivingComfortScore);
            this.wearUnit.setScoreValue(wearToleranceScore);
            TextViewBindingAdapter.setText(this.shortDescriptionView, shortDescription);
            TextViewBindingAdapter.setText(this.recommendScoreView, recommendScoreText);
        }
        // the unit labels are fixed and only bound on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            this.rainDrivingUnit.setLabel("\ube57\uae38\uc8fc\ud589");
            this.dryDrivingUnit.setLabel("\ub9c8\ub978\ub178\uba74");
            this.comfortUnit.setLabel("\uc2b9\ucc28\uac10");
            this.wearUnit.setLabel("\ub9c8\ubaa8\uc131\ub2a5");
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The raw recommend score is used directly as the bar's progress.
            this.recommendProgressBar.setProgress(recommendScore);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.recommendTextView, recommendText);
        }
        // The units run last, so the values set on them above are drawn in this same pass.
        executeBindingsOn(rainDrivingUnit);
        executeBindingsOn(dryDrivingUnit);
        executeBindingsOn(comfortUnit);
        executeBindingsOn(wearUnit);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
