/*
 * Fills a tire usage history detail screen from a TireUsageHistoryDetailViewModel, using a
 * dirty-bit mask to decide what to redraw. The constructor collects 54 views from the layout,
 * assigns them to fields and calls invalidateAll. setViewModel, invalidateAll and onFieldChange
 * only set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and re-reads only the groups they mark. The groups come from five observed LiveData values
 * (car info, product description, the usage detail model, the price difference and a completed
 * flag, under local field ids 0 to 4), and the pass writes texts, visibilities, a shop image and
 * strike-through styles. The completed flag decides whether the payment section or the completed
 * section is visible; both show the same payment figures.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kr.co.valratec.R;
import kr.co.valratec.valratec_utils.utils.NumberUtils;
import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel;
import kr.co.valratec.utils.DataBindingUtils;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class FragmentTireUsageHistoryDetailBindingImpl extends FragmentTireUsageHistoryDetailBinding {

    /**
     * Read once by mapBindings in the public constructor to place the views carrying these ids
     * into fixed slots 41 to 53 of the bindings array; the remaining slots are filled by
     * mapBindings from the layout itself. Changing a number here must be matched by the slot read
     * in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Pending-change bits; bits 0-4 mirror the observed LiveData fields of the view model.
    public long dirtyFlags = -1L;
    // views
    public final TextView myCarInfoText;
    public final TextView plateNumberText;
    public final LinearLayout extraAddressLayout;
    public final LinearLayout extraAddressDetailLayout;
    public final ImageView shopImage;
    /**
     * Holds the payment details shown before completion; executeBindings hides it whenever the
     * completed-status flag is true.
     */
    public final LinearLayout paymentLayout;
    public final TextView paymentTypeText;
    public final TextView sellOutPriceText;
    public final LinearLayout priceDifferenceLayout;
    public final TextView priceDifferenceText;
    public final LinearLayout couponLayout;
    public final TextView couponPriceText;
    public final TextView paymentPriceText;
    /**
     * The completed* views repeat the payment type, payment and sell-out prices, coupon and price
     * difference of the payment section. executeBindings writes the same values to both sets, and
     * only the visibility of paymentLayout versus completedLayout tells them apart.
     */
    public final TextView completedPaymentTypeText;
    public final TextView completedPaymentPriceText;
    public final TextView completedSellOutPriceText;
    public final LinearLayout completedPriceDifferenceLayout;
    public final TextView completedPriceDifferenceText;
    public final LinearLayout completedCouponLayout;
    public final TextView completedCouponPriceText;
    public final TextView penaltyPriceText;
    public final TextView cancelDateText;
    public final TextView refundPriceText;
    public final TextView reservationIdText;
    public final TextView reserveDatetimeText;
    public final TextView productNameText;
    public final TextView productDescriptionText;

    static {
        // Slot 41 is cast to ValratecTitleBar in the constructor, so this id must name a widget of
        // that type in the layout.
        viewsWithIds.put(R.id.tireUsageHistoryDetailTitleBar, 41);
        viewsWithIds.put(R.id.tireUsageHistoryDetailServiceTypeText, 42);
        viewsWithIds.put(R.id.tireUsageHistoryDetailPickupAddress, 43);
        viewsWithIds.put(R.id.tireUsageHistoryDetailDeliveryAddress, 44);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopTitle, 45);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopImage, 46);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopName, 47);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopImageBtn, 48);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopDetailAddress, 49);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopNavBtn, 50);
        viewsWithIds.put(R.id.tireUsageHistoryDetailPaymentRefundInfoBtn, 51);
        viewsWithIds.put(R.id.tireUsageHistoryDetailContactInfoBtn, 52);
        viewsWithIds.put(R.id.tireUsageHistoryDetailShopAddressTitle, 53);
    }

    /**
     * 54 matches the slot range 0 to 53 read in the private constructor.
     */
    public FragmentTireUsageHistoryDetailBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 54, null, viewsWithIds));
    }

    /**
     * Receives the 54-slot array from mapBindings. Slots are passed to the base constructor in its
     * parameter order, so reordering either side casts the wrong view. Each setTag(null) clears
     * the tag the binding layout left on a view once that view has been taken into a field.
     */
    private FragmentTireUsageHistoryDetailBindingImpl(View view, Object[] bindings) {
        super(null, view
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[52]
            , (TextView) bindings[44]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[51]
            , (TextView) bindings[43]
            , (TextView) bindings[49]
            , (ImageView) bindings[48]
            , (TextView) bindings[47]
            , (TextView) bindings[50]
            , (TextView) bindings[45]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (ValratecTitleBar) bindings[41]
            , (TextView) bindings[14]
            );
        TextView serviceTypeText = (TextView) bindings[42];
        this.tireUsageHistoryDetailShopAddressTitle = (TextView) bindings[53];
        CardView shopImageCard = (CardView) bindings[46];
        ((LinearLayout) bindings[1]).setTag(null);
        this.myCarInfoText = (TextView) bindings[10];
        this.myCarInfoText.setTag(null);
        Object includedView = bindings[36];
        if (includedView != null) {
            LinearLayout includedLayout = (LinearLayout) includedView;
        }
        includedView = bindings[39];
        if (includedView != null) {
            LinearLayout includedLayout = (LinearLayout) includedView;
        }
        this.plateNumberText = (TextView) bindings[11];
        this.plateNumberText.setTag(null);
        includedView = bindings[40];
        if (includedView != null) {
            LinearLayout includedLayout = (LinearLayout) includedView;
        }
        this.extraAddressLayout = (LinearLayout) bindings[12];
        this.extraAddressLayout.setTag(null);
        this.extraAddressDetailLayout = (LinearLayout) bindings[13];
        this.extraAddressDetailLayout.setTag(null);
        includedView = bindings[37];
        if (includedView != null) {
            LinearLayout includedLayout = (LinearLayout) includedView;
        }
        includedView = bindings[38];
        if (includedView != null) {
            LinearLayout includedLayout = (LinearLayout) includedView;
        }
        this.shopImage = (ImageView) bindings[16];
        this.shopImage.setTag(null);
        this.paymentLayout = (LinearLayout) bindings[17];
        this.paymentLayout.setTag(null);
        this.paymentTypeText = (TextView) bindings[18];
        this.paymentTypeText.setTag(null);
        this.sellOutPriceText = (TextView) bindings[19];
        this.sellOutPriceText.setTag(null);
        this.priceDifferenceLayout = (LinearLayout) bindings[20];
        this.priceDifferenceLayout.setTag(null);
        this.priceDifferenceText = (TextView) bindings[21];
        this.priceDifferenceText.setTag(null);
        this.couponLayout = (LinearLayout) bindings[22];
        this.couponLayout.setTag(null);
        this.couponPriceText = (TextView) bindings[23];
        this.couponPriceText.setTag(null);
        this.paymentPriceText = (TextView) bindings[24];
        this.paymentPriceText.setTag(null);
        this.completedPaymentTypeText = (TextView) bindings[26];
        this.completedPaymentTypeText.setTag(null);
        this.completedPaymentPriceText = (TextView) bindings[27];
        this.completedPaymentPriceText.setTag(null);
        this.completedSellOutPriceText = (TextView) bindings[28];
        this.completedSellOutPriceText.setTag(null);
        this.completedPriceDifferenceLayout = (LinearLayout) bindings[29];
        this.completedPriceDifferenceLayout.setTag(null);
        this.completedPriceDifferenceText = (TextView) bindings[30];
        this.completedPriceDifferenceText.setTag(null);
        this.completedCouponLayout = (LinearLayout) bindings[31];
        this.completedCouponLayout.setTag(null);
        this.completedCouponPriceText = (TextView) bindings[32];
        this.completedCouponPriceText.setTag(null);
        this.penaltyPriceText = (TextView) bindings[33];
        this.penaltyPriceText.setTag(null);
        this.cancelDateText = (TextView) bindings[34];
        this.cancelDateText.setTag(null);
        this.refundPriceText = (TextView) bindings[35];
        this.refundPriceText.setTag(null);
        this.reservationIdText = (TextView) bindings[4];
        this.reservationIdText.setTag(null);
        this.reserveDatetimeText = (TextView) bindings[5];
        this.reserveDatetimeText.setTag(null);
        this.productNameText = (TextView) bindings[8];
        this.productNameText.setTag(null);
        this.productDescriptionText = (TextView) bindings[9];
        this.productDescriptionText.setTag(null);
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.statusCommentText.setTag(null);
        this.changeButton.setTag(null);
        this.completedLayout.setTag(null);
        this.reviewViewButton.setTag(null);
        this.statusText.setTag(null);
        this.reviewWriteButton.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes last so that the
        // first executeBindings pass finds every view field already assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so the initial -1 is replaced. 0x40 is part
            // of every group mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so the next
            // pass recomputes and writes every bound view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any nonzero value means a rebind is still
        // due.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed LiveData to its dirty bit: local field 0 (car info) to 0x01, 1
        // (product description) to 0x02, 2 (usage detail) to 0x04, 3 (price difference) to 0x08
        // and 4 (completed flag) to 0x10. Only fieldId 0, the whole-value change reported for
        // LiveData, sets a bit and returns true, which makes the base class request a rebind. Any
        // other id returns false and changes nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            MutableLiveData liveData = (MutableLiveData) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    dirtyFlags |= 0x10L;
                                    return true;
                                }
                            }
                        }
                    } else {
                        MutableLiveData liveData = (MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x08L;
                                return true;
                            }
                        }
                    }
                } else {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x04L;
                            return true;
                        }
                    }
                }
            } else {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x02L;
                        return true;
                    }
                }
            }
        } else {
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // while this pass runs then sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TireUsageHistoryDetailViewModel viewModel = this.mViewModel;
        // 8 is View.GONE and 0 is View.VISIBLE; every visibility computed below uses one of these
        // two values.
        int goneVisibility = 8;
        Integer refundPrice;
        boolean couponPriceNull;
        boolean priceDifferenceNull;
        String couponPriceLabel;
        String productDescription;
        String reservationIdString;
        String cancelDate;
        int reviewViewBtnVisibility;
        int paymentLayoutVisibility;
        int extraAddressVisibility;
        boolean refundPriceNull;
        int changeBtnVisibility;
        String formattedPaymentPrice;
        String myCarInfo;
        String imageUrl;
        String penaltyPriceLabel;
        Integer couponPrice;
        String paymentType;
        String formattedSellOutPrice;
        int completedLayoutVisibility;
        String reserveDatetime;
        int reviewWriteBtnVisibility;
        String customerPlateNumber;
        Integer priceDifference;
        String status;
        String statusComment;
        int cancelBtnVisibility;
        String productName;
        boolean isStatusCompleted;
        String priceDifferenceLabel;

        // 0x7f covers the five LiveData bits, the view-model bit 0x20 and the invalidate bit 0x40.
        // Each group below runs when its own bit, 0x20 or 0x40 is set. For example, if only 0x08
        // is pending after a price-difference change, only the 0x68 group re-reads and only the
        // price-difference views are written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableLiveData myCarInfoData;
                if (viewModel != null) {
                    myCarInfoData = viewModel.getMyCarInfo();
                } else {
                    myCarInfoData = null;
                }
                // Ties local field 0 to the current LiveData so its later changes reach
                // onFieldChange with id 0; with a null view model the slot gets null and nothing
                // is observed. The same call follows with ids 1 to 4 for the other groups.
                updateLiveDataRegistration(0, myCarInfoData);
                if (myCarInfoData != null) {
                    myCarInfo = (String) myCarInfoData.getValue();
                } else {
                    myCarInfo = null;
                }
            } else {
                myCarInfo = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData productDescriptionData;
                if (viewModel != null) {
                    productDescriptionData = viewModel.getProductDescription();
                } else {
                    productDescriptionData = null;
                }
                updateLiveDataRegistration(1, productDescriptionData);
                if (productDescriptionData != null) {
                    productDescription = (String) productDescriptionData.getValue();
                } else {
                    productDescription = null;
                }
            } else {
                productDescription = null;
            }
            // The detail group feeds every view written under the 0x64 mask. Its values come from
            // the model's nested location, payment and reservation objects, any of which may be
            // null.
            long detailFlags = dirtyFlags & 0x64L;
            if (detailFlags != 0L) {
                MutableLiveData usageHistoryDetailData;
                if (viewModel != null) {
                    usageHistoryDetailData = viewModel.getUsageHistoryDetail();
                } else {
                    usageHistoryDetailData = null;
                }
                updateLiveDataRegistration(2, usageHistoryDetailData);
                TireModel.TireUsageHistoryDetailModel usageHistoryDetail;
                if (usageHistoryDetailData != null) {
                    usageHistoryDetail = (TireModel.TireUsageHistoryDetailModel) usageHistoryDetailData.getValue();
                } else {
                    usageHistoryDetail = null;
                }
                int reservationId;
                TireModel.LocationModel location;
                TireModel.ReservationModel reservation;
                boolean showChangeBtn;
                boolean showCancelBtn;
                boolean showReviewViewBtn;
                boolean showReviewWriteBtn;
                TireModel.PaymentModel payment;
                if (usageHistoryDetail != null) {
                    reservationId = usageHistoryDetail.getReservationId();
                    location = usageHistoryDetail.getLocation();
                    status = usageHistoryDetail.getStatus();
                    showCancelBtn = usageHistoryDetail.isShowCancelBtn();
                    showReviewViewBtn = usageHistoryDetail.isShowReviewViewBtn();
                    showReviewWriteBtn = usageHistoryDetail.isShowReviewWriteBtn();
                    payment = usageHistoryDetail.getPayment();
                    reservation = usageHistoryDetail.getReservation();
                    statusComment = usageHistoryDetail.getStatusComment();
                    showChangeBtn = usageHistoryDetail.isShowChangeBtn();
                } else {
                    // With no detail model every button flag is false, so all four buttons end up
                    // gone, and the reservation id falls back to 0.
                    showChangeBtn = false;
                    reservationId = 0;
                    showCancelBtn = false;
                    showReviewViewBtn = false;
                    showReviewWriteBtn = false;
                    payment = null;
                    location = null;
                    status = null;
                    reservation = null;
                    statusComment = null;
                }
                // The int id is widened to long for formatting; with no detail model the text is
                // "0", so within this group it is never null.
                reservationIdString = Long.toString(reservationId);
                if (detailFlags != 0L) {
                    // The high bits set from here on only record which branch each value took in
                    // this pass. They live in the local copy and are never written back to the
                    // field. Bits 0x200, 0x20000 and 0x80000 are read again after the groups.
                    dirtyFlags |= showCancelBtn ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= showReviewViewBtn ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= showReviewWriteBtn ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= showChangeBtn ? 0x40000000L : 0x20000000L;
                }
                // The image URL comes from the shop location; a null location gives a null URL to
                // loadImage.
                if (location != null) {
                    imageUrl = location.getImageUrl();
                } else {
                    imageUrl = null;
                }
                Integer paymentPrice;
                Integer sellOutPrice;
                Integer penaltyPrice;
                if (payment != null) {
                    paymentPrice = payment.getPaymentPrice();
                    refundPrice = payment.getRefundPrice();
                    couponPrice = payment.getCouponPrice();
                    sellOutPrice = payment.getSellOutPrice();
                    paymentType = payment.getPaymentType();
                    penaltyPrice = payment.getPenaltyPrice();
                } else {
                    penaltyPrice = null;
                    paymentPrice = null;
                    refundPrice = null;
                    couponPrice = null;
                    sellOutPrice = null;
                    paymentType = null;
                }
                String extraReserveAddress;
                if (reservation != null) {
                    reserveDatetime = reservation.getReserveDatetime();
                    extraReserveAddress = reservation.getExtraReserveAddress();
                    customerPlateNumber = reservation.getCustomerPlateNumber();
                    cancelDate = reservation.getCancelDate();
                    productName = reservation.getProductName();
                } else {
                    productName = null;
                    reserveDatetime = null;
                    extraReserveAddress = null;
                    customerPlateNumber = null;
                    cancelDate = null;
                }
                // A button is visible only while its flag from the detail model is true. For
                // example, showCancelBtn false gives 8, so cancelButton is gone.
                cancelBtnVisibility = showCancelBtn ? 0 : 8;
                reviewViewBtnVisibility = showReviewViewBtn ? 0 : 8;
                reviewWriteBtnVisibility = showReviewWriteBtn ? 0 : 8;
                changeBtnVisibility = showChangeBtn ? 0 : 8;
                // Sell-out, payment, coupon and penalty amounts go through
                // NumberUtils.formatNumber whether or not they are present; the refund amount
                // waits for its presence bit further down.
                formattedPaymentPrice = NumberUtils.INSTANCE.formatNumber(paymentPrice);
                refundPriceNull = refundPrice == null;
                String formattedCouponPrice = NumberUtils.INSTANCE.formatNumber(couponPrice);
                couponPriceNull = couponPrice == null;
                formattedSellOutPrice = NumberUtils.INSTANCE.formatNumber(sellOutPrice);
                String formattedPenaltyPrice = NumberUtils.INSTANCE.formatNumber(penaltyPrice);
                // The extra address text itself is not set here; only the two extra-address
                // layouts are shown or hidden, depending on whether the reservation has one.
                boolean extraReserveAddressNull = extraReserveAddress == null;
                if ((dirtyFlags & 0x64L) != 0L) {
                    // 0x20000 marks a present refund and is what lets formattedRefundPrice be
                    // computed after this group. With no refund the bit stays clear and the refund
                    // text becomes null.
                    if (refundPriceNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    // 0x200 marks a present coupon and gates the zero check on couponPrice after
                    // the groups.
                    if (couponPriceNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= extraReserveAddressNull ? 0x1000000L : 0x800000L;
                }
                // Coupon and penalty amounts are shown as deductions with a leading minus. For
                // example, a coupon of 2000 becomes "-" followed by NumberUtils.formatNumber(2000).
                couponPriceLabel = "-" + formattedCouponPrice;
                penaltyPriceLabel = "-" + formattedPenaltyPrice;
                extraAddressVisibility = extraReserveAddressNull ? 8 : 0;
            } else {
                // These are defaults for a pass that skips the detail group. None of them reach a
                // view, because the 0x64 block that writes them is skipped too.
                couponPriceLabel = null;
                changeBtnVisibility = 0;
                reservationIdString = null;
                cancelBtnVisibility = 0;
                reviewViewBtnVisibility = 0;
                reviewWriteBtnVisibility = 0;
                penaltyPriceLabel = null;
                imageUrl = null;
                formattedPaymentPrice = null;
                extraAddressVisibility = 0;
                couponPriceNull = false;
                refundPrice = null;
                couponPrice = null;
                status = null;
                productName = null;
                statusComment = null;
                formattedSellOutPrice = null;
                paymentType = null;
                reserveDatetime = null;
                customerPlateNumber = null;
                cancelDate = null;
                refundPriceNull = false;
            }
            // In the price difference group, its bit 0x08 (or 0x20/0x40) brings it in, and its
            // results are written only by the 0x68 block.
            long priceFlags = dirtyFlags & 0x68L;
            if (priceFlags != 0L) {
                MutableLiveData priceDifferenceData;
                if (viewModel != null) {
                    priceDifferenceData = viewModel.getPriceDifference();
                } else {
                    priceDifferenceData = null;
                }
                updateLiveDataRegistration(3, priceDifferenceData);
                if (priceDifferenceData != null) {
                    priceDifference = (Integer) priceDifferenceData.getValue();
                } else {
                    priceDifference = null;
                }
                String formattedPriceDifference = NumberUtils.INSTANCE.formatNumber(priceDifference);
                priceDifferenceNull = priceDifference == null;
                if (priceFlags != 0L) {
                    if (priceDifferenceNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The label always gets a leading minus, even when the value is null or 0; those
                // two cases are hidden through priceDifferenceVisibility below instead.
                priceDifferenceLabel = "-" + formattedPriceDifference;
            } else {
                priceDifference = null;
                priceDifferenceLabel = null;
                priceDifferenceNull = false;
            }
            // The completed-status group decides which of paymentLayout and completedLayout is
            // visible and whether three texts are struck through.
            long statusFlags = dirtyFlags & 0x70L;
            if (statusFlags != 0L) {
                MutableLiveData statusCompletedData;
                if (viewModel != null) {
                    statusCompletedData = viewModel.isStatusCompleted();
                } else {
                    statusCompletedData = null;
                }
                updateLiveDataRegistration(4, statusCompletedData);
                // safeUnbox turns a missing or null Boolean into false, so an unset completed flag
                // shows the payment section.
                isStatusCompleted = ViewDataBinding.safeUnbox(statusCompletedData != null ? (Boolean) statusCompletedData.getValue() : null);
                if (statusFlags != 0L) {
                    dirtyFlags |= isStatusCompleted ? 0x10000100L : 0x8000080L;
                }
                completedLayoutVisibility = isStatusCompleted ? 0 : 8;
                paymentLayoutVisibility = isStatusCompleted ? 8 : 0;
            } else {
                completedLayoutVisibility = 0;
                paymentLayoutVisibility = 0;
                isStatusCompleted = false;
            }
        } else {
            // No relevant bit is set, so every view-writing block below is skipped and these
            // defaults are never shown.
            formattedSellOutPrice = null;
            extraAddressVisibility = 0;
            reserveDatetime = null;
            statusComment = null;
            couponPriceLabel = null;
            productName = null;
            myCarInfo = null;
            cancelDate = null;
            reservationIdString = null;
            cancelBtnVisibility = 0;
            customerPlateNumber = null;
            paymentType = null;
            penaltyPriceLabel = null;
            imageUrl = null;
            formattedPaymentPrice = null;
            couponPriceNull = false;
            refundPrice = null;
            couponPrice = null;
            productDescription = null;
            completedLayoutVisibility = 0;
            isStatusCompleted = false;
            reviewWriteBtnVisibility = 0;
            status = null;
            priceDifference = null;
            reviewViewBtnVisibility = 0;
            changeBtnVisibility = 0;
            refundPriceNull = false;
            priceDifferenceNull = false;
            paymentLayoutVisibility = 0;
            priceDifferenceLabel = null;
        }
        // formattedRefundPrice is built only when the refund was present in this pass (bit
        // 0x20000), so a null refundPrice is never formatted here.
        String formattedRefundPrice = (dirtyFlags & 0x20000L) != 0L ? NumberUtils.INSTANCE.formatNumber(refundPrice) : null;
        // A present price difference of exactly 0 is hidden like a missing one. safeUnbox is
        // reached only after bit 0x80000 shows the value is non-null.
        boolean hidePriceDifference = (dirtyFlags & 0x80000L) != 0L && ViewDataBinding.safeUnbox(priceDifference) == 0;
        boolean hideCoupon = (dirtyFlags & 0x200L) != 0L && ViewDataBinding.safeUnbox(couponPrice) == 0;
        long couponFlags = dirtyFlags & 0x64L;
        String refundPriceLabel;
        int couponVisibility;
        // Coupon rows hide when the coupon is null or 0. For example, couponPrice 0 sets 0x200,
        // hideCoupon becomes true and couponVisibility is 8, so both coupon rows are gone;
        // couponPrice 2000 keeps them visible with its minus label.
        if (couponFlags != 0L) {
            if (couponPriceNull) {
                hideCoupon = true;
            }
            refundPriceLabel = refundPriceNull ? null : formattedRefundPrice;
            if (couponFlags != 0L) {
                dirtyFlags |= hideCoupon ? 0x400000L : 0x200000L;
            }
            couponVisibility = hideCoupon ? 8 : 0;
        } else {
            refundPriceLabel = null;
            couponVisibility = 0;
        }
        long priceDifferenceFlags = dirtyFlags & 0x68L;
        int priceDifferenceVisibility;
        // The price difference follows the same rule: null sets hidePriceDifference here, 0 set it
        // above, and any other value leaves the layouts and texts visible (0). For example,
        // priceDifference 5000 gives visibility 0 and a label of "-" followed by the formatted
        // 5000.
        if (priceDifferenceFlags != 0L) {
            if (priceDifferenceNull) {
                hidePriceDifference = true;
            }
            if (priceDifferenceFlags != 0L) {
                dirtyFlags |= hidePriceDifference ? 0x4000000L : 0x2000000L;
            }
            priceDifferenceVisibility = hidePriceDifference ? goneVisibility : 0;
        } else {
            priceDifferenceVisibility = 0;
        }

        // Each write block below uses the same mask as the group that computed its values, so a
        // view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.myCarInfoText, myCarInfo);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Every detail-derived text and visibility is written together, so any change to the
            // detail model refreshes all of them, including ones whose value stayed the same.
            TextViewBindingAdapter.setText(this.plateNumberText, customerPlateNumber);
            this.extraAddressLayout.setVisibility(extraAddressVisibility);
            this.extraAddressDetailLayout.setVisibility(extraAddressVisibility);
            DataBindingUtils.loadImage(this.shopImage, imageUrl);
            TextViewBindingAdapter.setText(this.paymentTypeText, paymentType);
            TextViewBindingAdapter.setText(this.sellOutPriceText, formattedSellOutPrice);
            this.couponLayout.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponPriceText, couponPriceLabel);
            TextViewBindingAdapter.setText(this.paymentPriceText, formattedPaymentPrice);
            // The completed-section views get the same values shown in the payment section just
            // above.
            TextViewBindingAdapter.setText(this.completedPaymentTypeText, paymentType);
            TextViewBindingAdapter.setText(this.completedPaymentPriceText, formattedPaymentPrice);
            TextViewBindingAdapter.setText(this.completedSellOutPriceText, formattedSellOutPrice);
            this.completedCouponLayout.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.completedCouponPriceText, couponPriceLabel);
            TextViewBindingAdapter.setText(this.penaltyPriceText, penaltyPriceLabel);
            TextViewBindingAdapter.setText(this.cancelDateText, cancelDate);
            TextViewBindingAdapter.setText(this.refundPriceText, refundPriceLabel);
            TextViewBindingAdapter.setText(this.reservationIdText, reservationIdString);
            TextViewBindingAdapter.setText(this.reserveDatetimeText, reserveDatetime);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            this.cancelButton.setVisibility(cancelBtnVisibility);
            TextViewBindingAdapter.setText(this.statusCommentText, statusComment);
            this.changeButton.setVisibility(changeBtnVisibility);
            this.reviewViewButton.setVisibility(reviewViewBtnVisibility);
            TextViewBindingAdapter.setText(this.statusText, status);
            this.reviewWriteButton.setVisibility(reviewWriteBtnVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.paymentLayout.setVisibility(paymentLayoutVisibility);
            // Strike-through follows the completed flag, through
            // DataBindingUtils.setStrikeThrough, on the reservation time, product name and product
            // description.
            DataBindingUtils.setStrikeThrough(this.reserveDatetimeText, isStatusCompleted);
            DataBindingUtils.setStrikeThrough(this.productNameText, isStatusCompleted);
            DataBindingUtils.setStrikeThrough(this.productDescriptionText, isStatusCompleted);
            this.completedLayout.setVisibility(completedLayoutVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Layout and text share one visibility in both the payment and completed sections, so
            // the label is shown only together with its row.
            this.priceDifferenceLayout.setVisibility(priceDifferenceVisibility);
            TextViewBindingAdapter.setText(this.priceDifferenceText, priceDifferenceLabel);
            this.priceDifferenceText.setVisibility(priceDifferenceVisibility);
            this.completedPriceDifferenceLayout.setVisibility(priceDifferenceVisibility);
            TextViewBindingAdapter.setText(this.completedPriceDifferenceText, priceDifferenceLabel);
            this.completedPriceDifferenceText.setVisibility(priceDifferenceVisibility);
        }
        // The product description text changes only with its own LiveData (0x02) or a full or
        // view-model refresh, while its strike-through follows the 0x70 group.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.productDescriptionText, productDescription);
        }
    }

    @Override
    public final void setViewModel(@Nullable TireUsageHistoryDetailViewModel ViewModel) {
        // The view model is stored before the dirty bit is set. The next executeBindings re-reads
        // every LiveData from it and moves all five registrations to it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every group mask, so all groups re-read from the new view model, which
            // may be null.
            dirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs listeners of the binding's viewModel property;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false without
        // storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((TireUsageHistoryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
