/*
 * Binds one grid cell for a shop time slot. The label comes from a separate timeLabel variable,
 * and active and selected state comes from a TireModel.TimeItem. Setters mark dirty bits and
 * request a rebind. executeBindings takes and clears the flags, then updates the text under mask
 * 0x5 and the styling under 0x6. Unlike the list row, the background and clickability are set on
 * the root ConstraintLayout, not on the TextView.
 */
package kr.co.valratec.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import kr.co.valratec.R
import kr.co.valratec.BR
import kr.co.valratec.domain.model.TireModel

open class ItemTireReservationShoptimeGridBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : ItemTireReservationShoptimeGridBinding(null, root, bindings[1] as TextView) {

    // Bit 0x1: timeLabel, bit 0x2: timeItem, bit 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The root view at binding index 0, which receives the slot background and click state.
     */
    @JvmField
    val constraintLayout: ConstraintLayout

    /**
     * Maps two views under root: the ConstraintLayout at index 0 and the time TextView at index 1.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    /**
     * Clears the mapping tags, attaches this binding to root, then forces a full first bind.
     */
    init {
        timeText.tag = null
        constraintLayout = bindings[0] as ConstraintLayout
        constraintLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // The starting value -1 counts as pending until the first bind clears it.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public final override fun onFieldChange(index: Int, datum: Any?, fieldId: Int): Boolean {
        return false
    }

    public final override fun executeBindings() {
        var setterFlagMask: Long
        synchronized(this) {
            // Snapshot and reset happen together so no setter update between them can be dropped.
            setterFlagMask = mDirtyFlags
            mDirtyFlags = 0L
        }
        val field_TimeLabel: String? = timeLabel
        val timeItemValue: TireModel.TimeItem? = timeItem
        val itemMask: Long = setterFlagMask and 0x6L
        var field_IsSelected = false
        var field_IsActive = false
        var field_IsClickable = false
        if (itemMask != 0L) {
            var selected: Boolean? = null
            // Without an item, the cell stays unselected and inactive, and is therefore not
            // clickable.
            if (timeItemValue != null) {
                selected = timeItemValue.selected
                field_IsActive = timeItemValue.isActive
            }
            field_IsSelected = ViewDataBinding.safeUnbox(selected)
            if (itemMask != 0L) {
                // 4416 is 0x1140 and 2208 is 0x8A0. Only an active item sets 0x100 and 0x1000,
                // which enable the selected text color and background lookups below.
                setterFlagMask = setterFlagMask or if (field_IsActive) 4416L else 2208L
            }
            field_IsClickable = field_IsActive
        }
        var selectedTextColor = 0
        var selectedBackground: Drawable? = null
        if ((setterFlagMask and 0x1100L) != 0L) {
            if ((setterFlagMask and 0x100L) != 0L) {
                setterFlagMask = setterFlagMask or if (field_IsSelected) 16L else 8L
            }
            if ((setterFlagMask and 0x1000L) != 0L) {
                setterFlagMask = setterFlagMask or if (field_IsSelected) 1024L else 512L
            }
            if ((setterFlagMask and 0x100L) != 0L) {
                selectedTextColor = ViewDataBinding.getColorFromResource(
                    timeText,
                    if (field_IsSelected) R.color.ds_gray_0 else R.color.ds_gray_900
                )
            }
            // The drawable is resolved with the ConstraintLayout's context because it becomes that
            // view's background.
            if ((setterFlagMask and 0x1000L) != 0L) {
                selectedBackground = AppCompatResources.getDrawable(
                    constraintLayout.context,
                    if (field_IsSelected) R.drawable.bg_ds_primary500_8 else R.drawable.bg_ds_gray0_bluegray400_8
                )
            }
        }
        val bindMask: Long = setterFlagMask and 0x6L
        var field_TextColor = 0
        var field_Background: Drawable? = null
        if (bindMask != 0L) {
            field_TextColor = if (field_IsActive) {
                selectedTextColor
            } else {
                ViewDataBinding.getColorFromResource(timeText, R.color.ds_bluegray_300)
            }
            // An inactive item always gets the gray disabled background, so a selected but
            // inactive cell looks like any other unavailable slot.
            field_Background = if (field_IsActive) {
                selectedBackground
            } else {
                AppCompatResources.getDrawable(constraintLayout.context, R.drawable.bg_ds_gray0_bluegray100_8)
            }
        }
        // The label depends only on timeLabel or a full rebind, so changing timeItem alone leaves
        // the text as it is.
        if ((setterFlagMask and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(timeText, field_TimeLabel)
        }
        if (bindMask != 0L) {
            timeText.setTextColor(field_TextColor)
            timeText.setTextAppearance(if (field_IsSelected) R.style.HeadingLStyle else R.style.BodyLStyle)
            constraintLayout.background = field_Background
            constraintLayout.isClickable = field_IsClickable
        }
    }

    /**
     * Every variable id is rejected, so callers must use setTimeLabel and setTimeItem.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    // used by TireReservationShopTimeGridAdapter
    override fun setTimeLabel(timeLabel: String?) {
        // Marks bit 0x1, which only refreshes the text, then notifies BR.timeLabel and schedules a
        // rebind.
        mTimeLabel = timeLabel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.timeLabel)
        requestRebind()
    }

    override fun setTimeItem(timeItem: TireModel.TimeItem?) {
        mTimeItem = timeItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.timeItem)
        requestRebind()
    }
}
