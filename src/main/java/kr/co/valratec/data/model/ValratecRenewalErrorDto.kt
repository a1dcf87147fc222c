/*
 * Serves as an open base class whose error can be read by anyone, but its private setter stops
 * callers and subclasses from assigning it.
 */
package kr.co.valratec.data.model

open class ValratecRenewalErrorDto {
    var error: ValratecRenewalError? = null
        private set
}
