/*
 * Implements a two-argument function whose behaviour is fixed by the constructor used. The logging
 * and navigation constructor sets caseIndex 0, which handles a garage banner click. The modifier
 * and back-callback constructor sets caseIndex 1, which draws the common app bar in a given
 * composer. first and second keep the captured arguments until invoke casts them back for the
 * chosen case.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.view.common.ValratecCommonAppBar

@Suppress("UNCHECKED_CAST")
class GarageBannerAction : (Any?, Any?) -> Any? {
    // Selects which of the bundled actions invoke runs
    @JvmField
    val caseIndex: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    // The changed flags are fixed, so the last parameter is not used
    constructor(modifier: Modifier, onBack: () -> Unit, changed: Int) {
        // Any index other than 0 takes the app bar branch in invoke, and the constructors only
        // ever store 0 or 1.
        caseIndex = 1
        first = modifier
        second = onBack
    }

    constructor(onLog: (MviIntent.SendLog) -> Unit, onMove: (MviIntent.MovePage) -> Unit) {
        caseIndex = 0
        first = onLog
        second = onMove
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p1 is the clicked banner and p2 its position; the logged sequence is p2 + 1, so
                // a p2 of 0 is logged as sequence 1.
                val garageBannerItemModel = p1 as HomeV8GarageBannerItemModel
                val count = p2 as Int
                val onLog = first as (MviIntent.SendLog) -> Unit
                val onMove = second as (MviIntent.MovePage) -> Unit

                // linkedMapOf keeps sequence before title in the logged parameters.
                onLog(
                    MviIntent.SendLog(
                        "click_home_maintenance",
                        linkedMapOf(
                            "sequence" to (count + 1),
                            "title" to garageBannerItemModel.title
                        )
                    )
                )

                // Navigation uses the scheme key with the banner's url and runs only after the log
                // intent has been sent.
                onMove(
                    MviIntent.MovePage(
                        PageNavigationKey.MOVE_SCHEME,
                        garageBannerItemModel.url
                    )
                )
            }
            else -> {
                // p2 is ignored in this branch; the lambda is always called with the fixed value
                // 1.
                val composer = p1 as Composer
                // The app bar's restart body: recomposed with the captured arguments in this composer
                val content: @Composable () -> Unit = { ValratecCommonAppBar(first as Modifier, second as () -> Unit) }
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
        }
        // Both branches return Unit, so callers cannot tell which case ran.
        return Unit
    }
}
