/*
 * Sets how many grid spans each brand list item takes, based on the adapter's view type.
 */
package kr.co.valratec.activity.fenvinia

import androidx.recyclerview.widget.GridLayoutManager
import kr.co.valratec.activity.fenvinia.adapter.MyCarBrandListAdapter

class MyCarBrandSpanSizeLookup(val adapter: MyCarBrandListAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            // Types 1 and 4 take 4 spans each, and any other type takes 1, so four small items fit
            // on a 4-span row.
            1 -> 4
            4 -> 4
            else -> 1
        }
    }
}
