/*
 * Shows the first selection step: a brand list loaded into the shared view model and drawn by an
 * observer bound to this fragment's view binding.
 */
package kr.co.valratec.activity.fenvinia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FenviNiaBrandListFragmentBinding
import app.tire.listeners.ScreenClickListener
import app.fenvinia.observer.MyCarListObserver

@AndroidEntryPoint
class FenviNiaBrandListFragment : Hilt_FenviNiaBrandListFragment() {

    val viewModel: FenviNiaActivityViewModel by activityViewModels()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val viewBinding = FenviNiaBrandListFragmentBinding.inflate(inflater, container, false)
        viewBinding.fenviNiaBrandTitle.showLeftButton(OnSingleClickListener(ScreenClickListener(this, 10)))
        // The list is requested every time the view is created. The observer is tied to
        // viewLifecycleOwner, so it is dropped when the view is destroyed.
        viewModel.loadBrandList()
        viewModel.brandList.observe(viewLifecycleOwner, MyCarListObserver(this, viewBinding, 0))

        return viewBinding.root
    }

    /**
     * Clears the maker picked here and the loaded list, so a new view observing brandList receives
     * null instead of the previous list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.makerName = ""
        viewModel.makerCode = ""
        viewModel.brandList.value = null
    }
}
