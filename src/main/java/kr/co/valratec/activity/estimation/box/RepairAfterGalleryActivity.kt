/*
 * Shows a repair-case gallery with two pages, a full list and a my-brand list, switched only by
 * radio-button tabs. initLayout reads a shop id from the intent and starts both loads in the view
 * model, or shows an error toast and closes when the id is missing. setupViews wires the toolbar,
 * pager adapter and tab listener, and closes the screen once the view model reports an empty list.
 * binding is lateinit, so initLayout must run before setupViews or any listener uses it.
 */
package kr.co.valratec.activity.estimation.box

import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.estimation.box.vm.RepairAfterGalleryViewModel
import kr.co.valratec.databinding.ActivityRepairAfterGalleryBinding

@AndroidEntryPoint
class RepairAfterGalleryActivity : Hilt_RepairAfterGalleryActivity() {

    lateinit var binding: ActivityRepairAfterGalleryBinding
    /**
     * The checked button's position among the group's children becomes the page index, so the tabs
     * must be direct children in pager order: the first tab shows page 0 and the second shows page
     * 1.
     */
    private val tabCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        // Switch the gallery page to match the selected sort tab
        binding.galleryViewPager.currentItem = group.indexOfChild(group.findViewById(checkedId))
    }
    private val viewModel by viewModels<RepairAfterGalleryViewModel>()

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityRepairAfterGalleryBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@RepairAfterGalleryActivity
        }
        setContentView(binding.root)
        val repairShopId = intent.getIntExtra("KEY_REPAIR_SHOP_ID", -1)
        // Any negative id is rejected, which covers the -1 default used when the extra is absent;
        // zero is accepted.
        if (repairShopId > -1) {
            viewModel.page = repairShopId
            viewModel.loadMyBrandOnlyOne()
            viewModel.loadTotalList(isForceUpdate = true)
        } else {
            showToast(R.string.common_error_message)
            finish()
        }
    }

    override fun setupViews() {
        binding.toolbar.apply {
            setTitle("전체 수리사례")
            showRightButton {
                finish()
            }
        }
        val mAdapter = RepairAfterGalleryViewPagerFragmentAdapter(this)
        binding.galleryViewPager.apply {
            // Swiping is turned off so that only the tabs change the page, which keeps the
            // selected tab and the visible page in step.
            isUserInputEnabled = false
            adapter = mAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        binding.sortsRadioGroup.setOnCheckedChangeListener(tabCheckedChangeListener)
        // Close the screen when there is no gallery data to show
        viewModel.totalEmpty.observe(this@RepairAfterGalleryActivity) { isEmpty ->
            if (isEmpty) {
                finish()
            }
        }
    }

    class RepairAfterGalleryViewPagerFragmentAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // This count must match the number of tabs. Position 0 is the full list, and every
            // other position is the my-brand list.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                RepairAfterGalleryTotalFragment()
            } else {
                RepairAfterGalleryMyBrandFragment()
            }
        }
    }
}
