package app.fenvinia.observer

import com.amplitude.api.Amplitude
import kr.co.valratec.activity.fenvinia.FenviNiaActivity
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Dialog callback chosen by kind. Kind 0 expects the ValratecDialog and any other kind expects a
 * nullable String. Every branch returns Unit.
 */
class FenviNiaActivityCallback(
    val activity: FenviNiaActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val v = it as ValratecDialog
                activity.viewModel.clearSelections()
                // The count is read once, so popBackStack() runs exactly that many times, and never when the
                // count is 0.
                val backStackCount = activity.supportFragmentManager.backStackEntryCount
                if (backStackCount > 0) {
                    repeat (backStackCount) {
                        activity.supportFragmentManager.popBackStack()
                    }
                }
                activity.viewModel.setLoading(false)
                Amplitude.getInstance().logEvent("Click Re-register Mycar",null)
                Unit
            }
            1 -> {
                val v = it as String?
                // Null or blank messages show no toast.
                v?.let {
                    if (!it.isBlank()){
                        activity.showLongToast(it)
                    }
                }
                Unit
            }
            else -> {
                val v = it as String?
                v?.let {
                    if (!it.isBlank()){
                        activity.showLongToast(it)
                    }
                }
                Unit
            }
        }
    }
}
