/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator. The double is boxed, passed to the function,
 * and the result is read back through Number, so the function must return a Number.
 */
package app.render;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class UnaryDoubleOperator implements DoubleUnaryOperator {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function1 function;

    public /* synthetic */ UnaryDoubleOperator(int i, Function1 function) {
        this.mode = i;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (mode) {
            case 0:
                // A non-Number result throws ClassCastException here.
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
