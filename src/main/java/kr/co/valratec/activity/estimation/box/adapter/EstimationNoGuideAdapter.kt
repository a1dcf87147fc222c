/*
 * Supplies at most one row, showing either a guide with a tappable prompt or a waiting status
 * built from WaitingVO. Both constructor values are fixed, so the row count never changes for one
 * adapter, and hasGuide wins over waitingInfo. onBindViewHolder and EstimationBoxAdapter both go
 * through bindView.
 */
package kr.co.valratec.activity.estimation.box.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import kr.co.valratec.R
import kr.co.valratec.model.vo.myrequests.estimation.WaitingVO

class EstimationNoGuideAdapter(
    private val hasGuide: Boolean,
    private val waitingInfo: WaitingVO?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when the guide text is tapped, not when the row is bound, so a listener set after
     * binding still fires.
     */
    var clickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EstimationNoGuideViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.estimation_no_guide, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Zero rows only when there is neither a guide nor waiting info; every other combination
        // gives one row.
        if (!hasGuide && waitingInfo == null) return 0
        else return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindView(holder as EstimationNoGuideViewHolder)
    }

    @SuppressLint("SetTextI18n")
    fun bindView(holder: EstimationNoGuideViewHolder) {
        // Each branch sets both containers' visibility explicitly, so a reused view does not keep
        // the layout of the other state.
        if (hasGuide) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_estimation_guide_and_request_estimation_container).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_estimation_guidependout_and_no_request_estimation_contianer).visibility = View.GONE

            holder.itemView.findViewById<TextView>(R.id.tv_open_select_repair_shop_guide)
                .setOnClickListener {
                    clickListener?.invoke()
                }
        } else {
            if (waitingInfo != null) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_estimation_guide_and_request_estimation_container).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_estimation_guidependout_and_no_request_estimation_contianer).visibility = View.VISIBLE

                holder.itemView.findViewById<TextView>(R.id.tv_estimation_guidependout_and_nopick_request_estimation_prgstts_txt).text = waitingInfo.text1
                holder.itemView.findViewById<TextView>(R.id.tv_estimation_guidependout_and_nopick_request_estimation_inproud_txt).text = waitingInfo.text2
                holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_anim_ready).playAnimation()

                // text3 and text4 fill the two format arguments of n_est_exp_desc, with null
                // replaced by an empty string, and the result is parsed as HTML in legacy mode.
                holder.itemView.findViewById<TextView>(R.id.tv_estimation_guidependout_and_nopick_request_estimation_desc).text =
                    Html.fromHtml(
                        String.format(
                            holder.itemView.findViewById<TextView>(R.id.tv_estimation_guidependout_and_nopick_request_estimation_desc).resources.getString(R.string.n_est_exp_desc),
                            waitingInfo.text3 ?: "", waitingInfo.text4 ?: ""
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
            } else {
                // Hides both containers, leaving an empty row.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_estimation_guide_and_request_estimation_container).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_estimation_guidependout_and_no_request_estimation_contianer).visibility = View.GONE
            }
        }
    }
}
