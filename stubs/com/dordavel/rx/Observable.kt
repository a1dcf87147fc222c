// Stand-in for the RxJava 1 Observable shaded in the Channel chat SDK as com.dordavel.rx: synchronous, no schedulers.
package com.dordavel.rx

class Observable<T> private constructor(private val onSubscribe: (Subscriber<T>) -> Unit) {

    /** Receives the values, then either the end or an error; nothing after [unsubscribe]. */
    class Subscriber<T>(
        private val onNext: (T) -> Unit,
        private val onError: (Throwable) -> Unit,
        private val onCompleted: () -> Unit
    ) {
        var isUnsubscribed = false
            private set
        private var done = false

        fun next(value: T) {
            if (!isUnsubscribed && !done) onNext(value)
        }

        fun error(throwable: Throwable) {
            if (!isUnsubscribed && !done) {
                done = true
                onError(throwable)
            }
        }

        fun completed() {
            if (!isUnsubscribed && !done) {
                done = true
                onCompleted()
            }
        }

        /**
         * Only sets this flag, unlike RxJava 1, where unsubscribing is passed up to the sources;
         * here a source keeps running and its later calls are dropped by the checks above.
         */
        fun unsubscribe() {
            isUnsubscribed = true
        }
    }

    fun subscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onCompleted: () -> Unit): Subscriber<T> {
        val subscriber = Subscriber(onNext, onError, onCompleted)
        try {
            onSubscribe(subscriber)
        } catch (e: Throwable) {
            subscriber.error(e)
        }
        return subscriber
    }

    companion object {
        @JvmStatic
        fun <T> create(onSubscribe: (Subscriber<T>) -> Unit): Observable<T> = Observable(onSubscribe)

        @JvmStatic
        fun <T> just(value: T): Observable<T> = Observable { it.next(value); it.completed() }

        /** Pairs the n-th values of both sources through [zipper]; ends when either ends, fails when either fails. */
        @JvmStatic
        fun <T1, T2, R> zip(first: Observable<T1>, second: Observable<T2>, zipper: (T1, T2) -> R): Observable<R> =
            Observable { subscriber ->
                val firstValues = ArrayDeque<T1>()
                val secondValues = ArrayDeque<T2>()
                var firstDone = false
                var secondDone = false
                fun emit() {
                    while (firstValues.isNotEmpty() && secondValues.isNotEmpty()) {
                        subscriber.next(zipper(firstValues.removeFirst(), secondValues.removeFirst()))
                    }
                    if ((firstDone && firstValues.isEmpty()) || (secondDone && secondValues.isEmpty())) {
                        subscriber.completed()
                    }
                }
                first.subscribe({ firstValues.addLast(it); emit() }, subscriber::error, { firstDone = true; emit() })
                second.subscribe({ secondValues.addLast(it); emit() }, subscriber::error, { secondDone = true; emit() })
            }
    }
}
