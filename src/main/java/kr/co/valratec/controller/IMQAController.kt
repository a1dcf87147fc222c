/*
 * Holds one shared, nullable text value for the whole process, starting as null.
 */
package kr.co.valratec.controller

object IMQAController {

    var text: String? = null
}
