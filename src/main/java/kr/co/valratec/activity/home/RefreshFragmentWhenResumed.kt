/*
 * Checks up to three times, 100 ms apart, whether the fragment is both added and resumed, then
 * launches refresh on the main thread in the activity's scope. After about 300 ms without both, no
 * refresh happens.
 */
package kr.co.valratec.activity.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.activity.home.fragment.BaseNavFragment

/**
 * 프래그먼트가 resume 될 때까지 최대 3번 기다렸다가 새로고침
 */
suspend fun BaseNavFragment.refreshFragmentWhenResumed(activity: ValratecMainActivity) {
    var count = 0
    while (count < 3) {
        delay(100)
        val isFragmentAdded = isAdded
        if (isFragmentAdded && isResumed) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                refresh()
            }
            break
        }
        count++
    }
}
