package kr.co.valratec.activity.home

import kotlinx.coroutines.delay
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.model.vo.impl.EstimationVO

/**
 * 푸시 수신 후 잠시 기다렸다가 견적 상세 화면으로 이동
 */
suspend fun ValratecMainActivity.showEstimationDetailAfterPush(estimationVO: EstimationVO) {
    // Suspends 300 ms without blocking the thread before opening the estimation detail screen.
    delay(300)
    ValratecActivityManager.startEstimationDetail(
        this,
        estimationVO
    )
}
