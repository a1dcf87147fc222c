/*
 * Reacts to the tire list sort modal. Selector 0 highlights the chosen sort label in each bound
 * row and refreshes the list. Any other selector logs the tapped option, maps it to a sort type,
 * stores it in the view model's sort-and-filter pair and then dismisses the modal.
 */
package app.listeners

import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.TireListSortModalFragment
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew

class TireSortModalCallback(val fragment: TireListSortModalFragment, val which: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (which) {
            0 -> {
                val selectedSortPair = value as Pair<*, *>
                // The first element of the pair must be a TireSortType; its label is passed to
                // each row's highlight call.
                val sortType = selectedSortPair.first as TireConstant.TireSortType

                // Stops without refreshing as soon as a row has no bound view holder
                fragment.tireListSortAdapter.currentList.forEachIndexed { index, _ ->
                    ((fragment.binding!!.sortList.findViewHolderForAdapterPosition(index) as? TireListSortModalFragment.TireListSortViewHolder)
                        ?: return).highlightSelected(sortType.label)
                }
                fragment.tireListSortAdapter.notifyDataSetChanged()
            }
            else -> {
                val sort = value as String
                AnalyticsNew.logEventWithActivity(
                    fragment.activity as ValratecBaseActivity,
                    "click_sort_option_in_modal",
                    mapOf("option" to sort)
                )

                val viewModel = fragment.viewModel
                // Any label other than the two listed, including an unexpected one, maps to
                // PRICE_DESC.
                val sortType = when (sort) {
                    "추천순" -> TireConstant.TireSortType.PRIORITY_ASC
                    "저가순" -> TireConstant.TireSortType.PRICE_ASC
                    else -> TireConstant.TireSortType.PRICE_DESC
                }
                // The exchange filter keeps its current value, or TOTAL when no state exists yet,
                // so changing the sort never resets it.
                val exchangeType = viewModel.sortFilterState.value?.second ?: TireConstant.TireExchangeFilterType.TOTAL
                viewModel.sortFilterState.value = Pair(sortType, exchangeType)

                fragment.dismiss()
            }
        }
    }
}
