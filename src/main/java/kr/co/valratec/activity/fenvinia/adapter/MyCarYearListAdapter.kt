/*
 * Lists model years between a fixed header row and a footer whose button opens a chat screen.
 * Position decides the row kind: the header comes first, then each year in order, then the footer
 * last. The list therefore has at least two rows even when years is empty. Tapping a year hands it
 * to the shared view model and clears any earlier submodel and grade choice.
 */
package kr.co.valratec.activity.fenvinia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ItemMycarContactCustomerCenterBinding
import kr.co.valratec.databinding.ItemMycarYearBinding
import kr.co.valratec.databinding.ItemMycarYearHeaderBinding

class MyCarYearListAdapter(val viewModel: FenviNiaActivityViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements are cast to String at bind time, and the year row at position p reads years[p - 1].
     */
    var years = ArrayList<Any>()

    override fun getItemCount(): Int {
        // The two extra rows are the header and the footer. For example, 4 years give 6 rows, with
        // the years at positions 1 to 4 and the footer at 5.
        return years.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1 // header
            // This is checked after 0, so with an empty years list position 0 stays the header and
            // position 1 is the footer.
            itemCount - 1 -> 3 // footer
            else -> 2 // year
        }
    }

    /**
     * ViewHolder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header keeps only the inflated root view, and nothing is bound into it later.
            1 -> MyCarYearHeaderViewHolder(
                ItemMycarYearHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
            3 -> MyCarYearFooterViewHolder(
                ItemMycarContactCustomerCenterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> MyCarYearViewHolder(
                ItemMycarYearBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyCarYearHeaderViewHolder -> {

            }
            is MyCarYearViewHolder -> {
                (years[position - 1] as String).let { year ->
                    holder.binding.apply {
                        yearText = year

                        // The submodel request for this year starts first, then the year is
                        // stored, then the submodel and grade selections are set to null. This way
                        // no choice made under the previous year stays selected.
                        root.setOnSingleClickListener {
                            viewModel.setAvailableSubModelsApi(year)
                            viewModel.selectedYear.value = year
                            viewModel.insertSubModel(null)
                            viewModel.insertGrade(null)
                        }
                    }
                }
            }
            is MyCarYearFooterViewHolder -> {
                holder.binding.apply {
                    // In this list the footer hides its top spacer, and its button opens the talk
                    // screen through the view model.
                    emptyTopView.visibility = View.GONE
                    itemMyCarContactCustomerCenterBtn.setOnSingleClickListener {
                        viewModel.startMyCrewTalkActivity()
                    }
                }
            }
        }
    }

    inner class MyCarYearHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class MyCarYearViewHolder(val binding: ItemMycarYearBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MyCarYearFooterViewHolder(val binding: ItemMycarContactCustomerCenterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
