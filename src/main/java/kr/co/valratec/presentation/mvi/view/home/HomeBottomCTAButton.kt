/*
 * Draws a full-width Material 3 button for the home screen's bottom call to action and passes each
 * click straight to the caller's callback, keeping no state of its own.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun HomeBottomCTAButton(onClickBottomCTAButton: () -> Unit) {
    // The test tag lets UI tests find this button, and the padding is vertical only: 12 dp above
    // and 12 dp below.
    Button(
        onClick = onClickBottomCTAButton,
        modifier = Modifier
            .testTag("HomeBottomCTAButton")
            .background(color = Color(0xCC0068FF), shape = RoundedCornerShape(8.dp))
            .fillMaxWidth(),
        contentPadding = PaddingValues(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
    ) {
    }
}
