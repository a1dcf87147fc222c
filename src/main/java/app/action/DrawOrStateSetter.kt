/*
 * Either fills the whole DrawScope with the Color held in the shared state (mode 0) or stores a
 * String argument into that same state (any other mode).
 */
package app.action

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * caseIndex 값에 따라 배경을 그리거나 상태 값을 바꾸는 함수 객체.
 */
class DrawOrStateSetter : (Any?) -> Any? {

    val state: MutableState<Any?>

    val mode: Int

    constructor(state: MutableState<Any?>, caseIndex: Int) {
        this.state = state
        this.mode = caseIndex
    }

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            val scope = arg as DrawScope
            // state.value must hold a Color at draw time.
            scope.drawRect(color = state.value as Color, size = scope.size)
            Unit
        }
        else -> {
            val ret = arg as String
            state.value = ret
            Unit
        }
    }
}
