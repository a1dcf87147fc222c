package kr.co.valratec.net

/**
 * Adds nothing to ValratecAPIPathParams; only the type is distinct.
 */
class PartCodeListPathParams : ValratecAPIPathParams()
