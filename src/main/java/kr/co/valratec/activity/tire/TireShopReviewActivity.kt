/*
 * Hosts the tire shop review screen: it places a TireShopReviewFragment on first creation,
 * requires a reservation id from the launching intent and asks the view model to load the review.
 * loadInitialData collects the view model's flows, toasting non-blank messages and closing with
 * RESULT_OK once the error flag turns true.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kr.co.valratec.R
import kr.co.valratec.activity.tire.vm.TireShopReviewViewModel

@AndroidEntryPoint
class TireShopReviewActivity : Hilt_TireShopReviewActivity() {

    private val viewModel by viewModels<TireShopReviewViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_tire_shop_info)

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, TireShopReviewFragment())
                .commit()
        }

        val reservationId: String? = intent.getStringExtra("KEY_TIRE_RESERVATION_ID")

        // Without an id there is nothing to load, so the screen reports an error and closes before
        // the view model is touched.
        if (reservationId == null) {
            showToast2(R.string.base_error_message)
            finish()
            return
        }

        viewModel.reservationId = reservationId
        viewModel.callTireShopReviewApi()
    }

    override fun loadInitialData() {
        lifecycleScope.launch {
            viewModel.reviewMessage.collectLatest {
                if (it.isNotBlank()) {
                    showLongToast(it)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.isError.collectLatest {
                if (it) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
