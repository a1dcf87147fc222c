/*
 * Hosts the reservation usage detail screen: it mounts TireUsageHistoryDetailFragment, reads the
 * reservation id from the intent and starts the detail fetch on the shared view model. Error,
 * loading, error-visibility and shop-list streams go to TireUsageHistoryDetailHandler instances.
 * Two activity results reload the detail and, on a timeout flag, show a popup that is dismissed in
 * onPause.
 */
package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.databinding.ActivityTireUsageHistoryDetailBinding
import kr.co.valratec.presentation.mvvm.viewmodel.TireUsageHistoryDetailViewModel
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import app.tire.listeners.TireUsageHistoryDetailHandler

@AndroidEntryPoint
class TireUsageHistoryDetailActivity : Hilt_TireUsageHistoryDetailActivity() {

    /**
     * Activity-scoped, so the fragment's activityViewModels lookup gets this same instance.
     */
    val viewModel: TireUsageHistoryDetailViewModel by viewModels()
    val binding by lazy { ActivityTireUsageHistoryDetailBinding.inflate(layoutInflater) }
    /**
     * Held so onPause can dismiss the popup; each new popup replaces the reference.
     */
    var dialog: NewValratecSimpleTitleDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, TireUsageHistoryDetailFragment())
            }
        }

        // A reservation id is required; without one the screen closes with an error toast.
        val tireReservationId = intent.getIntExtra("KEY_TIRE_RESERVATION_ID", -1)
        // Only the -1 default is rejected, so 0 counts as a valid id; the id is stored before the
        // fetch starts.
        if (tireReservationId > -1) {
            viewModel.reservationId = tireReservationId
            viewModel.callTireUsageHistoryDetailInfoGetApi()
        } else {
            showToast2(R.string.base_error_message)
            finish()
        }
    }

    override fun observeViewModel() {
        // Each stream gets its own handler instance with a distinct index, 0 to 3, in the order
        // error message, loading, error visibility, shop list.
        viewModel.errorMessage.observe(this, Observer(TireUsageHistoryDetailHandler(this, 0)))
        viewModel.loading.observe(this, Observer(TireUsageHistoryDetailHandler(this, 1)))
        viewModel.errorVisible.observe(this, Observer(TireUsageHistoryDetailHandler(this, 2)))
        viewModel.tireShopList.observe(this, Observer(TireUsageHistoryDetailHandler(this, 3)))
    }

    /**
     * Only RESULT_OK reloads the detail; a true KEY_TIRE_RESERVATION_ERROR_TIMEOUT extra also
     * shows the popup with the default title. The trailing run makes the expression yield Unit in
     * every case.
     */
    override fun onResultLauncher4(result: ActivityResult) = result.takeIf {
        it.resultCode == RESULT_OK
    }?.let {
        viewModel.callTireUsageHistoryDetailInfoGetApi()
        it.data?.extras?.takeIf { extras ->
            extras.getBoolean("KEY_TIRE_RESERVATION_ERROR_TIMEOUT")
        }?.let {
            showReservationModifyErrorPopup(
                title = null,
                message = getString(R.string.dialog_tire_usage_history_reservation_cannot_change_with_timeout_message),
            )
        }
    }.run { Unit }

    /**
     * Same steps as onResultLauncher4, written as a statement body so no Unit coercion is needed.
     */
    override fun onReservationCancelResult(result: ActivityResult) {
        result
            .takeIf { it.resultCode == RESULT_OK }
            ?.let {
                viewModel.callTireUsageHistoryDetailInfoGetApi()
                it.data?.extras?.takeIf { extras ->
                    extras.getBoolean("KEY_TIRE_RESERVATION_ERROR_TIMEOUT")
                }?.let {
                    showReservationModifyErrorPopup(
                        title = null,
                        message = getString(R.string.dialog_tire_usage_history_reservation_cannot_change_with_timeout_message)
                    )
                }
            }
    }

    /**
     * A null title or message falls back to string resources; the positive button opens Happytalk,
     * while no negative listener is set here.
     */
    fun showReservationModifyErrorPopup(title: String?, message: String?) {
        dialog = NewValratecSimpleTitleDialog.Builder().build().also {
            it.title = title ?: getString(R.string.dialog_tire_usage_history_reservation_cannot_change_title)
            it.negativeText = getString(R.string.alert_dialog_cancel)
            it.positiveText = getString(R.string.dialog_tire_usage_history_reservation_cannot_change_positive_btn)
            it.positiveListener = object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    ValratecActivityManager.openHappytalk(this@TireUsageHistoryDetailActivity)
                }
            }
            it.message = message ?: getString(R.string.dialog_tire_usage_history_reservation_cannot_change_message)
        }
        dialog?.show(this, true)
    }

    override fun onPause() {
        super.onPause()
        // Only a visible popup is dismissed, so pausing with no shown dialog does nothing.
        if (dialog?.isVisible == true) {
            dialog?.dismiss(true)
        }
    }
}
