/*
 * Shows a modal list of three tire sort options and highlights the option currently held in the
 * activity-scoped TireListViewModel. The view setup builds an inner ListAdapter seeded with three
 * fixed keys and attaches it with a vertical divider. It then observes sortFilterState through a
 * TireSortModalCallback. Each bound row resolves its key to a string resource, colors itself by
 * comparing that text with the selected label, and sends clicks to an ActionClickListener built
 * with the adapter and the row's key.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.tire.listeners.ActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.listeners.TireSortModalCallback

import kr.co.valratec.R
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.databinding.FragmentTireListSortModalBinding
import kr.co.valratec.databinding.ItemTireListSortBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel

@AndroidEntryPoint
class TireListSortModalFragment : Hilt_TireListSortModalFragment() {

    companion object {
        /**
         * Each row is a plain string that serves as its own key, so both checks reduce to string
         * equality.
         */
        private val TireListSortDiffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, and the !! uses below depend
     * on running inside that window.
     */
    var binding: FragmentTireListSortModalBinding? = null
    /**
     * The ViewModel is scoped to the host activity, so this fragment shares its sort state with
     * the rest of that activity.
     */
    val viewModel: TireListViewModel by activityViewModels()

    lateinit var tireListSortAdapter: TireListSortAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTireListSortModalBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tireListSortAdapter = TireListSortAdapter()
        tireListSortAdapter.onSortClickListener = TireSortModalCallback(this, 1)
        val dividerItemDecoration = DividerItemDecoration(
            this@TireListSortModalFragment.requireContext(),
            DividerItemDecoration.VERTICAL
        )
        // getDrawable can return null, and in that case the decoration keeps its default divider.
        this@TireListSortModalFragment.requireContext().getDrawable(R.drawable.divider_tire_sort)
            ?.let {
                dividerItemDecoration.setDrawable(it)
            }

        binding!!.sortList.apply {
            adapter = tireListSortAdapter
            layoutManager = LinearLayoutManager(this@TireListSortModalFragment.requireContext())
            addItemDecoration(dividerItemDecoration)
        }

        tireListSortAdapter.notifyDataSetChanged()

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed and
        // binding becomes null.
        viewModel.sortFilterState.observe(
            viewLifecycleOwner,
            TireSortModalCallback(this@TireListSortModalFragment, 0)
        )
    }

    inner class TireListSortAdapter : ListAdapter<String, TireListSortViewHolder>(
        TireListSortDiffCallback
    ) {
        var onSortClickListener: TireSortModalCallback? = null

        /**
         * The list is fixed at construction, so the rows appear without any data from outside the
         * adapter.
         */
        init {
            val sortTypes = listOf(
                "추천순",
                "저가순",
                "고가순"
            )
            submitList(sortTypes)
        }

        override fun onBindViewHolder(holder: TireListSortViewHolder, position: Int) {
            val currentItem = getItem(position)
            val sortType = TireConstant.TireSortType.PRIORITY_ASC

            // Any key other than the first two falls through to the descending-price text, so a
            // new sort key needs its own branch here.
            holder.binding.tireSortName.text = when {
                currentItem == "추천순" -> requireContext().getString(R.string.sort_priority)
                currentItem == "저가순" -> requireContext().getString(R.string.sort_price_asc)
                else -> requireContext().getString(R.string.sort_price_desc)
            }

            // This step must run after the text is set, because highlightSelected compares the
            // shown text with the label. When no state has been set yet, the row keeps its current
            // color.
            val selectedPair = viewModel.sortFilterState.value
            if (selectedPair != null) {
                holder.highlightSelected(selectedPair.second.label)
            }

            // A new listener is made on every bind, so it carries the key of the item now at this
            // position.
            holder.itemView.setOnClickListener(ActionClickListener(16, this, currentItem))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TireListSortViewHolder {
            val binding = ItemTireListSortBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TireListSortViewHolder(binding)
        }
    }

    inner class TireListSortViewHolder(val binding: ItemTireListSortBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun highlightSelected(selectedSortType: String) {
            // The comparison is exact text equality. For example, a label equal to the
            // sort_price_asc text turns only that row primary and every other row gray.
            if (binding.tireSortName.text == selectedSortType) {
                binding.tireSortName.setTextColor(requireContext().getColor(R.color.ds_primary_500))
            } else {
                binding.tireSortName.setTextColor(requireContext().getColor(R.color.ds_gray_600))
            }
        }
    }
}
