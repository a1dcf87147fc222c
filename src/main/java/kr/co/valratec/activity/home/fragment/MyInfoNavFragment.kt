/*
 * Backs the "my info" navigation tab by filling in the signed-in user's greeting and email and
 * wiring each menu row to a screen or URL. Each time the tab is shown (onStart, or onHiddenChanged
 * to visible), onNavUnselected recreates the CompositeDisposable if needed, rebinds listeners and
 * starts a coupon request that toggles the coupon description. CouponListCallback bridges the
 * callback-style API client into that Single and stores the result in couponReference. Rows
 * needing app-init data hand small listeners to PreloadableDataController. Pausing clears pending
 * work; destroying disposes it.
 */
package kr.co.valratec.activity.home.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.databinding.FragmentNavMyInfoBinding
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import org.apache.commons.lang3.StringUtils

class MyInfoNavFragment : BaseNavFragment() {
    /**
     * Valid only after createContentView has run; onNavUnselected reads it, so it must not be
     * called before the view exists.
     */
    lateinit var binding: FragmentNavMyInfoBinding

    /**
     * Set only by CouponListCallback when the response has a result; refresh clears it.
     */
    private var couponReference: DataReference<CouponListResponseV2VO.CouponListVO>? = null
    /**
     * Nullable and rebuilt lazily in onNavUnselected, because after onDestroy disposes it a
     * disposed CompositeDisposable disposes anything added to it at once.
     */
    private var disposables: CompositeDisposable? = null

    // 쿠폰 목록을 불러와 결과를 couponReference 에 보관한다.
    private val couponSingle: Single<CouponListResponseV2VO.CouponListVO> = Single.create { emitter ->
        ValratecAPIClient.instance.getCouponList(null, null, CouponListCallback(emitter, this))
    }

    /**
     * Inflates without attaching to container and binds the generated binding to that same view.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_nav_my_info, container, false)
        binding = FragmentNavMyInfoBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Passing false keeps the scroll position and only refreshes texts, listeners and the
        // coupon state.
        onNavUnselected(isSelected = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes rather than clears, so this instance accepts no further subscriptions;
        // onNavUnselected replaces it on its next call.
        disposables?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Only becoming visible triggers a refresh; hiding does nothing.
        if (!hidden) {
            onNavUnselected(isSelected = false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing cancels an in-flight coupon request but leaves the container reusable for the
        // next onNavUnselected.
        disposables?.clear()
    }

    override fun onNavSelected(isSelected: Boolean) {
    }

    override fun onNavUnselected(isSelected: Boolean) {
        // Only a caller passing true scrolls back to the top; the calls inside this class pass
        // false.
        if (isSelected) {
            binding.navmyinfoScrollview.smoothScrollTo(0, 0)
        }

        // Covers both the first call (null) and a call after onDestroy disposed the container.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }

        // Greeting and email are written only when shouldRenewToken returns true; otherwise the
        // layout keeps its current text. With a name the greeting becomes two lines, the second
        // being the name followed by 님; without one it is the first line alone.
        if (LoginController.shouldRenewToken()) {
            val info = LoginController.getLoginUserInfo()
            val name = info?.userInfo?.name
            if (name != null) {
                binding.navmyinfoLoginText.text = "안녕하세요\n" + name + "님"
            } else {
                binding.navmyinfoLoginText.text = "안녕하세요"
            }
            // Falls back to a fixed message when the info, userInfo or email is null.
            binding.navmyinfoLoggedinEmail.text = LoginController.getLoginUserInfo()?.userInfo?.email ?: "이메일 정보가 없습니다."
            binding.navmyinfoLoggedinAccountSetting.setOnSingleClickListener { ValratecActivityManager.showAccountSetting(activity) }
        }

        binding.navmyinfoLayoutCoupon.setOnSingleClickListener { ValratecActivityManager.showCouponList(activity) }

        // Every call subscribes again, so Single.create issues a fresh API request each time the
        // tab is shown. The request starts on an IO thread and the visibility change runs on the
        // main thread; success shows the description, any error, including an empty result, hides
        // it.
        disposables?.add(
                couponSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ binding.navmyinfoCouponDesc.visibility = View.VISIBLE },
                                { binding.navmyinfoCouponDesc.visibility = View.GONE }))

        binding.navmyinfoBtnRepairReview.setOnClickListener { ValratecActivityManager.showRepairReviewList(activity) }

        // 결제정보 관리
        binding.navmyinfoBtnManagePayments.setOnClickListener { PreloadableDataController.getAppInitData(CardListListener(this)) }

        // 보장 안내
        binding.navmyinfoBtnWhatIsValratecInsurance.setOnSingleClickListener { ValratecActivityManager.showInsuranceInfo(activity) }

        binding.navmyinfoBtnSupport.setOnSingleClickListener { ValratecActivityManager.showCustomerSupport(activity) }

        // 수리공 가입
        binding.navmyinfoBtnShopApply.setOnSingleClickListener { PreloadableDataController.getAppInitData(ShopApplyListener(this)) }

        binding.navmyinfoBtnRateApp.setOnSingleClickListener { PreloadableDataController.getAppInitData(AppDistributionListener(this)) }

        binding.navmyinfoBtnAppinfo.setOnSingleClickListener { ValratecActivityManager.showAppInfo(activity) }

        // The debug row is hidden on every call.
        binding.navmyinfoLayoutDebug.visibility = View.GONE
    }

    override fun refresh() {
        // Drops only the stored coupon data; the view changes on the next onNavUnselected.
        couponReference?.clear()
    }

    /**
     * Turns the client's success/error callback into exactly one Single signal per request.
     */
    private class CouponListCallback(private val emitter: SingleEmitter<CouponListResponseV2VO.CouponListVO>,
                                     private val fragment: MyInfoNavFragment) : ValratecAPIClientCore.APIClientListener<CouponListResponseV2VO?> {
        override fun onSuccess(vo: CouponListResponseV2VO?) {
            // A null response or null result becomes an error, which makes the subscriber hide the
            // coupon description.
            val couponsVO = vo?.result
            couponsVO?.let {
                fragment.couponReference = DataReference(it)
                emitter.onSuccess(it)
            } ?: emitter.onError(Throwable("Empty coupon"))
        }

        override fun onError(error: ValratecAPIError) {
            emitter.onError(error)
        }
    }

    private class AppDistributionListener(private val fragment: MyInfoNavFragment) : PreloadableDataController.IAppInitDataListener {
        override fun onAppInit(initData: AppInitVO) {
            val appDistribution = initData.app_distribution
            // A null or blank distribution URL, or a host activity that is not a
            // ValratecBaseActivity, opens nothing.
            if (appDistribution != null && !appDistribution.isBlank()) {
                val activity = fragment.activity
                if (activity is ValratecBaseActivity) {
                    ValratecActivityManager.openUrlInBrowser(activity, appDistribution)
                }
            }
        }

        /**
         * A failure to load init data is ignored for this row.
         */
        override fun onError() {

        }
    }

    private class CardListListener(private val fragment: MyInfoNavFragment) : PreloadableDataController.IAppInitDataListener {
        override fun onAppInit(initData: AppInitVO) {
            // If urls, card or list is null, nothing opens.
            val listUrl = initData?.urls?.card?.list

            listUrl?.let {
                // The init data may arrive after the fragment has detached, so a null activity
                // skips the launch.
                if (fragment.activity != null) {
                    val intent = Intent(fragment.activity, WebViewActivity::class.java)
                    intent.putExtra("KEY_URL", it)
                    // Extras tell WebViewActivity which URL to load and to hide its title bar.
                    intent.putExtra("KEY_IS_TITLEBAR_HIDDEN", true)
                    fragment.activity!!.startActivity(intent)
                }
            }
        }

        override fun onError() {
            // The error toast is shown only while the fragment has an activity.
            fragment.activity?.let { Toast.makeText(it, R.string.base_error_message, Toast.LENGTH_LONG).show() }
        }
    }

    private class ShopApplyListener(private val fragment: MyInfoNavFragment) : PreloadableDataController.IAppInitDataListener {
        override fun onAppInit(initData: AppInitVO) {
            val activity = fragment.activity
            if (activity is ValratecBaseActivity) {
                // StringUtils.defaultString substitutes the fixed apply address when shopApplyUrl
                // is null.
                ValratecActivityManager.openUrlInBrowser(activity, StringUtils.defaultString(initData.urls?.shopApplyUrl,
                        "http://www.service.example/apply"))
            }
        }

        /**
         * Even on failure the fixed apply address is opened, as long as the host is a
         * ValratecBaseActivity.
         */
        override fun onError() {
            val activity = fragment.activity
            if (activity is ValratecBaseActivity) {
                ValratecActivityManager.openUrlInBrowser(activity, "http://www.service.example/apply")
            }
        }
    }
}
