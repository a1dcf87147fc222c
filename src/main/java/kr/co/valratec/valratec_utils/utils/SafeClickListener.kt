package kr.co.valratec.valratec_utils.utils

import android.os.SystemClock
import android.view.View
import app.callbacks.LambdaDispatcher

class SafeClickListener internal constructor(private val onSafeCLick: LambdaDispatcher) :
    View.OnClickListener {
    var lastClickTime: Long = 0

    /**
     * Clicks less than 1000 ms after the last accepted one are ignored. Only accepted clicks reset
     * the timer.
     */
    override fun onClick(v: View) {
        // SystemClock.elapsedRealtime(): 기기가 부팅 된 이후 잠든 시간을 포함한 밀리초 단위의 시간을 반환
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime() // 클릭 후 경과된 시간 계산을 위해 현재 시간 업데이트
        onSafeCLick.invoke(v)
    }
}
