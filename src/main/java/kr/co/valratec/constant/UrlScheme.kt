/*
 * Substitutes userCarId for each {userCarId} placeholder; a null id inserts nothing, and a null
 * url returns null.
 */
package kr.co.valratec.constant

object UrlScheme {
    fun replaceUserCarId(url: String?, userCarId: String?): String? {
        return url?.let {
            if (it.contains("{userCarId}")) {
                val replacement = userCarId ?: ""
                it.replace("{userCarId}", replacement)
            } else it
        }
    }
}
