package kr.co.valratec.activity.fenvinia

import androidx.recyclerview.widget.GridLayoutManager
import kr.co.valratec.activity.fenvinia.adapter.MyCarYearListAdapter

class MyCarYearSpanSizeLookup(private val adapter: MyCarYearListAdapter) :
    GridLayoutManager.SpanSizeLookup() {
    // View types 1 and 3 take the full row of the two-column grid.
    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            // This 2 must not exceed the span count given to GridLayoutManager, or layout throws.
            1, 3 -> 2
            else -> 1
        }
    }
}
