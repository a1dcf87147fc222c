/*
 * Binds a list of NewMyCarVO to rows showing the car image, plate number and car name, and marks
 * the representative car with an indicator and bold text. onCreateViewHolder attaches one click
 * listener per row. That listener looks up the row's current item and passes it to the callback
 * stored by setOnItemClickListener. The items list is replaced as a whole, and the caller must
 * notify the adapter afterwards.
 */
package kr.co.valratec.activity.home.mycarlist

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kr.co.valratec.R
import kr.co.valratec.databinding.ItemHomeNavMycarListBinding
import kr.co.valratec.model.vo.impl.NewMyCarVO

internal class HomeNavMyCarListRecyclerViewAdapter(private val requestManager: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ItemClickListenerHolder? = null
    var items: List<NewMyCarVO> = listOf()

    fun setOnItemClickListener(listener: (NewMyCarVO) -> Unit) {
        itemClickListener = ItemClickListenerHolder(listener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vo = items[position]
        // onCreateViewHolder only creates this holder type, so the cast holds for every row.
        val viewHolder = holder as HomeNavMyCarListItemViewHolder
        val binding = viewHolder.binding

        // INVISIBLE rather than GONE keeps the indicator's space, so rows line up whether or not
        // they are representative.
        binding.selectmycarSelectedIndicator.visibility = if (vo.represent) View.VISIBLE else View.INVISIBLE

        // A null imageUrl shows the grey logo drawable instead; both branches cross-fade the image
        // in.
        when(vo.imageUrl) {
            null -> {
                requestManager
                        .asDrawable()
                        .load(R.drawable.ic_img_logo_valratec_50_grey)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.itemNewMycarListImage)
            }
            else -> {
                requestManager
                        .load(vo.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.itemNewMycarListImage)
            }
        }

        // Both branches set the typeface because holders are recycled: without the else branch, a
        // row bound after a representative car would stay bold.
        if(vo.represent) {
            binding.apply {
                itemNewMycarListPlatenum.text = vo.plateNum ?: "차량번호가 없습니다"
                itemNewMycarListPlatenum.typeface = Typeface.DEFAULT_BOLD
                // submodelName is preferred over modelName. Missing parts become empty strings but
                // their spaces remain: yearType "2020", brandName null, submodelName null and
                // modelName "Z" give "2020  Z".
                itemNewMycarListCarName.text = "${vo.yearType ?: ""} ${vo.brandName ?: ""} ${vo.submodelName ?: vo.modelName ?: ""}"
                itemNewMycarListCarName.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            binding.apply {
                itemNewMycarListPlatenum.text = vo.plateNum ?: "차량번호가 없습니다"
                itemNewMycarListPlatenum.typeface = Typeface.DEFAULT
                itemNewMycarListCarName.text = "${vo.yearType ?: ""} ${vo.brandName ?: ""} ${vo.submodelName ?: vo.modelName ?: ""}"
                itemNewMycarListCarName.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HomeNavMyCarListItemViewHolder(ItemHomeNavMycarListBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                this.itemView.setOnClickListener {
                    // The position and the listener are read at click time, not bind time;
                    // NO_POSITION, as during a pending removal, is ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        itemClickListener?.listener?.invoke(items[position])
                    }
                }
            }
}
