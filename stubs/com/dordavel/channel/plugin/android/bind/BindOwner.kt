// Stand-in for the Channel chat SDK's binder owners: what keeps binders and unbinds them at its end.
package com.dordavel.channel.plugin.android.bind

interface BindOwner {
    fun addBinder(binder: Binder, action: BindAction?)

    fun unbindAll()

    /** The binders of one owner; at most one per [BindAction]. */
    class Binders {
        private val binders = mutableListOf<Binder>()
        private val byAction = mutableMapOf<BindAction, Binder>()

        fun add(binder: Binder, action: BindAction?) {
            if (action != null) {
                byAction.put(action, binder)?.let {
                    it.unbind()
                    binders.remove(it)
                }
            }
            binders.add(binder)
        }

        fun unbindAll() {
            binders.forEach { it.unbind() }
            binders.clear()
            byAction.clear()
        }
    }
}
