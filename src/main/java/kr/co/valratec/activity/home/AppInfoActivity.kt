/*
 * Builds the app info screen: it shows the installed version beside the latest one from the shared
 * app-init data, keeps a vibration switch stored in preferences, and has buttons that open other
 * screens, a distribution link or web pages. initView inflates the layout and keeps the update
 * button. loadInitialData wires the title bar and buttons. onResume redoes the version comparison
 * each time the screen returns to the foreground. App-init data is fetched through
 * PreloadableDataController on each resume and on each rating tap, and a failed fetch leaves the
 * screen unchanged.
 */
package kr.co.valratec.activity.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.tire.listeners.ScreenClickListener
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PlatformUtils
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.widget.titlebar.ValratecTitleBar
import org.apache.commons.lang3.StringUtils

/**
 * 앱정보 액티비티
 */
class AppInfoActivity : ValratecBaseActivity() {
    /**
     * Set in initView, and the version callback in onResume shows or hides it, so initView must
     * run first.
     */
    lateinit var updateButton: TextView

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_appinfo)

        // 업데이트 버튼 참조 저장 (동적으로 표시/숨김 제어용)
        updateButton = findViewById(R.id.appinfo_btn_update_app)

    }

    override fun onResume() {
        super.onResume()
        try{
            // versionName can be null; defaultString below shows it as an empty string, and
            // orEmpty passes an empty string to the comparison.
            val versionName = PlatformUtils.getPackageInfo(this).versionName

            //현재 사용중인 앱 버전
            val tvCurrentVer = findViewById<TextView>(R.id.appinfo_current_ver)
            tvCurrentVer.text = StringUtils.defaultString(versionName)

            //최신 앱 버전
            PreloadableDataController.instance.getAppInit(object : PreloadableDataController.IAppInitDataListener {
                override fun onAppInit(vo: AppInitVO) {
                    val tvLastVer = findViewById<TextView>(R.id.appinfo_latest_ver)
                    val latestVerString = vo.latest_app_version
                    // Only the sign of the result is used: positive offers an update, negative
                    // means the installed build is ahead, and zero means they match.
                    val comp = StringUtil.compareVersions(latestVerString.orEmpty(), versionName.orEmpty())
                    if (comp > 0) {
                        // 업데이트 가능 - 텍스트 표시 및 버튼 클릭 리스너 설정
                        tvLastVer.text = latestVerString
                        updateButton.visibility = View.VISIBLE
                        // The link is read from the same vo at tap time, so an empty or null
                        // app_distribution makes the tap do nothing.
                        updateButton.setOnClickListener {
                            val appDistribution = vo.app_distribution
                            if (!TextUtils.isEmpty(appDistribution)) {
                                ValratecActivityManager.openUrlInBrowser(this@AppInfoActivity, appDistribution!!)
                            }
                        }
                    } else if (comp < 0) {
                        // 최신버전 보유중 (내부 버전이 더 높음)
                        tvLastVer.text = versionName
                        // When the installed build is ahead, the installed version is shown in the
                        // latest label, so that label is not older than the current one.
                        updateButton.visibility = View.INVISIBLE
                    } else {
                        // 최신 버전 보유중 (버전이 같음)
                        tvLastVer.text = latestVerString
                        updateButton.visibility = View.INVISIBLE
                    }
                }

                // A failed fetch leaves the latest-version text and the update button as they
                // were.
                override fun onError() {
                }
            })

        } catch (e: Exception) {
            // Exceptions thrown while this block runs are sent to Crashlytics rather than
            // propagated.
            e.errorLog()
        }
    }

    override fun loadInitialData() {
        // 상단 타이틀
        val titlebar = findViewById<ValratecTitleBar>(R.id.titlebar)
        titlebar.setTitle("앱 정보")
        titlebar.showLeftButton(View.OnClickListener { finish() })

        //버튼
        //진동설정
        val switchVibration = findViewById<SwitchCompat>(R.id.appinfo_switch_vibration)
        // Defaults to true when nothing is stored; the cast assumes the stored value is a Boolean.
        val isVibration = PreferenceUtil.getValue(Preference.isNeedToVibrate,true) as Boolean
        switchVibration.isChecked = isVibration
        // Each toggle is written to preferences at once, so there is no separate save step.
        switchVibration.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferenceUtil.putValue(Preference.isNeedToVibrate,isChecked)
        }

        //마케팅 설정
        val marketingAgree = findViewById<View>(R.id.appinfo_switch_marketing_agree)
        marketingAgree.setOnClickListener {
            startActivity(Intent(this, AppInfoMarketingActivity::class.java))
        }

        //접근권한
        val btnPerms = findViewById<View>(R.id.appinfo_btn_permissions)
        btnPerms.setOnClickListener(ScreenClickListener(this, 7))

        //친구에게 앱 추천하기
        val btnShareApp = findViewById<View>(R.id.appinfo_btn_share_app)
        btnShareApp.setOnClickListener {
            ValratecActivityManager.startShareAppActivity(this)
        }

        //앱평가하기
        val btnRateApp = findViewById<View>(R.id.appinfo_btn_rate_app)
        btnRateApp.setOnClickListener {
            // The app-init data is requested again on every tap rather than kept from onResume;
            // the link opens only when it is non-empty, and errors are ignored.
            PreloadableDataController.instance.getAppInit(object : PreloadableDataController.IAppInitDataListener{
                override fun onAppInit(vo: AppInitVO) {
                    val appDistribution = vo.app_distribution
                    if (!TextUtils.isEmpty(appDistribution)) {
                        ValratecActivityManager.openUrlInBrowser(this@AppInfoActivity, appDistribution!!)
                    }
                }
                override fun onError() {
                }
            })
        }

        //블로그
        val btnBlog = findViewById<View>(R.id.appinfo_btn_blog)
        btnBlog.setOnClickListener {
            ValratecActivityManager.openUrlInBrowser(this, "http://www.company.example")
        }

        //이용약관
        val btnTerms = findViewById<View>(R.id.appinfo_btn_terms)
        btnTerms.setOnClickListener {
            ValratecActivityManager.startSignUpTermsWebView(getString(R.string.term_title_terms),"https://docs.company.example/terms/user",this)
        }

        // 서비스 중단/지연 안내 버튼
        val btnServiceNotice = findViewById<View>(R.id.appinfo_btn_service_notice)
        btnServiceNotice.setOnClickListener {
            ValratecActivityManager.startServiceNoticeWebViewActivity(this)
        }
    }

    // 패널 메뉴 사용 안함
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        // Returning false keeps the options panel from being shown.
        return false
    }

    companion object {
        const val NO_REQUEST = 0

    }

}

/** 화면 갱신 중 난 예외를 Crashlytics 에 남긴다. */
private fun Exception.errorLog() {
    // File-private helper used by the catch block in onResume.
    FirebaseCrashlytics.getInstance().recordException(this)
}
