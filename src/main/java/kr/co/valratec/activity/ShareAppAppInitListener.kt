/*
 * Opens the system share chooser with a fixed promotional text once app-init data is ready. The
 * data itself is never read, so it acts only as the signal to proceed, and onError shows the error
 * toast instead.
 */
package kr.co.valratec.activity

import android.content.Intent
import kr.co.valratec.R
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * 앱 공유하기
 */
class ShareAppAppInitListener(private val activity: ValratecBaseActivity) : PreloadableDataController.IAppInitDataListener {
    override fun onError() {
        activity.showToast2(R.string.base_error_message)
    }

    override fun onAppInit(appInitData: AppInitVO) = Intent().run {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "100만 운전자의 대표 차량관리앱 - 모터링크\n자동차 수리부터 경정비, 세차까지.\n모터링크로 모두 누리세요.\nhttps://link.example/app"
        )
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        type = "text/plain"

        val chooser = Intent.createChooser(this, "모터링크 앱 공유하기")
        activity.startActivity(chooser)
        // run returns its last expression, so Unit makes the expression body match onAppInit's
        // Unit return type.
        Unit
    }
}
