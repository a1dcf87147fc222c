/*
 * Finishes the support screen when the title bar's left button is tapped.
 */
package kr.co.valratec.activity.home

import android.view.View

class SupportBackClickListener(val activity: SupportActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
