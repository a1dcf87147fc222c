/*
 * String, exception, key and parcel helpers, each self-contained and stateless. The string
 * builders append numbers in decimal form. The exception factories return the exception rather
 * than throw it, so the caller decides where it is thrown.
 */
package app.util;

import android.os.Parcel;

import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.internal.InlineClassHelperKt;

import java.util.Iterator;

import kotlin.KotlinNothingValueException;

/**
 * Shared string, exception and parcel helpers used by compiled Kotlin code.
 */
public abstract class ValueHelpers {
    /**
     * Advances the iterator by one element first, which throws NoSuchElementException if it is
     * exhausted.
     */
    public static ClassCastException createClassCastException(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }

    /**
     * Example: joinIntBetween(5, "[", "]") gives "[5]".
     */
    public static String joinIntBetween(int value, String left, String right) {
        return new StringBuilder(left).append(value).append(right).toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Example: concatInts("size ", "x", 3, 4) gives "size 3x4".
     */
    public static String concatInts(String prefix, String separator, int a, int b) {
        return new StringBuilder(prefix).append(a).append(separator).append(b).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, not only the two appended parts.
     */
    public static String appendWithChar(StringBuilder sb, String text, char suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static KotlinNothingValueException createNothingException(String message) {
        InlineClassHelperKt.c(message);
        return new KotlinNothingValueException(0);
    }

    /**
     * Passes the five values to Key_androidKt.a in argument order.
     */
    public static void checkKeys(int a, int b, int c, int d, int e) {
        Key_androidKt.a(a);
        Key_androidKt.a(b);
        Key_androidKt.a(c);
        Key_androidKt.a(d);
        Key_androidKt.a(e);
    }

    /**
     * A null second value throws NullPointerException on unboxing, after the first int has already
     * been written to the parcel.
     */
    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second);
    }
}
