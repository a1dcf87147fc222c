/*
 * Arranges one IntegrationAppButton per contact in centered rows of fixed-width buttons. Assigning
 * appMessengers rebuilds the children. onMeasure then works out how many buttons fit across,
 * spreads them evenly over rows, measures each child and stores one Rect per child in positions.
 * onLayout only places each child at its stored Rect, so a measure pass must follow any change of
 * children and come before layout.
 */
package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.lounge.app_messenger.IntegrationAppButton

class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    private val buttonWidthSize: Int = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
    private val horizontalSpace: Int = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
    private val verticalSpace: Int = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    /**
     * Each assignment removes every existing child and adds buttons in list order, so child index
     * matches list index. A null or empty list leaves the view with no children.
     */
    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            this.removeAllViews()

            value?.map {
                IntegrationAppButton(context).apply {
                    item = it
                    listener = itemClickListener
                }
            }?.forEach {
                addView(it)
            }
        }

    /**
     * Read only when appMessengers is assigned, so it must be set first. Changing it later does
     * not reach buttons already created.
     */
    var itemClickListener: OnIntegrationClickListener? = null

    /**
     * Holds one Rect per child in child order, written by onMeasure and read by onLayout.
     */
    private var positions: List<Rect> = listOf()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Relies on positions coming from a measure pass made with the current child
                // count.
                val position = positions[i]
                val child = getChildAt(i)
                val left = position.left
                val top = position.top
                val right = position.right
                val bottom = position.bottom

                child.layout(left, top, right, bottom)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val totalWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Adding one horizontalSpace makes up for the last column having no gap after it. For
        // example, width 300, button 60 and space 20 give 320 / 80 = 4 columns. The result is at
        // least one column even when nothing fits.
        val columnCount = maxOf(1, (totalWidth + horizontalSpace) / (buttonWidthSize + horizontalSpace))
        // Rounds up, so 7 buttons in 4 columns need 2 rows, which then hold 4 and 3 buttons.
        val rowCount = (childCount / columnCount) + ifTrue(childCount % columnCount > 0, 1, 0)
        val widthSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val childHeights = (0 until childCount).map {
            getChildAt(it).measure(widthSpec, heightSpec)
            getChildAt(it).measuredHeight
        }
        // buttons are spread evenly over the rows; each entry is the button count of a row
        val columns = (1..rowCount).map {
            (childCount / rowCount) + if (childCount % rowCount >= it) 1 else 0
        }
        // Lists (row, column) pairs in child order, so cells[i] belongs to child i.
        val cells = columns.mapIndexed { row, size ->
            (0 until size).map { column -> Pair(row, column) }
        }.flatten()
        // Each row is as tall as its tallest button.
        val rowHeights = cells.mapIndexed { index, pair ->
            pair.first to childHeights[index]
        }.groupBy { it.first }
            .map { it.key to it.value.maxOf { pair -> pair.second } }
            .sortedBy { it.first }
            .map { it.second }
        cells.mapIndexed { index, pair ->
            val row = pair.first

            val width = columns[row] * buttonWidthSize
            val space = horizontalSpace * (columns[row] - 1)
            // Centers the row. For example, 3 buttons of 60 with gaps of 20 in a width of 300
            // leave (300 - 180 - 40) / 2 = 40 on the left.
            val leftSpace = (totalWidth - width - space) / 2
            val x = leftSpace + pair.second * (buttonWidthSize + horizontalSpace)
            val left = paddingLeft + x
            val y = row * verticalSpace
            // Adds the heights of the rows above plus one vertical gap for each of those rows.
            val topSum = (rowHeights.take(row).sum() + y)
            val top = paddingTop + topSum

            Rect(
                left,
                top,
                left + buttonWidthSize,
                top + childHeights[index]
            )
        }.also {
            this.positions = it
        }

        // Width takes the full size from the spec, whatever its mode.
        val widthAll = paddingLeft + totalWidth + paddingRight
        val heightAll = paddingTop + rowHeights.sum() + (rowCount - 1) * verticalSpace + paddingBottom
        setMeasuredDimension(widthAll, heightAll)
    }
}
