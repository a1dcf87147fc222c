package observers

import android.view.View
import androidx.lifecycle.Observer
import kr.co.valratec.activity.estimation.box.RepairShopReviewActivity

/**
 * Observers of the shop review list: kind 0 (a page loaded) hands the reviews so far to the list,
 * kind 1 shows or hides the progress dialog, kind 2 shows a non-empty message as a toast, and
 * kind 3 (the rating summary) binds the view model and shows the rating header.
 */
class ShopReviewObserver(
    private val activity: RepairShopReviewActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value == true) activity.adapter.submitList(ArrayList(activity.viewModel.reviewItems))
            1 -> if (value == true) activity.showLoadingDialog(false) else activity.dismissLoadingDialog()
            2 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { activity.showToast(it) }
            else -> if (value != null) {
                activity.binding.setVm(activity.viewModel)
                activity.binding.ratingBinding.root.visibility = View.VISIBLE
            }
        }
    }
}
