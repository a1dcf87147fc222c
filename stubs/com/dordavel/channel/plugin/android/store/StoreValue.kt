// Stand-in for the Channel chat SDK's store state: one value that binders watch.
package com.dordavel.channel.plugin.android.store

class StoreValue<T>(private var value: T) {
    private val observers = mutableListOf<(T) -> Unit>()

    fun get(): T = value

    /** Stores [newValue] and tells the observers when it differs from the old one. */
    fun set(newValue: T) {
        if (newValue == value) return
        value = newValue
        observers.toList().forEach { it(newValue) }
    }

    /** Calls [observer] on each change until the returned function is called. */
    fun observe(observer: (T) -> Unit): () -> Unit {
        observers.add(observer)
        return { observers.remove(observer) }
    }
}
