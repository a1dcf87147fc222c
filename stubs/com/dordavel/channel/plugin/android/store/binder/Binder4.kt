// Stand-in for the Channel chat SDK's Binder4: runs a block with four store values now and whenever one changes.
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.StoreValue

class Binder4<A, B, C, D>(
    private val first: StoreValue<A>,
    private val second: StoreValue<B>,
    private val third: StoreValue<C>,
    private val fourth: StoreValue<D>
) {
    fun bind(block: (A, B, C, D) -> Unit): Binder = object : Binder() {
        private val run: () -> Unit = { block(first.get(), second.get(), third.get(), fourth.get()) }
        private val stops = listOf(
            first.observe { run() }, second.observe { run() }, third.observe { run() }, fourth.observe { run() }
        )

        init {
            run()
        }

        override fun revoke() = run()

        override fun unbind() = stops.forEach { it() }
    }
}
