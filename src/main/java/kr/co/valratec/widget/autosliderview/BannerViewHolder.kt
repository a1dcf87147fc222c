/*
 * Holds one inflated banner item binding so the adapter can set its banner and click handler.
 */
package kr.co.valratec.widget.autosliderview

import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.databinding.ItemBannerBinding

class BannerViewHolder(val binding: ItemBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
