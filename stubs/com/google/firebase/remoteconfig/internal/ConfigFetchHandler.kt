// Stand-in for Firebase Remote Config's ConfigFetchHandler: only the fetch response type; nothing is fetched.
package com.google.firebase.remoteconfig.internal

import java.util.Date

class ConfigFetchHandler {
    /** The outcome of one fetch: when it ran and its status. */
    class FetchResponse(val fetchTime: Date, val status: Int)

    companion object
}
