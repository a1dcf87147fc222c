/*
 * Shows a paged list of galleries from an activity-scoped view model and loads more pages as the
 * user scrolls. The fragment requests the first page when its view is created, then reacts to
 * LiveData for errors, the loading indicator, the empty state and list updates. Each list update
 * records the last gallery's id in the view model as the next-page cursor, hands the adapter a
 * copy of the list and clears the load-more flag. The scroll listener asks for the next page only
 * while that flag is clear and the last page has not been reached.
 */
package kr.co.valratec.activity.estimation.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.estimation.box.adapter.RepairAfterGalleryAdapter
import kr.co.valratec.activity.estimation.box.vm.RepairAfterGalleryViewModel
import kr.co.valratec.databinding.FragmentRepairAfterGalleryMybrandBinding

class RepairAfterGalleryMyBrandFragment : ValratecBaseFragment() {
    /**
     * Scoped to the host activity, so the gallery list and paging flags are shared with the
     * activity and outlive this fragment's view.
     */
    private val viewModel: RepairAfterGalleryViewModel by activityViewModels()
    /**
     * With 20 items loaded, the next page is requested once the last visible position reaches 15,
     * since 15 + 5 >= 20.
     */
    private val prefetchThreshold = 5

    private val adapter = RepairAfterGalleryAdapter()
    lateinit var binding: FragmentRepairAfterGalleryMybrandBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_repair_after_gallery_mybrand,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers its latest value to observers added afterwards, so results that arrive
        // early are still shown.
        viewModel.loadMyBrandList(true)
        binding.photoList.adapter = adapter
        binding.photoList.addOnScrollListener(scrollListener)

        viewModel.myBrandErrorMessage.observe(viewLifecycleOwner) {
            if (it.isNotBlank()) {
                (activity as? ValratecBaseActivity)?.showToast(it)
            }
        }
        viewModel.myBrandLoading.observe(viewLifecycleOwner) {
            binding.container.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.myBrandData.observe(viewLifecycleOwner) {
            // The empty view appears when either the list is empty or the reported count is zero.
            val noGallery = it.galleries.isEmpty() || it.count == 0
            binding.emptyItem.root.visibility = if (noGallery) View.VISIBLE else View.GONE
        }
        viewModel.myBrandListUpdated.observe(viewLifecycleOwner) {
            if (it) {
                if (viewModel.myBrandGalleries.isNotEmpty()) {
                    viewModel.myBrandNextId =
                        viewModel.myBrandGalleries[viewModel.myBrandGalleries.size - 1].id

                    // A new list is passed, so later changes to the view model's list do not
                    // change the one the adapter holds.
                    adapter.submitList(viewModel.myBrandGalleries.toList())
                    // Clearing the flag lets the scroll listener request another page.
                    viewModel.myBrandLoadingMore = false
                }
            }
        }
    }

    // Requests the next page once the last visible item comes within the threshold of the end
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The RecyclerView must use a LinearLayoutManager, or this cast throws.
            val layoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount

            if (totalItemCount > 0 && !viewModel.myBrandLoadingMore && !viewModel.myBrandLastPage && lastVisibleItemPosition + prefetchThreshold >= totalItemCount) {
                viewModel.loadMyBrandList(false)
            }
        }
    }

    companion object {
        const val START_PAGE = 0
    }
}
