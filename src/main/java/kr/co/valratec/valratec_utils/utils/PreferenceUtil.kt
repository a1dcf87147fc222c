/*
 * Reads and writes typed settings in a private SharedPreferences file, keyed by Preference objects
 * that carry a key string and a value type. Every method first checks that application is set, and
 * otherwise returns null or skips the write. String, Int, Long and Boolean types map to the
 * matching SharedPreferences getters and putters. Other objects are stored as JSON text through
 * Gson by putObject and read back by getObject.
 */
package kr.co.valratec.valratec_utils.utils

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.Preference

object PreferenceUtil {

	/**
	 * Must be assigned before anything else here has an effect; while it is null, reads return
	 * null and writes are skipped.
	 */
	var application: ValratecApplication? = null

	private val isUninitialized: Boolean
		get() = if (application == null) {
			true
		} else {
			false
		}

	/**
	 * The default is chosen by value type: "" for String, -1 for Int and Long, and false for
	 * Boolean. Int, Long and Boolean are matched by their boxed classes, and any other type
	 * returns null without reading.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T> getValueOrDefault(key: Preference<T>): T? {
		if (isUninitialized) {
			return null
		}
		var defaultValue: T? = null
		val valueClass = key.valueType
		when {
			valueClass === String::class.java -> {
				defaultValue = "" as T
				return getValue(key, defaultValue)
			}
			valueClass === Int::class.javaObjectType -> {
				defaultValue = -1 as T
				return getValue(key, defaultValue)
			}
			valueClass === Long::class.javaObjectType -> {
				defaultValue = -1L as T
				return getValue(key, defaultValue)
			}
			valueClass === Boolean::class.javaObjectType -> {
				defaultValue = false as T
				return getValue(key, defaultValue)
			}
			else -> return null
		}
	}

	@Suppress("UNCHECKED_CAST")
	fun <T> getValue(key: Preference<T>, defaultValue: T): T {
		if (isUninitialized) {
			return null as T
		}
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val keyString = key.key
		
		// A value type outside these four returns null rather than the default.
		return when (key.valueType) {
			String::class.java -> sharedPreferences.getString(keyString, defaultValue as String?)
			Int::class.javaObjectType -> sharedPreferences.getInt(keyString, defaultValue as Int)
			Long::class.javaObjectType -> sharedPreferences.getLong(keyString, defaultValue as Long)
			Boolean::class.javaObjectType -> sharedPreferences.getBoolean(keyString, defaultValue as Boolean)
			else -> null
		} as T
	}

	/**
	 * Reads the stored JSON text through getValueOrDefault, so a missing key gives "" and Gson
	 * turns that into null; a parse error is logged and also gives null.
	 */
	fun getObject(key: Preference<*>, type: Type): Any? {
		if (isUninitialized) {
			return null
		}
		return try {
			val gson = Gson()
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
		editor.commit()
	}

	fun putValue(key: Preference<*>, value: Any?) {
		if (isUninitialized) {
			return
		}
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val editor = sharedPreferences.edit()
		val keyString = key.key
		
		// A type outside these four writes nothing, though commit still runs.
		when (key.valueType) {
			String::class.java -> {
				editor.putString(keyString, value as String?)
			}
			Int::class.javaObjectType -> {
				editor.putInt(keyString, value as Int)
			}
			Long::class.javaObjectType -> {
				editor.putLong(keyString, value as Long)
			}
			Boolean::class.javaObjectType -> {
				editor.putBoolean(keyString, value as Boolean)
			}
		}
		// commit writes synchronously and blocks the caller until the file is saved.
		editor.commit()
	}

	fun putObject(key: Preference<*>, value: Any?, type: Type) {
		if (isUninitialized) {
			return
		}
		val sharedPreferences = application!!.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE)
		val editor = sharedPreferences.edit()
		val gson = Gson()
		// The object is stored as a string under the key, so the key's value type must be String
		// for getObject to read it back.
		editor.putString(key.key, gson.toJson(value, type))
		editor.commit()
	}

	// The names ValratecMainActivity (loadPreference, savePreference, getPreference,
	// removePreference, shouldKeepPreferences, context), net (getJsonStringObject) and
	// controller/chat (setObject) use for the members above.

	/** The application context; only read after application is set. */
	val context: Context
		get() = application!!

	/** True while there is no application to reach the stored settings through. */
	fun shouldKeepPreferences(): Boolean = isUninitialized

	/**
	 * These one-line members forward unchanged to the methods above and behave the same.
	 */
	fun <T> loadPreference(key: Preference<T>, defaultValue: T): T = getValue(key, defaultValue)

	fun getPreference(key: Preference<*>): Any? = getValueOrDefault(key)

	fun savePreference(key: Preference<*>, value: Any?) = putValue(key, value)

	fun removePreference(key: Preference<*>) = remove(key)

	fun getJsonStringObject(key: Preference<*>, type: Type): Any? = getObject(key, type)

	fun setObject(key: Preference<*>, value: Any?, type: Type) = putObject(key, value, type)
}
