/*
 * Holds a lambda that ValratecBlueButton runs when it is clicked while not activated.
 */
package kr.co.valratec.widget.button

import android.view.View

class InactivatedListener(
    val listener: (View) -> Unit
)
