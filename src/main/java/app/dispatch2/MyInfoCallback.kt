/*
 * Callback for the my-info fragment, with behaviour chosen by kind. Kinds 0 and 1 set the coupon
 * count badge, from a coupon list or to zero. Kinds 2 to 5 open screens through the activity
 * manager or the preload controller, but only when the host activity is a ValratecBaseActivity.
 * Kinds 6 and 7 ask the preload controller for app init with a refresh listener bound to the
 * fragment. Any other kind starts the app info screen.
 */
package app.dispatch2

import android.content.Intent
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.CouponHomeAppInitListener
import kr.co.valratec.activity.home.AppInfoActivity
import kr.co.valratec.activity.home.fragment.MyInfoNavFragment
import kr.co.valratec.activity.home.fragment.MyInfoRefresh10Listener
import kr.co.valratec.activity.home.fragment.MyInfoRefresh9Listener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO

public class MyInfoCallback(
    private val fragment: MyInfoNavFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    public override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                // Throws ClassCastException unless the argument is a coupon list.
                val coupons = o as CouponListResponseV2VO.CouponListVO
                var text = "0"
                // Badge text by usable count: a count of 0 or less gives "0", 42 gives "42", and
                // 1000 gives "999+".
                if (coupons.usable.count > 999) {
                    text = "999+"
                } else if (coupons.usable.count > 0) {
                    // %,d formats with the default locale, and in this branch the count is at most
                    // 999.
                    text = String.format("%,d", coupons.usable.count)
                }
                this.fragment.binding.couponCountText.setText(text)
            }
            1 -> {
                // Ignores its argument and resets the badge to 0.
                this.fragment.binding.couponCountText.setText("0")
            }
            2 -> {
                val activity = this.fragment.activity
                // Activity-based actions are skipped when the fragment has no ValratecBaseActivity,
                // for example after detach.
                if (activity is ValratecBaseActivity) {
                    ValratecActivityManager.startAuthUserInfoActivity(activity, false)
                }
            }
            3 -> {
                val requireContext = this.fragment.requireContext()
                // The event is logged before the activity check, so it is sent even when no base
                // activity is attached; requireContext throws if the fragment has no context.
                AnalyticsNew.logEvent(requireContext, "click_my_coupon", null)
                val activity = this.fragment.activity
                if (activity is ValratecBaseActivity) {
                    PreloadableDataController.instance.getAppInit(CouponHomeAppInitListener(activity))
                }
            }
            4 -> {
                val activity = this.fragment.activity
                if (activity is ValratecBaseActivity) {
                    ValratecActivityManager.startRepairWebView(activity, "https://repair.app.example/policy/warranty")
                }
            }
            5 -> {
                val activity = this.fragment.activity
                if (activity is ValratecBaseActivity) {
                    ValratecActivityManager.openHappytalk(activity)
                }
            }
            6 -> {
                // Kinds 6 and 7 differ only in which listener is passed to getAppInit; both
                // listeners get the fragment itself.
                PreloadableDataController.instance.getAppInit(MyInfoRefresh9Listener(this.fragment))
            }
            7 -> {
                PreloadableDataController.instance.getAppInit(MyInfoRefresh10Listener(this.fragment))
            }
            else -> {
                // Reached by every kind above 7; requireContext throws when the fragment is not
                // attached to a context.
                val requireContext3 = this.fragment.requireContext()
                this.fragment.startActivity(Intent(requireContext3, AppInfoActivity::class.java))
            }
        }
    }
}
