// Stand-in for the Channel chat SDK's Binder: a running subscription that an owner (screen, view, presenter) releases.
package com.dordavel.channel.plugin.android.bind

abstract class Binder {
    abstract fun unbind()

    /** Runs the bound block again with the current values. */
    open fun revoke() {}

    /** Called once the binder has an owner. */
    protected open fun onBind() {}

    /** Hands this binder to [owner]; a binder bound with the same [action] before is unbound. */
    fun bind(owner: BindOwner, action: BindAction? = null): Binder {
        owner.addBinder(this, action)
        onBind()
        return this
    }
}
