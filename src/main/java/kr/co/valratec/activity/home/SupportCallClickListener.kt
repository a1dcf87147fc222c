/*
 * Attached to the support number view. A tap opens the customer inquiry page through
 * ValratecActivityManager, with the same null and false arguments InquireCodeClickAction passes.
 */
package kr.co.valratec.activity.home

import android.view.View

import kr.co.valratec.activity.ValratecActivityManager

class SupportCallClickListener(val activity: SupportActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ValratecActivityManager.openCustomerInquiry(
            activity,
            null,
            false,
            false,
            null
        )
    }
}
