package binders

import android.view.View
import android.widget.TextView
import kr.co.valratec.R
import kr.co.valratec.activity.home.LoadEstimationActivity
import kr.co.valratec.model.vo.impl.EstimationMigResponseVO
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.activity.ValratecBaseActivity

/**
 * Fills the load-code result dialog (activity_unauthorized) with the loaded counts per service;
 * its button closes the dialog and the screen (mode 16: a loaded code).
 */
class EstimationResultBinder(
    val mode: Int,
    private val response: EstimationMigResponseVO,
    private val activity: LoadEstimationActivity
) : ValratecBaseActivity.IValratecDialogDecorator {
    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View? {
        val count = response.count
        alertDialogView?.findViewById<TextView>(R.id.dialog_message)?.text =
            "정비 ${count.repair}건, 세차 ${count.wash}건, 테크샵 ${count.techshop}건, 검사 ${count.carinspect}건을 불러왔습니다."
        alertDialogView?.findViewById<View>(R.id.dialog_button_ok)?.setOnClickListener {
            rootDialog?.dismiss(true)
            activity.finish()
        }
        return alertDialogView
    }
}
