/*
 * Registers an in-memory security provider named "AndroidKeyStore" that offers a KeyStore engine
 * and an AES KeyGenerator engine. Both engines read and write the one `keys` map. A key generated
 * with a KeyGenParameterSpec alias is therefore found afterwards through KeyStore.getKey on that
 * alias. Entries stay in the map for as long as the object lives, because nothing here clears
 * them.
 */
package kr.co.valratec

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test host: the "AndroidKeyStore" security provider a device has and the JVM lacks (secret keys
 * only, kept in memory), so EncryptedSharedPreferences (the Naver login code's token store, cleared
 * on every logout) works under Robolectric. Call [install] before the app logs out.
 */
object TestKeyStore {
    /**
     * Shared by Generator and Store, so a key generated in one is visible in the other. The
     * concurrent map lets any thread read and write it without extra locking.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    /**
     * The provider is looked up by name, so a second call, or a provider of that name already
     * present, adds nothing. Security.addProvider appends at the lowest priority.
     */
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStore())
    }

    private class AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory keys for tests") {
        init {
            // Overriding newInstance builds the engine directly instead of by reflection on the
            // class name given to Service.
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Store()
            })
            // Since this provider sits last, an AES request that names no provider still reaches
            // the earlier providers first.
            putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Generator()
            })
        }
    }

    private class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Used when no init call sets a size.
         */
        private var size = 256

        /**
         * The random source is ignored and the size is left as it is.
         */
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other spec type, or null, fails this cast with an exception.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A spec without a positive size keeps the current one. For example, a spec of 128
            // makes the next key 128 bits.
            if (spec.keySize > 0) size = spec.keySize
        }

        override fun engineGenerateKey(): SecretKey {
            // Names SunJCE explicitly, so generation never recurses into this provider. Each call
            // creates a fresh key at the current size.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // Keys from a size-only init are returned but not stored. A repeated alias overwrites
            // the earlier key.
            alias?.let { keys[it] = key }
            return key
        }
    }

    /**
     * Holds secret keys only: passwords are ignored, certificate queries answer null or false, and
     * certificate or raw-byte entries throw.
     */
    private class Store : KeyStoreSpi() {
        /**
         * An unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is recorded, so each call for a present alias returns the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copied list, so later map changes do not affect an enumeration already
         * handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so the usual KeyStore.load(null) before use succeeds.
         * Contents survive across Store instances only through the shared map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
    }
}
