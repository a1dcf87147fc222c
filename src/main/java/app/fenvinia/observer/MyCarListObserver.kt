/*
 * Fills a fragment's RecyclerView from a list stream, with `kind` choosing between the brand list
 * (0), the model list (1) and the year list (any other value). Each non-null list builds a new
 * adapter over the fragment's view model. It fills that adapter's lists and attaches a
 * GridLayoutManager whose span lookup reads the same adapter. `binding` and `fragment` are typed
 * loosely and cast per kind, so they must match the kind given, or a ClassCastException is thrown.
 * A null value, or a null inner list, leaves the current RecyclerView untouched.
 */
package app.fenvinia.observer

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.fenvinia.FenviNiaBrandListFragment
import kr.co.valratec.activity.fenvinia.MyCarBrandSpanSizeLookup
import kr.co.valratec.activity.fenvinia.FenviNiaModelListFragment
import kr.co.valratec.activity.fenvinia.MyCarModelSpanSizeLookup
import kr.co.valratec.activity.fenvinia.FenviNiaYearListFragment
import kr.co.valratec.activity.fenvinia.MyCarYearSpanSizeLookup
import kr.co.valratec.activity.fenvinia.adapter.MyCarBrandListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarModelListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarYearListAdapter
import kr.co.valratec.databinding.FenviNiaBrandListFragmentBinding
import kr.co.valratec.databinding.FenviNiaModelListFragmentBinding
import kr.co.valratec.databinding.FenviNiaYearListFragmentBinding
import kr.co.valratec.domain.model.MyCarModel

class MyCarListObserver(
    val fragment: ValratecBaseFragment,
    val binding: Any,
    val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // This cast stands alone and smart-casts `value` for the rest of the branch. Null
                // passes, while a non-null value of another type throws.
                value as MyCarModel.BrandList?
                value?.let {
                    binding as FenviNiaBrandListFragmentBinding
                    fragment as FenviNiaBrandListFragment
                    val adapter = MyCarBrandListAdapter(fragment.viewModel)
                    adapter.domesticBrands.clear()
                    // The cast requires the list to be an ArrayList at runtime. After the
                    // assignment, the adapter holds that same list object rather than a copy.
                    adapter.domesticBrands = it.domestic as ArrayList<MyCarModel.BrandItem>
                    adapter.importedBrands.clear()
                    adapter.importedBrands = it.foreign as ArrayList<MyCarModel.BrandItem>

                    // A row has 4 spans, and the lookup built from the adapter decides how many
                    // spans each item takes.
                    val lm = GridLayoutManager(fragment.context, 4)
                    lm.spanSizeLookup = (
                            MyCarBrandSpanSizeLookup(
                                adapter
                            )
                            )
                    // The layout manager is attached before the adapter, so the spans are in place
                    // when the items are first laid out.
                    binding.recyclerView.layoutManager = lm
                    binding.recyclerView.adapter = adapter
                }
            }
            1 -> {
                value as MyCarModel.ModelList?
                value?.let { model ->
                    model.models?.let {
                        binding as FenviNiaModelListFragmentBinding
                        fragment as FenviNiaModelListFragment
                        val adapter = MyCarModelListAdapter(fragment.viewModel)
                        adapter.modelItems.clear()
                        adapter.modelItems = it as ArrayList<MyCarModel.ModelItem>

                        // Model rows have 2 spans, half the width of the brand grid.
                        val lm = GridLayoutManager(fragment.context, 2)
                        lm.spanSizeLookup = (
                                MyCarModelSpanSizeLookup(
                                    adapter
                                )
                                )
                        binding.recyclerView.layoutManager = lm
                        binding.recyclerView.adapter = adapter
                    }
                }
            }
            else -> {
                // Kind 2 and every other unmatched kind arrive here.
                value as MyCarModel.BrandYearList?
                value?.let { brandYear ->
                    brandYear.yearList?.let {
                        binding as FenviNiaYearListFragmentBinding
                        fragment as FenviNiaYearListFragment
                        val adapter = MyCarYearListAdapter(fragment.viewModel)
                        adapter.years.clear()
                        // Only the ArrayList class is checked at runtime. The element type `Any`
                        // is not checked.
                        adapter.years = it as java.util.ArrayList<Any>

                        val lm = GridLayoutManager(fragment.context, 2)
                        lm.spanSizeLookup = (
                                MyCarYearSpanSizeLookup(
                                    adapter
                                )
                                )
                        // The year layout's RecyclerView has its own id, unlike the `recyclerView`
                        // used by the other two bindings.
                        binding.fenviNiaYearRecyclerView.layoutManager = lm
                        binding.fenviNiaYearRecyclerView.adapter = adapter
                    }
                }
            }
        }
    }
}
