package kr.co.valratec

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.activity.SplashActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.fragment.BaseNavFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The app on a 360 x 740 dp phone, walked by touch from its start: the splash opens the main
 * screen, each bottom tab is touched, and each control of a tab opens its screen or dialog. On every
 * screen reached, each control that has a click listener must have a size, lie on the screen and
 * be the view a touch at its centre reaches. Pictures and view dumps go to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    private val faults = mutableListOf<String>()
    private lateinit var mainController: ActivityController<ValratecMainActivity>

    /** The clickable view a touch at ([x], [y]) on screen reaches under [v]: topmost child first. */
    private fun touched(v: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        if (!v.isShown || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) touched(v.getChildAt(i), x, y)?.let { return it }
        return if (v.isClickable) v else null
    }

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName
        else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    /** The shown views under [root] that have a click listener. */
    private fun controls(root: View): List<View> {
        val out = mutableListOf<View>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners()) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    /** Checks every shown control under [root] and writes the screen's picture as [tag]. */
    private fun check(tag: String, root: View) {
        TestSession.idle(300)
        ScreenTexts.shot(tag, root)
        for (v in controls(root)) {
            if (v.width == 0 || v.height == 0) { faults.add("$tag: ${name(v)} is ${v.width}x${v.height} px"); continue }
            // a control below the fold of a scrolling parent is brought up first, as a user scrolls
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.bottom)
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            val x = at[0] + v.width / 2
            val y = at[1] + v.height / 2
            val screen = IntArray(2).also { root.getLocationOnScreen(it) }
            if (x < screen[0] || y < screen[1] || x >= screen[0] + root.width || y >= screen[1] + root.height) {
                faults.add("$tag: ${name(v)} is off the screen at $x,$y"); continue
            }
            val hit = touched(root, x, y)
            if (hit == null || (hit !== v && !(v is ViewGroup && isUnder(hit, v)))) {
                faults.add("$tag: a touch on ${name(v)} reaches ${hit?.let(::name)}")
            }
        }
    }

    private fun isUnder(v: View, group: ViewGroup): Boolean {
        var p = v.parent
        while (p != null) { if (p === group) return true; p = p.parent }
        return false
    }

    /** Opens the screen [from] started (if any), checks it as [tag] and closes it. */
    private fun followScreen(tag: String, from: Activity) {
        val app = ApplicationProvider.getApplicationContext<ValratecApplication>()
        var next: Intent? = null
        TestSession.idleUntil(2_000) {
            next = (generateSequence { shadowOf(from).nextStartedActivity } + generateSequence { shadowOf(app).nextStartedActivity })
                .lastOrNull() ?: next
            next != null
        }
        val started = next ?: return
        val cls = runCatching { Class.forName(started.component!!.className).asSubclass(Activity::class.java) }.getOrNull() ?: return
        // the main screen goes to the background while the opened one shows, and comes back after
        mainController.pause()
        val controller = Robolectric.buildActivity(cls, started).setup()
        TestSession.idle(1500)
        check(tag, controller.get().window.decorView)
        controller.pause().stop().destroy()
        mainController.resume()
    }

    /** Runs [tap], then checks as [tag] the screen it opened and the dialog it showed (if any). */
    private fun followTap(tag: String, main: ValratecMainActivity, tap: () -> Unit) {
        val shownBefore = ShadowDialog.getLatestDialog()
        tap()
        followScreen(tag, main)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog !== shownBefore && dialog.isShowing) {
            check(tag, dialog.window!!.decorView)
            dialog.dismiss()
        }
    }

    /** Touches each control of the shown tab in turn and checks what it opens. */
    private fun followControls(tab: String, main: ValratecMainActivity, container: ViewGroup) {
        for (v in controls(container)) {
            if (v.width == 0 || v.height == 0) continue
            followTap("$tab-${name(v)}", main) {
                v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
                ScreenTexts.touch(v)
            }
        }
    }

    /** Taps each button of the home tab (drawn by Compose) in turn and checks what it opens. */
    private fun followHomeButtons(main: ValratecMainActivity) {
        val root = main.window.decorView
        val buttons = ScreenTexts.nodes(root).filter { n ->
            generateSequence(n) { it.parent }.any { SemanticsActions.OnClick in it.config }
        }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.distinct()
        for (text in buttons) {
            if (text !in ScreenTexts.texts(root)) continue // a pager's page number that moved on
            followTap("home-$text", main) { ScreenTexts.click(root, text) }
        }
    }

    @Test
    fun everyControlFromTheStartHasASizeLiesOnTheScreenAndTakesTheTouch() {
        val app = ApplicationProvider.getApplicationContext<ValratecApplication>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)).setup().get()
        val toMain = TestSession.opened(splash, ValratecMainActivity::class.java, 20_000)!!
        // a guest who touches the my-info tab is sent to the sign-in screen
        mainController = Robolectric.buildActivity(ValratecMainActivity::class.java, toMain).setup()
        TestSession.idle(2000)
        ScreenTexts.touch(mainController.get().findViewById(R.id.action_my_info)!!)
        followScreen("sign-in", mainController.get())
        mainController.pause().stop().destroy()

        // a member with a car, once signed in
        val token = TestSession.signIn("kakao-walk").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        mainController = Robolectric.buildActivity(ValratecMainActivity::class.java, toMain).setup()
        val main = mainController.get()
        TestSession.idle(3000)
        val root = main.window.decorView
        check("home", root)

        for ((tab, item) in listOf("mycar" to R.id.action_mycar_info, "community" to R.id.action_community,
                "requests" to R.id.action_my_requests, "myinfo" to R.id.action_my_info)) {
            ScreenTexts.touch(main.findViewById(item)!!)
            followScreen("tab-$tab", main)
            check(tab, root)
            followControls(tab, main, main.findViewById(R.id.main_container)!!)
        }
        // the home tab's buttons last: the car button leaves its picker open over the tabs
        ScreenTexts.touch(main.findViewById(R.id.action_home)!!)
        TestSession.idle(1500)
        followHomeButtons(main)
        // a panel that a button left open over the tabs, such as the car picker
        main.supportFragmentManager.fragments.filter { it !is BaseNavFragment && it.isVisible && it.view != null }
            .forEach { check("home-${it.javaClass.simpleName}", it.requireView()) }
        assertEquals("", faults.joinToString("\n"))
    }
}
