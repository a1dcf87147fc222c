/*
 * Closes the reservation screen through finish() when the title bar back button is tapped.
 */
package kr.co.valratec.activity.estimation

import android.view.View

class BackClickListener(private val activity: ReservationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
