/*
 * A DatePicker built on a context wrapped with the style from getDatePickerStyle, so its internal
 * views take the dark or light picker style chosen at construction.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.DatePicker

internal class ChDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.datePickerStyle
) : DatePicker(
    ContextThemeWrapper(context, getDatePickerStyle(context)),
    attrs,
    defStyleAttr
), ChannelThemedView
