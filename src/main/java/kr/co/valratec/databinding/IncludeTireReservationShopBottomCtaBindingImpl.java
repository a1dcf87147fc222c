/*
 * Drives the bottom call-to-action bar of the tire shop reservation screen from five bound values:
 * two label strings, a filter type and two Boolean flags. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and writes only to views whose masks intersect them. Bit 32, set by
 * invalidateAll, lies in every mask, so a full invalidate rewrites every view. The filter type and
 * the main flag together decide whether mboundView1 or title is visible, and an empty sub label
 * falls back to a string resource.
 */
package kr.co.valratec.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.valratec.R;
import kr.co.valratec.valratec_utils.constant.TireConstant;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class IncludeTireReservationShopBottomCtaBindingImpl extends IncludeTireReservationShopBottomCtaBinding  {

    /**
     * One bit per input: 1 is the main CTA flag, 2 is subCta, 4 is isSubCtaEnabled, 8 is
     * filterType, 16 is mainCta and 32 is a full invalidate. The start value is replaced by 32
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Text view at binding index 1, shown instead of title when showBoundView is true; this class
     * changes only its visibility, never its text.
     */
    public final TextView mboundView1;

    public IncludeTireReservationShopBottomCtaBindingImpl(View root) {
        // mapBindings returns an array of five views indexed by binding index, with the root
        // ConstraintLayout at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private IncludeTireReservationShopBottomCtaBindingImpl(View root, Object[] bindings) {
        // Indices 4, 2 and 3 go to the base constructor as its three text views, so a layout
        // change that alters their types fails here with ClassCastException.
        super(null, root, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        // Each bound view's tag is reset to null once mapBindings has used it to find the view.
        textView.setTag(null);
        this.mainCTA.setTag(null);
        this.selectReservationTextView.setTag(null);
        this.title.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then sets bit 32 and schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock the setters use means a setter running during
        // this pass sets its bit in the fresh word and triggers another pass, so its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isMainCtaEnabled = this.mIsMainCtaEnabled;
        String subCta = this.mSubCta;
        Boolean isSubCtaEnabled = this.mIsSubCtaEnabled;
        TireConstant.TireExchangeFilterType filterType = this.mFilterType;
        String mainCta = this.mMainCta;
        // Mask 33 is bit 1 or bit 32, because the main CTA label depends only on the main flag.
        long mainCtaTextFlags = dirtyFlags & 33;
        boolean showBoundView = true;
        boolean mainCtaEnabledValue;
        String mainCtaText;
        if (mainCtaTextFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag selects the plain
            // reservation label.
            mainCtaEnabledValue = ViewDataBinding.safeUnbox(isMainCtaEnabled);
            if (mainCtaTextFlags != 0) {
                // Bits 4096 and above only record which branch was taken; none of the view updates
                // below test them.
                if (mainCtaEnabledValue) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if (mainCtaEnabledValue) {
                // An enabled main flag picks reservation_changing and a disabled one picks
                // reservation; both strings are read from mainCTA's resources.
                mainCtaText = this.mainCTA.getResources().getString(R.string.reservation_changing);
            } else {
                mainCtaText = this.mainCTA.getResources().getString(R.string.reservation);
            }
        } else {
            mainCtaText = null;
            mainCtaEnabledValue = false;
        }
        // Mask 34 is bit 2 or bit 32, for the sub label.
        long subCtaFlags = dirtyFlags & 34;
        boolean isSubCtaEmpty;
        if (subCtaFlags != 0) {
            // TextUtils.isEmpty is true for both null and "", so either value is later replaced by
            // the tire_select_reservation_no_has_selected_shop string.
            isSubCtaEmpty = TextUtils.isEmpty(subCta);
            if (subCtaFlags != 0) {
                dirtyFlags |= isSubCtaEmpty ? 32768 : 16384;
            }
        } else {
            isSubCtaEmpty = false;
        }
        boolean subCtaEnabledValue;
        // Mask 36 is bit 4 or bit 32; the unboxed value later sets mainCTA's enabled state, with
        // null read as false.
        if ((dirtyFlags & 36) != 0) {
            subCtaEnabledValue = ViewDataBinding.safeUnbox(isSubCtaEnabled);
        } else {
            subCtaEnabledValue = false;
        }
        // Mask 41 is bits 1, 8 and 32, because visibility depends on both the filter type and the
        // main flag.
        long filterTypeFlags = dirtyFlags & 41;
        boolean isVisit;
        if (filterTypeFlags != 0) {
            // Compared by identity, so a null filter type counts as not VISIT.
            isVisit = filterType == TireConstant.TireExchangeFilterType.VISIT;
            if (filterTypeFlags != 0) {
                // Bit 128 marks VISIT and bit 64 marks any other type; bit 64 is tested just
                // below.
                if (isVisit) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            isVisit = false;
        }
        // When the type is not VISIT, the main flag is read again, because a pass started only by
        // setFilterType skips the first read and leaves mainCtaEnabledValue false. Example: flags
        // 8, a non-VISIT type and a true flag would otherwise show title instead of mboundView1.
        if ((dirtyFlags & 64) != 0) {
            mainCtaEnabledValue = ViewDataBinding.safeUnbox(isMainCtaEnabled);
            if ((dirtyFlags & 33) != 0) {
                if (mainCtaEnabledValue) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        // With bit 2 or 32 set, an empty sub label is swapped for the fallback string. Otherwise
        // subCta becomes null, but it is not written, because the title text update uses the same
        // mask.
        if ((dirtyFlags & 34) != 0) {
            if (isSubCtaEmpty) {
                subCta = this.title.getResources().getString(R.string.tire_select_reservation_no_has_selected_shop);
            }
        } else {
            subCta = null;
        }
        long visibilityFlags = dirtyFlags & 41;
        int boundViewVisibility;
        int titleVisibility;
        if (visibilityFlags != 0) {
            // Outside of visit reservations the main CTA flag decides which view is shown
            if (!isVisit) {
                showBoundView = mainCtaEnabledValue;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= showBoundView ? 2560 : 1280;
            }
            // Exactly one of the two views is visible, where 0 is View.VISIBLE and 8 is View.GONE.
            // Example: a VISIT filter makes mboundView1 visible and hides title, whatever the main
            // flag is.
            boundViewVisibility = showBoundView ? 0 : 8;
            titleVisibility = showBoundView ? 8 : 0;
        } else {
            // These defaults are never applied, because the visibility calls below run only under
            // the same mask 41.
            titleVisibility = 0;
            boundViewVisibility = 0;
        }
        // View writes come last, each guarded by the mask of the inputs it depends on, so an
        // unrelated setter does not reset this view.
        if ((dirtyFlags & 41) != 0) {
            this.mboundView1.setVisibility(boundViewVisibility);
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 36) != 0) {
            // mainCTA's enabled state follows isSubCtaEnabled (bit 4), not the main flag.
            this.mainCTA.setEnabled(subCtaEnabledValue);
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.mainCTA, mainCtaText);
        }
        if ((dirtyFlags & 48) != 0) {
            // selectReservationTextView shows mainCta exactly as stored; mask 48 is bit 16 or bit
            // 32.
            TextViewBindingAdapter.setText(this.selectReservationTextView, mainCta);
        }
        if ((dirtyFlags & 34) != 0) {
            // title shows subCta, or its fallback string when subCta was empty.
            TextViewBindingAdapter.setText(this.title, subCta);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // word.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone already lies in every mask and no
            // other bit is needed.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    public final void setFilterType(TireConstant.TireExchangeFilterType tireExchangeFilterType) {
        this.mFilterType = tireExchangeFilterType;
        synchronized (this) {
            // Bit 8 reaches only mask 41, so a new filter type changes visibility and nothing
            // else.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.filterType);
        requestRebind();
    }

    @Override
    public final void setIsSubCtaEnabled(Boolean isSubCtaEnabled) {
        this.mIsSubCtaEnabled = isSubCtaEnabled;
        synchronized (this) {
            // Bit 4 reaches only mask 36, which is the enabled state of mainCTA.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.isSubCtaEnabled);
        requestRebind();
    }

    @Override
    public final void setMainCta(String mainCta) {
        this.mMainCta = mainCta;
        synchronized (this) {
            // Bit 16 reaches only mask 48, which is the text of selectReservationTextView.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.mainCta);
        requestRebind();
    }

    @Override
    public final void setSubCta(String subCta) {
        this.mSubCta = subCta;
        synchronized (this) {
            // Bit 2 reaches only mask 34, which is the title text and its fallback.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.subCta);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps the four BR ids to their setters and returns false for any other id. The main CTA
        // flag has no id here, so it can be set only through setIsCtaVisible. A value of the wrong
        // type throws ClassCastException.
        if (BR.filterType == variableId) {
            setFilterType((TireConstant.TireExchangeFilterType) variable);
        } else if (BR.isSubCtaEnabled == variableId) {
            setIsSubCtaEnabled((Boolean) variable);
        } else if (BR.mainCta == variableId) {
            setMainCta((String) variable);
        } else if (BR.subCta == variableId) {
            setSubCta((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // used by TireReservationChangeActivity
    @Override
    public final void setIsCtaVisible(Boolean isCtaVisible) {
        this.mIsMainCtaEnabled = isCtaVisible;
        synchronized (this) {
            // Bit 1 reaches masks 33 and 41: the main CTA label and which view is shown.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    // the base's own setter names, joined to the variables they stand for
    @Override
    public final void setExchangeFilterType(TireConstant.TireExchangeFilterType exchangeFilterType) {
        // Goes through setFilterType, so it sets the same bit 8 and sends the same property
        // notice.
        setFilterType(exchangeFilterType);
    }

    @Override
    public final void setPrimaryEnabled(Boolean isPrimaryEnabled) {
        // Primary enabled is stored as isSubCtaEnabled, which drives mainCTA.setEnabled.
        setIsSubCtaEnabled(isPrimaryEnabled);
    }

    @Override
    public final void setPrimaryText(String primaryText) {
        // Primary text becomes mainCta, which is shown in selectReservationTextView.
        setMainCta(primaryText);
    }

    @Override
    public final void setSecondaryText(String secondaryText) {
        // Secondary text becomes subCta, which is shown in title, with the fallback string when it
        // is empty.
        setSubCta(secondaryText);
    }
}
