/*
 * Shows and edits the user's marketing-notification consents for email, SMS and push, one switch
 * each. On every resume it asks TermViewModel to reload the stored settings, and it uses the
 * system notification state to choose between the push switch and an explanation panel.
 * loadInitialData starts collectors on three view-model flows. The loading flag drives the loading
 * dialog, the loaded list sets all three switches, and a single updated setting sets one switch
 * and shows a dated toast. The lateinit binding must be set in initView before any of this code
 * reads it.
 */
package kr.co.valratec.activity.home

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.authentication.TermViewModel
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.databinding.ActivityAppinfoMarketingBinding
import ellaria.NavigationClickListener
import ellaria.TermSwitchClickListener

@AndroidEntryPoint
class AppInfoMarketingActivity : Hilt_AppInfoMarketingActivity() {
    /**
     * Created lazily on first access and scoped to this activity; every settings load and update
     * goes through it.
     */
    val termViewModel by viewModels<TermViewModel>()

    private lateinit var binding: ActivityAppinfoMarketingBinding

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_appinfo_marketing)
        // Every view used below comes from this binding, whose root becomes the content view.
        binding = ActivityAppinfoMarketingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume picks up changes made while the activity was away; the result
        // arrives through notificationSettings.
        termViewModel.loadNotificationSettings()

        // From Android 8.0 both the app-wide switch and each channel's importance are checked, and
        // either one can hide the push switch in favour of the explanation panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 유저 알림 설정 그룹 확인
            val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // 유저 OS 알림 설정 둘 다 확인
            if (!notificationManager.areNotificationsEnabled()) {
                binding.appinfoMarketingPush.visibility = View.GONE
                binding.appinfoMarketingDescContainer.visibility = View.VISIBLE
            } else {
                val channelList = notificationManager.notificationChannels
                // One blocked channel is enough. For example, with three channels where the second
                // has IMPORTANCE_NONE, the push switch is hidden and the return leaves onResume
                // without checking the third channel or reaching the visible branch below.
                for (channel in channelList) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        binding.appinfoMarketingPush.visibility = View.GONE
                        binding.appinfoMarketingDescContainer.visibility = View.VISIBLE
                        return
                    }
                }
                binding.appinfoMarketingPush.visibility = View.VISIBLE
                binding.appinfoMarketingDescContainer.visibility = View.GONE
            }
        } else {
            // 유저 OS 알림 설정 둘 다 확인
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                binding.appinfoMarketingPush.visibility = View.VISIBLE
                binding.appinfoMarketingDescContainer.visibility = View.GONE
            } else {
                binding.appinfoMarketingPush.visibility = View.GONE
                binding.appinfoMarketingDescContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun loadInitialData() {
        binding.titlebar.setTitle("이벤트 및 혜택 알림")
        binding.titlebar.showLeftButton(NavigationClickListener(this, 0))

        // Each collector runs in its own coroutine tied to the activity lifecycle; collectLatest
        // cancels handling of a value once a newer one arrives.
        lifecycleScope.launch {
            termViewModel.isLoading.collectLatest {
                if (it) {
                    showLoadingDialog(true)
                } else {
                    dismissLoadingDialog()
                }
            }
        }

        lifecycleScope.launch {
            // A null value is skipped. Types are matched by exact string, unknown types are
            // ignored, and if a type appears twice the last item wins.
            termViewModel.notificationSettings.collectLatest {
                if (it != null) {
                    ValratecLog.logDebug("notificationList : $it")
                    for (item in it) {
                        if (item.type == "EMAIL") {
                            binding.appinfoMarketingEmail.isChecked = item.isEnabled
                        } else if (item.type == "SMS") {
                            binding.appinfoMarketingSms.isChecked = item.isEnabled
                        } else if (item.type == "PUSH") {
                            binding.appinfoMarketingPush.isChecked = item.isEnabled
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Unlike the full list, a single updated setting also produces a confirmation toast
            // through applyConsentSwitch.
            termViewModel.updatedNotificationSetting.collectLatest {
                if (it != null) {
                    ValratecLog.logDebug("notificationList : $it")
                    if (it.type == "EMAIL") {
                        applyConsentSwitch(binding.appinfoMarketingEmail, it.isEnabled, "이벤트 및 혜택 이메일 수신")
                    } else if (it.type == "SMS") {
                        applyConsentSwitch(binding.appinfoMarketingSms, it.isEnabled, "이벤트 및 혜택 SMS 수신")
                    } else if (it.type == "PUSH") {
                        applyConsentSwitch(binding.appinfoMarketingPush, it.isEnabled, "이벤트 및 혜택 푸시 수신")
                    }
                }
            }
        }

        // The type strings passed here are the same keys the collectors above match on.
        binding.appinfoMarketingEmail.setOnClickListener(TermSwitchClickListener(binding.appinfoMarketingEmail, this, "EMAIL", "이벤트 및 혜택 이메일 설정"))
        binding.appinfoMarketingSms.setOnClickListener(TermSwitchClickListener(binding.appinfoMarketingSms, this, "SMS", "이벤트 및 혜택 SMS 설정"))
        binding.appinfoMarketingPush.setOnClickListener(TermSwitchClickListener(binding.appinfoMarketingPush, this, "PUSH", "이벤트 및 혜택 푸시 설정"))

        binding.appinfoMarketingDescBtn.setOnClickListener(NavigationClickListener(this, 1))

        val yourText = getString(R.string.appinfo_marketing_desc)
        val formattedText = Html.fromHtml(yourText, Html.FROM_HTML_MODE_LEGACY)
        binding.appinfoMarketingDescDesc.text = formattedText
    }

    /**
     * Sets the switch to the saved state and shows a toast made of today's date, the title and an
     * agree or refuse phrase. For example, SMS with isConsent false gives the date followed by 이벤트
     * 및 혜택 SMS 수신 거부가 완료됐습니다.
     */
    private fun applyConsentSwitch(switch: SwitchCompat, isConsent: Boolean, title: String) {
        switch.isChecked = isConsent
        val consentText = if (isConsent) {
            "동의가 완료됐습니다."
        } else {
            "거부가 완료됐습니다."
        }
        val msg = DateUtils.todayKorean() + " $title $consentText"

        showLongToast(msg)

    }
}
