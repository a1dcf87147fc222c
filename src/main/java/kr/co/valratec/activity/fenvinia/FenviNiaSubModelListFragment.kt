/*
 * Shows the sub-model and grade step. createContentView binds the layout to the shared view model
 * and attaches a MyCarSubModelGradeListAdapter. It then requests sub-models for the stored year
 * and model code and feeds both subModelList and gradeList to that adapter through observers.
 * onViewCreated wires the title click, and onDestroyView wipes the grade selection, both lists and
 * the error state from the view model.
 */
package kr.co.valratec.activity.fenvinia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.callbacks.LambdaDispatcher
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.fenvinia.adapter.MyCarSubModelGradeListAdapter
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FenviNiaSubmodelListFragmentBinding
import app.tire.listeners.ScreenClickListener
import app.fenvinia.observer.MyCarSubModelObserver

@AndroidEntryPoint
class FenviNiaSubModelListFragment : Hilt_FenviNiaSubModelListFragment() {

    lateinit var binding: FenviNiaSubmodelListFragmentBinding
    val viewModel: FenviNiaActivityViewModel by activityViewModels()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_car_manual_submodel_list_fragment, container, false)
        binding.run {
            // Giving the binding the view model and the view lifecycle lets layout expressions
            // read LiveData and refresh as it changes, but only while this view exists.
            viewModel = this@FenviNiaSubModelListFragment.viewModel
            lifecycleOwner = this@FenviNiaSubModelListFragment.viewLifecycleOwner
            titleBar.showLeftButton(OnSingleClickListener(ScreenClickListener(this@FenviNiaSubModelListFragment, 12)))
            val adapter = MyCarSubModelGradeListAdapter(this@FenviNiaSubModelListFragment.viewModel)
            adapter.subModels.clear()
            binding.recycler.adapter = adapter
            // Uses year and modelCode left in the shared view model by the model list.
            this@FenviNiaSubModelListFragment.viewModel.loadSubModelList(
                this@FenviNiaSubModelListFragment.viewModel.year,
                this@FenviNiaSubModelListFragment.viewModel.modelCode
            )
            // Both lists feed the same adapter. The two calls pick different MyCarSubModelObserver
            // constructors by the order of their arguments.
            this@FenviNiaSubModelListFragment.viewModel.subModelList.observe(viewLifecycleOwner, MyCarSubModelObserver(adapter, this@FenviNiaSubModelListFragment))
            this@FenviNiaSubModelListFragment.viewModel.gradeList.observe(viewLifecycleOwner, MyCarSubModelObserver(this@FenviNiaSubModelListFragment, adapter))
        }

        return binding.root
    }

    /**
     * binding is lateinit and only assigned in createContentView, which must run before this or the
     * access throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setOnSingleClickListener(LambdaDispatcher(this, 18))
    }

    /**
     * Each value is reset so the next visit starts with no grade chosen, no lists and no failure
     * or error message. Observers that attach later receive these empty values instead of stale
     * ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.selectedGrade.value = null
        viewModel.gradeName = ""
        viewModel.gradeCode = ""
        viewModel.gradeList.value = null
        viewModel.subModelList.value = null
        viewModel.isRequestFailed.value = false
        viewModel.errorMessage.value = null
    }
}
