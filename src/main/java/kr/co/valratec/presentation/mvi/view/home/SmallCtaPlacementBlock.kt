/*
 * Runs the placement step returned by SmallCtaMeasurePolicy, giving measurer.e the scope plus the
 * measurables and placeables from that same measure pass.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class SmallCtaPlacementBlock(
    val measurer: Measurer2,
    val measurables: List<*>,
    val placeables: LinkedHashMap<Any?, Any?>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeables)
    }
}
