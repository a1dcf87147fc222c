package app.colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Pure gamma transfer function and its inverse; negative input is treated as zero.
 */
public final class GammaFunction implements DoubleFunction {
    public final /* synthetic */ int mode;
    public final /* synthetic */ double gamma;

    public /* synthetic */ GammaFunction(double gamma, int i) {
        this.mode = i;
        this.gamma = gamma;
    }

    @Override
    public final double invoke(double value) {
        // Mode 0 raises to 1/gamma. With gamma 2.2, 0.5 gives about 0.73. Any other mode raises to
        // gamma, so 0.5 gives about 0.22.
        switch (mode) {
            case 0:
                // Clamped because Math.pow of a negative base with a fractional exponent yields
                // NaN.
                if (value < 0.0d) {
                    value = 0.0d;
                }
                return Math.pow(value, 1.0d / this.gamma);
            default:
                if (value < 0.0d) {
                    value = 0.0d;
                }
                return Math.pow(value, this.gamma);
        }
    }
}
