package kr.co.valratec.valratec_utils.utils

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.Preference

object PreferenceUtil {

	/**
	 * Must be set before use. Until then, reads return null and writes and removals do nothing.
	 */
	var application: ValratecApplication? = null

	private val isUninitialized: Boolean
		get() = if (application == null) {
			true
		} else {
			false
		}

	/**
	 * Defaults are an empty string, -1 for Int and Long, and false for Boolean. A stored -1
	 * therefore reads the same as a missing key.
	 */
	fun getValueOrDefault(key: Preference<*>): Any? {
		if (isUninitialized) {
			return null
		}
		var defaultValue: Any? = null
		val valueClass = key.valueType
		when {
			valueClass === String::class.java -> {
				defaultValue = ""
				return getValue(key, defaultValue as String?)
			}
			valueClass === Int::class.javaObjectType -> {
				defaultValue = -1
				return getValue(key, defaultValue)
			}
			valueClass === Long::class.javaObjectType -> {
				defaultValue = -1L
				return getValue(key, defaultValue)
			}
			valueClass === Boolean::class.javaObjectType -> {
				defaultValue = false
				return getValue(key, defaultValue)
			}
			else -> return null
		}
	}

	fun getValue(key: Preference<*>, defaultValue: Any?): Any? {
		if (isUninitialized) {
			return null
		}
		// Every method opens the same file name. A different name would read or write a separate
		// store.
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val keyString = key.key
		
		// valueType picks the getter. defaultValue must match it or the cast throws. Other types
		// give null.
		return when (key.valueType) {
			String::class.java -> sharedPreferences.getString(keyString, defaultValue as String?)
			Int::class.javaObjectType -> sharedPreferences.getInt(keyString, defaultValue as Int)
			Long::class.javaObjectType -> sharedPreferences.getLong(keyString, defaultValue as Long)
			Boolean::class.javaObjectType -> sharedPreferences.getBoolean(keyString, defaultValue as Boolean)
			else -> null
		}
	}

	fun getObject(key: Preference<*>, type: Type): Any? {
		if (isUninitialized) {
			return null
		}
		return try {
			val gson = Gson()
			// Works only when the key's valueType is String. Parse or cast errors are caught and
			// give null.
			gson.fromJson<Any>(getValueOrDefault(key) as String?, type)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	fun remove(key: Preference<*>) {
		if (isUninitialized) {
			return
		}
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val editor = sharedPreferences.edit()
		editor.remove(key.key)
		// commit() writes synchronously on the calling thread.
		editor.commit()
	}

	fun putValue(key: Preference<*>, value: Any?) {
		if (isUninitialized) {
			return
		}
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val editor = sharedPreferences.edit()
		val keyString = key.key
		
		// A valueType outside these four writes nothing, though commit still runs.
		when (key.valueType) {
			String::class.java -> {
				editor.putString(keyString, value as String?)
			}
			Int::class.javaObjectType -> {
				// A null value for an Int, Long or Boolean key throws on the cast.
				editor.putInt(keyString, value as Int)
			}
			Long::class.javaObjectType -> {
				editor.putLong(keyString, value as Long)
			}
			Boolean::class.javaObjectType -> {
				editor.putBoolean(keyString, value as Boolean)
			}
		}
		editor.commit()
	}

	fun putObject(key: Preference<*>, value: Any?, type: Type) {
		if (isUninitialized) {
			return
		}
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val editor = sharedPreferences.edit()
		val gson = Gson()
		// Stored as a JSON string, so getObject reads it back only for keys whose valueType is
		// String.
		editor.putString(key.key, gson.toJson(value, type))
		editor.commit()
	}
}
