/*
 * Shows car models as one RecyclerView with a header row, one row per model, and a contact footer.
 * Position 0 and the last position are fixed, so each model sits at its list index plus one.
 * Tapping a model hands it to the shared FenviNiaActivityViewModel and records its id and name
 * there; the footer tap goes to the activity's event listener if one is set.
 */
package kr.co.valratec.activity.fenvinia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ItemMycarContactCustomerCenterBinding
import kr.co.valratec.databinding.ItemMycarModelBinding
import kr.co.valratec.databinding.ItemMycarModelHeaderBinding
import kr.co.valratec.domain.model.MyCarModel

private const val VIEW_HOLDER_DEFAULT_INDEX = 0

class MyCarModelListAdapter(val viewModel: FenviNiaActivityViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var modelItems = ArrayList<MyCarModel.ModelItem>()

    override fun getItemCount(): Int {
        // One header and one footer; an empty list still gives 2 rows.
        return modelItems.size + 2
    }

    /**
     * With 3 models: 0 header (type 1), 1–3 models (type 2), 4 footer (type 3). The count is at
     * least 2, so position 0 and the last position never coincide.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            VIEW_HOLDER_DEFAULT_INDEX -> {
                1
            }

            (itemCount - 1) -> {
                3
            }

            else -> {
                2
            }
        }
    }

    /**
     * The header has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyCarModelHeaderViewHolder -> {

            }

            is MyCarModelViewHolder -> {
                // Subtracts 1 for the header: position 1 is modelItems[0].
                val item = modelItems[position - 1]
                holder.binding.modelItem = item
                holder.binding.root.setOnSingleClickListener {
                    val model = viewModel
                    model.onModelClicked(item)
                    // onModelClicked runs before modelCode and modelName are stored.
                    model.modelCode = (item.modelId.toString())
                    model.modelName = (item.modelName)
                }
            }

            is MyCarModelFooterViewHolder -> {
                val binding = holder.binding
                // Unlike the brand list footer, this one hides the top spacer.
                binding.emptyTopView.visibility = View.GONE
                binding.itemMyCarContactCustomerCenterBtn.setOnSingleClickListener {
                    // Null when no listener is registered, in which case the tap does nothing.
                    val activity = viewModel.fragmentEventListener.value
                    activity?.onContactCustomerCenterClick(
                        "https://help.example/support/" +
                            "solutions/articles/91000330679"
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Only the root view is kept, since the header is never bound.
                MyCarModelHeaderViewHolder(
                    ItemMycarModelHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }

            3 -> {
                val binding =
                    ItemMycarContactCustomerCenterBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                MyCarModelFooterViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemMycarModelBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_mycar_model,
                    parent,
                    false
                )
                MyCarModelViewHolder(binding)
            }
        }
    }

    inner class MyCarModelHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class MyCarModelViewHolder(val binding: ItemMycarModelBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MyCarModelFooterViewHolder(val binding: ItemMycarContactCustomerCenterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
