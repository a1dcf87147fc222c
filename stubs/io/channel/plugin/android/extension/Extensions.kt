// Stand-in for the Channel chat SDK's small extension helpers (ifTrue, plusIfNotNull, onComplete).
@file:JvmName("Extensions")

package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.RxBinder
import com.dordavel.rx.Observable

/** [whenTrue] when [condition] holds, else [whenFalse]. */
fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse

/** [whenTrue] when this is true, else [whenFalse]. */
@JvmName("ifTrueOf")
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/** This list with [element] appended when it is not null. */
fun <T> List<T>.plusIfNotNull(element: T?): List<T> = if (element == null) this else this + element

/** Starts a binder on this observable that runs [block] once the observable completes. */
fun <T> Observable<T>.onComplete(block: () -> Unit): RxBinder<T> = RxBinder(this).onComplete(block)
