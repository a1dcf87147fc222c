package kr.co.valratec.activity.flutter.garage

/**
 * A named HashMap from String to String with no behavior of its own.
 */
class StringKeyMap : HashMap<String, String>()
