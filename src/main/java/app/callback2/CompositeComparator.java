/*
 * A `Comparator` whose behaviour depends on `mode`: 0 delegates to a two-argument function, and
 * any other value compares by a list of key selectors in turn.
 */
package app.callback2;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeComparator implements Comparator {
    public final int mode;
    public final Object source;

    /**
     * For mode 0, `selectors` must be a `Function2` returning a `Number`; for other modes it must
     * be a `Function1` array, or `compare` throws a `ClassCastException`.
     */
    public CompositeComparator(Object selectors, int i) {
        this.mode = i;
        this.source = selectors;
    }

    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                Comparator[] comparatorArr = AndroidComposeViewAccessibilityDelegateCompat_androidKt.a;
                // The function's numeric result is narrowed to `int`, so its sign decides the
                // order.
                return ((Number) ((Function2) this.source).invoke(a, b)).intValue();
            default:
                int i = 0;
                for (Function1 function1 : (Function1[]) this.source) {
                    // The first selector giving a non-zero result wins. For example, keys (1, 5)
                    // against (1, 3) give 0, then positive. An empty array yields 0, and
                    // `compareValues` orders null before any value.
                    i = ComparisonsKt.compareValues((Comparable) function1.invoke(a), (Comparable) function1.invoke(b));
                    if (i != 0) {
                        break;
                    }
                }
                return i;
        }
    }
}
