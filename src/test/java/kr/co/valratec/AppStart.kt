package kr.co.valratec

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.activity.home.ValratecMainActivity
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start in its host: the backend stand-in starts first (before any app class reads
 * AppConfig), Robolectric creates the application from the manifest, then the launcher activity
 * is started as the system would, and every screen it reaches is printed.
 * Run it with  tools/run-app.sh  (or  mvn -q test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            println("start: backend ${LocalBackend.start()}")
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("start: application ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
        assertNotNull("the manifest names no launcher activity", info)
        val launcher = try {
            Class.forName(info!!.name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("start: launcher ${info!!.name} is not in the build yet (see README, build-excludes.txt)")
            return
        }
        var activity: Activity = Robolectric.buildActivity(launcher, Intent(launch).setClassName(app, launcher.name)).setup().get()
        println("start: screen ${activity.javaClass.name}")
        // follow each screen to the next one it opens; timers (the splash's java.util.Timer) run
        // on real threads, so real time passes while the main looper is idled
        repeat(5) {
            var next: Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (next == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(100)
                next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            }
            if (next == null) return
            val cls = try {
                Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("start: next screen ${next.component!!.className} is not in the build yet")
                return
            }
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("start: screen ${activity.javaClass.name}")
            if (activity is ValratecMainActivity) {
                // let the home tab load from the backend stand-in and compose
                repeat(30) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
                ScreenTexts.texts(activity.window.decorView).forEach { println("start: home text: $it") }
                return
            }
        }
    }
}
