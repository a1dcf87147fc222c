/*
 * Shows a two-page bottom sheet in a ViewPager2, with the first page for pickup and rental choices
 * and the second for insurance choices. Swiping is switched off, so the page only changes from
 * code, such as animateSetCurrentItem, which fakes a drag across one page width. The adapter picks
 * each page's layout by position. On bind it wires that page's option group and skip button to
 * listeners built with this fragment and the page index, 0 or 1. The binding is only usable after
 * onCreateView has run.
 */
package kr.co.valratec.activity.estimationrequest.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import animators.PagerUpdateListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import kr.co.valratec.R
import kr.co.valratec.databinding.FragmentRepairEstimationReqOptionBinding
import kr.co.valratec.databinding.ItemRepairInsuranceOptionSheetBinding
import kr.co.valratec.databinding.ItemRepairPickupRentOptionSheetBinding
import repairoption.RepairOptionCheckedChangeListener
import repairoption.RepairOptionClickListener

/**
 * 수거/대차 선택, 보험사 선택
 */
class RepairEstimationReqOptionFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRepairEstimationReqOptionBinding

    /**
     * Drives getItemCount; the view-type rule and the drag math in animateSetCurrentItem both
     * assume exactly two pages.
     */
    private val pageCount = 2
    val animationDuration = 300L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the transparent bottom
        // sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding = FragmentRepairEstimationReqOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewpagerRepairOption.adapter = RepairOptionViewPagerAdapter()
        binding.viewpagerRepairOption.setUserInputEnabled(false)
    }

    enum class RepairOptionType {
        PickUp, // 수거 필요
        Rent, // 대차 필요
        BothPickUpAndRent, // 수거 대차 둘다 필요
        SkipPickupRent, // 수거 대차 건너뛰기
        InsuranceSelf, // 자기 보험사 처리
        InsuranceVictim, // 상대 보험사 처리
        NotInsurance,  // 보험처리 안함
        SkipInsurance; // 보험 건너뛰기
    }

    /**
     * Holder for the insurance page at position 1.
     */
    private inner class RepairEstimationTypeHolder(val binding: ItemRepairInsuranceOptionSheetBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the pickup/rent page at position 0.
     */
    private inner class PickUpRentHolder(val binding: ItemRepairPickupRentOptionSheetBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class RepairOptionViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Any two distinct values work, since they only tell onCreateViewHolder which layout to
         * inflate.
         */
        private val pickupViewType = 1000
        private val insuranceViewType = 2000

        override fun getItemCount(): Int = pageCount

        override fun getItemViewType(position: Int): Int {
            // Position 0 gets the pickup layout, and every other position, here only 1, gets the
            // insurance layout.
            return if (position == 0) pickupViewType else insuranceViewType
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each layout is inflated against parent without attaching and then bound, so its
            // LayoutParams match the pager.
            return when (viewType) {
                pickupViewType -> {
                    PickUpRentHolder(
                        ItemRepairPickupRentOptionSheetBinding.bind(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.item_repair_pickup_rent_option_sheet,
                                parent,
                                false
                            )
                        )
                    )
                }
                else -> {
                    RepairEstimationTypeHolder(
                        ItemRepairInsuranceOptionSheetBinding.bind(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.item_repair_insurance_option_sheet,
                                parent,
                                false
                            )
                        )
                    )
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Listeners are set on every bind, replacing any earlier ones, and carry the page
            // index that matches the holder's position.
            if (holder is PickUpRentHolder) {
                holder.binding.optionGroup.setOnCheckedChangeListener(
                    RepairOptionCheckedChangeListener(this@RepairEstimationReqOptionFragment, 0)
                )

                holder.binding.skipBtn.setOnClickListener(
                    RepairOptionClickListener(this@RepairEstimationReqOptionFragment, 0)
                )
            } else if (holder is RepairEstimationTypeHolder) {
                holder.binding.optionGroup.setOnCheckedChangeListener(
                    RepairOptionCheckedChangeListener(this@RepairEstimationReqOptionFragment, 1)
                )

                holder.binding.skipBtn.setOnClickListener(
                    RepairOptionClickListener(this@RepairEstimationReqOptionFragment, 1)
                )
            }
        }
    }

    companion object {
        val DEFAULT_STYLE: Int = DialogFragment.STYLE_NORMAL

        // Scrolls the pager to the other page with a fake drag animation
        @JvmStatic
        fun animateSetCurrentItem(
            fragment: RepairEstimationReqOptionFragment,
            viewPager2: ViewPager2,
            duration: Long
        ) {
            val interpolator = AccelerateDecelerateInterpolator()
            // The drag distance flips sign with the current page: with a width of 1080 px it is
            // 1080 on page 0 and -1080 on page 1.
            val pxToDrag = viewPager2.width * (1 - 2 * viewPager2.currentItem)
            val animator = ValueAnimator.ofInt(0, pxToDrag)

            // A mutable int shared with the update listener across frames; it starts at 0, the
            // animator's first value.
            val previousValue = Ref.IntRef()

            animator.addUpdateListener(PagerUpdateListener(2, previousValue, viewPager2))
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The fake drag must begin before update frames move the pager and end once
                    // the animator finishes, so the pager settles on a page.
                    viewPager2.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager2.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            animator.interpolator = interpolator
            animator.duration = duration
            animator.start()
        }
    }
}
