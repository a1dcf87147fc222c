// Stand-in for the image pager library (package imagepager): one dot per page, the shown page's dot selected.
package imagepager

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class ViewPagerIndicatorWrapContent(context: Context) : LinearLayout(context) {
    fun setCount(count: Int) {
        removeAllViews()
        repeat(count) { addView(View(context)) }
        select(0)
    }

    fun select(position: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
