/*
 * Click handler for the marketing agreement fragment, with the button chosen by kind. Kind 0 and
 * kinds above 2 store the current time under the week-later preference when a delegate is present,
 * then close the fragment. Kind 1 asks the preload controller for app init data on behalf of the
 * main activity and does not close. Kind 2 sends an agreement with isAgreed set to true and
 * closes. Kinds other than 0 do nothing once the fragment is detached.
 */
package app.dispatch2

import com.google.gson.internal.LinkedTreeMap
import kr.co.valratec.activity.MycarCustomAgreementAppInitListener
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.MarketingAgreementListener
import kr.co.valratec.activity.home.fragment.HomeNavMarketingAgreementFragment
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIs

public class MarketingAgreementClickListener(
    private val fragment: HomeNavMarketingAgreementFragment,
    private val kind: Int,
) : android.view.View.OnClickListener {
    public override fun onClick(view: android.view.View) {
        var delegate = null as HomeNavMarketingAgreementFragment.HomeNavMarketingAgreementDelegate?
        val homenavMycarCustomAgreementWeekLater = Preference.homenavMycarCustomAgreementWeekLater

        when (this.kind) {
            0 -> {
                delegate = this.fragment.delegate as? HomeNavMarketingAgreementFragment.HomeNavMarketingAgreementDelegate
                if (delegate != null) {
                    // The timestamp is saved as the decimal string of the epoch millisecond count,
                    // and only when the fragment's delegate has the expected delegate type.
                    PreferenceUtil.putValue(homenavMycarCustomAgreementWeekLater, System.currentTimeMillis().toString())
                }
                // Kind 0 closes even without a delegate and without checking whether the fragment
                // is detached.
                this.fragment.closeWithAnimation()
            }
            1 -> {
                if (!this.fragment.isDetached()) {
                    delegate = this.fragment.delegate as? HomeNavMarketingAgreementFragment.HomeNavMarketingAgreementDelegate
                    if (delegate != null) {
                        // The delegate must be a ValratecMainActivity; any other delegate type
                        // throws here.
                        delegate as ValratecMainActivity
                        // The listener is built around the activity and gets the app init data
                        // once the controller provides it.
                        PreloadableDataController.instance.getAppInitData(MycarCustomAgreementAppInitListener(delegate))
                    }
                }
            }
            2 -> {
                if (!this.fragment.isDetached()) {
                    delegate = this.fragment.delegate as? HomeNavMarketingAgreementFragment.HomeNavMarketingAgreementDelegate
                    if (delegate != null) {
                        val main = delegate as ValratecMainActivity
                        // The loading dialog is shown before the request;
                        // MarketingAgreementListener, which holds the same activity, receives the
                        // response.
                        main.showLoadingDialog(true)
                        val instance = ValratecAPIClient.instance
                        val listener = MarketingAgreementListener(main)
                        // Sends PUT_MarketingAgreementModal with a body holding only isAgreed set
                        // to true and asks for the response as a generic LinkedTreeMap.
                        instance.core.requestApi(ValratecAPIs.API.PUT_MarketingAgreementModal, null, ValratecAPIRequestData().apply { put("isAgreed", true) }, LinkedTreeMap::class.java, listener)
                    }
                    // Closes as soon as requestApi returns, without waiting for the response, and
                    // also when no delegate was found.
                    this.fragment.closeWithAnimation()
                }
            }
            else -> {
                // Same steps as kind 0, except that a detached fragment skips both the preference
                // write and the close.
                if (!this.fragment.isDetached()) {
                    delegate = this.fragment.delegate as? HomeNavMarketingAgreementFragment.HomeNavMarketingAgreementDelegate
                    if (delegate != null) {
                        PreferenceUtil.putValue(homenavMycarCustomAgreementWeekLater, System.currentTimeMillis().toString())
                    }
                    this.fragment.closeWithAnimation()
                }
            }
        }
    }
}
