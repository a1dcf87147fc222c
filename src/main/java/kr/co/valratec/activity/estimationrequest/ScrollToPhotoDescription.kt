/*
 * Waits 500 ms, then smooth-scrolls the scroll view to scrollY; it is a suspend function and must
 * run inside a coroutine.
 */
package kr.co.valratec.activity.estimationrequest

import kotlinx.coroutines.delay

suspend fun scrollToPhotoDescription(activity: EstimationRequestActivity, scrollY: Int) {
    delay(500)
    activity.binding.scrollView.smoothScrollTo(0, scrollY)
}
