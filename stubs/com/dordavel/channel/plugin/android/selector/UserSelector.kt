// Stand-in for the Channel chat SDK's UserSelector: binders over the current user and its unsubscribe flags.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.store.UserStore

object UserSelector {
    /** Runs [block] with the user now (when there is one) and on each change. */
    @JvmStatic
    fun bindUser(block: (User) -> Unit): Binder = bindMapped({ it }, block)

    @JvmStatic
    fun bindUnsubscribeTexting(block: (Boolean) -> Unit): Binder = bindMapped({ it.unsubscribeTexting }, block)

    @JvmStatic
    fun bindUnsubscribeEmail(block: (Boolean) -> Unit): Binder = bindMapped({ it.unsubscribeEmail }, block)

    private fun <T> bindMapped(map: (User) -> T, block: (T) -> Unit): Binder = object : Binder() {
        private val userState = UserStore.get().user
        private val run: () -> Unit = { userState.get()?.let { block(map(it)) } }
        private val stop = userState.observe { run() }

        init {
            run()
        }

        override fun revoke() = run()

        override fun unbind() = stop()
    }
}
