/*
 * Shows a coupon picker panel whose view binding is built by hand, failing fast with the first
 * missing child view's resource name. couponVO and dialogParam must be set before onViewCreated,
 * which copies them into a new adapter, hides the content when both coupon lists are empty, wires
 * the close handlers and plays enter animations. Back presses, the close button and the other
 * bound view all go through closeWithAnimation, which starts exit animations and finishes the
 * fragment after the platform short animation time.
 */
package kr.co.valratec.activity.coupon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import app.action2.ActionDispatcher

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.databinding.FragmentSelectCouponBinding
import kr.co.valratec.model.vo.impl.ShowSelectCouponDialogParamVO
import kr.co.valratec.widget.scrollview.MaxHeightRecyclerView

class SelectCouponFragment : ValratecBaseFragment() {

    /**
     * Set only in createContentView, so reading it earlier throws the lateinit access exception.
     */
    lateinit var binding: FragmentSelectCouponBinding

    interface SelectCouponFragmentDelegate : ValratecBaseFragment.ValratecBaseFragmentDelegate

    /**
     * Read once in onViewCreated, so changes after that never reach the adapter.
     */
    var couponVO: CouponListResponseV2VO.CouponListVO? = null
    /**
     * Only couponId is used, to mark which coupon is preselected.
     */
    var dialogParam: ShowSelectCouponDialogParamVO? = null

    var adapter: SelectCouponRecyclerViewAdapter? = null

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_select_coupon, container, false
        )
        // id of the first required child view that is not found
        var missingId = R.id.selectcoupon_btn_close
        val selectCouponCloseBtn = ViewBindings.findChildViewById<ImageView>(rootView, R.id.selectcoupon_btn_close)
        if (selectCouponCloseBtn != null) {
            // Each found view moves missingId to the next lookup, so a failure reports the first
            // absent view; for example, a missing selectcoupon_inarea leaves missingId at that id.
            missingId = R.id.selectcoupon_inarea
            val selectCouponInArea = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.selectcoupon_inarea)
            if (selectCouponInArea != null) {
                missingId = R.id.selectcoupon_outarea
                val selectCouponOutArea = ViewBindings.findChildViewById<View>(rootView, R.id.selectcoupon_outarea)
                if (selectCouponOutArea != null) {
                    missingId = R.id.selectcoupon_rv_list
                    val selectCouponRecyclerView =
                        ViewBindings.findChildViewById<MaxHeightRecyclerView>(rootView, R.id.selectcoupon_rv_list)
                    if (selectCouponRecyclerView != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val rootLayout = rootView as LinearLayout
                        binding = FragmentSelectCouponBinding(
                            rootLayout,
                            selectCouponCloseBtn,
                            selectCouponInArea,
                            selectCouponOutArea,
                            selectCouponRecyclerView
                        )

                        return rootLayout
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returning true consumes the back press, so the fragment closes only after the exit delay.
     */
    override fun shouldInterceptBack(): Boolean {
        closeWithAnimation()
        return true
    }

    fun closeWithAnimation() {
        // Without a context, the animations are skipped, but finishing is still scheduled below.
        context?.let {
            binding.dividerView.startAnimation(
                AnimationUtils.loadAnimation(it, R.anim.fade_out)
            )
            binding.contentLayout.startAnimation(
                AnimationUtils.loadAnimation(it, R.anim.down_out_short)
            )
        }

        // sleep for fade out time, then finish fragment
        lifecycleScope.launch {
            // The delay uses the platform short animation time, not the length of the fade_out or
            // down_out_short resources.
            delay(
                resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            )

            finishFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dividerView.setOnClickListener { closeWithAnimation() }
        binding.imageView.setOnClickListener { closeWithAnimation() }

        // A new adapter is made on each view creation, with the preselected id set before the list
        // is given.
        adapter = SelectCouponRecyclerViewAdapter().also {
            it.selectedCouponId = dialogParam?.couponId
            // An item tap calls the page's function with the coupon, then closes with the exit animation.
            it.setOnItemClickListener { coupon -> ActionDispatcher(this@SelectCouponFragment, 2).invoke(binding.couponRecyclerView, null, coupon) }
        }
        adapter?.couponList = couponVO

        // A null couponVO counts as empty here; with no usable coupons but one unavailable coupon,
        // the content stays visible.
        if (couponVO?.usable?.data.isNullOrEmpty() && couponVO?.unavailable?.data.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
        }

        binding.couponRecyclerView.adapter = adapter

        // Enter animations run only when a context is attached.
        context?.let {
            binding.dividerView.startAnimation(
                AnimationUtils.loadAnimation(it, R.anim.fade_in)
            )
            binding.contentLayout.startAnimation(
                AnimationUtils.loadAnimation(it, R.anim.up_in_short)
            )
        }
    }

}
