package kr.co.valratec.activity.home

import android.view.View

import kr.co.valratec.activity.ValratecActivityManager

/**
 * Function-typed so that it can be passed to setOnSingleClickListener. Every click opens the inquiry code
 * page, whichever view was tapped.
 */
internal class InquireCodeClickAction(val activity: LoadEstimationActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        ValratecActivityManager.openCustomerInquiry(activity, null, false, false, null)

    }
}
