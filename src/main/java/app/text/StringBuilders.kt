/*
 * Groups small stateless helpers that build strings with StringBuilder or concatenation, along
 * with a few that compute a size, create a reflected property, record metrics or errors, or read a
 * flag. The helpers do not call one another. Those that take a StringBuilder mutate the caller's
 * builder, and all but appendFourVoid return its whole text. A null String, object or collection
 * passed to append is written as the text "null".
 */
package app.text

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import kotlin.reflect.KMutableProperty1
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

object StringBuilders {

    @JvmStatic
    fun concat(a: String?, b: String?): String {
        // This is Kotlin's nullable String plus, so a null on either side is written as "null".
        // For example, null and "x" give "nullx".
        return a + b
    }

    @JvmStatic
    fun addInts(a: Int, b: Int, c: Int): Int {
        // Adds the varint byte size of a, not a itself. For example, 300 needs 2 bytes, so (300,
        // 5, 1) returns 8.
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c
    }

    @JvmStatic
    fun appendLongAndString(a: Long, s: String?, builder: StringBuilder): String {
        // Returns the builder's entire content, not just the appended part. A builder holding "x",
        // with 5 and "y", gives "x5y".
        return builder.append(a).append(s).toString()
    }

    /**
     * invoke returns an Object, so append writes that object's string form.
     */
    @JvmStatic
    fun appendViewText(a: RecyclerView, builder: StringBuilder): String {
        // The RecyclerView's own (package-private) exception label.
        return builder.append(RecyclerView::class.java.getDeclaredMethod("exceptionLabel").apply { isAccessible = true }.invoke(a)).toString()
    }

    @JvmStatic
    fun concatObject(a: Any?, s: String): String {
        return StringBuilder(s).append(a).toString()
    }

    @JvmStatic
    fun concatFragment(prefix: String, frag: Fragment?, suffix: String?): String {
        return StringBuilder(prefix).append(frag).append(suffix).toString()
    }

    @JvmStatic
    fun concatClass(s: String, c: Class<*>?): String {
        return StringBuilder(s).append(c).toString()
    }

    @JvmStatic
    fun concatStrings(a: String, b: String?): String {
        return StringBuilder(a).append(b).toString()
    }

    /**
     * a + b uses nullable String plus, so a null there becomes "null" before c is appended.
     */
    @JvmStatic
    fun concatThree(a: String?, b: String?, c: String?): String {
        return StringBuilder(a + b).append(c).toString()
    }

    @JvmStatic
    fun concatFive(s1: String, s2: String?, s3: String?, s4: String?, s5: String?): String {
        return StringBuilder(s1 + s2 + s3 + s4).append(s5).toString()
    }

    /**
     * The list is appended before prefix. For example, "a", "!" and [1] give "a[1]!".
     */
    @JvmStatic
    fun concatList(s: String, prefix: String?, list: List<*>?): String {
        return StringBuilder(s).append(list).append(prefix).toString()
    }

    @JvmStatic
    fun concatBuilder(s: String, builder: StringBuilder?): String {
        // The Any? cast selects append(Object), which writes the builder's toString, or "null"
        // when it is null.
        return StringBuilder(s).append(builder as Any?).toString()
    }

    @JvmStatic
    fun appendIntAndChar(a: StringBuilder, b: Int, c: Char): String {
        return a.append(b).append(c).toString()
    }

    @JvmStatic
    fun appendTwo(a: StringBuilder, b: String?, c: String?): String {
        return a.append(b).append(c).toString()
    }

    @JvmStatic
    fun appendFour(a: StringBuilder, b: String?, c: String?, d: String?, e: String?): String {
        return a.append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun appendMap(a: StringBuilder, m: Map<*, *>?, s: String?): String {
        return a.append(m).append(s).toString()
    }

    @JvmStatic
    fun appendClassName(a: ReflectionFactory, c: Class<*>?, builder: StringBuilder): String {
        return builder.append(a.getOrCreateKotlinClass(c)).toString()
    }

    @JvmStatic
    fun formatChecked(args: Array<Any?>, length: Int, format: String, expression: String?): String {
        // copyOf(length) truncates args, or pads them with nulls. Three args with length 2 format
        // only the first two.
        val result = String.format(format, *args.copyOf(length))
        // expression is only the label used if the check fails, and String.format does not return
        // null.
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }

    /**
     * Returns the builder instead of a String, so the caller can keep appending.
     */
    @JvmStatic
    fun newBuilderWithInt(s: String?, b: Int, c: String?, d: String?, e: String?): StringBuilder {
        return StringBuilder(s).append(b).append(c).append(d).append(e)
    }

    @JvmStatic
    fun newBuilderTwo(a: String?, b: String?): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    @JvmStatic
    fun newBuilderThree(a: String?, b: String?, c: String?): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    @JvmStatic
    fun newBuilderFive(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    @JvmStatic
    fun mutableProperty(
        c: Class<*>?,
        name: String?,
        desc: String?,
        flags: Int,
        factory: ReflectionFactory
    ): KMutableProperty1<*, *> {
        // The reference is built from the owner class, name, descriptor and flags, then passed
        // through the factory.
        return factory.mutableProperty1(MutablePropertyReference1Impl(c, name, desc, flags))
    }

    @JvmStatic
    fun finishMetric(
        timer: Timer,
        builder: NetworkRequestMetricBuilder,
        metricBuilder: NetworkRequestMetricBuilder
    ) {
        // The completion time is set on builder, while the error is logged through metricBuilder,
        // which may be a different object.
        builder.setTimeToResponseCompletedMicros(timer.getDurationMicros())
        NetworkRequestMetricBuilderUtil.logError(metricBuilder)
    }

    @JvmStatic
    fun logError(e1: Exception, e2: Exception?) {
        // The two exceptions can differ: e1 is printed locally and e2 is sent to Crashlytics.
        e1.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e2)
    }

    @JvmStatic
    fun appendFourVoid(a: StringBuilder, b: String?, c: String?, d: String?, e: String?) {
        // Nothing is returned, so the caller reads the result from its own builder.
        a.append(b).append(c).append(d).append(e)
    }

    @JvmStatic
    fun getBooleanFlag(flagField: Flags.BooleanFlagField, value: Int, expression: String?): Boolean {
        // Reads this field's flag out of the packed value, and expression labels the not-null
        // check.
        val flag = flagField.get(value)
        Intrinsics.checkNotNullExpressionValue(flag, expression)
        return flag
    }
}
