/*
 * Base activity for Flutter screens. When the engine is configured, it registers plugins,
 * publishes one shared method channel with an auth handler through FlutterController, and binds
 * the navigation, login, universal and gallery channels. Subclasses reach Dart through
 * sendMessage, which looks up channels in those bindings. Lifecycle hooks notify every bound
 * channel on create and on destroy. On each resume, an optional car check can send the user
 * elsewhere and close the screen.
 */
package kr.co.valratec.activity.flutter

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.bridge.flutter.AuthChannelHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlin.math.roundToInt
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.flutter.FlutterChannel
import kr.co.valratec.controller.flutter.FlutterController
import kr.co.valratec.controller.flutter.FlutterInterfaceBindings
import kr.co.valratec.controller.flutter.channel.SingleMethodChannel

abstract class ValratecBaseFlutterActivity: FlutterActivity() {

    protected var needMyCar = false
        set(value) {
            field = value
        }

    private lateinit var interfaceBindings: FlutterInterfaceBindings

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // Stored in a static slot on FlutterController rather than on this activity, so each
        // engine configuration overwrites whatever channel was there before.
        FlutterController.singleChannel = SingleMethodChannel(
                flutterEngine.dartExecutor.binaryMessenger,
                "com.valratec_flutter_module/SingleChannel"
        )

        FlutterController.singleChannel?.setMethodCallHandler(AuthChannelHandler(1))

        interfaceBindings = FlutterInterfaceBindings(
                flutterEngine,
                arrayOf(
                        FlutterChannel.Navigation,
                        FlutterChannel.Login,
                        FlutterChannel.Universal,
                        FlutterChannel.Gallery
                ),
                this
        )
    }

    /**
     * Looks up the channel by its channelName, and a channel outside the four bound ones is
     * skipped without error. A call made before configureFlutterEngine throws, because
     * interfaceBindings is lateinit.
     */
    fun sendMessage(channel: FlutterChannel, keyName: String, argument: HashMap<String, Any>?) {
        interfaceBindings.channels[channel.channelName]?.invokeMethod(keyName, argument)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FlutterActivity configures the engine during super.onCreate, so the lateinit bindings
        // can only be read after this call.
        super.onCreate(savedInstanceState)
        interfaceBindings.channels.forEach {
            it.value.sendCallback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        interfaceBindings.channels.forEach {
            it.value.sendEmpty()
        }
        // Detaches the auth handler from the shared channel as the screen goes away.
        FlutterController.singleChannel?.setMethodCallHandler(null)
    }

    override fun onResume() {
        super.onResume()
        ValratecLog.logVerbose("needMyCar is : $needMyCar")
        // Checked on every resume, not just the first, so coming back to the screen runs the car
        // check again; subclasses turn it on by setting needMyCar.
        if(needMyCar) {
            MyCarController.hasCompleteMyCar(object : MyCarController.IHasCompleteMyCarListener {
                override fun onCompleted(isCompleted: Boolean) {
                    // An incomplete car sends the user to the other activity and closes this one,
                    // while a complete car leaves the screen as it is.
                    if(!isCompleted) {
                        ValratecActivityManager.startGalviVanActivity(this@ValratecBaseFlutterActivity, null, true, null)
                        this@ValratecBaseFlutterActivity.finish()
                    }
                }

                override fun onError() {
                    this@ValratecBaseFlutterActivity.showToast(this@ValratecBaseFlutterActivity.getString(R.string.base_error_message))
                    this@ValratecBaseFlutterActivity.finish()
                }
            })
        }
    }

    open fun showToast(message: String) {
        run {
            val inflater = layoutInflater
            val layout = inflater.inflate(
                R.layout.toast,
                findViewById<ViewGroup>(R.id.toast_layout_root)
            )
            val text = layout.findViewById<TextView>(R.id.toast_text)
            text.text = message
            val toast = Toast(this@ValratecBaseFlutterActivity)
            // Places the custom-layout toast at the bottom, raised by 120 dp converted to pixels
            // and rounded.
            toast.setGravity(Gravity.BOTTOM, 0, ConvertUtil.dpToPx(120f).roundToInt())
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }

    // used by RepairShopActivity
    /** Whether the native title bar is hidden (the Flutter page draws its own). */
    open val isTitleBarHidden: Boolean
        get() = true

    /** The Flutter route the screen opens with. */
    open val initialUrl: String
        get() = ""

    /** The screen's name, as logged. */
    open fun getPageName(): String = javaClass.simpleName

    /** Whether the screen answers to an app url scheme, and which one (schemeUrl). */
    var isSchemeEnabled = false
    var schemeUrl: String? = null
}
