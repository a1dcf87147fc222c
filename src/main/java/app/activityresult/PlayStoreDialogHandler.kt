/*
 * Adapts a ValratecDialog button callback into the play-store dialog callback, so one class serves
 * both buttons, with kind fixed per instance at construction.
 */
package app.activityresult

import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.widget.dialog.ValratecDialog

// kind 0 confirms, any other kind cancels
public class PlayStoreDialogHandler(
    private val callback: ValratecBaseActivity.IOpenPlayStoreDialogCallback,
    private val kind: Int
) : Function1<ValratecDialog, Unit> {

    override fun invoke(dialog: ValratecDialog) {
        when (kind) {
            0 -> {
                callback.onConfirm()
            }
            else -> {
                callback.onCancel()
            }
        }
    }
}
