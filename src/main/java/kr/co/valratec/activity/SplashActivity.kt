/*
 * Shows the splash screen and moves to ValratecMainActivity once two conditions hold: about 2000
 * ms counted by a 200 ms Timer, and dataLoaded being set by the app init request. onCreate hides
 * the status bar, logs a view_splash event and starts the timer. It then fetches the device
 * instance id, tags Crashlytics with a user id, and only after that requests app init data. The
 * timer thread and the request callbacks share dataLoaded, which is volatile, and onDestroy
 * cancels the timer to stop further ticks.
 */
package kr.co.valratec.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Timer
import java.util.TimerTask
import kr.co.valratec.R
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.controller.UserController
import kr.co.valratec.model.vo.impl.AppInitVO
import org.json.JSONException
import org.json.JSONObject

open class SplashActivity : Activity() {
    /**
     * A Timer runs its tasks on its own background thread, so run() below executes off the main
     * thread.
     */
    private val timer = Timer()
    /**
     * Grows by 200 on each tick in which the hand-off does not happen, and is changed only inside
     * the timer task.
     */
    private var elapsedMillis: Int = 0
    @Volatile
    private var dataLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the core splash screen library
        // expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the status bar is hidden through the insets controller; older versions
            // use the full-screen window flag instead.
            window.decorView.windowInsetsController!!.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        setContentView(R.layout.activity_splash)

        val eventProperties = JSONObject()
        // A JSONException here is only printed, and the event is still logged with whatever
        // properties were set.
        try {
            eventProperties.put("sequence", 1)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }

        Amplitude.getInstance().logEvent("view_splash", eventProperties)

        timer.schedule(object : TimerTask() {
            override fun run() {
                // The first tick at 0 ms sees 0 and adds 200, so the count reaches 2000 on the
                // eleventh tick at about 2000 ms; if dataLoaded is still false then, counting
                // simply continues, and the next tick that finds it true moves on.
                if (elapsedMillis >= 2000 && dataLoaded) {
                    // The timer is cancelled before starting the next screen, so no later tick can
                    // start it again.
                    timer.cancel()
                    val intent = Intent(applicationContext, ValratecMainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    overridePendingTransition(R.anim.right_in, R.anim.left_out)
                    finish()
                    return
                }

                elapsedMillis += 200
            }
        }, 0, 200)

        UserController.fetchDeviceInstanceId(object : UserController.getDeviceInstanceIDDelegate {
            override fun onComplete() {
                try {
                    // When shouldRenewToken is true, the logged-in user's legacyUserkey becomes
                    // the Crashlytics user id and authuserkey, with the saved value as
                    // localUserKey; otherwise the saved value is used for both the user id and
                    // localUserKey. Any exception, including a null login info hitting !!, is
                    // recorded and does not stop the request below.
                    if (LoginController.shouldRenewToken()) {
                        // crashlytics 에 사용자정보 set
                        FirebaseCrashlytics.getInstance().setUserId(LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey)
                        FirebaseCrashlytics.getInstance().setCustomKey(
                            "authuserkey",
                            LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
                        )
                        FirebaseCrashlytics.getInstance().setCustomKey(
                            "localUserKey",
                            UserController.getSavedValue()
                        )
                    } else {
                        FirebaseCrashlytics.getInstance().setUserId(UserController.getSavedValue())
                        FirebaseCrashlytics.getInstance().setCustomKey(
                            "localUserKey",
                            UserController.getSavedValue()
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // App init data is requested only after the device id fetch completes, so a fetch
                // that never completes keeps the splash showing.
                PreloadableDataController.getAppInitData(object: PreloadableDataController.IAppInitDataListener{
                    override fun onAppInit(vo: AppInitVO) {
                        dataLoaded = true
                    }

                    override fun onError() {
                        // 오류가 발생해도 2초 후에 다음 화면으로 넘어가도록 한다.
                        dataLoaded = true
                    }
                })
            }
        })
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
