package kr.co.valratec.activity.tire

import android.os.Bundle

/**
 * One page of the detail screen's purchase-method pager: the guide image of the purchase method
 * [code] ("sales", "pickup_delivery" or "visit"); [methods] are the steps of that method.
 */
class TireDetailGuideFragment(
    private val code: String,
    val methods: List<String>
) : TireDetailPurchaseMethodFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        purchaseType = code
    }
}
