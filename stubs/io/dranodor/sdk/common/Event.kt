// Stand-in for the Dranodor SDK event (io.dranodor.sdk.common.Event): a key with its properties.
package io.dranodor.sdk.common

class Event private constructor(val key: String, val properties: Map<String, Any?>) {

    class Builder internal constructor(private val key: String) {
        private val properties = linkedMapOf<String, Any?>()

        fun property(name: String, value: Any?): Builder = apply { properties[name] = value }

        fun build(): Event = Event(key, LinkedHashMap(properties))
    }

    companion object {
        @JvmStatic
        fun builder(key: String): Builder = Builder(key)
    }
}
