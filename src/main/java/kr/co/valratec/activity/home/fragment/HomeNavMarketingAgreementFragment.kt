/*
 * Shows a marketing-consent overlay whose image URL comes from the "image" argument, animating the
 * panel in when the view is created and out when it closes. createContentView reads that argument
 * and binds the layout, so it must run before onViewCreated, which uses both. Taps go through
 * MarketingAgreementClickListener instances with indices 0 to 3. The back key always closes the
 * overlay with the exit animation, and finishFragment follows once the system short animation time
 * has passed.
 */
package kr.co.valratec.activity.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.dispatch2.MarketingAgreementClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.databinding.FragmentHomeMarketingAgreementBinding

class HomeNavMarketingAgreementFragment: ValratecBaseFragment() {
    /**
     * When the fragment's delegate implements this interface, a back press also stores the current
     * time in preferences.
     */
    interface HomeNavMarketingAgreementDelegate: ValratecBaseFragmentDelegate {
        fun onSelectMarketingAgreementAgree()
        fun onSelectMarketingAgreementClose()
    }


    lateinit var binding: FragmentHomeMarketingAgreementBinding
    var imageUrl: String? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) : View {

        imageUrl = arguments?.getString("image")

        val rootView = inflater.inflate(R.layout.fragment_home_marketing_agreement, container, false)
        binding = FragmentHomeMarketingAgreementBinding.bind(rootView)

        return rootView
    }
    override fun shouldInterceptBack(): Boolean {

            if(delegate is HomeNavMarketingAgreementDelegate) {
            // Stored as the decimal text of System.currentTimeMillis, not as a number.
            val timeStr = System.currentTimeMillis().toString()
            PreferenceUtil.putValue(Preference.homenavMycarCustomAgreementWeekLater, timeStr)
        }

        closeWithAnimation()

        // Returning true consumes the back press, and the fragment finishes itself after the
        // animation.
        return true
    }

    fun closeWithAnimation() {
        context?.apply {
            AnimationUtils.loadAnimation(this, R.anim.fade_out)?.also {
                binding.marketingAgreementOutarea.startAnimation(it)
            }

            AnimationUtils.loadAnimation(this, R.anim.down_out_short)?.also {
                binding.marketingAgreementInarea.startAnimation(it)
            }
        }

        // Skipped when detached; lifecycleScope cancels the delay if the lifecycle is destroyed
        // first, so finishFragment is not reached in that case.
        if(context != null && isAdded) {
            lifecycleScope.launch {
                // 애니메이션 실행 시간 후 종료
                delay(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                finishFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.marketingAgreementOutarea.setOnClickListener(MarketingAgreementClickListener(this, 0))

        // Corners are rounded to 24dp, converted to pixels for the current screen density.
        Glide.with(this)
            .load(imageUrl)
            .transform(RoundedCorners(ConvertUtil.dpToPx(24f).toInt()))
            .into(binding.marketingAgreementImage)

        binding.marketingAgreementImage.clipToOutline = true
        binding.marketingAgreementImage.adjustViewBounds = true

        binding.marketingAgreementShowWebview.setOnClickListener(MarketingAgreementClickListener(this, 1))
        binding.marketingAgreementAgreeBtn.setOnClickListener(MarketingAgreementClickListener(this, 2))
        binding.marketingAgreementDisagreeBtn.setOnClickListener(MarketingAgreementClickListener(this, 3))

        // The entry animations mirror the exit ones in closeWithAnimation: the outer area fades in
        // and the inner panel slides up.
        context?.apply {
            AnimationUtils.loadAnimation(this, R.anim.fade_in)?.also {
                binding.marketingAgreementOutarea.startAnimation(it)
            }

            AnimationUtils.loadAnimation(this, R.anim.up_in_short)?.also {
                binding.marketingAgreementInarea.startAnimation(it)
            }
        }

    }
}
