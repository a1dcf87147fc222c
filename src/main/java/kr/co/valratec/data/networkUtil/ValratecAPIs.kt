/*
 * Builds an https base URL from a host and optional path, always ending in a slash.
 */
package kr.co.valratec.data.networkUtil

class ValratecAPIs {
    companion object{
        fun buildApiUrl(apiHost: String, path: String): String {
            return if (path.isEmpty()) {
                "%s://%s/".format("https", apiHost)
            } else {
                "%s://%s/%s/".format("https", apiHost, path)
            }
        }
    }
}
