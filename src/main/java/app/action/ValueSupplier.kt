/*
 * Returns a fixed value chosen by caseIndex. The values include constants, serializer descriptors
 * for the JSON element types, a new empty list, empty CreationExtras, the application context and
 * the API client instance.
 */
package app.action

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kr.co.valratec.ValratecApplication
import kr.co.valratec.net.ValratecAPIClientCore

/**
 * caseIndex 값에 따라 서로 다른 값을 돌려주는 함수 객체.
 */
class ValueSupplier(val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> Int.MAX_VALUE
        1 -> JsonPrimitive.serializer().descriptor
        2 -> JsonNull.serializer().descriptor
        3 -> JsonObject.serializer().descriptor
        4 -> JsonArray.serializer().descriptor
        // Each call creates a new list.
        5 -> ArrayList<Any?>()
        6 -> CreationExtras.Empty
        // This index never returns a value; it always throws.
        7 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        8 -> Unit
        9 -> 33554432
        // The !! throws if appContext is still null.
        10 -> ValratecApplication.appContext!!
        else -> ValratecAPIClientCore.instance
    }
}
