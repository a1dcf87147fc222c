// Stand-in for the Dranodor SDK logger: writes to Logcat under the owner's class name.
package io.dranodor.sdk.core.internal.log

import android.util.Log
import kotlin.reflect.KClass

class Logger(private val tag: String) {
    constructor(owner: KClass<*>) : this(owner.java.simpleName)

    fun error(message: () -> String) {
        Log.e(tag, message())
    }
}

inline fun <reified T : Any> Logger(): Logger = Logger(T::class)
