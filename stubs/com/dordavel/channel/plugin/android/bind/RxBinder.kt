// Stand-in for the Channel chat SDK's observable binder: subscribes once bound, unsubscribes when unbound.
package com.dordavel.channel.plugin.android.bind

import com.dordavel.rx.Observable

class RxBinder<T>(private val observable: Observable<T>) : Binder() {
    private var onNext: (T) -> Unit = {}
    private var onError: (Throwable) -> Unit = {}
    private var onComplete: () -> Unit = {}
    private var subscriber: Observable.Subscriber<T>? = null

    fun onComplete(block: () -> Unit): RxBinder<T> = apply { onComplete = block }

    fun onError(block: (Throwable) -> Unit): RxBinder<T> = apply { onError = block }

    fun call(block: (T) -> Unit): RxBinder<T> = apply { onNext = block }

    override fun onBind() {
        subscriber = observable.subscribe(onNext, onError, onComplete)
    }

    override fun unbind() {
        subscriber?.unsubscribe()
        subscriber = null
    }
}
