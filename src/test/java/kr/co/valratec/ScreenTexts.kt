package kr.co.valratec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** Test helper: what a user sees and can tap on screen (TextViews and Compose semantics). */
object ScreenTexts {

    /** The texts shown under [view]: TextViews, and the Text semantics of each Compose view. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        nodes(view).forEach { n -> n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) } }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /**
     * Every Compose semantics node (unmerged) of the shown Compose views under [view]. Each Compose
     * view is measured and laid out first, as the Compose test rule does: Robolectric draws no
     * frames, and lazy lists compose their rows only when measured.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out.add(node)
            node.children.forEach(::collect)
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                collect(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The Compose node tagged [tag] (Modifier.testTag) under [view], or null. */
    fun tagged(view: View, tag: String): SemanticsNode? =
        nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** A finger put down and lifted in the middle of [view] (for views that answer touches, not clicks). */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps the Compose element showing [text] under [view] (its nearest clickable node). */
    fun click(view: View, text: String) {
        var node: SemanticsNode? = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: throw AssertionError("no \"$text\" on screen: ${texts(view)}")
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        (node ?: throw AssertionError("\"$text\" is not clickable")).config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Writes target/screens/[tag].png (a picture of [root]; needs native graphics) and
     * target/screens/[tag].txt (each shown view: class, id, place on screen, size, text).
     */
    fun shot(tag: String, root: View) {
        val dir = File("target/screens").apply { mkdirs() }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "$tag.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val out = StringBuilder()
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            val id = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}")
            out.append("  ".repeat(depth)).append("${v.javaClass.simpleName} $id @${at[0]},${at[1]} ${v.width}x${v.height}")
            if (v is TextView) out.append(" \"${v.text}\"")
            out.append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        File(dir, "$tag.txt").writeText(out.toString())
    }
}
