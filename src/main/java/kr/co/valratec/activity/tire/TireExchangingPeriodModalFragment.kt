/*
 * Shows a tire replacement-period bottom sheet whose content is a two-page ViewPager2: page 0 lets
 * the user pick a period with radio buttons and confirm it, and page 1 shows the outcome. Swiping
 * is off, so pages change only from code, and the result page depends on the shared
 * resultModalType field. onBindViewHolder reads that field to pick texts and which group is
 * visible, and the page-change callback reads it again when page 1 is selected, to show and start
 * the matching animation or image. The select page's radio and confirm listeners share one IntRef
 * holding the choice. Navigation to the home screen and error toasts come from observing the view
 * model's isClicked and errorMessage.
 */
package kr.co.valratec.activity.tire

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.internal.Ref

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.tire.vm.TireExchangingPeriodModalViewModel
import kr.co.valratec.databinding.FragmentTireExchagingPeriodModalBinding
import kr.co.valratec.databinding.ItemTireModalExchagingPeriodResultBinding
import kr.co.valratec.databinding.ItemTireModalExchagingPeriodSelectBinding

import app.listeners.ExchangingPeriodClickListener
import app.listeners.ExchangingPeriodRadioListener

/**
 *  - ViewPager 의 결과 모달(position 1) 이 선택될 때 [onPageChangeCallback] 에서
 *    [resultModalType] 에 맞는 lottie 또는 image view 만 보이도록 지정
 */
@AndroidEntryPoint
class TireExchangingPeriodModalFragment : Hilt_TireExchangingPeriodModalFragment() {
    // view model 주입
    val viewModel: TireExchangingPeriodModalViewModel by viewModels()

    // transition duration
    val transitionDuration = 400L

    // 결과 모달 타입 (result)
    var resultModalType: TireExchangeResultModalType = TireExchangeResultModalType.REPLACE_LATER

    // lottie 세부 타입 == result 타입
    enum class TireExchangeResultModalType {
        /**
         * Each value picks one result look: REPLACE_LATER uses the care group with its lottie,
         * REPLACE_SOON the exchange group with a still image, and REPLACE_NOW the exchange group
         * with its lottie and the map CTA.
         */
        REPLACE_LATER,
        REPLACE_SOON,
        REPLACE_NOW,
    }

    /**
     * Holds the select page's index; the result page is defaultIndex + 1, and these two values are
     * what ExchangingPeriodClickListener receives to tell the title text apart from the result
     * CTA.
     */
    companion object {
        // viewpager index default
        private const val defaultIndex = 0
    }

    /**
     * The page count is fixed at two, so only positions 0 and 1 exist and the else branch of
     * getItemViewType only ever means position 1.
     */
    private val itemCount = 2

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! here, including those
     * inside the adapter and the page callback, relies on the view being alive.
     */
    var binding: FragmentTireExchagingPeriodModalBinding? = null

    lateinit var selectedMyCarId: String

    /**
     * Kept in a field so that onDestroyView can unregister the same instance that onViewCreated
     * registered.
     */
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent bottom-sheet theme; it is set in onCreate so it is in place
        // before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTireModalDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tire_exchaging_period_modal, container, false)
        binding = FragmentTireExchagingPeriodModalBinding.bind(view)

        // Falls back to an empty string when the bundle or the currentSelectedMyCarId argument is
        // absent.
        selectedMyCarId = arguments?.getString("currentSelectedMyCarId") ?: ""
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering comes before binding is nulled because it reaches the pager through
        // binding!!, and the callback itself also dereferences binding.
        binding!!.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Resets the flag whose observer launches the home screen while it is true, before the
        // dismissal itself runs.
        viewModel.isClicked.value = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 결과 모달이 보일 때
                if (position == 1) {
                    // ViewPager2 keeps its pages in an internal RecyclerView as its first child;
                    // the holder lookup returns null if page 1 isn't laid out yet, and the safe
                    // cast below then skips all visibility changes.
                    val holder = binding!!.viewPager.getChildAt(0)
                        .let { it as RecyclerView }
                        .findViewHolderForAdapterPosition(position)

                    (holder as? ResultExchangingPeriodHolder)?.let {
                        // Only one of the three result visuals stays visible: REPLACE_LATER plays
                        // the care lottie, REPLACE_SOON shows the still image with no animation,
                        // and REPLACE_NOW, the else branch, plays the exchange lottie. Starting
                        // playback here ties it to the page being selected rather than to binding.
                        when (resultModalType) {
                            TireExchangeResultModalType.REPLACE_LATER -> {
                                it.binding.apply {
                                    tireResultCareTypeExchangingPeriodLottie.visibility = View.VISIBLE

                                    tireResultExchangeTypeExchangingPeriodLottie.visibility = View.GONE
                                    tireResultExchangeTypeExchangingPeriodImageView.visibility = View.GONE

                                    // lottie animation start
                                    tireResultCareTypeExchangingPeriodLottie.playAnimation()
                                }
                            }
                            TireExchangeResultModalType.REPLACE_SOON -> {
                                it.binding.apply {
                                    tireResultExchangeTypeExchangingPeriodImageView.visibility = View.VISIBLE

                                    tireResultCareTypeExchangingPeriodLottie.visibility = View.GONE
                                    tireResultExchangeTypeExchangingPeriodLottie.visibility = View.GONE
                                }
                            }
                            else -> {
                                it.binding.apply {
                                    tireResultExchangeTypeExchangingPeriodLottie.visibility = View.VISIBLE

                                    tireResultExchangeTypeExchangingPeriodImageView.visibility = View.GONE
                                    tireResultCareTypeExchangingPeriodLottie.visibility = View.GONE

                                    // lottie animation start
                                    tireResultExchangeTypeExchangingPeriodLottie.playAnimation()
                                }
                            }
                        }
                    }
                }
                super.onPageSelected(position)
            }
        }

        // expand bottom sheet modal to the size setting of theme
        (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let(BottomSheetBehavior<FrameLayout>::from)?.apply {
            // Opens the sheet fully instead of at its peek height; if the bottom sheet frame isn't
            // found, the lookup yields null and the state is left as it is.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // view pager adapter set
        val tireExchangingPeriodViewPagerAdapter = TireExchangingPeriodViewPagerAdapter()

        binding!!.apply {
            viewPager.apply {
                adapter = tireExchangingPeriodViewPagerAdapter
                // With swiping off, the pager moves between pages only from code, and the callback
                // registered next reacts to that move.
                isUserInputEnabled = false

                registerOnPageChangeCallback(onPageChangeCallback)
            }
        }

        // observes view model's flags
        viewModel.apply {
            // Navigates to the main home screen once the flag turns true, using whichever activity
            // the application reports as current; if there is none, nothing happens.
            isClicked.observe(viewLifecycleOwner) {
                if (it) {
                    // get the current activity
                    ValratecApplication.currentActivity?.let {
                        ValratecActivityManager.startMainActivityHome(it, null)
                    }
                }
            }

            // Blank messages are ignored; any other message appears as a toast on the current
            // activity, if one exists.
            errorMessage.observe(viewLifecycleOwner) { message ->
                if (message.isNotBlank()) {
                    ValratecApplication.currentActivity?.let {
                        it.showToast(message)
                    }
                }
            }
        }

        // next time button click listener
        binding!!.apply {
            // Case 0: "next time" hides the modal for 90 days.
            titleTextView.setOnClickListener(
                ExchangingPeriodClickListener(this@TireExchangingPeriodModalFragment, defaultIndex)
            )
        }
    }

    /**
     *  - view pager adapter inner class
     *
     *  - view pager holders : 선택 모달(SelectExchangingPeriodHolder), 결과 모달(ResultExchangingPeriodHolder)
     */
    inner class TireExchangingPeriodViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Two distinct tags for the two layouts; getItemViewType maps position 0 to selectViewType
         * and every other position to resultViewType.
         */
        private val selectViewType = 1000

        private val resultViewType = 2000

        override fun getItemCount(): Int = this@TireExchangingPeriodModalFragment.itemCount

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                defaultIndex -> selectViewType
                else -> resultViewType
            }
        }

        /**
         * Any view type other than selectViewType inflates the result layout, so position 1 always
         * gets a ResultExchangingPeriodHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return (if (viewType == selectViewType) {
                LayoutInflater.from(parent.context).inflate(R.layout.item_tire_modal_exchaging_period_select, parent, false)
                    .let(ItemTireModalExchagingPeriodSelectBinding::bind)
                    .let(::SelectExchangingPeriodHolder)
            } else {
                LayoutInflater.from(parent.context).inflate(R.layout.item_tire_modal_exchaging_period_result, parent, false)
                    .let(ItemTireModalExchagingPeriodResultBinding::bind)
                    .let(::ResultExchangingPeriodHolder)
            })
        }

        /**
         * Renders the string resource as HTML on API 24 and above, so its markup shows; below that
         * the text comes from getString as plain text.
         */
        fun TextView.setTextFromResource(guideResId: Int) {
            this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(String.format(resources.getString(guideResId)), Html.FROM_HTML_MODE_LEGACY)
            else getString(guideResId)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SelectExchangingPeriodHolder) {
                // The title text view belongs to the fragment's layout, not to the holder, yet it
                // gets its HTML text only when page 0 is bound.
                binding!!.titleTextView.setTextFromResource(R.string.underline_tire_exchanging_period_modal_bottom_text)

                // The same IntRef box goes to both the radio listener and the confirm listener, so
                // a value written through it by either is what the other reads; it holds 1 before
                // any radio change.
                val selectedNumber = Ref.IntRef()

                selectedNumber.element = 1

                with(holder.binding) {
                    tireSelectExchangingPeriodRadioGroup.setOnCheckedChangeListener(
                        ExchangingPeriodRadioListener(
                            selectedNumber,
                            this@TireExchangingPeriodModalFragment
                        )
                    )

                    // Result texts are chosen at bind time from resultModalType, so a type set
                    // after page 1 was bound shows only once that page is rebound; this listener
                    // receives the adapter and holder along with the fragment and the shared
                    // choice.
                    tireSelectExchangingPeriodCTABtn.setOnClickListener(
                        TireExchangingPeriodConfirmListener(
                            this@TireExchangingPeriodModalFragment,
                            this@TireExchangingPeriodViewPagerAdapter,
                            selectedNumber,
                            holder
                        )
                    )
                }
            } else if (holder is ResultExchangingPeriodHolder) {
                // REPLACE_LATER shows the care group with the care title and the tire-list CTA;
                // the other two types show the exchange group instead and differ in description,
                // title and CTA.
                when (resultModalType) {
                    TireExchangeResultModalType.REPLACE_LATER -> {
                        holder.binding.apply {
                            tireResultCareTypeExchangingPeriodGroup.visibility = View.VISIBLE
                            tireResultExchangeTypeExchangingPeriodGroup.visibility = View.GONE

                            tireResultCareTypeExchangingPeriodTitle.setTextFromResource(R.string.result_care_type_tire_exchanging_period_modal_title)

                            tireResultExchangingPeriodCTABtn.text = getString(R.string.result_go_to_tire_list_tire_exchanging_period_modal_cta)
                        }
                    }
                    else -> {
                        holder.binding.apply {
                            tireResultCareTypeExchangingPeriodGroup.visibility = View.GONE
                            tireResultExchangeTypeExchangingPeriodGroup.visibility = View.VISIBLE

                            // REPLACE_SOON keeps the tire-list CTA, while REPLACE_NOW, the
                            // remaining case, switches the CTA to the tire map and uses the other
                            // title and description.
                            when (resultModalType) {
                                TireExchangeResultModalType.REPLACE_SOON -> {
                                    tireResultExchangeTypeExchangingPeriodDescription.text = getString(R.string.result_exchange_soon_type_tire_exchanging_period_modal_description)

                                    tireResultExchangingPeriodCTABtn.text = getString(R.string.result_go_to_tire_list_tire_exchanging_period_modal_cta)

                                    tireResultExchangeTypeExchangingPeriodTitle.setTextFromResource(R.string.result_exchange_type_less_than_3_tire_exchanging_period_modal_title)
                                }
                                else -> {
                                    tireResultExchangeTypeExchangingPeriodDescription.text = getString(R.string.result_exchange_now_type_tire_exchanging_period_modal_description)

                                    tireResultExchangingPeriodCTABtn.text = getString(R.string.result_go_to_tire_map_tire_exchanging_period_modal_cta)

                                    tireResultExchangeTypeExchangingPeriodTitle.setTextFromResource(R.string.result_exchange_type_over_3_tire_exchanging_period_modal_title)
                                }
                            }
                        }
                    }

                }
                // Case 1: the result CTA (tire list / tire map) confirms the result.
                holder.binding.tireResultExchangingPeriodCTABtn.setOnClickListener(
                    ExchangingPeriodClickListener(
                        this@TireExchangingPeriodModalFragment,
                        defaultIndex + 1
                    )
                )
            }
        }
    }

    /**
     *  - 선택 모달
     *  - 타이어 교체주기 선택지 표시
     */
    class SelectExchangingPeriodHolder(val binding: ItemTireModalExchagingPeriodSelectBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     *  - 결과 모달
     *  - 정비 유형, 교체 유형 존재
     */
    private class ResultExchangingPeriodHolder(val binding: ItemTireModalExchagingPeriodResultBinding) : RecyclerView.ViewHolder(binding.root)
}
