/*
 * Text view that animates a score through posted ScoreAnimationTicker runs. Each draw compares
 * displayedScore with score and posts another ticker until they match exactly and the text equals
 * displayedScore formatted to precision decimals. A null score shows "- " instead.
 */
package kr.co.valratec.widget.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.widget.ScoreAnimationTicker
import kr.co.valratec.R

/** 애니메이션 텍스트 뷰 */
class ScoreAnimationTextView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs, 0) {
    var precision = 0
    var animationTime = 1000
    var displayedScore = 0f

    var score: Float? = 0f

    var lastSetTime = 0L

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreAnimationTextView)

        precision = typedArray.getInt(2, DEFAULT_VALUE)
        animationTime = typedArray.getInt(0, DEFAULT_VALUE)
        score = typedArray.getFloat(1, 0.0f)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A local copy of the nullable property lets the checks below treat it as a Float.
        val score = score ?: run {
            this.text = "- "
            return
        }

        if (displayedScore == score) {
            // 종료
            val displayedScoreString = String.format("%.${precision}f", displayedScore)
            if (text != displayedScoreString) {
                post(ScoreAnimationTicker(this, 1))
            }
        } else {
            post(ScoreAnimationTicker(this, 0))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
