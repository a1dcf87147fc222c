package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.PausableMonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.MotionDurationScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * A WindowRecomposerFactory is responsible for creating the Recomposer
 * for the window of a [View] tree.
 */
fun interface WindowRecomposerFactory {
    /**
     * Return a [Recomposer] for the window containing the root view of a [View] tree.
     */
    fun createRecomposer(windowRootView: View): Recomposer

    companion object {
        /**
         * Creates a new [Recomposer] on the current thread's [AndroidUiDispatcher] whose frame
         * clock starts paused, and observes the root view's ViewTreeLifecycleOwner.
         */
        val LifecycleAware: WindowRecomposerFactory = WindowRecomposerFactory { rootView ->
            val contextWithDefaultDispatcher =
                AndroidUiDispatcher.CurrentThread + EmptyCoroutineContext
            val clock = contextWithDefaultDispatcher[MonotonicFrameClock.Key]
            // The clock starts paused and is passed to the lifecycle observer, which is what can
            // resume it. If the context has no frame clock, null is passed instead.
            val pausableClock = clock?.let { PausableMonotonicFrameClock(it).apply { pause() } }
            // Holds the scale created here when the context does not supply one
            val systemDurationScale = Ref.ObjectRef<MotionDurationScaleImpl?>()
            // A scale already in the context is used as is and systemDurationScale stays null, so
            // the observer only receives a scale created here.
            val motionDurationScale: MotionDurationScale = contextWithDefaultDispatcher[
                MotionDurationScale.Key
            ] ?: run {
                val motionDurationScale = MotionDurationScaleImpl()
                systemDurationScale.element = motionDurationScale
                motionDurationScale
            }
            // On a shared key the later element wins, so the pausable clock replaces any frame
            // clock from the dispatcher.
            val contextToUse = contextWithDefaultDispatcher +
                    (pausableClock ?: EmptyCoroutineContext) +
                    motionDurationScale
            val recomposer = Recomposer(contextToUse)
            val runRecomposeScope = CoroutineScope(contextToUse)
            // Throws IllegalStateException when no owner is found, before any listener or observer
            // is added.
            val lifecycle: Lifecycle = checkNotNull(rootView.findViewTreeLifecycleOwner()?.lifecycle) {
                "ViewTreeLifecycleOwner not found from $rootView"
            }
            // Observe window attach/detach status
            rootView.addOnAttachStateChangeListener(
                createLifecycleAwareWindowRecomposerListener(rootView, recomposer)
            )
            // Observe the ancestral ViewTreeLifecycleOwner's lifecycle
            lifecycle.addObserver(
                createLifecycleAwareWindowRecomposerObserver(
                    runRecomposeScope,
                    pausableClock,
                    recomposer,
                    systemDurationScale,
                    rootView
                )
            )
            recomposer
        }
    }
}
