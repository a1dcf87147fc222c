/*
 * Callback with two outcomes, success or error; neither carries any data.
 */
package kr.co.valratec.valratec_utils.communicator

interface EventBusCallback {
    fun onSuccess()
    fun error()
}
