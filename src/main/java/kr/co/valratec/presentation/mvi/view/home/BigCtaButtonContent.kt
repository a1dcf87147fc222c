/*
 * Draws a fixed-size card inside a ConstraintLayout scope when the Compose runtime invokes it.
 * Unless the skip path is taken, it writes the content tracker, takes a reference from the layout
 * scope, builds elevation, colors, size, padding and shape, and emits the card with
 * BigCtaButtonCardContent inside. Default card colors are built once from the theme's color scheme
 * and stored on it, so later invocations reuse them. The constrain lambda passed to
 * ConstraintLayoutScope.a is kept in the composer and reused across recompositions.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import kr.co.valratec.presentation.mvi.view.ui.theme.ColorKt

class BigCtaButtonContent(
    val contentTracker: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val changeCallback: Function0<Unit>,
    val progress: LottieAnimatable,
    val composition: LottieCompositionResultImpl
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && (composer as ComposerImpl).x()) {
            (composer as ComposerImpl).N()
        } else {
            // Written on each non-skipped invocation; the value is Unit, so only the write itself
            // matters to whatever reads this state.
            contentTracker.value = Unit
            layoutScope.d()
            val composerImpl = composer as ComposerImpl
            composerImpl.S(46748830)
            // Obtained after layoutScope.d() and used below as the target of the constrain call
            // for the card's modifier.
            val reference: ConstrainedLayoutReference = layoutScope.b()
            val zero = 0f
            // Only the first elevation value is zero; the other five come from FilledCardTokens.
            val elevation = CardElevation(
                zero,
                FilledCardTokens.h,
                FilledCardTokens.f,
                FilledCardTokens.g,
                FilledCardTokens.e,
                FilledCardTokens.c
            )
            val containerColor = ColorKt.a
            val contentColor = ColorSchemeKt.b(containerColor, composerImpl)
            val disabledContainerColor = Color.h
            val disabledContentColor = Color.b(contentColor, 0.38f)
            val scheme: ColorScheme = MaterialTheme.a(composerImpl)
            // Null only before the first build on this scheme; once the block below stores its
            // result in scheme.L, later invocations skip the rebuild.
            var colors: CardColors? = scheme.L
            if (colors == null) {
                val tokens = ColorSchemeKeyTokens.SurfaceContainerHighest
                colors = CardColors(
                    ColorSchemeKt.c(scheme, tokens),
                    ColorSchemeKt.a(scheme, ColorSchemeKt.c(scheme, tokens)),
                    androidx.compose.ui.graphics.ColorKt.f(
                        Color.b(ColorSchemeKt.c(scheme, FilledCardTokens.b), FilledCardTokens.d),
                        ColorSchemeKt.c(scheme, tokens)
                    ),
                    Color.b(ColorSchemeKt.a(scheme, ColorSchemeKt.c(scheme, tokens)), 0.38f)
                )
                scheme.L = colors
            }
            // A color of 16L falls back to the cached default card colors
            val cardColors = CardColors(
                if (containerColor != 16L) containerColor else colors.a,
                if (contentColor == 16L) colors.b else contentColor,
                if (disabledContainerColor == 16L) colors.c else disabledContainerColor,
                if (disabledContentColor == 16L) colors.d else disabledContentColor
            )
            // Fixed size: 148f goes through SizeKt.i, and SizeKt.c applies 130f to that result.
            val size: Modifier = SizeKt.c(SizeKt.i(148f), 130f)
            composerImpl.S(1849434622)
            var cached = composerImpl.H()
            // Replaced by BigCtaButtonModifierLambda only when the composer returns
            // Composer.Companion.a, so later passes reuse the stored instance.
            if (cached === Composer.Companion.a) {
                cached = BigCtaButtonModifierLambda
                composerImpl.d0(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val constrain = cached as Function1<Any?, Unit>
            // Matches the S(1849434622) call, and the final p(false) matches S(46748830); edits
            // should keep both pairs in this order.
            composerImpl.p(false)
            // The constrained size modifier gets 0.5f as its fourth padding value, and the first
            // three are zero.
            val paddedModifier = PaddingKt.i(
                ConstraintLayoutScope.a(size, reference, constrain),
                0f,
                0f,
                0f,
                0.5f,
                7
            )
            // Only the third corner argument is rounded, at 12f, and the rest stay square.
            val shape: RoundedCornerShape = RoundedCornerShapeKt.b(zero, zero, 12f, zero)
            // The card body is BigCtaButtonCardContent, which holds the Lottie progress and
            // composition.
            CardKt.a(
                paddedModifier,
                shape,
                cardColors,
                elevation,
                ComposableLambdaKt.b(-1914757684, BigCtaButtonCardContent(progress, composition), composerImpl),
                composerImpl,
                196608
            )
            composerImpl.p(false)
        }
    }
}
