// Stand-in for the image pager library (package imagepager): a ViewPager of image URLs with an optional page indicator.
package imagepager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class ImagePager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private val items = ArrayList<String>()
    var isAutoScroll = false
    var imageAdapter: ImageViewAdapter? = null
    var pageIndicator: ViewPagerIndicatorWrapContent? = null

    fun setItems(urls: List<String>) {
        items.clear()
        items.addAll(urls)
    }

    /** Shows the items through imageAdapter (or a plain one) and keeps the indicator on the shown page. */
    fun initViews() {
        adapter = imageAdapter ?: ImageViewAdapter(context, items)
        pageIndicator?.let { indicator ->
            indicator.setCount(items.size)
            addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = indicator.select(position)
            })
        }
        if (isAutoScroll && items.size > 1) {
            postDelayed(object : Runnable {
                override fun run() {
                    if (!isAutoScroll) return
                    currentItem = (currentItem + 1) % items.size
                    postDelayed(this, 3000)
                }
            }, 3000)
        }
    }
}
