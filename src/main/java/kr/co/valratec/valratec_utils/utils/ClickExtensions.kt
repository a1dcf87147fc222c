package kr.co.valratec.valratec_utils.utils

import android.view.View

/**
 * Sets a click listener that takes one click and ignores further clicks for the next second
 * (OnSingleClickListener).
 */
fun View.setOnSingleClickListener(onClick: (View) -> Any?) {
    setOnClickListener(OnSingleClickListener { view -> onClick(view) })
}
