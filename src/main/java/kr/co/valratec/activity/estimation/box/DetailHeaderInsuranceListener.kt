/*
 * Sets the insurance card's starting state once, after the first layout pass, because it needs the
 * header's measured height. The height goes to the shared view model. If both insurance and cash
 * data exist, the card starts collapsed with a down arrow. If only insurance exists, it starts
 * expanded with an up arrow. The `isInsuranceExpanded` flag is set to match the chosen state.
 */
package kr.co.valratec.activity.estimation.box

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import kr.co.valratec.R
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity

class DetailHeaderInsuranceListener(
    private val fragment: RepairEstimationDetailViewPagerEstFragment,
    private val platformEntity: RepairEstimationDetailPlatformEntity
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The height is read before visibility changes, because a view set to GONE here is skipped
        // by later measure passes.
        fragment.viewModel.detailHeaderHeight = fragment.binding.detailHeader.measuredHeight;
        // Removing itself makes this run once. Otherwise every later layout pass would reset
        // visibility and undo the user's toggles.
        fragment.binding.detailHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // When insurance is null, none of the branches match, so visibility, icon and flag are all
        // left as they were.
        if (platformEntity.repairEstDetailEstimation.insurance != null && platformEntity.repairEstDetailEstimation.cash != null) {
            fragment.binding.detailHeader.visibility = View.GONE
            fragment.binding.detailIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.btn_a_down
                )
            )
            // The flag must match the visible state, because the fragment's animation flips it
            // rather than setting it.
            fragment.viewModel.isInsuranceExpanded = false;
        } else if (platformEntity.repairEstDetailEstimation.insurance != null) {
            fragment.binding.detailHeader.visibility = View.VISIBLE
            fragment.binding.detailIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.btn_a_up
                )
            )
            fragment.viewModel.isInsuranceExpanded = true;
        }
    }
}
