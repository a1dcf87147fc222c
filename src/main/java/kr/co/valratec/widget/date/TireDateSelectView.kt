/*
 * Shows a row of reservation dates in a RecyclerView, with a header that displays the chosen date.
 * setDates copies the list into dateItems and stores the listener, then calls selectDate.
 * selectDate parses the item's date, notifies the listener, rewrites the header and moves the
 * highlight. The inner adapter reads dateItems directly and sends row taps back into selectDate.
 * setDates has to run before any tap, because onClickDate is lateinit; until then selectDate's
 * catch swallows the failure and nothing changes.
 */
package kr.co.valratec.widget.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kr.co.valratec.R
import kr.co.valratec.activity.tire.interface_.OnClickReservationDate
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.databinding.WidgetTireSelectDateBinding
import kr.co.valratec.databinding.WidgetTireSelectDateItemBinding
import kr.co.valratec.domain.model.TireModel
import java.util.Calendar

class TireDateSelectView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * This list is the adapter's only data source. getItemCount, getItemId and onBindViewHolder
     * all index into it, so it must change only together with a notify call.
     */
    private val dateItems = arrayListOf<TireModel.ReservationAvailableDateItem>()
    private lateinit var binding: WidgetTireSelectDateBinding
    private lateinit var onClickDate: OnClickReservationDate
    private val dateAdapter = TireDateSelectListAdapter()

    /**
     * This is the outer copy of the selection, kept so the previously highlighted row can be
     * redrawn. The adapter keeps its own selectedIndex, and setupTireReservationDateListUpdate
     * sets both.
     */
    private var selectedPosition: Int = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToRoot false and then added explicitly, so it becomes
        // this view's single child.
        val parent = inflater.inflate(R.layout.widget_tire_select_date, this, false)
        addView(parent)

        // findChildViewById searches below parent, not parent itself. Each missing required id
        // throws a NullPointerException that names the resource.
        val currentDateView = ViewBindings.findChildViewById<TextView>(parent, R.id.widgetTireSelectDateCurrentDate)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(R.id.widgetTireSelectDateCurrentDate)
            )
        val recyclerVIew = ViewBindings.findChildViewById<RecyclerView>(parent, R.id.widgetTireSelectDateRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(R.id.widgetTireSelectDateRecyclerView)
            )
        ViewBindings.findChildViewById<LinearLayout>(parent, R.id.widgetTireSelectDateRoot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(R.id.widgetTireSelectDateRoot)
            )

        binding = WidgetTireSelectDateBinding(currentDateView, recyclerVIew)
        recyclerVIew.adapter = dateAdapter
    }

    /**
     * The adapter index is set before the notify calls, so the rebinds see the new selection. When
     * position equals oldPosition, as on the first selectDate from setDates, the same row is
     * simply notified twice.
     */
    private fun setupTireReservationDateListUpdate(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        dateAdapter.setSelectedPosition(position)
        dateAdapter.notifyItemChanged(oldPosition)
        dateAdapter.notifyItemChanged(position)

        // 중간으로 스크롤 위치 조정
        val layoutManager = binding.widgetTireSelectDateRecyclerView.layoutManager as? LinearLayoutManager
        // The offset uses integer division, so position 11 takes off 5. For example, with a width
        // of 1080 and position 10, if dpToPx(36f) returns 108, the offset is 540 - 5 - 108 = 427.
        // Scrolling is skipped when the layout manager is not a LinearLayoutManager.
        resources?.displayMetrics?.widthPixels?.let { widthPximes ->
            layoutManager?.scrollToPositionWithOffset(
                position,
                (widthPximes / 2) - (position / 2) - ConvertUtil.dpToPx(36.0f).toInt()
            )
        }
    }

    private fun setupUIWhenDateChanged(selectedDate: String) {
        val currentDate = DateUtils.formatKoreanDate(1, selectedDate)

        binding.widgetTireSelectDateCurrentDate.text = currentDate
    }

    fun selectDate(position: Int) {
        val reservationDate = try {
            Calendar.getInstance()
        } catch (e: Exception) {
            e.message.toString()
            return
        }

        // The steps run in this order: listener, header, list. A null parse makes the !! throw,
        // and a bad index throws too. Either one ends the method with nothing updated. If the
        // listener itself throws, the header and highlight stay unchanged.
        try {
            val converted = StringUtil.parseDate(dateItems[position].date)
            reservationDate.time = converted!!
            onClickDate.onReservationDateClick(position, reservationDate, dateItems[position])
            setupUIWhenDateChanged(dateItems[position].date)
            setupTireReservationDateListUpdate(position)
        } catch (e: Exception) {
            e.message.toString()
        }
    }

    /**
     * The listener is stored before selectDate, because selectDate reads it. The caller receives
     * onReservationDateClick for the initial position during this call. An empty list or an
     * out-of-range position makes that selectDate fail quietly.
     */
    fun setDates(
        list: List<TireModel.ReservationAvailableDateItem>,
        position: Int,
        onClickListener: OnClickReservationDate
    ) {
        onClickDate = onClickListener
        selectedPosition = position
        dateItems.clear()
        dateItems.addAll(list)
        dateAdapter.notifyDataSetChanged()
        selectDate(position)
    }

    inner class TireDateSelectListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var selectedIndex = 0

        fun setSelectedPosition(index: Int) {
            selectedIndex = index
        }

        init {
            setHasStableIds(true)
        }

        override fun getItemCount(): Int {
            return dateItems.size
        }

        override fun getItemId(position: Int): Long {
            // The id strips every '.' and '-' and parses the rest as a Long, so "1-2.3" becomes
            // 123. Any other non-digit character makes toLong throw NumberFormatException.
            return dateItems[position].date.replace(".", "").replace("-", "").toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val itemView = TireDateSelectItem(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val childView = inflater.inflate(
                R.layout.widget_tire_select_date_item,
                itemView,
                false
            )

            // The item inflated a row of its own in init; this one takes its place.
            itemView.removeAllViews()
            itemView.addView(childView)

            // This cast throws ClassCastException unless the item layout's root is a
            // ConstraintLayout.
            val parentView = childView as ConstraintLayout
            val monthOfDay = ViewBindings.findChildViewById<TextView>(childView, R.id.widgetTireSelectDateMonthOfDay)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + childView.resources.getResourceName(R.id.widgetTireSelectDateMonthOfDay)
                )
            val weekOfDay = ViewBindings.findChildViewById<TextView>(childView, R.id.widgetTireSelectDateWeekOfDay)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + childView.resources.getResourceName(R.id.widgetTireSelectDateWeekOfDay)
                )

            itemView.binding = WidgetTireSelectDateItemBinding(parentView, monthOfDay, weekOfDay)

            itemView.applyDefaultStyle()

            return TireSelectDateHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TireSelectDateHolder

            val obj = dateItems[position]
            val calendar = Calendar.getInstance()
            val converted = StringUtil.parseDate(obj.date)
            // When the date fails to parse, the calendar keeps the current time.
            if (converted != null) {
                calendar.time = converted
            }
            // Inactive wins over selected, so an inactive item at selectedIndex is drawn as
            // DISABLE.
            val itemType = when {
                !obj.isActive -> TireDateSelectItem.TireDateItemType.DISABLE
                position == this.selectedIndex -> TireDateSelectItem.TireDateItemType.SELECTED
                else -> TireDateSelectItem.TireDateItemType.DEFAULT
            }

            viewHolder.item.apply {
                // The handler captures the position at bind time. It stays correct only because
                // the notify calls rebind the rows.
                rootView.setOnClickListener { this@TireDateSelectView.selectDate(position) }
                updateItem(
                    calendar,
                    itemType,
                    (position == itemCount - 1)
                )
                // This must come after setOnClickListener, which makes the view clickable again.
                rootView.isClickable = (itemType != TireDateSelectItem.TireDateItemType.DISABLE)
            }
        }

        inner class TireSelectDateHolder(tireSelectItem: TireDateSelectItem) : RecyclerView.ViewHolder(tireSelectItem) {
            val item = tireSelectItem
        }
    }
}
