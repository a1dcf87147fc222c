/*
 * Shows the model step. It loads models for the maker and year already stored in the shared view
 * model and draws them through an observer bound to this fragment's binding.
 */
package kr.co.valratec.activity.fenvinia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FenviNiaModelListFragmentBinding
import app.tire.listeners.ScreenClickListener
import app.fenvinia.observer.MyCarListObserver

@AndroidEntryPoint
class FenviNiaModelListFragment : Hilt_FenviNiaModelListFragment() {

    val viewModel: FenviNiaActivityViewModel by activityViewModels()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val viewBinding = FenviNiaModelListFragmentBinding.inflate(inflater, container, false)
        viewBinding.fenviNiaModelTitle.showLeftButton(OnSingleClickListener(ScreenClickListener(this, 11)))
        // Relies on makerCode and year already set in the shared view model by the earlier
        // selection.
        viewModel.loadModelList(viewModel.makerCode, viewModel.year)
        // Observing with viewLifecycleOwner stops delivery to this observer once the view is
        // destroyed, so a binding from an old view is not updated.
        viewModel.modelList.observe(viewLifecycleOwner, MyCarListObserver(this, viewBinding, 1))

        return viewBinding.root
    }

    /**
     * Resets the sub-model choice and sets modelList to null. A later observer of modelList then
     * gets null rather than the models of an earlier maker and year.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.subModelName = ""
        viewModel.subModelCode = ""
        viewModel.modelList.value = null
    }
}
