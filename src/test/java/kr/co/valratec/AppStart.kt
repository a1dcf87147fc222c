package kr.co.valratec

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start in its host: Robolectric creates the application from the manifest, then the
 * launcher activity is started as the system would, and every screen it reaches is printed.
 * Run it with  tools/run-app.sh  (or  mvn -q test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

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
        // follow each screen to the next one it opens, giving its timers time to run
        repeat(5) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: return
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("start: screen ${activity.javaClass.name}")
        }
    }
}
