// Stand-in for the RxJava 1 Action2 shaded in the Channel chat SDK as com.dordavel.rx.
package com.dordavel.rx.functions

fun interface Action2<T1, T2> {
    fun call(t1: T1, t2: T2)
}
