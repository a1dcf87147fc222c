/*
 * Shows a set of damaged-area toggle buttons for filtering repair cases, restores an earlier
 * choice passed in the intent, and restyles the subtitle by whether any area is selected.
 * setupViews needs initLayout to have run first, because it reads the binding and damagedAreaList
 * that initLayout fills. setupViews builds filterToggles in a fixed order whose positions are the
 * indices used in the restored list, wires each toggle to the shared toggleListener, then calls
 * updateApplyButton. selectedIndices is the state updateApplyButton reads, and resetFilters
 * unchecks every area toggle and checks the all toggle.
 */
package kr.co.valratec.activity.estimationrequest

import android.os.Bundle
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import listeners.FilterActionListener
import listeners.FilterToggleListener
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.databinding.ActivityRepairCaseFilterBinding

class RepairCaseFilterActivity : ValratecBaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Null until setupViews fills it, and its order defines each area's index: 0 is the front
     * bumper and 14 the passenger step.
     */
    var filterToggles: ArrayList<ToggleButton>? = null

    lateinit var binding: ActivityRepairCaseFilterBinding

    /**
     * updateApplyButton reads this set and treats an empty set as no area picked.
     */
    val selectedIndices = LinkedHashSet<Int>()

    /**
     * Comma-separated toggle indices from the intent, such as "1,3"; empty means nothing was
     * chosen before.
     */
    var damagedAreaList = ""

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityRepairCaseFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // The default "" keeps a missing extra the same as an empty selection.
            damagedAreaList = it.getString("KEY_REPAIR_DAMAGED_AREA_LIST", "")
        }
    }

    override fun sendScreenEvent() {
        // Any exception from the analytics calls is swallowed, so logging can't stop the screen.
        runCatching {
            Amplitude.getInstance().logEvent("View Repair Part Filter Screen", null)
            AppsFlyerLib.getInstance().logEvent(ValratecApplication.appContext, "View Repair Part Filter Screen", null)
        }
    }

    override fun setupViews() {
        filterToggles = arrayListOf(
            binding.demagedAreaSelectBinding.filterBumperFrontToggle,
            binding.demagedAreaSelectBinding.filterBumperBackToggle,
            binding.demagedAreaSelectBinding.filterBonnetToggle,
            binding.demagedAreaSelectBinding.filterTrunkToggle,
            binding.demagedAreaSelectBinding.filterRoofToggle,
            binding.demagedAreaSelectBinding.filterDriverDoorFrontToggle,
            binding.demagedAreaSelectBinding.filterPassengerDoorFrontToggle,
            binding.demagedAreaSelectBinding.filterDriverDoorBackToggle,
            binding.demagedAreaSelectBinding.filterPassengerDoorBackToggle,
            binding.demagedAreaSelectBinding.filterDriverFenderFrontToggle,
            binding.demagedAreaSelectBinding.filterPassengerFenderFrontToggle,
            binding.demagedAreaSelectBinding.filterDriverFenderBackToggle,
            binding.demagedAreaSelectBinding.filterPassengerFenderBackToggle,
            binding.demagedAreaSelectBinding.filterDriverStepToggle,
            binding.demagedAreaSelectBinding.filterPassengerStepToggle
        )

        binding.titleBar.setTitle("수리사례 필터")
        binding.titleBar.showLeftButton(FilterActionListener(this, 0))
        (filterToggles as ArrayList<ToggleButton>).forEach { it.setOnCheckedChangeListener(toggleListener) }
        binding.demagedAreaSelectBinding.filterAllToggle.setOnClickListener(FilterActionListener(this, 1))
        binding.subtitleText.setOnClickListener(FilterActionListener(this, 2))

        // Restore the previous selection, given as comma-separated toggle indices
        if (damagedAreaList.trim().isNotBlank()) {
            // For example " 1, 3 " trims and splits to [1, 3], so the back bumper and trunk
            // toggles get checked. Every entry must parse as an integer from 0 to 14, or toInt or
            // get throws.
            val filterPositionList = damagedAreaList.trim()
                .split(",")
                .map { it.trim().toInt() }
                .toSet()

            filterPositionList.forEach {
                filterToggles?.get(it)?.isChecked = true
            }
        } else {
            binding.demagedAreaSelectBinding.filterAllToggle.isChecked = true
        }

        // Runs after the restore so the subtitle styling matches the restored selection.
        updateApplyButton()
    }

    val toggleListener = FilterToggleListener(1, this)

    fun resetFilters() {
        (filterToggles as ArrayList<ToggleButton>).forEach {
            // Unchecking an already checked toggle fires toggleListener for it.
            it.isChecked = false
        }

        binding.demagedAreaSelectBinding.filterAllToggle.isChecked = true
    }

    fun updateApplyButton() {
        // An empty set gets the text_gray_66ffffff color with ic_detail_check, and any selection
        // gets text_gray_99ffffff with ic_detail_check_n.
        when (selectedIndices.isEmpty()) {
            true -> {
                val enabledColor = ContextCompat.getColor(baseContext, R.color.text_gray_66ffffff)

                binding.subtitleText.setTextColor(enabledColor)
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.ic_detail_check
                    ),
                    null,
                    null,
                    null
                )

                // Nothing selected: fall back to the "all" toggle
                binding.demagedAreaSelectBinding.filterAllToggle.isChecked = true
            }

            false -> {
                val enabledColor = ContextCompat.getColor(baseContext, R.color.text_gray_99ffffff)

                binding.subtitleText.setTextColor(enabledColor)
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.ic_detail_check_n
                    ),
                    null,
                    null,
                    null
                )

            }
        }

        // This replaces titleText's click listener with a new one on every call.
        binding.titleText.setOnClickListener(FilterActionListener(this, 3))
    }
}
