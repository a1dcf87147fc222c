/*
 * Drives the developer web test screen's Compose UI through semantics nodes: the first node with a
 * SetText action receives the URL, then the clickable node with a child showing 이동 is invoked. The
 * tap must start an ACTION_VIEW intent for that exact URL. The first activity is then torn down
 * and a new one is built from the same intent, so the URL can appear in its history only if it was
 * kept beyond the first instance.
 */
package kr.co.valratec.presentation.mvi.view.myinfonav

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.ScreenTexts
import kr.co.valratec.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 21: on the developer web test screen the user types a URL and taps 이동; the URL opens in a
 * viewer, and when the screen is opened again it is listed in the URL history.
 */
@RunWith(RobolectricTestRunner::class)
class DevModeTestActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun typedUrlOpensAndIsKeptInHistory() {
        val open = Intent(ApplicationProvider.getApplicationContext(), DevModeTestActivity::class.java)
        val controller = Robolectric.buildActivity(DevModeTestActivity::class.java, open).setup()
        val screen = controller.get()
        TestSession.idle(300)
        val url = "https://dev.example.test/page"
        // Takes the first node that accepts text, which assumes the URL field is the first
        // editable node on the screen.
        ScreenTexts.nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(url))
        TestSession.idle(300)
        ScreenTexts.nodes(screen.window.decorView).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "이동" } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        // Pops the intent the tap started; it is null if nothing was started, and the asserts
        // below then fail.
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer?.action)
        assertEquals(url, viewer?.dataString)
        // Takes the first instance through pause, stop and destroy, so the second instance cannot
        // see the URL through its state.
        controller.pause().stop().destroy()

        val again = Robolectric.buildActivity(DevModeTestActivity::class.java, open).setup().get()
        // The history may show up only after set-up, so the check polls the screen's texts instead
        // of reading them once.
        assertTrue("the history does not list the URL", TestSession.idleUntil(3000) { url in ScreenTexts.texts(again.window.decorView) })
    }
}
