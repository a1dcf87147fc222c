/*
 * RecyclerView whose height is capped at a styled maximum, which defaults to 200 px when the
 * attribute is absent.
 */
package kr.co.valratec.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R

/** recyclerview 높이 조건 */
class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private var maxHeight: Int = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MaxHeightRecyclerView)
            this.maxHeight = typedArray.getDimensionPixelSize(0, 200)
            typedArray.recycle()
        }
    }

    /**
     * The parent's height spec is discarded. With maxHeight 200, a parent offering exactly 500
     * still yields at most 200, and a parent offering 100 can still get up to 200.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // heightSpec 값을 재정의
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
