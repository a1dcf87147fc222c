/*
 * Keeps the loading dialog in step with the loading flag, and shows or dismisses it only when its
 * current state differs.
 */
package kr.co.valratec.presentation.mvi.view.common

class RepairWebViewLoadingObserver(
    private val activity: RepairWebViewActivity
) {
    fun onLoadingChanged(loading: Boolean) {
        if (loading && !activity.isLoadingDialogShowing()) {
            activity.showLoadingDialog(true)
        } else if (!loading && activity.isLoadingDialogShowing()) {
            activity.dismissLoadingDialog()
        }
    }
}
