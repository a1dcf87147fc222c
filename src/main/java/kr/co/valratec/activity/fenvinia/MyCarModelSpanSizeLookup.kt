/*
 * Sets how many grid spans each model list item takes, based on the adapter's view type.
 */
package kr.co.valratec.activity.fenvinia

import androidx.recyclerview.widget.GridLayoutManager
import kr.co.valratec.activity.fenvinia.adapter.MyCarModelListAdapter

class MyCarModelSpanSizeLookup(val adapter: MyCarModelListAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            // Types 1 and 3 take 2 spans each, and any other type takes 1, so two small items fit
            // on a 2-span row.
            1 -> 2
            3 -> 2
            else -> 1
        }
    }
}
