/*
 * Supplies banner pages to the slider, making a list of two or more banners look endless by
 * reporting a huge item count and wrapping each position back into the list.
 */
package kr.co.valratec.widget.autosliderview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ad.banner.BannerClickListener
import kr.co.valratec.R
import kr.co.valratec.data.model.beforeV8.platform.Banner
import kr.co.valratec.databinding.ItemBannerBinding

class AutoSliderViewAdapter(
    private val bannerSource: String?,
    private val bannerList: ArrayList<Banner>,
) : RecyclerView.Adapter<BannerViewHolder>() {
    private lateinit var binding: ItemBannerBinding

    override fun getItemCount(): Int {
        // More than one banner reports Int.MAX_VALUE items so swiping never reaches an end; fewer
        // gives a plain finite list.
        return if (bannerList.size > 1) {
            Int.MAX_VALUE
        } else {
            bannerList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_banner, parent, false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Positions wrap by modulo: with 4 banners, position 1073741821 shows banner 1, and the
        // click listener gets the same wrapped index.
        val banner = bannerList[position % bannerList.size]
        val bannerPosition = position % bannerList.size
        holder.binding.banner = banner
        holder.binding.root.setOnClickListener(BannerClickListener(bannerSource, banner, holder, bannerPosition))
    }
}
