package kr.co.valratec

import java.net.URLClassLoader
import kr.co.valratec.valratec_utils.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * AppConfig takes every host from one setting, so a run can point the whole app at its local
 * server; without it the app's own hosts are used.
 */
class AppConfigTest {

    /** Loads AppConfig afresh (its values are read once, at class load) with the setting given. */
    private fun hostsWith(setting: String?): Map<String, String?> {
        val previous = System.getProperty("valratec.host")
        try {
            if (setting == null) System.clearProperty("valratec.host") else System.setProperty("valratec.host", setting)
            val classes = AppConfig::class.java.protectionDomain.codeSource.location
            URLClassLoader(arrayOf(classes), null).use { loader ->
                val config = loader.loadClass(AppConfig::class.java.name)
                return config.fields.associate { it.name to it.get(null) as String? }
            }
        } finally {
            if (previous == null) System.clearProperty("valratec.host") else System.setProperty("valratec.host", previous)
        }
    }

    @Test
    fun theSettingPointsEveryHostAtTheLocalServer() {
        val hosts = hostsWith("localhost:8443")
        assertEquals("https://localhost:8443", hosts["webBaseUrl"])
        for ((name, value) in hosts - "webBaseUrl") {
            assertEquals(name, "localhost:8443", value)
        }
    }

    @Test
    fun withoutTheSettingTheAppsOwnHostsAreUsed() {
        val hosts = hostsWith(null)
        assertNull(hosts["HOST"])
        for ((name, value) in hosts - "HOST" - "webBaseUrl") {
            assertFalse(name, value.isNullOrEmpty() || value.contains(':'))
        }
        assertEquals("https://" + hosts["webHost"], hosts["webBaseUrl"])
    }
}
