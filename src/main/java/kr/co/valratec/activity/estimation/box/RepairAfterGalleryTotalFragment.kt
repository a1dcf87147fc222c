/*
 * Shows a paged list of photos from a view model shared with the host activity, and loads more
 * pages as the user nears the end of the list. Observers on the view model drive the toast, the
 * loading overlay, the empty view and the list contents. When a page arrives, the fragment stores
 * the last item's id as the cursor for the next request, submits a copy of the accumulated list
 * and clears the loading-more flag. The scroll listener asks for another page only while that flag
 * is clear and the last page has not been reached.
 */
package kr.co.valratec.activity.estimation.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.estimation.box.adapter.RepairAfterGalleryAdapter
import kr.co.valratec.activity.estimation.box.vm.RepairAfterGalleryViewModel
import kr.co.valratec.databinding.FragmentRepairAfterGalleryTotalBinding

class RepairAfterGalleryTotalFragment : ValratecBaseFragment() {

    lateinit var binding: FragmentRepairAfterGalleryTotalBinding
    /**
     * Scoped to the activity, so the paging state outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    val viewModel: RepairAfterGalleryViewModel by activityViewModels()
    val loadThreshold = 5  // 마지막 5번째 아이템 진입 시 다음 페이지 로딩

    val adapter = RepairAfterGalleryAdapter()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) =
        DataBindingUtil.inflate<FragmentRepairAfterGalleryTotalBinding>(inflater, R.layout.fragment_repair_after_gallery_total, container, false).also {
            binding = it
            binding.lifecycleOwner = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoList.adapter = adapter  // 어댑터 연결
        binding.photoList.addOnScrollListener(onScrollListener)

        viewModel.totalErrorMessage.observe(viewLifecycleOwner) {
            if (it.isNotBlank()) {
                (activity as? ValratecBaseActivity)?.showToast(it)
            }
        }
        viewModel.totalLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.container.isVisible = isLoading
        }
        viewModel.totalData.observe(viewLifecycleOwner) { data ->
            binding.emptyItem.root.isVisible = data.galleries.isEmpty() || data.count == 0
        }
        viewModel.totalListUpdated.observe(viewLifecycleOwner) { updated ->
            if (updated && viewModel.totalGalleries.isNotEmpty()) {
                // 다음 요청용으로 마지막 아이템의 id 저장
                viewModel.totalNextId = viewModel.totalGalleries[viewModel.totalGalleries.size - 1].id
                // 전체 리스트를 어댑터에 제출
                adapter.submitList(viewModel.totalGalleries.toMutableList())
                // Clearing the flag here lets the scroll listener trigger the next page again.
                viewModel.totalLoadingMore = false
            }
        }
    }

    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // This cast fails at runtime if the list uses a layout manager that is not a
            // LinearLayoutManager.
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val last = lm.findLastVisibleItemPosition()
            val total = lm.itemCount
            // With 20 items loaded and position 15 the last visible, 15 + 5 = 20 reaches the total
            // and a load starts; at position 14 it does not.
            if (total > 0 &&
                !viewModel.totalLoadingMore &&
                !viewModel.totalLastPage &&
                last + loadThreshold >= total
            ) {
                viewModel.loadTotalList(isForceUpdate = false)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
