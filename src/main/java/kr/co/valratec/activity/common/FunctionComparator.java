/*
 * Adapts a PhotoOrderComparator, whose invoke returns a boxed Integer, to java.util.Comparator by
 * unboxing that result with intValue.
 */
package kr.co.valratec.activity.common;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final PhotoOrderComparator function;

    public FunctionComparator(PhotoOrderComparator photoOrderComparator) {
        this.function = photoOrderComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((Number) this.function.invoke(first, second)).intValue();
    }
}
