/*
 * Hosts the estimate detail page, inflating a data-bound layout tied to an activity-scoped view
 * model. The two global-layout listeners also read and write that view model. `createContentView`
 * must run before `onViewCreated`, because `onViewCreated` and those listeners all use `binding`.
 * Observers and click actions are built with this fragment and an integer code.
 * `startSlideAndRotateAnimation` opens or closes a card: it animates the card's height between
 * zero and a given value, spins its arrow icon, and then flips the matching expanded flag in the
 * view model.
 */
package kr.co.valratec.activity.estimation.box

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import callbacks.RepairEstimationClickAction
import callbacks.RepairEstimationObserver

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.FragmentRepairEstimatioinDetailEstBinding

class RepairEstimationDetailViewPagerEstFragment : ValratecBaseFragment() {

    /**
     * Scoped to the activity, so the layout listeners and other fragments of that activity share
     * these flags and heights.
     */
    val viewModel by activityViewModels<RepairEstimationDetailViewModel>()

    /**
     * Assigned in `createContentView`, so reading it earlier throws.
     */
    lateinit var binding: FragmentRepairEstimatioinDetailEstBinding
    /**
     * In milliseconds. It is applied to the height animator and again to the set.
     */
    private val animationDuration = 500L

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_repair_estimatioin_detail_est,
            container,
            false,
            null
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    // 애니메이션 처리 - 회전, 슬라이드
    fun startSlideAndRotateAnimation(
        type: RepairEstimationDetailViewModel.RepairEstimationCardType,
        isExpanded: Boolean,
        view: LinearLayout,
        h: Int,
        imageView: ImageView
    ) {
        // Example: with isExpanded true and h 300, the height runs from 300 to 0 and the card
        // closes. With false, it runs from 0 to 300.
        val heightAnimationBegin = if (isExpanded) h else 0
        val heightAnimationEnd = if (isExpanded) 0 else h

        // A collapsed card is made visible first so the growth from 0 shows. On collapse,
        // visibility stays on and the view simply ends at height 0.
        if (!isExpanded) {
            view.visibility = View.VISIBLE
        }

        val anim = ValueAnimator.ofInt(
            heightAnimationBegin,
            heightAnimationEnd
        )
        anim.duration = animationDuration
        anim.addUpdateListener {
            // Writing the height into the layout params only takes effect after `requestLayout`.
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }

        // A full 360° turn leaves the icon in its starting orientation. The new arrow drawable is
        // swapped in at the end instead.
        val rotateAnim = ObjectAnimator.ofFloat(
            imageView, View.ROTATION, 0f, 360f
        )
        rotateAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // `activity?.let` skips the drawable swap if the fragment is no longer attached
                // when the animation ends.
                if (isExpanded) activity?.let {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            it, R.drawable.btn_a_down
                        )
                    )
                } else activity?.let {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            it, R.drawable.btn_a_up
                        )
                    )
                }

                // The flag flips only when the rotation ends. Because `onAnimationCancel` is
                // empty, a cancelled animation leaves the flag unchanged.
                if (type == RepairEstimationDetailViewModel.RepairEstimationCardType.ESTIMATION_TYPE_CASH) {
                    viewModel.isCashExpanded = !viewModel.isCashExpanded
                } else {
                    viewModel.isInsuranceExpanded = !viewModel.isInsuranceExpanded
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(anim, rotateAnim)
        // The set's duration overrides the duration of each child animator.
        animatorSet.duration = animationDuration
        animatorSet.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow the view lifecycle, so they are dropped when the view is
        // destroyed. They differ only in their integer code.
        viewModel.platformData.observe(
            viewLifecycleOwner,
            RepairEstimationObserver(this, 1)
        )
        viewModel.platformData.observe(
            viewLifecycleOwner,
            RepairEstimationObserver(this, 2)
        )

        // Each click action gets this fragment and a code, and is wrapped in
        // `OnSingleClickListener`.
        binding.bodyLayout.setOnClickListener(
            OnSingleClickListener(RepairEstimationClickAction(this, 0))
        )

        binding.detailBody.setOnClickListener(
            OnSingleClickListener(RepairEstimationClickAction(this, 1))
        )

        viewModel.resetLayoutEvent.observe(
            viewLifecycleOwner,
            RepairEstimationObserver(this, 0)
        )
    }
}
