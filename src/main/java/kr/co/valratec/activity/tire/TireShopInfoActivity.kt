/*
 * Shows a tire shop's information screen. initView copies the exchange type, product info and
 * selected date from the intent into the arguments of a TireShopInfoFragment. It then checks the
 * shop id and hands it to the view model, which stores it and calls the shop info API.
 * loadInitialData observes the view model's error message, error flag and favorite state.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle
import androidx.activity.viewModels
import app.callbacks.LambdaDispatcher
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.tire.vm.TireShopInfoViewModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.model.beforeV8.platform.TireDateSelectedForReservation
import kr.co.valratec.data.model.beforeV8.platform.TireShopSelectedForReservation
import kr.co.valratec.domain.model.TireModel
import app.listeners.TireShopInfoObserver

/**
 * 타이어 매장 정보 화면
 */
@AndroidEntryPoint
class TireShopInfoActivity : Hilt_TireShopInfoActivity() {

    // ViewModel
    val viewModel: TireShopInfoViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_tire_shop_info)

        // The safe cast yields null when the extra is absent or of another type, and null values
        // go into the fragment bundle unchanged.
        val tireExchangeType = intent.getSerializableExtra("TIRE_SHOP_INFO_TIRE_EXCHANGE_TYPE") as? TireConstant.TireExchangeFilterType
        val productInfo = intent.getParcelableExtra<TireModel.TireProductInfoForSelectShop>("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP")
        val tireDateSelected = intent.getParcelableExtra<TireDateSelectedForReservation>("KEY_TIRE_DATE_SELECTED_FOR_RESERVATION")

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val fragment = TireShopInfoFragment()
                val bundle = Bundle()
                bundle.putSerializable("TIRE_SHOP_INFO_TIRE_EXCHANGE_TYPE", tireExchangeType)
                bundle.putParcelable("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", productInfo)
                bundle.putParcelable("KEY_TIRE_DATE_SELECTED_FOR_RESERVATION", tireDateSelected)
                fragment.arguments = bundle
                add(R.id.container, fragment)
            }.commit()
        }

        val shopId: String? = intent.getStringExtra("KEY_TIRE_SHOP_ID")
        // Blank ids such as "" or "  " are rejected just like null. By this point the fragment
        // transaction above has already been committed.
        if (shopId.isNullOrBlank()) {
            showToast2(R.string.base_error_message)
            finish()
            return
        }
        viewModel.setSelectedShopData(
                TireShopSelectedForReservation(shopId)
        )
        viewModel.callTireShopInfoApi(shopId)
    }

    override fun loadInitialData() {
        with(viewModel) {
            errorMessage.observe(this@TireShopInfoActivity, TireShopInfoObserver(this@TireShopInfoActivity, 0))
            isError.observe(this@TireShopInfoActivity, TireShopInfoObserver(this@TireShopInfoActivity, 1))
            // A new LambdaDispatcher is built for every emitted value and then invoked with that
            // value.
            isFavorite.observe(this@TireShopInfoActivity) { LambdaDispatcher(this@TireShopInfoActivity, 22)(it) }
        }
    }
}
