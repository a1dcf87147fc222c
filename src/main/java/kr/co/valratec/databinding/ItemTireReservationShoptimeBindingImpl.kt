/*
 * Binds one shop time slot row, made of a time TextView and an indicator view, from two variables:
 * a nullable selected flag and a TireModel.TimeItem. Each setter ORs its dirty bit and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then recomputes only the view
 * properties whose inputs changed. Higher bits ORed into the local mask decide which selected or
 * unselected resources must be loaded. The full-rebind bit 0x4 falls inside both the 0x5 and 0x6
 * masks, so invalidateAll refreshes every view.
 */
package kr.co.valratec.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import kr.co.valratec.R
import kr.co.valratec.BR
import kr.co.valratec.domain.model.TireModel

open class ItemTireReservationShoptimeBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : ItemTireReservationShoptimeBinding(null, root, bindings[1] as TextView) {

    // Bit 0x1: isToolSelected, bit 0x2: timeItem, bit 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Index 2 of the mapped bindings, shown or hidden from the selected flag.
     */
    @JvmField
    val indicatorView: View

    /**
     * Maps three views under root: the LinearLayout at index 0, the time TextView at index 1 and
     * the indicator at index 2.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    init {
        // Clears the view tags used while mapping, then attaches this binding to root and
        // schedules a full first bind.
        timeText.tag = null
        (bindings[0] as LinearLayout).tag = null
        indicatorView = bindings[2] as View
        indicatorView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns true whenever any dirty bit is set. The initial -1 keeps this true until the first
     * executeBindings.
     */
    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public final override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x4 alone is enough because the 0x5 and 0x6 checks both
            // include it.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * There are no observable fields, so field changes never request a rebind.
     */
    public final override fun onFieldChange(index: Int, datum: Any?, fieldId: Int): Boolean {
        return false
    }

    public final override fun executeBindings() {
        var setterFlagMask: Long
        synchronized(this) {
            // Clearing inside the lock means a setter called during binding sets a fresh bit for
            // the next pass instead of being lost.
            setterFlagMask = mDirtyFlags
            mDirtyFlags = 0L
        }
        val toolSelected: Boolean? = selected
        val timeItemValue: TireModel.TimeItem? = timeItem
        val optionalLongValue1Bit: Long = setterFlagMask and 0x5L
        var follower = 0
        if (optionalLongValue1Bit != 0L) {
            val indicatorVisible = ViewDataBinding.safeUnbox(toolSelected)
            if (optionalLongValue1Bit != 0L) {
                setterFlagMask = setterFlagMask or if (indicatorVisible) 64L else 32L
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A null flag unboxes to false, so the indicator
            // is hidden. For example, true gives 0, which shows it.
            follower = if (!indicatorVisible) 8 else 0
        }
        val optionalLayoutBitMaskToValue: Long = setterFlagMask and 0x6L
        var field_IsSelected = false
        var field_IsActive = false
        var field_IsClickable = false
        var field_TimeLabel: String? = null
        if (optionalLayoutBitMaskToValue != 0L) {
            var selected: Boolean? = null
            // A null item leaves the label null and the row unselected and inactive.
            if (timeItemValue != null) {
                selected = timeItemValue.selected
                field_TimeLabel = timeItemValue.time
                field_IsActive = timeItemValue.isActive
            }
            field_IsSelected = ViewDataBinding.safeUnbox(selected)
            if (optionalLayoutBitMaskToValue != 0L) {
                // 16656 is 0x4110 and 8328 is 0x2088. Only the active case sets 0x10 and 0x100,
                // which gate the background and text color lookups below, so inactive rows load no
                // selection resources.
                setterFlagMask = setterFlagMask or if (field_IsActive) 16656L else 8328L
            }
            field_IsClickable = field_IsActive
        }
        var selectedBackground: Drawable? = null
        var selectedTextColor = 0
        if ((setterFlagMask and 0x110L) != 0L) {
            if ((setterFlagMask and 0x10L) != 0L) {
                setterFlagMask = setterFlagMask or if (field_IsSelected) 1024L else 512L
            }
            if ((setterFlagMask and 0x100L) != 0L) {
                setterFlagMask = setterFlagMask or if (field_IsSelected) 4096L else 2048L
            }
            if ((setterFlagMask and 0x10L) != 0L) {
                // When selected, the primary background is used, otherwise the outlined gray one.
                selectedBackground = AppCompatResources.getDrawable(
                    timeText.context,
                    if (field_IsSelected) R.drawable.bg_ds_primary500_8 else R.drawable.bg_ds_gray0_bluegray400_8
                )
            }
            if ((setterFlagMask and 0x100L) != 0L) {
                selectedTextColor = ViewDataBinding.getColorFromResource(
                    timeText,
                    if (field_IsSelected) R.color.ds_gray_0 else R.color.ds_gray_900
                )
            }
        }
        val bindMask: Long = setterFlagMask and 0x6L
        var field_Background: Drawable? = null
        var field_TextColor = 0
        if (bindMask != 0L) {
            // An inactive slot always gets the gray disabled background and the bluegray text
            // color, whatever its selection.
            field_Background = if (!field_IsActive) {
                AppCompatResources.getDrawable(timeText.context, R.drawable.bg_ds_gray0_bluegray100_8)
            } else {
                selectedBackground
            }
            field_TextColor = if (field_IsActive) {
                selectedTextColor
            } else {
                ViewDataBinding.getColorFromResource(timeText, R.color.ds_bluegray_300)
            }
        }
        // Text, color, clickability and style are applied only when the item changed or on a full
        // rebind. Selection picks the heading or body style even for inactive slots.
        if (bindMask != 0L) {
            timeText.background = field_Background
            timeText.isClickable = field_IsClickable
            TextViewBindingAdapter.setText(timeText, field_TimeLabel)
            timeText.setTextColor(field_TextColor)
            timeText.setTextAppearance(if (field_IsSelected) R.style.HeadingLStyle else R.style.BodyLStyle)
        }
        if ((setterFlagMask and 0x5L) != 0L) {
            indicatorView.visibility = follower
        }
    }

    /**
     * Returns false for every id, so the variables bind only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    // used by TireReservationShopTimeListAdapter
    override fun setSelected(selected: Boolean?) {
        // Stores the value, marks bit 0x1, notifies observers of BR.selected and schedules
        // executeBindings.
        mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.selected)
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
