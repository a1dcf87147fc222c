/*
 * Packs several two-argument operations into one function object, selected by caseIndex. The cases
 * run the shimmer composable in a given composer, fold coroutine context elements into a string, a
 * context or a count, or return simple boolean, equality and increment results. Arguments must
 * match the types the selected case casts to, or the call throws ClassCastException. The object
 * holds no state besides caseIndex, so one instance can be reused for any number of calls.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kr.co.valratec.presentation.mvi.view.home.ShimmerScreen

/**
 * caseIndex 값에 따라 두 인자를 받아 서로 다른 동작을 수행하는 함수 객체.
 */
class CoroutineContextReducer : (Any?, Any?) -> Any? {

    val caseIndex: Int

    // 인자와 관계없이 항상 0번 동작을 수행한다.
    constructor(caseIndex: Int) {
        this.caseIndex = 0
    }

    /**
     * The marker byte is never read; this is the overload that keeps caseIndex as given.
     */
    constructor(caseIndex: Int, marker: Byte) {
        this.caseIndex = caseIndex
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        0 -> {
            // arg1 must be the active Composer and arg2 is ignored; the lambda is called with the
            // extra Int that Compose adds to composable lambdas, passed as 1.
            val composer = arg1 as Composer
            // The shimmer screen's restart body, recomposed in this composer
            val content: @Composable () -> Unit = { ShimmerScreen() }
            (content as (Composer, Int) -> Unit)(composer, 1)
            Unit
        }
        1 -> {
            val acc = arg1 as String
            val element = arg2 as CoroutineContext.Element
            // Builds a comma-separated list one element at a time: the first element A gives "A",
            // and adding B then gives "A, B".
            val wrapped = if (acc.isEmpty()) element.toString() else "$acc, $element"
            wrapped
        }
        2 -> {
            val left = arg1 as CoroutineContext
            val element = arg2 as CoroutineContext.Element
            // Drops any element with the same key from the left side, so the new element replaces
            // it instead of appearing twice.
            val minusKey = left.minusKey(element.key)
            if (minusKey === EmptyCoroutineContext) {
                element
            } else {
                // 인터셉터가 있으면 분리해서 나머지 요소와 다시 묶는다.
                val interceptor = minusKey[ContinuationInterceptor]
                if (interceptor == null) minusKey + element else {
                    val rest = minusKey.minusKey(ContinuationInterceptor)
                    if (rest === EmptyCoroutineContext) element + interceptor else
                        rest + element + interceptor
                }
            }
        }
        3 -> {
            arg1 as Boolean
        }
        4 -> {
            val acc = arg1 as CoroutineContext
            val element = arg2 as CoroutineContext.Element
            // Cases 4 and 5 both add the element to the accumulated context, and a matching key is
            // replaced.
            val plusContext = acc.plus(element)
            plusContext
        }
        5 -> {
            val acc = arg1 as CoroutineContext
            val element = arg2 as CoroutineContext.Element
            val plusContext = acc.plus(element)
            plusContext
        }
        6 -> {
            val a = arg1
            val b = arg2
            // Uses equals, so two null arguments compare true.
            a == b
        }
        7 -> {
            val count = arg1 as Int
            count + 1
        }
        8 -> {
            val countOrElement = arg1
            val element = arg2 as CoroutineContext.Element
            // Only ThreadContextElement entries change the accumulator. A non-Int accumulator
            // counts as 1 and yields 2, an Int 0 yields the element itself, and any other Int n
            // yields n + 1. For other elements the accumulator passes through unchanged.
            if (element is ThreadContextElement<*>) {
                val count = (countOrElement as? Int) ?: 1
                val result = if (count == 0) element else count + 1
                result
            } else
                countOrElement
        }
        else -> {
            // Keeps the first ThreadContextElement found: a non-null arg1 wins, otherwise arg2 if
            // it is one, otherwise null.
            val currentState = arg1 as ThreadContextElement<*>?
            currentState ?: arg2 as? ThreadContextElement<*>
        }
    }
}
