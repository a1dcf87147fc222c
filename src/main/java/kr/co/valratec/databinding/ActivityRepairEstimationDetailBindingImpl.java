/*
 * Keeps the warranty texts, one frame's visibility and the included shop info binding in step with
 * a RepairEstimationDetailViewModel. The constructor maps the layout into 13 slots, casts them
 * into the base fields and calls invalidateAll, so the first pass binds everything. setViewModel
 * and LiveData changes reported through onFieldChange each set a flag in dirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock, re-reads only the
 * LiveData whose flags are set, pushes the values to the views and the include, and finally runs
 * the include's own bindings.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopInfo;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ActivityRepairEstimationDetailBindingImpl extends ActivityRepairEstimationDetailBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(13);
   public static final SparseIntArray VIEWS_WITH_IDS;

   // bit flags of the variables and live data whose bindings still have to run
   public long dirtyFlags = -1L;

   @NonNull
   public final FrameLayout frameLayout;

   static {
       String[] includedLayoutNames = {"item_repair_estimation_detail_shop_info"};
       // The view in slot 1 contains one include, stored in slot 5, with its layout resource id
       // given numerically.
       INCLUDED_LAYOUTS.setIncludes(1, includedLayoutNames, new int[]{5}, new int[]{2131493246});
       // Maps view resource ids, given numerically, to slots 6 to 12. The private constructor
       // casts these to the app bar, title bar, tabs, pager, placeholder, ConstraintLayout and
       // button.
       VIEWS_WITH_IDS = new SparseIntArray();
       VIEWS_WITH_IDS.put(2131298166, 6);
       VIEWS_WITH_IDS.put(2131298168, 7);
       VIEWS_WITH_IDS.put(2131298167, 8);
       VIEWS_WITH_IDS.put(2131298169, 9);
       VIEWS_WITH_IDS.put(2131298170, 10);
       VIEWS_WITH_IDS.put(2131298117, 11);
       VIEWS_WITH_IDS.put(2131298118, 12);
   }

   public ActivityRepairEstimationDetailBindingImpl(DataBindingComponent component, @NonNull View view)   {
       // mapBindings fills the 13-slot array from the tree. Slots 0 to 4 hold the root and the
       // other bound views cast below.
       this(component, view, ViewDataBinding.mapBindings(component, view, 13, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
   }

   private ActivityRepairEstimationDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings)   {
       super(component, view, (ItemRepairEstimationDetailShopInfoBinding) bindings[5], (ConstraintLayout) bindings[11],
               (AppCompatButton) bindings[12], (TextView) bindings[3], (TextView) bindings[2], (AppBarLayout) bindings[6],
               (TabLayout) bindings[8], (ValratecTitleBar) bindings[7], (ViewPager2) bindings[9], (View) bindings[10]);
       // Makes the include a child of this binding; hasPendingBindings, invalidateAll,
       // setLifecycleOwner and executeBindings also reach it explicitly.
       setContainedBinding(this.shopInfoBinding);
       ((CoordinatorLayout) bindings[0]).setTag(null);
       ((CollapsingToolbarLayout) bindings[1]).setTag(null);
       frameLayout = (FrameLayout) bindings[4];
       // These setTag(null) calls clear the tags mapBindings used to locate the views.
       frameLayout.setTag(null);
       warrantyDescText.setTag(null);
       warrantyText.setTag(null);
       setRootTag(view);
       // Sets dirtyFlags to 32, replacing the initial -1, so the first executeBindings takes every
       // branch.
       invalidateAll();
   }

   @Override
   public final void executeBindings()   {
       long dirty;
       // Snapshot and clear under the lock, so a change reported while binding runs sets fresh
       // flags for the next pass instead of being wiped.
       synchronized (this) {
           dirty = dirtyFlags;
           dirtyFlags = 0L;
       }
       RepairEstimationDetailViewModel model = viewModel;
       String warrantyDesc;
       String warranty;
       int visibility;
       RepairEstDetailShopInfo info;
       // Flag values: 1 platform data, 2 isAlive, 8 shop info, 16 model replaced, 32 invalidate
       // all. Mask 0x3b covers all of these; 4, set when the include reports a change, is in none
       // of the masks here.
       if ((0x3bL & dirty) != 0L) {
           // 0x31 means platform data changed, the model was replaced, or everything was
           // invalidated. For example, dirty 2 from an isAlive change alone skips this block; the
           // null strings it leaves are applied only under the same mask.
           if ((dirty & 0x31L) != 0L) {
               MutableLiveData<RepairEstimationDetailPlatformEntity> detailData;
               if (model != null) {
                   detailData = model.getPlatformData();
               } else {
                   detailData = null;
               }
               // Observes the platform LiveData under local id 0, which onFieldChange maps back to
               // flag 1. Re-registering on each pass moves the observer when the model is
               // replaced.
               updateLiveDataRegistration(0, detailData);
               RepairEstimationDetailPlatformEntity entity;
               if (detailData != null) {
                   entity = detailData.getValue();
               } else {
                   entity = null;
               }
               // A null model, LiveData or entity leaves both warranty strings null, which setText
               // shows as empty text.
               if (entity != null) {
                   warrantyDesc = entity.getWarrantyDesc();
                   warranty = entity.getWarranty();
               } else {
                   warranty = null;
                   warrantyDesc = null;
               }
           } else {
               warranty = null;
               warrantyDesc = null;
           }
           long visibilityDirty = dirty & 0x32L;
           if (visibilityDirty != 0L) {
               MutableLiveData<Boolean> visibleData;
               if (model != null) {
                   visibleData = model.isAlive();
               } else {
                   visibleData = null;
               }
               boolean visible = true;
               updateLiveDataRegistration(1, visibleData);
               // safeUnbox turns a null Boolean into false, so a null model or an unset isAlive
               // value hides the frame.
               if (!ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null)) {
                   visible = false;
               }
               if (visibilityDirty != 0L) {
                   dirty |= visible ? 128L : 64L;
               }
               if (!visible) {
                   // 8 is View.GONE and 0 is View.VISIBLE.
                   visibility = 8;
               } else {
                   visibility = 0;
               }
           } else {
               visibility = 0;
           }
           if ((dirty & 0x38L) != 0L) {
               MutableLiveData<RepairEstDetailShopInfo> shopInfoData;
               if (model != null) {
                   shopInfoData = model.getShopInfo();
               } else {
                   shopInfoData = null;
               }
               // The shop info LiveData is observed under local id 3, which maps back to flag 8.
               updateLiveDataRegistration(3, shopInfoData);
               if (shopInfoData != null) {
                   info = shopInfoData.getValue();
               } else {
                   info = null;
               }
           } else {
               info = null;
           }
       } else {
           warranty = null;
           visibility = 0;
           info = null;
           warrantyDesc = null;
       }
       // Under masks 0x30 and 0x38, the include gets a new view model only on replacement or full
       // invalidation, while its shop info also follows the LiveData.
       if ((0x38L & dirty) != 0L) {
           shopInfoBinding.setShopInfo(info);
       }
       if ((0x30L & dirty) != 0L) {
           shopInfoBinding.setViewModel(model);
       }
       if ((dirty & 0x32L) != 0L) {
           frameLayout.setVisibility(visibility);
       }
       if ((dirty & 0x31L) != 0L) {
           TextViewBindingAdapter.setText(warrantyDescText, warrantyDesc);
           TextViewBindingAdapter.setText(warrantyText, warranty);
       }
       // Runs after the values above are pushed, so the include binds them in this same pass.
       executeBindingsOn(shopInfoBinding);
   }

   @Override
   public final boolean hasPendingBindings()   {
       synchronized (this) {
           if (dirtyFlags != 0L) {
               return true;
           }
       }
       if (shopInfoBinding.hasPendingBindings()) {
           return true;
       }
       return false;
   }

   @Override
   public final void invalidateAll()   {
       synchronized (this) {
           // Assignment, not OR: earlier flags are replaced by 32, which alone selects every
           // branch.
           dirtyFlags = 32L;
       }
       shopInfoBinding.invalidateAll();
       requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId)   {
       boolean changed = false;
       // Local ids 0, 1, 2 and 3 map to flags 1, 2, 4 and 8. Only fieldId 0 sets a flag, and any
       // other local id returns false without marking anything.
       if (localFieldId != 0) {
           if (localFieldId != 1) {
               if (localFieldId != 2) {
                   if (localFieldId != 3) {
                       return false;
                   }
                   MutableLiveData data = (MutableLiveData) object;
                   if (fieldId == 0) {
                       synchronized (this) {
                           dirtyFlags |= 8L;
                           changed = true;
                       }
                   }
                   return changed;
               }
               ItemRepairEstimationDetailShopInfoBinding binding = (ItemRepairEstimationDetailShopInfoBinding) object;
               if (fieldId == 0) {
                   synchronized (this) {
                       dirtyFlags |= 4L;
                       changed = true;
                   }
               }
               return changed;
           }
           MutableLiveData data = (MutableLiveData) object;
           if (fieldId == 0) {
               synchronized (this) {
                   dirtyFlags |= 2L;
                   changed = true;
               }
           }
           return changed;
       }
       MutableLiveData data = (MutableLiveData) object;
       if (fieldId == 0) {
           synchronized (this) {
               dirtyFlags |= 1L;
               changed = true;
           }
       }
       return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner)   {
       super.setLifecycleOwner(owner);
       // Forwarded so the include's LiveData bindings observe with the same lifecycle.
       shopInfoBinding.setLifecycleOwner(owner);
   }

   @Override
   public final void setViewModel(RepairEstimationDetailViewModel model)   {
       viewModel = model;
       synchronized (this) {
           // Flag 16 lies in every mask executeBindings uses, so a new model re-reads all three
           // LiveData and re-registers their observers.
           dirtyFlags |= 0x10L;
       }
       notifyPropertyChanged(38);
       requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((RepairEstimationDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
