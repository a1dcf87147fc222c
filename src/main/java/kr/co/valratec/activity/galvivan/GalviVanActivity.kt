/*
 * Hosts a single GalviVanFragment in R.id.container. It sets the layout and sends a Dranodor
 * tracking event once per creation. It then reads three optional string extras from the launching
 * intent. On first creation it picks a fragment: one built from those extras when the id or the
 * URL scheme is non-empty, otherwise a fragment with no arguments.
 */
package kr.co.valratec.activity.galvivan

import android.os.Bundle
import com.amplitude.api.Amplitude
import dagger.hilt.android.AndroidEntryPoint
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity

@AndroidEntryPoint
class GalviVanActivity: Hilt_GalviVanActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.my_car_auto_activity)
        Dranodor.app.track("view_register_mycar")


        val intent = intent
        var id = ""
        var webViewFuncName = ""
        var urlScheme = ""

        // A missing extra falls back to an empty string, so the checks below test for empty rather
        // than null; without an intent all three stay empty.
        intent?.run {

            urlScheme = getStringExtra("KEY_MYCAR_URL_SCHEME") ?: ""
            id = getStringExtra("KEY_MYCAR_AUTO_MIGRATION_ID") ?: ""
            webViewFuncName = getStringExtra("KEY_MYCAR_AUTO_MIGRATION_WEBVIEW_FUNC_NAME") ?: ""
        }

        // Skipped on recreation because the fragment manager restores the current fragment, and a
        // replace here would discard its restored state.
        if (savedInstanceState == null) {
            if (id.isNotEmpty()) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container,  GalviVanFragment.newInstance(id, webViewFuncName, urlScheme))
                    .commit()
            } else if (urlScheme.isNotEmpty()) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container,  GalviVanFragment.newInstance(id, webViewFuncName, urlScheme))
                    .commit()
            } else {
                // Neither the id nor the URL scheme is present, so the fragment gets no arguments.
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container,  GalviVanFragment())
                    .commit()
            }
        }

    }

    override fun loadInitialData() {

    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning to this screen logs again, unlike the Dranodor event
        // sent once per creation.
        Amplitude.getInstance().logEvent("View MyCar Auto", null)

    }
}
