package kr.co.valratec.activity.fenvinia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.activity.fenvinia.adapter.MyCarYearListAdapter
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FenviNiaYearListFragmentBinding

/**
 * Shares FenviNiaActivityViewModel with the activity, so the maker chosen on the brand screen
 * is visible here.
 */
@AndroidEntryPoint
class FenviNiaYearListFragment : Hilt_FenviNiaYearListFragment() {

    val viewModel by activityViewModels<FenviNiaActivityViewModel>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding =
            FenviNiaYearListFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        binding.fenviNiaYearTitle.showLeftButton(OnSingleClickListener { requireActivity().onBackPressed() })
        // Loads with the makerCode (brand id) the brand list stored on click, so it must be set
        // before this fragment opens.
        viewModel.loadBrandYearList(viewModel.makerCode)
        // Every emission builds a fresh adapter and grid. The lookup has to wrap the same adapter
        // the list shows, so span sizes match its view types.
        viewModel.yearList.observe(viewLifecycleOwner) {
            binding.fenviNiaYearRecyclerView.apply {
                val yearAdapter = MyCarYearListAdapter(viewModel)
                yearAdapter.years = ArrayList<Any>(it?.yearList.orEmpty())
                layoutManager = GridLayoutManager(context, 2).apply {
                    spanSizeLookup = MyCarYearSpanSizeLookup(yearAdapter)
                }
                adapter = yearAdapter
            }
        }
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the selected year and list when the view goes away, so the next view starts from
        // the load above rather than from old values.
        viewModel.year = ""
        viewModel.yearList.value = null
    }

}
