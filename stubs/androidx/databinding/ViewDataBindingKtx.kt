// Stand-in for androidx.databinding:databinding-ktx (no registry serves it): the StateFlow registration generated bindings call.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {

    /**
     * Watches [flow] as field [localFieldId] of [binding]: while the binding's lifecycle owner is
     * started, every value the flow emits marks that field changed. Returns true when the watched
     * flow differs from the one registered before.
     */
    @JvmStatic
    fun updateStateFlowRegistration(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean {
        // the first value a flow emits on collection is the current one, not a change
        binding.mInStateFlowRegisterObserver = true
        try {
            return binding.updateRegistration(localFieldId, flow, CreateWeakListener { b, id, queue ->
                FlowReference(b, id, queue).listener
            })
        } finally {
            binding.mInStateFlowRegisterObserver = false
        }
    }

    private class FlowReference(binding: ViewDataBinding, private val localFieldId: Int,
            queue: ReferenceQueue<ViewDataBinding>) : ObservableReference<Flow<Any?>> {
        private val weakListener = WeakListener<Flow<Any?>>(binding, localFieldId, this, queue)
        private var owner: WeakReference<LifecycleOwner>? = null
        private var job: Job? = null

        override fun getListener(): WeakListener<Flow<Any?>> = weakListener

        override fun addListener(target: Flow<Any?>?) {
            owner?.get()?.let { collect(it, target) }
        }

        override fun removeListener(target: Flow<Any?>?) {
            job?.cancel()
            job = null
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (owner?.get() === lifecycleOwner) return
            job?.cancel()
            job = null
            owner = lifecycleOwner?.let { WeakReference(it) }
            if (lifecycleOwner != null) collect(lifecycleOwner, weakListener.target)
        }

        private fun collect(lifecycleOwner: LifecycleOwner, flow: Flow<Any?>?) {
            job?.cancel()
            if (flow == null) return
            job = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { weakListener.binder?.handleFieldChange(localFieldId, flow, 0) }
                }
            }
        }
    }
}
