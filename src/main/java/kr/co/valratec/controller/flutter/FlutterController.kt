/*
 * Holds a shared Flutter engine group and method channel; each must be assigned before it is first
 * read.
 */
package kr.co.valratec.controller.flutter

import io.flutter.embedding.engine.FlutterEngineGroup
import kr.co.valratec.controller.flutter.channel.SingleMethodChannel

object FlutterController {
    lateinit var engineGroup: FlutterEngineGroup

    lateinit var singleChannel: SingleMethodChannel
}
