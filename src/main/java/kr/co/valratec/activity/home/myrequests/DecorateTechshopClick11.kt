package kr.co.valratec.activity.home.myrequests

import android.view.View

/**
 * Holds no state, so one shared instance can serve any number of views.
 */
internal object DecorateTechshopClick11 : (View) -> Unit {
  override fun invoke(view: View) {
    // Click is intentionally ignored.
  }

}
