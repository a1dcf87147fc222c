/*
 * Progress bar that keeps redrawing toward targetProgress. Setting the target resets curProcess
 * and invalidates the view, and each draw posts a DispatchRunnable while progress is still below
 * the target.
 */
package kr.co.valratec.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ProgressBar
import app.callback2.DispatchRunnable
import kr.co.valratec.R

/** 프로그레스 바 */
class AnimationProgressBar(context: Context, attrs: AttributeSet?): ProgressBar(context, attrs, 0) {
    var targetProgress : Int = 0
        set(value) {
            field = value
            curProcess = 0f
            invalidate()
        }

    var animationTime = 1000
    var lastSetTime = 0L

    var curProcess = 0f

    init {
        // Both values are read by styleable index. An absent attribute gives DEFAULT_VALUE, which
        // is 0, and this replaces the initial animationTime of 1000.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimationProgressBar)

        targetProgress = typedArray.getInt(1, DEFAULT_VALUE)
        animationTime = typedArray.getInt(0, DEFAULT_VALUE)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing in this class raises progress, so posting stops only once something brings
        // progress up to the target.
        if (progress < targetProgress) {
            post(DispatchRunnable(this, 5))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
