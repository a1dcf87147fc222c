package kr.co.valratec.presentation.mvvm.view

import kotlinx.coroutines.delay

/**
 * 짧은 애니메이션 시간만큼 기다린 뒤 finishFragment를 호출한다.
 */
internal suspend fun TireDetailSelectCountFragment.delayThenFinish() {
    // Milliseconds; delay needs a Long, so the Int resource is widened.
    val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    delay(duration)
    finishFragment()
}
