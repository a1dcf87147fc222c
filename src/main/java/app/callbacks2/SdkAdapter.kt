/*
 * Implements callback interfaces from Firebase, Tink, AppsFlyer, Compose, Material, OkHttp and
 * other libraries in one class, so one instance can be handed to any of them. Methods with several
 * behaviours switch on the constructor's variant number, and any number a when does not list falls
 * to its else branch; the other methods ignore variant. The only state is that fixed number, so
 * the callbacks may be invoked in any order and share nothing between calls.
 */
package app.callbacks2

import android.content.Context
import android.os.Build
import android.text.Editable
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextInclusionStrategy
import com.amplitude.util.Provider
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.Key
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.inject.Deferred
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.flutter.util.ViewUtils
import kr.co.valratec.ValratecApplication
import okhttp3.OkHttpClient
import java.security.GeneralSecurityException
import java.util.HashMap

/**
 * Shared callback for several SDKs; [variant] selects which behaviour a method uses.
 */
class SdkAdapter(
    val variant: Int,
) : ViewUtils.ViewVisitor, app.navigation.NavigationCallback, TextInclusionStrategy, TextInputLayout.LengthCounter,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>,
    Provider<Any>,
    LibraryVersionComponent.VersionExtractor<Context>, ComponentFactory<Any>, ComponentRegistrarProcessor,
    Deferred.DeferredHandler<Any>, OnFailureListener,
    Transformer<Any, Any>, DeepLinkListener, OnCompleteListener<Any>, Continuation<Any, Any> {
    /**
     * Ignores the application and fixes variant at 24, which no when expression lists, so every
     * switch takes its else branch: centre containment for text, the Perf registrar factory, the
     * installer-name extractor and the HMAC primitive.
     */
    constructor(application: ValratecApplication) : this(24)

    /**
     * Hands back the registrar's component list as it is, with no filtering or reordering.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    /**
     * Serializes the report to JSON text and returns that text as UTF-8 bytes; input that is not a
     * CrashlyticsReport fails the cast with ClassCastException.
     */
    override fun apply(report: Any): Any {
        val report1 = report as CrashlyticsReport
        return CrashlyticsReportJsonTransform().reportToJson(report1).toByteArray(charset("UTF-8"))
    }

    /**
     * Example: with textFieldRect (0,0,100,50) and globalBounds (90,40,200,80), variant 1 includes
     * the text because the rectangles overlap, while any other variant excludes it because the
     * centre (145,60) lies outside the field.
     */
    override fun isIncluded(globalBounds: Rect, textFieldRect: Rect): Boolean {
        return when (variant) {
            1 -> globalBounds.overlaps(textFieldRect)
            else -> textFieldRect.contains(globalBounds.center)
        }
    }

    /**
     * For example, variant 16 builds ExecutorsRegistrar's component at index 1, and variants 21,
     * 22 and 23 walk TransportRegistrar's components from index 2 down to 0. Variant 18 returns
     * the UiExecutor singleton without touching container.
     */
    override fun create(container: ComponentContainer): Any {
        // Each registrar's factory is taken from its components, in the order getComponents() lists them.
        return when (variant) {
            12 -> AbtRegistrar().components[0].factory.create(container)
            15 -> ExecutorsRegistrar().components[0].factory.create(container)
            16 -> ExecutorsRegistrar().components[1].factory.create(container)
            17 -> ExecutorsRegistrar().components[2].factory.create(container)
            18 -> UiExecutor.INSTANCE
            21 -> TransportRegistrar().components[2].factory.create(container)
            22 -> TransportRegistrar().components[1].factory.create(container)
            23 -> TransportRegistrar().components[0].factory.create(container)
            26 -> FirebaseInstallationsRegistrar().components[0].factory.create(container)
            else -> FirebasePerfRegistrar().components[0].factory.create(container)
        } as Any
    }

    /** The counter's length of a text; a null text counts 0. */
    override fun countLength(text: Editable?): Int = text?.length ?: 0

    /**
     * hasFocus is true when this view or one of its descendants holds focus, so ancestors of the
     * focused view also return true.
     */
    override fun run(item: View): Boolean {
        val view = item
        val isFocused = view.hasFocus()
        return isFocused
    }

    /**
     * Variants 7 and 8 read the app's target and minimum SDK levels, and both yield an empty
     * string when applicationInfo is null.
     */
    override fun extract(libraryName: Context): String {
        return when (variant) {
            7 -> {
                val appInfo = libraryName.applicationInfo
                appInfo?.targetSdkVersion?.toString() ?: ""
            }

            8 -> {
                val appInfo2 = libraryName.applicationInfo
                appInfo2?.minSdkVersion?.toString() ?: ""
            }

            // The checks run in order, so a device reporting both the television and watch
            // features yields "tv"; a device with none of the features yields an empty string.
            9 -> {
                // The API level; the embedded feature is asked for only from API 26 on.
                val installerPackage = Build.VERSION.SDK_INT
                val pm2 = libraryName.packageManager
                val pm = libraryName.packageManager
                if (pm2.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (installerPackage >= 26 && pm.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {
                val pm3 = libraryName.packageManager
                val pkgName = pm3.getInstallerPackageName(libraryName.packageName)
                // Example: an installer name "a b/c" becomes "a_b_c"; a null installer, such as an
                // app installed outside a store, yields an empty string.
                pkgName?.replace(' ', '_')?.replace('/', '_') ?: ""
            }
        }
    }

    /**
     * Variant 4 expects an AesCmacKey and every other variant expects an HmacKey; a key of the
     * wrong type fails the cast with ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        return when (variant) {
            4 -> {
                val aesCmacKey = key as AesCmacKey
                ChunkedAesCmacImpl(aesCmacKey).apply {
                    // The FIPS check runs after the primitive is built; when it fails, the built
                    // object is dropped and the GeneralSecurityException reaches the caller.
                    if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
                        throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
                    }
                }
            }

            else -> {
                val hmacKey = key as HmacKey
                ChunkedHmacImpl(hmacKey).apply {
                    // HMAC is allowed only when the BoringCrypto module needed for FIPS mode is
                    // available.
                    if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
                        throw GeneralSecurityException(
                            "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.",
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new OkHttpClient with default settings; no client is cached or shared
     * between calls.
     */
    override fun get(): Any {
        return OkHttpClient()
    }

    /**
     * The task is ignored and the constant 403 is returned, whatever the task's outcome.
     */
    override fun then(performanceMonitoringEnabled: Task<Any>): Any {
        return 403
    }

    /**
     * The provider is accepted and nothing is done with it.
     */
    override fun handle(configFetchHandler: com.google.firebase.inject.Provider<Any>) {
    }

    /**
     * The exception is passed to Crashlytics' internal logger at error level, together with a
     * fixed message.
     */
    override fun onFailure(developerMode: Exception) {
        Logger.getLogger().e("Error fetching settings.", developerMode)
    }

    /**
     * The task's result is sent only when it succeeded, under the key "app_instance_id".
     */
    override fun onComplete(installerPackage: Task<Any>) {
        if (installerPackage.isSuccessful) {
            val installerPackage2 = installerPackage.result
            val conversionData: MutableMap<String?, Any?> = HashMap()
            conversionData["app_instance_id"] = installerPackage2
            // The map goes to AppsFlyer's partner-data call under a fixed partner id.
            AppsFlyerLib.getInstance().setPartnerData("googleana7vl_int", conversionData)
        }
    }

    /**
     * FOUND links are passed to the application, NOT_FOUND is ignored, and every other status is
     * logged to Crashlytics together with its error.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                // Any exception while reading or handling the link is caught and recorded as a
                // fixed Crashlytics log line, so the callback itself does not throw.
                try {
                    val deepLink = deepLinkResult.deepLink
                    // A found link whose deepLinkValue is null is dropped without any log entry.
                    deepLink.deepLinkValue?.let { ValratecApplication.handleDeepLink(it, deepLink) }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("AppsFlyer Error - DeepLink data came back null")
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> {}
            else -> {
                val error = deepLinkResult.error
                FirebaseCrashlytics.getInstance()
                    .log("AppsFlyer Error - There was an error getting Deep Link data : $error ")
            }
        }
    }
}
