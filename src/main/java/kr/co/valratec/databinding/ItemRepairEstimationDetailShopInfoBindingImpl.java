/*
 * Binds the shop card of a repair estimate detail from three sources. The view model's platform
 * LiveData gives the review count, shop name and gallery count. Its shop-info LiveData gives the
 * star rating. A directly set RepairEstDetailShopInfo gives the image, business type, address,
 * one-line ad and distance. Setters and LiveData callbacks set bits 0x1 to 0x10 in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, derives texts and 0/8
 * visibilities only for the dirty groups, and writes only the matching views. Bits from 0x20 up
 * are added only to the local copy to record which condition branch was taken.
 */
package kr.co.valratec.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.valratec_utils.utils.NumberUtils;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailAfterGalleryInfo;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopInfo;
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity;
import kr.co.valratec.data.model.beforeV8.platform.TotalGalleries;
import kr.co.valratec.utils.DataBindingUtils;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class ItemRepairEstimationDetailShopInfoBindingImpl extends ItemRepairEstimationDetailShopInfoBinding {

    /**
     * Slot table for mapBindings covering slots 14 to 21 of the 22-slot array. Slots 14 and 18 to
     * 21 go to the base constructor, and nothing here reads slots 15 to 17.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298132, 14);
        sViewsWithIds.put(2131298131, 15);
        sViewsWithIds.put(2131298133, 16);
        sViewsWithIds.put(2131298129, 17);
        sViewsWithIds.put(2131298124, 18);
        sViewsWithIds.put(2131298125, 19);
        sViewsWithIds.put(2131298128, 20);
        sViewsWithIds.put(2131298134, 21);
    }
    /**
     * This view and the three ImageViews below are held by this class rather than the base. They
     * are filled in the constructor from slots 10, 11, 3 and 6.
     */
    @NonNull
    public final TextView oneLineAdText;
    @NonNull
    public final ImageView shopImage;
    @NonNull
    public final ImageView lowReviewCountIcon;
    @NonNull
    public final ImageView reviewIcon;

    public ItemRepairEstimationDetailShopInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slots 1 to 13 are the bound views, and slots 14 to 21
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ItemRepairEstimationDetailShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. Slots 18 and 19 are
        // LinearLayouts, 14 a ConstraintLayout and 20 a plain View, and a wrong slot throws
        // ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[21]
            , (View) bindings[20]
            );
        // Clears the layout tags of every bound view, so later getTag calls on them see null.
        this.lowReviewCountText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.oneLineAdText = (TextView) bindings[10];
        this.oneLineAdText.setTag(null);
        this.shopImage = (ImageView) bindings[11];
        this.shopImage.setTag(null);
        this.lowReviewCountIcon = (ImageView) bindings[3];
        this.lowReviewCountIcon.setTag(null);
        this.reviewIcon = (ImageView) bindings[6];
        this.reviewIcon.setTag(null);
        this.galleryCountText.setTag(null);
        this.galleryLabelText.setTag(null);
        this.starRatingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.businessTypeText.setTag(null);
        this.distanceText.setTag(null);
        this.addressText.setTag(null);
        this.shopNameText.setTag(null);
        // Links root to this binding, then marks everything dirty so the first pass writes every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside every group mask (0x17, 0x15, 0x16, 0x18), so all three
                // groups are recomputed.
                mDirtyFlags = 0x10L;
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
    public final void setViewModel(RepairEstimationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15 and 0x16 but not 0x18. A new view model therefore refreshes
            // the platform-derived views and the star rating, but leaves the views fed by the
            // shopInfo variable alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public final void setShopInfo(RepairEstDetailShopInfo ShopInfo) {
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x18, so this redoes image, business type, address, ad and
            // distance, and nothing read from the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shopInfo);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer slot 0 is the platform LiveData (bit 0x1) and slot 1 is the shop-info LiveData
        // (bit 0x2). Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemData((MutableLiveData<RepairEstimationDetailPlatformEntity>) object, fieldId);
            case 1 :
                return onChangeVmShopInfoData((MutableLiveData<RepairEstDetailShopInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemData(MutableLiveData<RepairEstimationDetailPlatformEntity> VmItemData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShopInfoData(MutableLiveData<RepairEstDetailShopInfo> VmShopInfoData, int fieldId) {
        // Marks bit 0x2, which only the 0x16 mask uses, so only the star rating text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock. Changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RepairEstimationDetailViewModel viewModel = mViewModel;
        RepairEstDetailShopInfo shopInfo = mShopInfo;
        String shopName;
        int reviewVisibility;
        int lowReviewVisibility;
        String reviewCountLabel;
        String galleryCount;
        int galleryVisibility;
        // stays 1 unless the shop info carries a distance
        int distanceMissing;
        String starRating;
        // 0x17 covers both LiveData bits, the view model bit and the invalidate-all bit, which are
        // all the view-model-side triggers.
        if ((dirtyFlags & 0x17L) != 0L) {
            // 0x15 is the platform LiveData, the view model and invalidate-all. This group feeds
            // the review, gallery and shop name views.
            long itemDirtyFlags = dirtyFlags & 0x15L;
            if (itemDirtyFlags != 0L) {
                MutableLiveData<RepairEstimationDetailPlatformEntity> itemData;
                if (viewModel != null) {
                    itemData = viewModel.getPlatformData();
                } else {
                    itemData = null;
                }
                // Points observer slot 0 at the current LiveData, or clears it when the view model
                // is null.
                updateLiveDataRegistration(0, itemData);
                RepairEstimationDetailPlatformEntity entity;
                if (itemData != null) {
                    entity = itemData.getValue();
                } else {
                    entity = null;
                }
                RepairEstDetailShopInfo entityShopInfo;
                RepairEstDetailAfterGalleryInfo galleryInfo;
                int totalReviewCount;
                if (entity != null) {
                    totalReviewCount = entity.getTotalReviewCount();
                    entityShopInfo = entity.getRepairEstDetailShopInfo();
                    galleryInfo = entity.getRepairEstDetailAfterGalleryInfo();
                } else {
                    // A missing entity counts as zero reviews and an empty gallery. That hides the
                    // review icon, star rating and review count, shows the low-review text and
                    // icon, and hides the gallery views.
                    totalReviewCount = 0;
                    galleryInfo = null;
                    entityShopInfo = null;
                }
                String formattedReviewCount = NumberUtils.INSTANCE.formatNumber(totalReviewCount);
                boolean hasReviews = totalReviewCount > 0;
                // Example: 3 reviews gives hasReviews true and fewReviews true, so both sets of
                // review views are visible. 5 reviews hides the low-review views, and 0 reviews
                // hides the review icon, star rating and count.
                boolean fewReviews = totalReviewCount < 5;
                if (itemDirtyFlags != 0L) {
                    // These extra bits only record the branch taken. They are never stored back
                    // into mDirtyFlags, and no write below tests bits above 0x10.
                    dirtyFlags |= hasReviews ? 64L : 32L;
                }
                if ((dirtyFlags & 0x15L) != 0L) {
                    dirtyFlags |= fewReviews ? 256L : 128L;
                }
                // The shop name comes from the entity's nested shop info, not from the shopInfo
                // variable or the shop-info LiveData.
                shopName = entityShopInfo != null ? entityShopInfo.getName() : null;
                TotalGalleries totalGalleries;
                if (galleryInfo != null) {
                    totalGalleries = galleryInfo.getTotalGalleries();
                } else {
                    totalGalleries = null;
                }
                // The label is the formatted count in parentheses. If formatNumber returns "12",
                // reviewCountLabel becomes "(12)".
                String openedReviewCount = "(" + formattedReviewCount;
                // 0 is View.VISIBLE and 8 is View.GONE, as passed to setVisibility below.
                reviewVisibility = hasReviews ? 0 : 8;
                lowReviewVisibility = fewReviews ? 0 : 8;
                int count;
                if (totalGalleries != null) {
                    count = totalGalleries.getCount();
                } else {
                    count = 0;
                }
                reviewCountLabel = openedReviewCount + ")";
                // A zero or negative count hides the gallery count and label. Any positive count
                // shows them.
                boolean noGallery = count <= 0;
                galleryCount = NumberUtils.INSTANCE.formatNumber(count);
                if ((dirtyFlags & 0x15L) != 0L) {
                    dirtyFlags |= noGallery ? 1024L : 512L;
                }
                galleryVisibility = noGallery ? 8 : 0;
            } else {
                // These defaults are never written, because the 0x15 write block below tests false
                // whenever this branch runs.
                shopName = null;
                reviewCountLabel = null;
                galleryVisibility = 0;
                galleryCount = null;
                lowReviewVisibility = 0;
                reviewVisibility = 0;
            }
            // 0x16 is the shop-info LiveData, the view model and invalidate-all. Only
            // starRatingText's text depends on it.
            if ((dirtyFlags & 0x16L) != 0L) {
                MutableLiveData<RepairEstDetailShopInfo> shopInfoData;
                if (viewModel != null) {
                    shopInfoData = viewModel.getShopInfo();
                } else {
                    shopInfoData = null;
                }
                distanceMissing = 1;
                // Observer slot 1 follows the shop-info LiveData, matching case 1 in
                // onFieldChange.
                updateLiveDataRegistration(1, shopInfoData);
                RepairEstDetailShopInfo liveShopInfo;
                if (shopInfoData != null) {
                    liveShopInfo = shopInfoData.getValue();
                } else {
                    liveShopInfo = null;
                }
                // With no LiveData or no value, the text is String.valueOf(0.0F), which is "0.0".
                // A rating of 4.5 shows "4.5".
                starRating = String.valueOf(liveShopInfo != null ? liveShopInfo.getStarRating() : 0.0F);
            } else {
                distanceMissing = 1;
                starRating = null;
            }
        } else {
            distanceMissing = 1;
            starRating = null;
            shopName = null;
            reviewCountLabel = null;
            galleryVisibility = 0;
            galleryCount = null;
            lowReviewVisibility = 0;
            reviewVisibility = 0;
        }
        // 0x18 is the shopInfo variable bit plus invalidate-all.
        long shopInfoDirtyFlags = dirtyFlags & 0x18L;
        int distanceVisibility;
        String image;
        String businessType;
        String address;
        int oneLineAdVisibility;
        String distanceLabel;
        String oneLineAd;
        if (shopInfoDirtyFlags != 0L) {
            Double distance;
            // A null shopInfo leaves every string null and the distance null. The ad and distance
            // then end up hidden.
            if (shopInfo != null) {
                image = shopInfo.getImage();
                businessType = shopInfo.getBusinessType();
                oneLineAd = shopInfo.getOneLineAd();
                address = shopInfo.getAddress();
                distance = shopInfo.getDistance();
            } else {
                distance = null;
                oneLineAd = null;
                image = null;
                businessType = null;
                address = null;
            }
            // TextUtils.isEmpty is true for null or "", and either hides the one-line ad.
            boolean empty = TextUtils.isEmpty(oneLineAd);
            // A null distance is shown as 0.0 in the text, but the distance view is hidden in that
            // case.
            double distanceValue = distance == null ? 0.0 : distance.doubleValue();
            if (distance != null) {
                distanceMissing = 0;
            }
            if (shopInfoDirtyFlags != 0L) {
                dirtyFlags |= empty ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                // Like the bits above, these record the branch only and select no view write.
                dirtyFlags |= distanceMissing != 0 ? 4096L : 2048L;
            }
            oneLineAdVisibility = empty ? 8 : 0;
            // String.valueOf(double) does no rounding: 1.5 gives "1.5", 3 gives "3.0", and 1.23456
            // keeps every digit.
            String distanceText = String.valueOf(distanceValue);
            distanceVisibility = distanceMissing != 0 ? 8 : 0;
            // The distance text is wrapped between a fixed prefix and suffix. The result is shown
            // only when a distance exists.
            distanceLabel = "\uc57d " + distanceText + "km (\ud604\uc7ac\uc704\uce58 \uae30\uc900)";
        } else {
            oneLineAdVisibility = 0;
            image = null;
            businessType = null;
            distanceLabel = null;
            oneLineAd = null;
            address = null;
            distanceVisibility = 0;
        }
        // Views are written per group. starRatingText takes its visibility from the review count
        // here, but its text from the shop-info LiveData group.
        if ((dirtyFlags & 0x15L) != 0L) {
            this.lowReviewCountText.setVisibility(lowReviewVisibility);
            this.lowReviewCountIcon.setVisibility(lowReviewVisibility);
            this.reviewIcon.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(this.galleryCountText, galleryCount);
            this.galleryCountText.setVisibility(galleryVisibility);
            this.galleryLabelText.setVisibility(galleryVisibility);
            this.starRatingText.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(this.reviewCountText, reviewCountLabel);
            this.reviewCountText.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(this.shopNameText, shopName);
        }
        // Writes everything derived from the shopInfo variable. A null image string is also passed
        // to DataBindingUtils.loadImage.
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.oneLineAdText, oneLineAd);
            this.oneLineAdText.setVisibility(oneLineAdVisibility);
            DataBindingUtils.loadImage(this.shopImage, image);
            TextViewBindingAdapter.setText(this.businessTypeText, businessType);
            TextViewBindingAdapter.setText(this.distanceText, distanceLabel);
            this.distanceText.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.starRatingText, starRating);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemData
        flag 1 (0x2L): viewModel.shopInfoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): shopInfo
        flag 4 (0x10L): everything (invalidateAll)
        flags from 0x20L up: results of the conditional expressions
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.viewModel and BR.shopInfo. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RepairEstimationDetailViewModel) variable);
        } else if (BR.shopInfo == variableId) {
            setShopInfo((RepairEstDetailShopInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
