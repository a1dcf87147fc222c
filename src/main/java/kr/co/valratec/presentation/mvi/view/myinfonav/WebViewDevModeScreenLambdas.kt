/*
 * Holds composable lambdas for the dev-mode screen: the hint for the URL field and the "URL OPEN"
 * button label. Because they live in an object, each lambda is created only once.
 */
package kr.co.valratec.presentation.mvi.view.myinfonav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object WebViewDevModeScreenLambdas {
    val urlHintLambda: @Composable () -> Unit = { Text(text = "이동할 URL을 입력하세요.") }
    val urlButtonLambda: @Composable RowScope.() -> Unit = { Text(text = "URL OPEN") }
}
