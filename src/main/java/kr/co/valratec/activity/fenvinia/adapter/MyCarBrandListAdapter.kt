/*
 * Shows brands as one flat RecyclerView: a header, the domestic brands, a second header, the
 * imported brands, then a contact footer. Each position is mapped to a view type and a list index
 * purely by arithmetic on the two list sizes. Tapping a brand hands it to the shared
 * FenviNiaActivityViewModel and stores its id and name there, where the year list screen reads
 * makerCode.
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
import kr.co.valratec.databinding.ItemMycarBrandBinding
import kr.co.valratec.databinding.ItemMycarBrandHeaderBinding
import kr.co.valratec.databinding.ItemMycarContactCustomerCenterBinding
import kr.co.valratec.domain.model.MyCarModel

/**
 * Position of the first header; domestic brands start right after it.
 */
private const val BRAND_VIEW_HOLDER_DEFAULT_INDEX = 0

class MyCarBrandListAdapter(val viewModel: FenviNiaActivityViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var domesticBrands = ArrayList<MyCarModel.BrandItem>()
    var importedBrands = ArrayList<MyCarModel.BrandItem>()

    override fun getItemCount(): Int {
        // Two headers plus one footer: with 2 domestic and 3 imported brands the count is 8, and
        // with both lists empty it is 3.
        return domesticBrands.size + importedBrands.size + 3
    }

    /**
     * Type 1 is a header, 2 a domestic brand, 3 an imported brand and 4 the footer. With 2
     * domestic and 3 imported brands: 0 header, 1–2 domestic, 3 header, 4–6 imported, 7 footer.
     * The second-header test runs first, so an empty imported list still leaves the footer after
     * that header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == BRAND_VIEW_HOLDER_DEFAULT_INDEX || position == (domesticBrands.size + 1) ->
                1
            position > BRAND_VIEW_HOLDER_DEFAULT_INDEX && position < (domesticBrands.size + 1) ->
                2
            position == (itemCount - 1) ->
                4
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyCarBrandHeaderViewHolder -> {
                val binding = holder.binding

                // The top header shows the title and the first category label; the second header
                // hides the title and shows a spacer instead.
                if (position == BRAND_VIEW_HOLDER_DEFAULT_INDEX) {
                    binding.itemMyCarBrandHeaderTitle.visibility = View.VISIBLE
                    binding.itemMyCarBrandHeaderEmptyView.visibility = View.GONE
                    binding.itemMyCarBrandHeaderCategory.text = "국산"
                } else {
                    binding.itemMyCarBrandHeaderTitle.visibility = View.GONE
                    binding.itemMyCarBrandHeaderEmptyView.visibility = View.VISIBLE
                    binding.itemMyCarBrandHeaderCategory.text = "수입"
                }
            }

            is MyCarBrandViewHolder -> {
                val item: MyCarModel.BrandItem
                // Types 2 and 3 share this holder, so the type decides which list to read.
                if (getItemViewType(position) == 2) {
                    item = domesticBrands[position - 1]
                    holder.bind(item)
                } else {
                    // Skips the first header, the domestic rows and the second header: with 2
                    // domestic brands, position 4 maps to imported index 0.
                    item = importedBrands[position - domesticBrands.size - 2]
                    holder.bind(item)
                }

            }

            is MyCarBrandFooterViewHolder -> {
                val binding = holder.binding

                binding.emptyTopView.visibility = View.VISIBLE

                binding.itemMyCarContactCustomerCenterBtn.setOnSingleClickListener {
                    // When no listener is set, the tap does nothing.
                    val activity = viewModel.fragmentEventListener.value
                    activity?.onContactCustomerCenterClick("https://help.example/support/solutions/articles/91000330672")
                }
            }
        }
    }

    /**
     * Every type other than 1 and 4, which means types 2 and 3, inflates the brand row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                MyCarBrandHeaderViewHolder(ItemMycarBrandHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            4 -> {
                val binding = ItemMycarContactCustomerCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MyCarBrandFooterViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemMycarBrandBinding>(LayoutInflater.from(parent.context), R.layout.item_mycar_brand, parent, false)
                MyCarBrandViewHolder(binding)
            }
        }

    }

    inner class MyCarBrandHeaderViewHolder(val binding: ItemMycarBrandHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MyCarBrandViewHolder(val binding: ItemMycarBrandBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(brandItem: MyCarModel.BrandItem) {
            this.binding.brandItem = brandItem
            // The view model is told of the click before makerCode and makerName are updated.
            binding.root.setOnSingleClickListener {
                val model = viewModel
                model.onBrandLogoClicked(item = brandItem)
                model.makerCode = brandItem.brandId.toString()
                model.makerName = brandItem.brandName
            }
        }
    }
    inner class MyCarBrandFooterViewHolder(val binding: ItemMycarContactCustomerCenterBinding) : RecyclerView.ViewHolder(binding.root)
}
