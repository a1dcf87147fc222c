/*
 * One function object whose kind, fixed at construction, picks which of many unrelated
 * single-argument operations invoke runs. These are iterator and identity helpers, coroutine
 * dispatcher lookups, descriptor building for JSON element variants, JSON entry formatting, Rx
 * error filtering, web view parameters, a session-config corruption fallback, app event handling
 * and toasts. Each branch casts p1 to the type it expects, so a mismatched argument throws
 * ClassCastException. Kinds outside 0 to 16 fall through to a debug log of a nullable Throwable.
 * The private defer helper supplies the lazily resolved descriptors used by kind 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session.lambda

import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import app.action.ValueSupplier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.json.internal.printQuoted
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.valratec_utils.communicator.EventObject
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LoginController
import kr.co.valratec.widget.dialog.ValratecDialog

// Wraps a descriptor supplier so the descriptor is only resolved on first use
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
private fun defer(deferred: Function0<*>): SerialDescriptor = object : SerialDescriptor {

    // The supplier runs once, on first access to any member, since lazy is synchronized by
    // default. A result that is not a SerialDescriptor throws ClassCastException at that first
    // access, not when defer is called.
    private val original: SerialDescriptor by lazy { deferred.invoke() as SerialDescriptor }

    override val serialName: String get() = original.serialName

    override val kind: SerialKind get() = original.kind

    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

}

class EventActionFunction(

    val kind: Int) :

    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        when (this.kind) {

            0 -> {

                val receiver = p1 as Sequence<*>

                return receiver.iterator()

            }

            1 -> {

                return p1

            }

            2 -> {

                val instance = p1

                // Returns true only when the argument is null.
                return instance == null

            }

            3 -> {

                val obj = p1 as CoroutineContext.Element

                // The safe cast returns null for an element that is not a CoroutineDispatcher, but
                // p1 must still be a CoroutineContext.Element.
                return obj as? CoroutineDispatcher

            }

            4 -> {

                val obj = p1 as CoroutineContext.Element

                // A dispatcher that is not executor-backed yields null here.
                return obj as? ExecutorCoroutineDispatcher

            }

            5 -> {

                // Only checks the type; the builder gets no elements.
                p1 as ClassSerialDescriptorBuilder

                return Unit

            }

            6 -> {

                val receiver = p1 as ClassSerialDescriptorBuilder

                val emptyList = emptyList<Annotation>()

                // Elements are added in this order, so indices 0 to 4 are JsonPrimitive, JsonNull,
                // JsonLiteral, JsonObject and JsonArray. Every descriptor is deferred, so no
                // supplier runs while the builder is filled.
                receiver.element("JsonPrimitive", defer(ValueSupplier(1)), emptyList)

                receiver.element("JsonNull", defer(ValueSupplier(2)), emptyList)

                // The library's own (file-private) JsonLiteral serializer gives the descriptor.
                receiver.element("JsonLiteral", defer { (Class.forName("kotlinx.serialization.json.JsonLiteralSerializer").getField("INSTANCE").get(null) as KSerializer<*>).descriptor }, emptyList)

                receiver.element("JsonObject", defer(ValueSupplier(3)), emptyList)

                receiver.element("JsonArray", defer(ValueSupplier(4)), emptyList)

                return Unit

            }

            7 -> {

                // The key must be a String and the value a JsonElement. For example, key a with
                // JsonPrimitive(1) gives "a":1.
                val instance = p1 as Map.Entry<*, *>

                val key = instance.key as String

                val value = instance.value as JsonElement

                val output = StringBuilder()

                output.printQuoted(key)

                // The result is the key as printQuoted wrote it, then ':', then the value's
                // toString().
                val value0 = output.append(':').append(value).toString()

                return value0

            }

            8 -> {

                val throwable = p1 as Throwable

                // An UndeliverableException is unwrapped to its cause. If that cause is null, the
                // when falls to else and the error is dropped.
                var cause = if (throwable is UndeliverableException) throwable.cause else throwable

                // IO, socket and interrupt errors are dropped. NullPointerException,
                // IllegalArgumentException and IllegalStateException go to the current thread's
                // uncaught-exception handler, if one is set. Anything else is dropped.
                when (cause) {

                    is IOException,

                    is SocketException,

                        -> {

                    }

                    is InterruptedException,

                        -> {

                    }

                    is NullPointerException,

                    is IllegalArgumentException,

                        -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(

                        Thread.currentThread(),

                        cause

                    )

                    is IllegalStateException,

                        -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(

                        Thread.currentThread(),

                        cause

                    )

                    else -> {

                    }

                }

                return Unit

            }

            9 -> {

                val url = p1 as String

                // The title is the URL string itself, and both back and close buttons are shown.
                var params = WebViewParams()

                params.title = url

                params.showBackButton = true

                params.showCloseButton = true

                return params

            }

            10 -> {

                // Only checks the type, as do kinds 11 and 12 for View.
                p1 as ValratecDialog

                return Unit

            }

            11 -> {

                p1 as View

                return Unit

            }

            12 -> {

                p1 as View

                return Unit

            }

            13 -> {

                val throwable = p1 as CorruptionException

                // Logs a warning, then returns SessionConfigsSerializer.defaultValue.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", throwable)

                return SessionConfigsSerializer.defaultValue

            }

            14 -> {

                var event = p1 as EventObject

                // Branches on appEvent's ordinal, so reordering that enum's constants changes
                // which branch runs. Ordinal 0 and ordinals above 4 do nothing.
                when (event.appEvent.ordinal) {

                    1, 4 -> {

                        val activity = ValratecApplication.currentActivity

                        if (activity != null) {

                            // For ordinals 1 and 4, the forced logout runs before the local
                            // logout, and only then a long toast whose text depends on whether the
                            // ordinal is 1 or 4. With no current activity, none of this happens.
                            ValratecActivityManager.handleForcedLogout(activity)

                            LoginController.processLocalLogout(null)

                            when (event.appEvent.ordinal) {

                                1 -> activity.showLongToast("인증에 문제가 발생하였습니다. 다시 로그인 해주세요.")

                                else -> activity.showLongToast("다른 기기에서 로그인 되었습니다.")

                            }

                        }

                    }

                    2 -> {

                        // no navigation key is ever supplied here, so this path always throws
                        if (ValratecApplication.currentActivity != null) {

                            throw NullPointerException()

                        }

                    }

                    3 -> {

                        val firebaseCrashlyticsError = event.firebaseCrashlyticsError

                        // A null firebaseCrashlyticsError records nothing.
                        if (firebaseCrashlyticsError != null) {

                            FirebaseCrashlytics.getInstance().recordException(firebaseCrashlyticsError)

                        }

                    }

                }

                return Unit

            }

            15 -> {

                if (p1 as Boolean) {

                    // p1 must be a non-null Boolean. False, or no current activity, does nothing;
                    // otherwise the tire list starts with both extra arguments null.
                    ValratecApplication.currentActivity?.let { ValratecActivityManager.startTireList(it, null, null) }

                }

                return Unit

            }

            16 -> {

                val content = p1 as String

                // Empty or whitespace-only text shows no toast.
                if (!content.isBlank()) {

                    ValratecApplication.currentActivity?.let { it.showLongToast(content) }

                }

                return Unit

            }

            else -> {

                // p1 may be null, and then nothing is logged, but a non-Throwable argument still
                // throws ClassCastException.
                val errorThrowable = p1 as Throwable?

                if (errorThrowable != null) {

                    ValratecLog.logDebug("KaKao 로그아웃 실패. SDK에서 토큰 삭제됨 : $errorThrowable")

                }

                return Unit

            }

        }

    }

}
