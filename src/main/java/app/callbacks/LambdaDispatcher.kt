/*
 * Packs many small callbacks into one function type: each instance keeps one captured value and a
 * case number, and invoke picks a branch by that number, casting the captured value and the
 * argument to the types that branch expects. The branches cover kotlinx.serialization descriptor
 * building, DataStore migration and corruption recovery, collection-style toString pieces, and
 * screen actions such as reloading lists, showing dialogs or opening pages. Several serialization
 * branches read library-private fields through privateField at the end of the file. Nothing is
 * checked when an instance is built, so a capture, case number or argument of the wrong type fails
 * only when invoke casts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.callbacks

import android.content.Context
import android.util.Log
import android.view.View

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration

import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.kakao.sdk.common.json.DateSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.DialogHelper
import kr.co.valratec.activity.authentication.TermActivity
import kr.co.valratec.activity.home.fragment.FetchMyRequestsDialogListener
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.activity.fenvinia.FenviNiaSubModelListFragment
import kr.co.valratec.activity.fenvinia.adapter.MyCarBrandListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarModelListAdapter
import kr.co.valratec.activity.fenvinia.adapter.MyCarYearListAdapter
import kr.co.valratec.activity.tire.TireShopInfoActivity
import kr.co.valratec.activity.tire.TireShopInfoAppInitListener
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.presentation.mvi.view.myinfonav.WebViewDevModeDisposeEffect
import kr.co.valratec.presentation.mvvm.view.TireReservationLocationOffListener

/**
 * capture is the value the branch works on, and caseIndex chooses the branch; any index outside 0
 * to 22, such as -1 or 23, falls to the last branch, which treats capture as a function taking a
 * View.
 */
class LambdaDispatcher(val capture: Any?, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Wraps a no-argument function as case 2, so the argument is ignored and the function's own
     * result is returned.
     */
    constructor(function: () -> Any?) : this(function, 2)

    /**
     * Stored as case 11, which reaches the activity through the listener itself.
     */
    constructor(listener: TireReservationLocationOffListener, activity: ValratecBaseActivity) : this(listener, 11)

    /**
     * Side-effect branches return Unit and the rest return a built value; cases 0, 2, 10, 11, 12,
     * 14 and 18 to 21 never read p1.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The element type of the list is not checked at runtime, only that it is a
                // SnapshotStateList.
                val devModeErrorList = capture as SnapshotStateList<String>
                WebViewDevModeDisposeEffect(devModeErrorList)
            }
            1 -> {
                val level = p1 as String
                val errorCollector = capture as ArrayList<String>
                // The captured list is changed in place, so whoever holds the same list sees each
                // appended string.
                errorCollector += level
                Unit
            }
            2 -> {
                val func = capture as Function0<*>
                func()
            }
            3 -> {
                val additionalClassAnnotationsBuilder = p1 as ClassSerialDescriptorBuilder
                // Sets the class-level annotations of the descriptor being built to none.
                additionalClassAnnotationsBuilder.annotations = emptyList()
                Unit
            }
            4 -> {
                val transformerSerializerBuilder = p1 as ClassSerialDescriptorBuilder
                // Builds a two-element layout, "type" as a string and "value" as a contextual
                // descriptor named after the base class, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>"; a class with no simple name puts the
                // text null there.
                transformerSerializerBuilder.element(
                    "type",
                    String.serializer().descriptor,
                    annotations = emptyList()
                )
                // After both elements exist, the serializer's private _annotations list becomes
                // the descriptor's class annotations, and the branch returns Unit from that
                // assignment.
                val polymorphicSerializer = capture as PolymorphicSerializer<*>
                transformerSerializerBuilder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${polymorphicSerializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    ),
                    annotations = emptyList()
                )
                (privateField(polymorphicSerializer, PolymorphicSerializer::class.java, "_annotations") as List<Annotation>).let { annotations ->
                    transformerSerializerBuilder.annotations = annotations
                }
            }
            5 -> {
                val i = p1 as Int
                val serialDescriptor1 = capture as SerialDescriptorImpl
                // Describes one element as name and serial name, so element "id" with an Int
                // descriptor gives "id: kotlin.Int".
                serialDescriptor1.getElementName(i) + ": " + serialDescriptor1.getElementDescriptor(i).serialName
            }
            6 -> {
                val specificTypeToStringBuilder = p1 as ClassSerialDescriptorBuilder
                val objectSerializer = capture as ObjectSerializer<*>
                // Copies the object serializer's private annotations onto the descriptor being
                // built.
                specificTypeToStringBuilder.annotations = privateField(objectSerializer, ObjectSerializer::class.java, "_annotations") as List<Annotation>
                Unit
            }
            7 -> {
                val elementIndex = p1 as Int
                val pluginGeneratedSerialDescriptor = capture as PluginGeneratedSerialDescriptor
                // Same "name: serialName" text as case 5, for plugin-generated descriptors.
                pluginGeneratedSerialDescriptor.getElementName(elementIndex) + ": " + pluginGeneratedSerialDescriptor.getElementDescriptor(elementIndex).serialName
            }
            8 -> {
                val triTypeNameBuilder = p1 as ClassSerialDescriptorBuilder
                val tripleSerializer = capture as TripleSerializer<*, *, *>
                // Elements are added in order first, second, third, so their indices are 0, 1 and
                // 2, each with the descriptor of the matching private serializer.
                triTypeNameBuilder.element(
                    "first",
                    (privateField(tripleSerializer, TripleSerializer::class.java, "aSerializer") as KSerializer<*>).descriptor,
                    annotations = emptyList()
                )
                triTypeNameBuilder.element(
                    "second",
                    (privateField(tripleSerializer, TripleSerializer::class.java, "bSerializer") as KSerializer<*>).descriptor,
                    annotations = emptyList()
                )
                triTypeNameBuilder.element(
                    "third",
                    (privateField(tripleSerializer, TripleSerializer::class.java, "cSerializer") as KSerializer<*>).descriptor,
                    annotations = emptyList()
                )
            }
            9 -> {
                val context = p1 as Context
                val javaDataStorage = capture as JavaDataStorage
                // The storage's private name field names the SharedPreferences file whose contents
                // are migrated into DataStore; the one-element list fits the Context-to-migrations
                // shape that DataStore takes.
                val sharedName = privateField(javaDataStorage, JavaDataStorage::class.java, "name") as String
                listOf(SharedPreferencesMigration(context, sharedName))
            }
            10 -> {
                // Returns the captured serializer unchanged, whatever the argument.
                capture as DateSerializer
            }
            11 -> {
                val listener = capture as TireReservationLocationOffListener
                val activity = listener.activity
                // Centers on the activity's default position, reading it from the activity at call
                // time.
                activity.moveToLocation(true, activity.defaultLatLng)
                Unit
            }
            12 -> {
                val dialogHelper = capture as DialogHelper
                val activity = dialogHelper.activity
                // Uses the activity held by the helper, not one passed to invoke.
                ValratecActivityManager.openHappytalk(activity)
                Unit
            }
            13 -> {
                val it = p1 as TermModel.Term
                val activity = capture as TermActivity
                // A missing URL becomes an empty string, so the call always gets a non-null URL.
                ValratecActivityManager.startSignUpTermsWebView(
                    it.typeName,
                    it.url ?: "",
                    activity
                )
                Unit
            }
            14 -> {
                val fragment = capture as MyRequestsNonRepairNavFragment
                // With no attached activity, or one of another type, the safe call skips the whole
                // dialog, and getString is never evaluated.
                val activity = fragment.activity as? ValratecBaseActivity
                activity?.showTwoButtonDialog(
                    "일시적인 오류가 생겼어요",
                    fragment.getString(R.string.usage_history_load_erro_message),
                    null,
                    "확인",
                    null,
                    FetchMyRequestsDialogListener(fragment)
                )
                Unit
            }
            15 -> {
                val error = p1 as CorruptionException
                // The corrupted data is logged at warning level and replaced by a fresh session
                // with its other two fields null, which becomes the stored value in place of the
                // corrupted one.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", error)
                val sessionDataSerializer = capture as SessionDataSerializer
                SessionData(sessionDataSerializer.sessionGenerator.generateNewSession(null), null, null)
            }
            16 -> {
                // The identity check keeps a collection that contains itself from recursing; a
                // null element prints as "null".
                if (p1 === capture)
                    "(this Collection)"
                else
                    p1.toString()
            }
            17 -> {
                // Formats one entry as key=value, so key "a" with value 1 gives "a=1", and the map
                // itself as key or value prints "(this Map)"; the early return gives invoke the
                // same string result.
                val e = p1 as Map.Entry<*, *>
                val m = capture as AbstractMap<*, *>
                val sb = StringBuilder()
                val key = e.key
                if (key === m) {
                    sb.append("(this Map)")
                } else {
                    sb.append(key as Any?)
                }
                sb.append('=')
                e.value.let {
                    if (it === m)
                        sb.append("(this Map)")
                    else sb.append(it)
                }
                return sb.toString()
            }
            18 -> {
                val fragment = capture as FenviNiaSubModelListFragment
                // Only an explicit false registers the car. Both true and null fall through to
                // showing the last error again.
                if (fragment.viewModel.isRequestFailed.value == false) {
                    fragment.viewModel.registerMyCar()
                } else {
                    fragment.viewModel.showErrorMessage(null)
                }
                Unit
            }
            19 -> {
                val adapter = capture as MyCarBrandListAdapter
                // Reloads the brand list through the adapter's view model.
                adapter.viewModel.loadBrandList()
                Unit
            }
            20 -> {
                val adapter = capture as MyCarModelListAdapter
                // Brand id and year are read from the view model at the moment of the call, not
                // when the callback was made.
                adapter.viewModel.loadModelList(adapter.viewModel.brandId, adapter.viewModel.year)
                Unit
            }
            21 -> {
                val adapter = capture as MyCarYearListAdapter
                // The maker name is likewise read from the view model at call time.
                adapter.viewModel.loadBrandYearList(adapter.viewModel.makerName)
                Unit
            }
            22 -> {
                // false does nothing; true requests app init data with a listener pairing the
                // captured screen and the current activity, which must be a ValratecBaseActivity
                // or the cast fails.
                val isLoaded = p1 as Boolean
                if (isLoaded) {
                    val currentActivity = ValratecApplication.currentActivity as ValratecBaseActivity
                    PreloadableDataController.instance
                        .getAppInitData(TireShopInfoAppInitListener(capture as TireShopInfoActivity, currentActivity))
                }
                Unit
            }
            else -> {
                // Fallback for every other index: the argument must be a View, and the captured
                // function's result is dropped in favour of Unit.
                val callback = p1 as View
                val func = capture as Function1<View, *>
                func(callback)
                Unit
            }
        }
    }
}

// A library's private field, read by its name on the class that declares it.
private fun privateField(owner: Any, declaringClass: Class<*>, name: String): Any? =
    declaringClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
