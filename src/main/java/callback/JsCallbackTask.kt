package callback

import com.google.gson.Gson
import kr.co.valratec.activity.home.fragment.CommunityNavFragment

/**
 * Runs the community page's JS callback with the given values as JSON (mode 10: the community
 * tab's web view). Post it to the main thread.
 */
class JsCallbackTask(
    private val funcName: String,
    private val values: Map<*, *>?,
    private val fragment: CommunityNavFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        val params = if (values != null) Gson().toJson(values) else ""
        fragment.binding.navcommunityWebview.evaluateJavascript("$funcName($params)", null)
    }
}
