/*
 * Runnable for a ScoreAnimationTextView. Kind 0 moves displayedScore toward score in proportion to
 * the time since the last tick and shows the result, while any other kind only redraws the current
 * value.
 */
package app.widget

import kr.co.valratec.widget.text.ScoreAnimationTextView

class ScoreAnimationTicker(
    private val view: ScoreAnimationTextView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val tick = System.currentTimeMillis()
                // On the first tick, lastSetTime becomes now, so the elapsed time is 0 and the
                // score does not advance.
                if (view.lastSetTime == 0L) {
                    view.lastSetTime = tick
                }
                // Advance proportionally to the elapsed time, capped at the target score
                view.displayedScore =
                    view.score!! / view.animationTime * (tick - view.lastSetTime) + view.displayedScore
                if (view.displayedScore > view.score!!) {
                    view.displayedScore = view.score!!
                }
                // Precision sets the number of decimals, so precision 1 shows 12.345 as 12.3,
                // using the default locale's format.
                view.setText(String.format("%.${view.precision}f", view.displayedScore))
                // Storing the tick makes the next run count only the time since this one.
                view.lastSetTime = tick
            }

            else -> {
                view.setText(String.format("%.${view.precision}f", view.displayedScore))
            }
        }
    }
}
