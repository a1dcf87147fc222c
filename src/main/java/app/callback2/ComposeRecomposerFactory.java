/*
 * Supplies each window root view with a recomposer tied to that view's lifecycle.
 */
package app.callback2;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ComposeRecomposerFactory implements WindowRecomposerFactory {
    /**
     * A recomposer that follows the lifecycle of the window's root view.
     */
    @Override
    public final Recomposer createRecomposer(View rootView) {
        // `EmptyCoroutineContext` contributes no extra coroutine elements, and the third argument
        // is passed as null.
        return WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(rootView, EmptyCoroutineContext.INSTANCE, null);
    }
}
