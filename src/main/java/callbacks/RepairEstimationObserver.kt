package callbacks

import androidx.lifecycle.Observer
import kr.co.valratec.activity.estimation.box.DetailHeaderInsuranceListener
import kr.co.valratec.activity.estimation.box.HeaderLayoutCashListener
import kr.co.valratec.activity.estimation.box.RepairEstimationDetailViewPagerEstFragment
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity

/**
 * Observers of the estimation tab. kind 1 measures and sets up the cash card and kind 2 the
 * insurance card once the loaded detail is laid out; kind 0 (the reset event) sets both up again
 * from the detail last loaded.
 */
class RepairEstimationObserver(
    private val fragment: RepairEstimationDetailViewPagerEstFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (value as? RepairEstimationDetailPlatformEntity)?.let { setupCash(it) }
            2 -> (value as? RepairEstimationDetailPlatformEntity)?.let { setupInsurance(it) }
            else -> fragment.viewModel.platformData.value?.let {
                setupCash(it)
                setupInsurance(it)
            }
        }
    }

    private fun setupCash(entity: RepairEstimationDetailPlatformEntity) {
        fragment.binding.headerLayout.viewTreeObserver
            .addOnGlobalLayoutListener(HeaderLayoutCashListener(fragment, entity))
    }

    private fun setupInsurance(entity: RepairEstimationDetailPlatformEntity) {
        fragment.binding.detailHeader.viewTreeObserver
            .addOnGlobalLayoutListener(DetailHeaderInsuranceListener(fragment, entity))
    }
}
