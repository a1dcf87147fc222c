package kr.co.valratec.activity.home.myrequests

import android.view.View

/**
 * Holds no state, so this single object is shared by every bound view.
 */
internal  object DecorateTechshopClick7 : (View) -> Unit {
  override fun invoke(view: View) {
    // Click is intentionally ignored.
  }

}
