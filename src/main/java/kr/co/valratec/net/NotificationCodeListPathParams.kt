package kr.co.valratec.net

/**
 * Adds no members and differs from ValratecAPIPathParams only by type.
 */
class NotificationCodeListPathParams : ValratecAPIPathParams()
