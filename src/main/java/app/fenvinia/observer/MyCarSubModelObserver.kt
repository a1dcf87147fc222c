/*
 * Keeps a sub model and grade adapter in step with two lists from the fragment's view model. The
 * argument order of the public constructor picks the list: (fragment, adapter) watches grades and
 * (adapter, fragment) watches sub models. A new sub model list replaces the adapter's sub models
 * and clears its grades. If there is exactly one sub model, it is selected without user input and
 * its grades are requested. A grade list turns loading off, and a single grade is likewise
 * selected automatically.
 */
package app.fenvinia.observer

import androidx.lifecycle.Observer
import kr.co.valratec.activity.fenvinia.FenviNiaSubModelListFragment
import kr.co.valratec.activity.fenvinia.adapter.MyCarSubModelGradeListAdapter
import kr.co.valratec.domain.model.MyCarModel

class MyCarSubModelObserver private constructor(
    val adapter: MyCarSubModelGradeListAdapter,
    private val fragment: FenviNiaSubModelListFragment,
    private val kind: Int
) : Observer<Any?> {

    // Observes the grade list
    constructor(fragment: FenviNiaSubModelListFragment, adapter: MyCarSubModelGradeListAdapter) :
            this(adapter, fragment, 1)

    // Observes the sub model list
    constructor(adapter: MyCarSubModelGradeListAdapter, fragment: FenviNiaSubModelListFragment) :
            this(adapter, fragment, 0)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                value as MyCarModel.SubModelList?
                value?.let {
                    it.subModels?.let { list ->
                        adapter.subModels.clear()
                        // Grades are cleared because they belonged to the sub model that was shown
                        // before.
                        adapter.subModels = list as ArrayList<Any>
                        adapter.grades.clear()
                        // For example, a list whose one item has subModelId 12 sets `gradeName` to
                        // "12" and calls `loadGradeList("12")`.
                        if (adapter.subModels.size == 1) {
                            // Loading is switched off again by the grade branch below when any
                            // grade value arrives.
                            fragment.viewModel.setLoading(true)
                            fragment.viewModel.run {
                                val item = adapter.subModels[0] as MyCarModel.SubModelItem
                                isSubModelSelected.setValue(true)
                                gradeName = item.subModelId.toString()
                                fragment.viewModel.loadGradeList(
                                    (adapter.subModels[0] as MyCarModel.SubModelItem).subModelId.toString()
                                )
                            }
                        }
                        // The adapter is refreshed whether or not a sub model was chosen
                        // automatically.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                value as MyCarModel.GradeList?
                fragment.viewModel.setLoading(false)
                value?.let {
                    it.grades?.let { list ->
                        adapter.grades.clear()
                        adapter.grades = list as ArrayList<Any>
                        // With two or more grades, nothing is selected and the user must choose.
                        if (adapter.grades.size == 1) {
                            val viewModel = fragment.viewModel
                            val grade = adapter.grades[0] as MyCarModel.GradeItem
                            viewModel.isGradeSelected.setValue(true)
                            viewModel.selectedGrade.setValue(grade)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
