/*
 * Keeps string, long, boolean and int values in one encrypted SharedPreferences file. The master
 * key and the file are built lazily on first access, from the local context or else the SDK's
 * application context, which must be ready by then. The writers and getString lock on this object,
 * and importPreferences copies a plain preferences map into the file one entry at a time.
 */
package com.navercorp.nid.oauth

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.navercorp.nid.NaverIdLoginSDK

internal object EncryptedPreferences {

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    internal val applicationContext: Context
        get() = context ?: NaverIdLoginSDK.applicationContext

    private val masterKey by lazy {
        MasterKey.Builder(applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    /**
     * Key names use SIV, which is deterministic, so the same key always finds its entry; values
     * use GCM.
     */
    internal val encryptedPreferences by lazy {
        EncryptedSharedPreferences.create(
            applicationContext,
            "NaverOAuthLoginEncryptedPreferenceData",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    @Synchronized
    internal fun putString(key: String, value: String?) {
        // The edit extension applies changes asynchronously by default, so the value may not be on
        // disk when this returns.
        encryptedPreferences.edit {
            putString(key, value)
        }
    }

    @Synchronized
    internal fun putLong(key: String, value: Long) {
        encryptedPreferences.edit {
            putLong(key, value)
        }
    }

    @Synchronized
    internal fun putBoolean(key: String, value: Boolean) {
        encryptedPreferences.edit {
            putBoolean(key, value)
        }
    }

    @Synchronized
    internal fun getString(key: String): String? {
        return encryptedPreferences.getString(key, null)
    }

    @Throws(SecurityException::class)
    internal fun importPreferences(preferences: SharedPreferences) {
        preferences.all.entries.forEach { (key, value) ->
            when (value) {
                is Int -> {
                    // No putInt wrapper exists, so this takes the same object lock inline that the
                    // other writers use.
                    synchronized(this) {
                        encryptedPreferences.edit {
                            putInt(key, value)
                        }
                    }
                }
                is Long -> putLong(key, value)
                is String? -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                // values of other types are not copied
                else -> Unit
            }
        }
    }
}
