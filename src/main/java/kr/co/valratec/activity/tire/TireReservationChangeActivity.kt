/*
 * Shows the screen for changing a tire reservation's date and time. initView inflates the
 * data-bound layout, binds the view model, turns away a missing reservation id and then asks the
 * view model for changeable schedules. loadInitialData sets up the time grid adapter and registers
 * observers on the view model's LiveData. Date and time picks are written into the view model, and
 * updateReservationInfo reads them back to fill the bottom CTA. The lateinit binding is assigned
 * only in initView, so the other methods need initView to have run first.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.tire.listeners.ScreenClickListener
import java.util.Calendar
import kr.co.valratec.R
import kr.co.valratec.activity.tire.adapter.TireReservationShopTimeGridAdapter
import kr.co.valratec.activity.tire.interface_.OnClickReservationDate
import kr.co.valratec.activity.tire.interface_.OnClickReservationTime
import kr.co.valratec.activity.tire.tireUtils.TireUtils
import kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ActivityTireReservationChangeBinding
import kr.co.valratec.domain.model.TireModel
import app.listeners.TireReservationChangeCallback

/**
 * 타이어 예약 날짜, 시간 변경 화면
 */
@AndroidEntryPoint
class TireReservationChangeActivity : Hilt_TireReservationChangeActivity() {

    // ViewModel
    val viewModel: TireReservationChangeViewModel by viewModels()

    // ViewBinding
    lateinit var binding: ActivityTireReservationChangeBinding

    override fun initView(savedInstanceState: Bundle?) {
        // The layout is inflated with no parent and attachToRoot false, so its root stays detached
        // until setContentView below makes it the whole screen.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_tire_reservation_change,
            null,
            false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // A missing extra gives -1, which fails the check below; any id of 0 or more is accepted.
        val reservationId = intent.getLongExtra("KEY_TIRE_RESERVATION_ID", -1)
        if (reservationId > -1) {
            viewModel.reservationId = reservationId
        } else {
            val exception = Exception("setTireReservationInfoFromIntentData error reservationId : $reservationId")
            FirebaseCrashlytics.getInstance().recordException(exception)
            showToast2(R.string.base_error_message)
            // finish() only schedules closing, so the return is what keeps
            // requestChangeableSchedules from running without an id.
            finish()
            return
        }

        viewModel.requestChangeableSchedules()
    }

    override fun loadInitialData() {
        with(binding) {
            titleBar.setTitle(this@TireReservationChangeActivity.getString(R.string.tire_select_reservation_date_titlebar))

            shopBottomCtaBinding.isCtaVisible = true

            val adapterShopTime = TireReservationShopTimeGridAdapter()
            recyclerView.adapter = adapterShopTime
            // The id is stored before selectedTime is set, so an observer reacting to the new time
            // already sees the matching id.
            adapterShopTime.listener = object : OnClickReservationTime {
                override fun onReservationTimeClick(timeId: Long, timeVO: TireModel.TimeItem) {
                    val model = this@TireReservationChangeActivity.viewModel
                    model.selectedTimeId = timeId
                    model.selectedTime.value = timeVO.time
                }
            }
        }

        // Each observer is a TireReservationChangeCallback built with this activity and a distinct
        // integer. Passing this as lifecycle owner ties the observation to the activity's
        // lifecycle.
        viewModel.errorMessage.observe(this, TireReservationChangeCallback(this, 0))
        viewModel.finishEvent.observe(this, TireReservationChangeCallback(this, 1))
        viewModel.availableDates.observe(this, TireReservationChangeCallback(this, 2))
        viewModel.selectedDate.observe(this, TireReservationChangeCallback(this, 3))
        viewModel.timeItems.observe(this, TireReservationChangeCallback(this, 4))
        viewModel.selectedTime.observe(this, TireReservationChangeCallback(this, 5))
        viewModel.responseResult.observe(this, TireReservationChangeCallback(this, 6))

        binding.titleBar.showLeftButton(ScreenClickListener(this, 14))
        binding.shopBottomCtaBinding.mainCTA.setOnSingleClickListener(TireReservationChangeCallback(this, 7))
    }

    /**
     * If the date is set but the time is still null, isSubCtaEnabled is false; once both are set
     * it is true. formatDate is called even when either value is null.
     */
    fun updateReservationInfo() {
        val date = viewModel.selectedDate.value
        val time = viewModel.selectedTime.value
        binding.shopBottomCtaBinding.mainCta = TireUtils.formatDate(date, time)
        binding.shopBottomCtaBinding.isSubCtaEnabled = date != null && time != null
    }

    /**
     * Counterpart of the time listener for dates: it records the tapped index before publishing
     * the Calendar to selectedDate, so date observers see the updated index.
     */
    internal class TireReservationDateClickListener(private val activity: TireReservationChangeActivity) : OnClickReservationDate {

        override fun onReservationDateClick(index: Int, dateInfo: Calendar, reservationAvailableDateItem: TireModel.ReservationAvailableDateItem) {
            val model = activity.viewModel
            model.selectedIndex = index
            model.selectedDate.value = dateInfo
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
