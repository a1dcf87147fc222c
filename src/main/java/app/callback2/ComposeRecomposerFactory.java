package app.callback2;

import androidx.compose.ui.platform.WindowRecomposerFactory;

/**
 * Has no state, so all instances behave the same.
 */
public final class ComposeRecomposerFactory implements WindowRecomposerFactory {
}
