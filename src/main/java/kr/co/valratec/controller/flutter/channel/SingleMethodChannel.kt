/*
 * A plain MethodChannel with nothing added; FlutterController holds the shared instance.
 */
package kr.co.valratec.controller.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class SingleMethodChannel(
  messenger: BinaryMessenger,
  channelName: String
): MethodChannel(messenger, channelName)
