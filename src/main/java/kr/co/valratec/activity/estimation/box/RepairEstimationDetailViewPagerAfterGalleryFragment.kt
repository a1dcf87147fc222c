/*
 * Shows two gallery photo lists, a brand list and a total list, taken from a view model shared
 * with the host activity, and lets a switch choose which one is visible. Each non-null
 * afterGalleryInfo emission rebuilds the row views of both lists and then re-applies visibility
 * for the current switch state. Visibility is decided from the view model's separate
 * brandGalleries and totalGalleries values, not from the emitted object. A button opens
 * RepairAfterGalleryActivity for the shop in platformData, and a scrollToTop signal scrolls the
 * content back up.
 */
package kr.co.valratec.activity.estimation.box

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.activityViewModels

import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.FragmentRepairEstimationDetailAftergalleryBinding
import kr.co.valratec.databinding.ItemRepairAftergalleryBinding

class RepairEstimationDetailViewPagerAfterGalleryFragment : ValratecBaseFragment() {

    /**
     * Scoped to the activity through activityViewModels, so other fragments of the same activity
     * share this instance.
     */
    val viewModel: RepairEstimationDetailViewModel by activityViewModels()

    /**
     * Sends every switch toggle to updateGalleryVisibility, so the visible list follows the switch
     * without waiting for new data.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        updateGalleryVisibility(isChecked)
    }

    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRepairEstimationDetailAftergalleryBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding =
            FragmentRepairEstimationDetailAftergalleryBinding.inflate(inflater, container, false)
                .apply {
                    viewModel = this@RepairEstimationDetailViewPagerAfterGalleryFragment.viewModel
                    // Without a lifecycle owner, LiveData expressions in the layout would not
                    // refresh.
                    lifecycleOwner = this@RepairEstimationDetailViewPagerAfterGalleryFragment
                }
        return binding.root
    }

    /**
     * The outer layouts are switched before the data is read, so a null brandGalleries or
     * totalGalleries value returns early and leaves that side's content and empty views as they
     * were.
     */
    private fun updateGalleryVisibility(isFirstGalleryVisible: Boolean) {
        if (isFirstGalleryVisible) {
            binding.secondContentLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE

            val galleries = viewModel.brandGalleries.value ?: return
            // Both tests must pass: a count of 5 with an empty galleries list still shows the
            // empty view.
            if (galleries.galleries.isNotEmpty() &&
                galleries.count > 0
            ) {
                binding.repairEstAfterGalleryTabMyBrandContentRoot.visibility = View.VISIBLE
                binding.firstEmptyBinding.root.visibility = View.GONE
            } else {
                binding.repairEstAfterGalleryTabMyBrandContentRoot.visibility = View.GONE
                binding.firstEmptyBinding.root.visibility = View.VISIBLE
            }
        } else {
            binding.secondContentLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE

            val galleries = viewModel.totalGalleries.value ?: return
            if (galleries.galleries.isNotEmpty() &&
                galleries.count > 0
            ) {
                binding.repairEstAfterGalleryTabTotalContentRoot.visibility = View.VISIBLE
                binding.secondEmptyBinding.root.visibility = View.GONE
            } else {
                binding.repairEstAfterGalleryTabTotalContentRoot.visibility = View.GONE
                binding.secondEmptyBinding.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null emission is skipped entirely, so rows from the previous emission stay on screen.
        viewModel.afterGalleryInfo.observe(viewLifecycleOwner) { it1 ->
            if (it1 != null) {


                //GALLERY
                it1.totalGalleries?.let { it ->
                    if (it.count > 0 && it.galleries.isNotEmpty()) {
                        // Rows are replaced only when the new list is non-empty; an emission with
                        // a zero count leaves the earlier rows in place.
                        binding.repairEstAfterGalleryTabTotalContentRoot.apply {
                            // Clearing first keeps repeated emissions from appending duplicate
                            // rows.
                            removeAllViews()

                            for (item in it.galleries) {
                                //AfterGallery
                                val bindingAfterGallery = ItemRepairAftergalleryBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                bindingAfterGallery.title =
                                    "click_gallery_photo_detailed_estimate"
                                bindingAfterGallery.item =
                                    item


                                // The row was inflated with no parent, so addView gives it the
                                // container's default layout params.
                                this.addView(bindingAfterGallery.root)
                            }
                        }
                    }
                }

                //AFTER GALLERY
                it1.brandGalleries?.let {
                    if (it.count > 0 && it.galleries.isNotEmpty()) {
                        // Same rebuild as the total list above, applied to the brand container.
                        binding.repairEstAfterGalleryTabMyBrandContentRoot.apply {
                            removeAllViews()

                            for (item in it.galleries) {
                                //AfterGallery
                                val bindingAfterGallery = ItemRepairAftergalleryBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                bindingAfterGallery.title =
                                    "click_gallery_photo_detailed_estimate"
                                bindingAfterGallery.item =
                                    item


                                this.addView(bindingAfterGallery.root)
                            }
                        }
                    }
                }

                //Set current Tab Position
                updateGalleryVisibility(binding.switchView.isChecked)

                // The checked state selects the brand list and unchecked selects the total list.
                // Each emission reattaches the same listener instance after the view has been
                // set to match the switch state.
                binding.switchView.setOnCheckedChangeListener(checkedChangeListener)
            }
        }

        // Navigation happens only when both platformData and its repairEstDetailShopInfo are
        // non-null; otherwise the click does nothing.
        binding.repairEstAfterGalleryTabGoToAfterGalleryListBtn.setOnSingleClickListener {

            val dataModel = viewModel.platformData.value

            dataModel?.let { it ->
                val data = it.repairEstDetailShopInfo

                if (data != null) {
                    // If the activity is absent or not a ValratecBaseActivity, a null activity is
                    // passed here.
                    AnalyticsNew.logEvent(
                        activity as? ValratecBaseActivity,
                        "click_all_after_gallery_detailed_estimate",
                        null
                    )

                    (activity as? ValratecBaseActivity)?.let {
                        // The intent is built only when the host is a ValratecBaseActivity, so the
                        // event can be logged without any screen opening.
                        val intent = Intent(it, RepairAfterGalleryActivity::class.java)
                        // RepairAfterGalleryActivity reads the shop id from the extra named
                        // "KEY_REPAIR_SHOP_ID".
                        intent.putExtra("KEY_REPAIR_SHOP_ID", data.shopId)
                        it.startActivity(intent)
                    }
                }
            }
        }

        // A false value is ignored, so only true emissions move the view.
        viewModel.scrollToTop.observe(viewLifecycleOwner) { it ->
            if (it) {
                // Scrolls to the top-left corner with a 100-millisecond animation instead of
                // jumping there at once.
                binding.scrollView.smoothScrollTo(0, 0, 100)
            }
        }
    }

}
