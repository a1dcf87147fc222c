/*
 * Handles a click on a home top-contents item (caseIndex 0) or an event banner (any other index).
 * It first sends a log intent through onLog, then sends a MovePage intent with the item's URL
 * through onMove, in that order.
 */
package app.action

import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey

/**
 * 인스턴스화 될 때 몇몇 프로퍼티를 캡쳐하고 실행시 별도 파라미터를
 * 받아 필요한 임무를 수행한다.
 */
class HomeBannerClickHandler(
    val onLog: (MviIntent.SendLog) -> Unit,
    val onMove: (MviIntent) -> Unit,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            val item = arg as HomeV8TopContentsModel
            onLog(
                MviIntent.SendLog(
                    "click_home_contents_cta",
                    linkedMapOf<String, Any?>().apply {
                        // A null title is logged as an empty string, and contents_id is added only
                        // when id is non-null, so that key can be absent.
                        put("contents_title", item.title ?: "")
                        item.id?.toInt()?.also { id ->
                            put("contents_id", id)
                        }
                    }
                )
            )
            onMove(
                MviIntent.MovePage(
                    PageNavigationKey.MOVE_SCHEME,
                    item.ctaUrl
                )
            )
            Unit
        }
        else -> {
            val item = arg as HomeV8EventBannerItemModel
            onLog(
                MviIntent.SendLog(
                    "click_home_banner",
                    linkedMapOf<String, Any?>().apply {
                        put("banner_url", item.url ?: "")
                        // Unlike contents_id, banner_id is put even when it is null, while a null
                        // url is logged as an empty string.
                        put("banner_id", item.id)
                    }
                )
            )
            // The raw url, possibly null, is what navigation receives.
            onMove(
                MviIntent.MovePage(
                    PageNavigationKey.MOVE_SCHEME,
                    item.url
                )
            )
            Unit
        }
    }
}
