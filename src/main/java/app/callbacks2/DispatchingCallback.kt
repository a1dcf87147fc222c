/*
 * Routes callbacks from many libraries through one class: each interface method casts the stored
 * target to the type its call site expects and, where several uses share a method, switches on the
 * integer kind to pick the behaviour. Data comes in through the library's callback argument (a
 * task, a permission-result map, a provider or an emitter) and goes out through calls on the
 * target. The pairing of kind and target chosen at construction therefore decides everything, and
 * a mismatched pair fails with a ClassCastException only when the callback fires. The longest
 * path, the component factory, builds the Crashlytics core from container dependencies and app
 * resources, then starts settings loading on the worker executors. Apart from the two constructor
 * fields no state is kept, so one instance can serve repeated callbacks.
 */
package app.callbacks2

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.State
import bo.app.m1_2
import com.baseflow.geolocator.errors.ErrorCodes
import com.baseflow.geolocator.location.FlutterLocationServiceListener
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.models.cards.ICardListener
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.AppData
import com.google.firebase.crashlytics.internal.common.BuildIdInfo
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter
import com.google.firebase.crashlytics.internal.common.IdManager
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import io.flutter.util.ViewUtils
import io.reactivex.MaybeEmitter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.estimation.fragment.PermissionDialogListener
import kr.co.valratec.activity.home.fragment.MyInfoCouponListener
import kr.co.valratec.activity.home.fragment.MyInfoNavFragment
import kr.co.valratec.activity.home.fragment.FetchMyRequestsApiListener
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import listeners.DialogClickListener

/**
 * One callback object shared by many call sites: [kind] selects the behaviour,
 * [target] is the object that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    ViewUtils.ViewVisitor, ActivityResultCallback<Any>, OnCompleteListener<Any>,
    ComponentFactory<Any>, OnSuccessListener<Any>, OnFailureListener, Deferred.DeferredHandler<Any>,
    Continuation<Any, Any>, Consumer<Any>, ICardListener, IValueCallback<Any>,
    ObjectConstructor<Any>, SingleOnSubscribe<Any> {

    // Serves the cached data if it is younger than one minute, else requests it from the API.
    fun fetchMyRequests(emitter: MaybeEmitter<Any>) {
        // The target must be a MyRequestsNonRepairNavFragment; its cached reference carries both
        // the data and the time it was stored.
        val activity = target as MyRequestsNonRepairNavFragment
        val dataReference = activity.dataReference

        // Both the holder and its payload must be present; a holder whose payload is gone falls
        // through to a fresh request.
        if (dataReference != null && dataReference.get() != null) {
            // abs keeps the age positive even if the clock moved backwards after the cache was
            // written.
            val elapsed = abs(Date().time - dataReference.createdAt)
            // TimeUnit.convert truncates, so an age of 59,999 ms converts to 0 minutes and is
            // served from cache, while 60,000 ms converts to 1 and triggers a request.
            if (TimeUnit.MINUTES.convert(elapsed, TimeUnit.MILLISECONDS) < 1L) {
                // Returning here makes the emitter get exactly one success and skips the loading
                // indicator and the network call.
                emitter.onSuccess(dataReference.get()!!)
                return
            }
        }

        // The loading indicator is shown only on the network path; from here the listener is what
        // completes the emitter.
        activity.startLoading(true)

        // The cast only narrows the emitter's type parameter to the response type the listener
        // emits.
        val listener = FetchMyRequestsApiListener(activity, emitter as MaybeEmitter<AppSectionUsageResponseV2VO.AppSectionUsageResponseVO>)
        ValratecAPIClientCore.getMySectionUsages(listener)
    }

    /**
     * Every kind treats the target as a one-argument function and passes the value straight to it;
     * the function's return value is dropped.
     */
    override fun accept(value: Any) {
        when (kind) {
            15 -> (target as (Any) -> Any?)(value)
            25 -> (target as (Any) -> Any?)(value)
            26 -> (target as (Any) -> Any?)(value)
            27 -> (target as (Any) -> Any?)(value)
            else -> (target as (Any) -> Any?)(value)
        }
    }

    // Activity result: permission requests and forwarded results.
    override fun onActivityResult(result: Any) {
        // The meaning of result depends on kind: kind 17 and the default branch expect a map from
        // permission name to granted flag, kind 19 forwards the result unchanged, and kinds 2 and
        // 20 ignore it.
        when (kind) {
            2 -> {
                val activity = target as TireReservationByVisitStoreActivity
                // When the request flag is set, a permission that is still missing leads to a
                // dialog offering the settings screen; when the flag is not set, location search
                // and the store list start directly.
                if (activity.locationPermissionRequested) {
                    if (!activity.hasLocationPermission()) {
                        val builder = NewValratecSimpleTitleDialog.Builder()
                        builder.title = activity.getString(R.string.need_to_access_location_permission)
                        builder.negativeText = activity.getString(R.string.alert_dialog_no)
                        builder.positiveText = activity.getString(R.string.alert_dialog_setting)
                        // Button clicks of the dialog go to a listener built on this same
                        // activity.
                        builder.setListener(DialogClickListener(activity, 2))
                        builder.build().show(activity, true)
                    }
                } else {
                    activity.startLocationSearch()
                    activity.loadStores()
                }
            }
            17 -> {
                val map = result as Map<String, Boolean>
                // From API 33 the image-media permission is checked, earlier the external-storage
                // one; only an explicit false counts as denied, so a missing key yields null, is
                // treated as granted and photos load.
                val denied = (if (Build.VERSION.SDK_INT >= 33) map["android.permission.READ_MEDIA_IMAGES"]
                else map["android.permission.READ_EXTERNAL_STORAGE"]) == false
                val activity = target as PickPhotoActivity
                if (denied) {
                    // On denial the notice is shown in place and photos are not loaded; a later
                    // grant hides it again through the other branch.
                    activity.getBinding().permissionDeniedLayout.visibility = View.VISIBLE
                } else {
                    activity.getBinding().permissionDeniedLayout.visibility = View.GONE
                    activity.loadPhotos()
                }
            }
            // The target holds a function inside a Compose MutableState; the value is read at call
            // time, so replacing it later changes which function receives the result.
            19 -> ((target as MutableState<*>).value as (Any) -> Any?)(result)
            // The result is ignored; the web page is notified by calling a JavaScript function
            // with no argument.
            20 -> (target as WebViewActivity).callJsFunction("grantedLocationPermission", null)
            else -> {
                // Each entry is handled on its own, so a map with two granted entries saves the
                // image twice and two denied entries show the alert twice.
                val map = result as Map<String, Boolean>
                for (entry in map.entries) {
                    val booleanValue = entry.value
                    val fragment = target as FullScreenImagePagerFragment
                    if (booleanValue) {
                        fragment.saveImage()
                        continue
                    }
                    // The safe cast skips the alert when the fragment is detached or its activity
                    // is not a ValratecBaseActivity.
                    val activity = fragment.activity as? ValratecBaseActivity
                    activity?.showAlertDialog(
                        "사진 접근 허가가 필요합니다.",
                        "설정 > 애플리케이션 > 예시앱 선택 후 '저장' 권한을 허용해 주세요.",
                        null, "확인", null,
                        PermissionDialogListener()
                    )
                }
            }
        }
    }

    // Component factory: kind 4 hands out a fixed instance, otherwise Crashlytics is set up.
    override fun create(container: ComponentContainer): Any? {
        // Kind 4 returns the stored target as-is, so every resolve through this factory yields
        // that same object.
        return when (kind) {
            4 -> target
            else -> {
                val registrar = target as CrashlyticsRegistrar
                // Start time for the main-thread blocking check at the end of this branch.
                val currentTimeMillis = System.currentTimeMillis()
                // FirebaseApp and installations are required now; the native component, analytics
                // and remote config are taken as deferred because they may become available later
                // or not at all.
                val firebaseApp = container.get(FirebaseApp::class.java) as FirebaseApp
                val firebaseInstallationsApi = container.get(FirebaseInstallationsApi::class.java) as FirebaseInstallationsApi
                val nativeComponentDeferred: Deferred<CrashlyticsNativeComponent> = container.getDeferred(CrashlyticsNativeComponent::class.java)
                val analyticsConnectorDeferred: Deferred<AnalyticsConnector> = container.getDeferred(AnalyticsConnector::class.java)
                val remoteConfigInteropDeferred: Deferred<FirebaseRemoteConfigInterop> = container.getDeferred(FirebaseRemoteConfigInterop::class.java)
                // The three executors are looked up with keys held on the registrar and cast to
                // ExecutorService.
                val backgroundExecutor = container.get(registrar.a) as ExecutorService
                val blockingExecutor = container.get(registrar.b) as ExecutorService
                val continuationExecutor = container.get(registrar.c) as ExecutorService
                firebaseApp.a()
                val context: Context = firebaseApp.a
                val packageName = context.getPackageName()
                val logger = Logger.a
                logger.d("Initializing Firebase Crashlytics 20.0.0 for " + packageName)
                // Background and blocking executors are combined here; the continuation executor
                // stays separate and is used for the settings continuation.
                val crashlyticsWorkers = CrashlyticsWorkers(backgroundExecutor, blockingExecutor)
                val fileStore = FileStore(context)
                val dataCollectionArbiter = DataCollectionArbiter(firebaseApp)
                val idManager = IdManager(context, packageName, firebaseInstallationsApi, dataCollectionArbiter)
                val crashlyticsNativeComponentDeferredProxy = CrashlyticsNativeComponentDeferredProxy(nativeComponentDeferred)
                val analyticsDeferredProxy = AnalyticsDeferredProxy(analyticsConnectorDeferred)
                val crashlyticsAppQualitySessionsSubscriber = CrashlyticsAppQualitySessionsSubscriber(dataCollectionArbiter, fileStore)
                FirebaseSessionsDependencies.d(crashlyticsAppQualitySessionsSubscriber)
                val remoteConfigDeferredProxy = RemoteConfigDeferredProxy(remoteConfigInteropDeferred)
                // The same analytics proxy is passed twice, each time wrapped by the same call.
                val crashlyticsCore = CrashlyticsCore(firebaseApp, idManager, crashlyticsNativeComponentDeferredProxy, dataCollectionArbiter,
                    M1.a_2(analyticsDeferredProxy),
                    M1.a_2(analyticsDeferredProxy),
                    fileStore, crashlyticsAppQualitySessionsSubscriber, remoteConfigDeferredProxy, crashlyticsWorkers)
                firebaseApp.a()
                val appId = firebaseApp.c.b
                // A zero resource ID is treated as absent, so the second resource name is tried
                // only when the first is not found.
                var mappingFileResId = CommonUtils.d(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
                if (mappingFileResId == 0) {
                    mappingFileResId = CommonUtils.d(context, "com.crashlytics.android.build_id", "string")
                }
                var mappingFileId: String? = null
                // With neither resource present the ID stays null and is logged and stored in
                // AppData as null.
                if (mappingFileResId != 0) {
                    mappingFileId = context.getResources().getString(mappingFileResId)
                }
                val buildIdInfoList = ArrayList<BuildIdInfo>()
                val libResId = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_lib", "array")
                val archResId = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_arch", "array")
                val buildIdResId = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_build_id", "array")
                // All three arrays are needed; if any is missing the list stays empty and only a
                // message with the three IDs is logged.
                if (libResId == 0 || archResId == 0 || buildIdResId == 0) {
                    logger.b(String.format("Could not find resources: %d %d %d", libResId, archResId, buildIdResId), null)
                } else {
                    val libs = context.getResources().getStringArray(libResId)
                    val archs = context.getResources().getStringArray(archResId)
                    val buildIds = context.getResources().getStringArray(buildIdResId)
                    // Entries are paired by index, so the lengths must agree; for example 3 libs,
                    // 3 archs and 2 build IDs log the mismatch and add nothing.
                    if (libs.size == buildIds.size && archs.size == buildIds.size) {
                        var i = 0
                        while (i < buildIds.size) {
                            buildIdInfoList.add(BuildIdInfo(libs[i], archs[i], buildIds[i]))
                            i++
                        }
                    } else {
                        logger.b(String.format("Lengths did not match: %d %d %d", libs.size, archs.size, buildIds.size), null)
                    }
                }
                logger.b("Mapping file ID is: $mappingFileId", null)
                for (info in buildIdInfoList) {
                    logger.b("Build id for " + info.a + " on " + info.b + ": " + info.c, null)
                }
                val developmentPlatformProvider = DevelopmentPlatformProvider(context)
                // The run block lets a package lookup failure return null from the block, so
                // create yields null instead of throwing.
                val crashlytics: FirebaseCrashlytics? = run {
                    val installerPackageName: String
                    val versionCode: String
                    val versionName: String
                    val appData: AppData
                    try {
                        val appPackageName = context.getPackageName()
                        installerPackageName = idManager.d()
                        val packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0)
                        // From API 28 the long version code is used, earlier the int one; both are
                        // kept as strings.
                        versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toString()
                        else packageInfo.versionCode.toString()
                        // A missing version name falls back to "0.0".
                        versionName = packageInfo.versionName ?: "0.0"
                        appData = AppData(appId, mappingFileId, buildIdInfoList, installerPackageName, appPackageName,
                            versionCode, versionName, developmentPlatformProvider)
                    } catch (e: PackageManager.NameNotFoundException) {
                        logger.c("Error retrieving app package info.", e)
                        return@run null
                    }
                    logger.e("Installer package name is: " + installerPackageName)
                    val settingsController = SettingsController.a(context, appId, idManager,
                        HttpRequestFactory(), versionCode, versionName, fileStore, dataCollectionArbiter)
                    // Settings loading is chained on the Crashlytics workers and its continuation
                    // runs on the continuation executor.
                    settingsController.d(crashlyticsWorkers).d(continuationExecutor, SdkAdapter(19))
                    // Further work is queued with the core and settings controller only when this
                    // setup call on the core returns true.
                    if (crashlyticsCore.d(appData, settingsController)) {
                        crashlyticsCore.o.a.a(O1.b(crashlyticsCore, settingsController, 0))
                    }
                    FirebaseCrashlytics(crashlyticsCore)
                }
                val elapsedMillis = System.currentTimeMillis() - currentTimeMillis
                // Any elapsed time over 16 ms is logged; for example 25 ms is logged, 16 ms is
                // not.
                if (elapsedMillis > 16L) {
                    logger.b("Initializing Crashlytics blocked main for $elapsedMillis ms", null)
                }
                crashlytics
            }
        }
    }

    // True when the view is an instance of one of the target classes.
    override fun d(view: View): Boolean {
        // The target is an array of classes; the first match returns true and an empty array
        // returns false, while a null element throws NullPointerException through the !! operator.
        val viewClasses = target as Array<Class<*>?>
        for (cls in viewClasses) {
            if (cls!!.isInstance(view)) {
                return true
            }
        }
        return false
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Both filter arguments are null; the listener receives the emitter and the fragment and
        // is the one that completes the Single.
        ValratecAPIClient.instance.getCouponList(null, null,
            MyInfoCouponListener(emitter, target as MyInfoNavFragment))
    }

    // Scales a dp value by the layout state's density.
    fun dpToPx(value: Float): Float {
        // Multiplies by the density of the layout state; for example density 2.5 turns 16 into 40.
        return (target as State).density.density * value
    }

    // Object construction: kind 21 uses a no-args constructor, otherwise an unsafe allocation.
    override fun construct(): Any? {
        return when (kind) {
            21 -> {
                val constructor = target as Constructor<*>
                try {
                    // Reflection failures are rewrapped so callers see a RuntimeException that
                    // names the constructor.
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause is passed on so the constructor's own exception is reported rather
                    // than the reflection wrapper.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e)
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    // This allocation runs no constructor, so fields keep their default values
                    // such as null and zero.
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e)
                }
            }
        }
    }

    override fun then(task: Task<Any>): Any? {
        // The incoming task is never inspected: kind 12 counts down the latch, waking any thread
        // waiting on it, and returns null; kind 13 returns the Task the callable produces, so the
        // chain continues with it; other kinds run the runnable.
        return when (kind) {
            12 -> {
                (target as CountDownLatch).countDown()
                null
            }
            13 -> (target as Callable<*>).call() as Task<*>
            else -> {
                (target as Runnable).run()
                // The runnable runs first, then Tasks.forResult(null) is returned.
                Tasks.forResult<Void>(null)
            }
        }
    }

    override fun handle(provider: Provider<Any>) {
        when (kind) {
            // Kind 10 fires once the native component becomes available and stores it in the
            // proxy's holder, so later reads through the proxy see it.
            10 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b("Crashlytics native component now available.", null)
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else -> {
                // The rollouts handler comes from the remote config component of the "firebase"
                // namespace.
                val handler: RolloutsStateSubscriptionsHandler =
                    ((provider.get() as FirebaseRemoteConfigInterop) as RemoteConfigComponent).b("firebase").i
                val subscribers = handler.d
                val listener = target as CrashlyticsRemoteConfigListener
                // The listener is added to the handler's collection first, then a callback built
                // from handler, task and listener is attached to the handler's task, so it is
                // subscribed before that task finishes.
                subscribers.add(listener)
                val task = handler.a.b()
                val callback = P1.a_2(handler, task, listener, 4)
                task.f(handler.c, callback)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    override fun onFailure(e: Exception) {
        // The exception itself is not passed on; the target receives only the generic position
        // error code.
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        (target as K0.b).b(ErrorCodes.errorWhileAcquiringPosition)
    }

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            3 -> m1_2.b(target as m1_2, task)
            else -> {
                // A failed task and a null response both report location services as disabled
                // through the same error call.
                val isSuccessful = task.isSuccessful
                val listener = target as FlutterLocationServiceListener
                val locationServicesDisabled = ErrorCodes.locationServicesDisabled
                if (!isSuccessful) {
                    listener.a.c(locationServicesDisabled.toString(), locationServicesDisabled.a(), null)
                    return
                }
                // The task result is read only when the success check above passed.
                val response = task.result as LocationSettingsResponse?
                if (response != null) {
                    val states: LocationSettingsStates? = response.locationSettingsStates
                    // A null states object counts as neither provider usable, so the reported
                    // value is false.
                    val gpsUsable = states != null && states.isGpsUsable
                    val networkUsable = states != null && states.isNetworkLocationUsable
                    // Location services count as enabled when either provider is usable; for
                    // example GPS off and network on gives true.
                    listener.a.a(gpsUsable || networkUsable)
                } else {
                    listener.a.c(locationServicesDisabled.toString(), locationServicesDisabled.a(), null)
                }
            }
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            // Kind 6 passes the location to the target; other kinds hand the Braze user and the
            // target function to the JavaScript interface's companion.
            6 -> (target as K0.b).a(value as Location)
            else -> InAppMessageUserJavascriptInterface.Companion.a(target as (BrazeUser) -> Unit, value as BrazeUser)
        }
    }
}
