/*
 * Bottom-sheet dialog that lists weekly operation times, the channel's timezone and, when any
 * exist, holiday ranges. The initializer inflates and fills every view from the constructor
 * arguments, so the lists stay fixed for the dialog's lifetime. onCreate only caps the sheet's
 * height. The close button dismisses the dialog.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetOperationTimesBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

import kotlin.math.roundToInt

internal class ChOperationTimesBottomSheet(
    context: Context,
    timeZone: String,
    operationTimes: List<OperationTime>,
    holidayRanges: List<HolidayRange>,
) : BaseBottomSheetDialog(context) {
    private val binding = ChDialogBottomSheetOperationTimesBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addContentView(binding.root)

        binding.chButtonOperationTimesBottomSheetClose.setOnClickListener {
            dismiss()
        }

        binding.chRecyclerBottomSheetOperationTimes.adapter = OperationTimesAdapter().apply {
            submitList(operationTimes)
        }

        binding.chTextBottomSheetOperationTimesTimezone.text = "Timezone: $timeZone"

        // The holiday section gets an adapter only when the list is non-empty. With no holidays
        // the whole section is GONE and its RecyclerView has no adapter.
        binding.chLayoutBottomSheetOperationHolidays.run {
            if (holidayRanges.isNotEmpty()) {
                visibility = View.VISIBLE
                binding.chRecyclerBottomSheetOperationHolidayRanges.adapter = HolidayRangesAdapter().apply {
                    submitList(holidayRanges)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Caps the sheet at the 300dp constant, converted to whole pixels, so long lists scroll
        // inside the sheet instead of growing it.
        behavior.maxHeight = Utils.dpToPx(OPERATION_TIMES_BOTTOM_SHEET_MAX_HEIGHT_DP).roundToInt()
    }

    companion object {
        private const val OPERATION_TIMES_BOTTOM_SHEET_MAX_HEIGHT_DP = 300f
    }
}
