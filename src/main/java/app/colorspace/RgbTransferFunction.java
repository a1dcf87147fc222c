package app.colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

/**
 * Transfer functions of a Compose RGB color space, clamped to its value range.
 */
public final class RgbTransferFunction implements DoubleFunction {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Rgb space;

    public /* synthetic */ RgbTransferFunction(Rgb rgb, int i) {
        this.mode = i;
        this.space = rgb;
    }

    @Override
    public final double invoke(double value) {
        Rgb rgb = this.space;
        // Mode 0 clamps the output of k into [e, f]. Any other mode clamps the input into [e, f]
        // before applying n. coerceIn throws if e exceeds f.
        switch (mode) {
            case 0:
                return RangesKt.coerceIn(rgb.k.invoke(value), rgb.e, rgb.f);
            default:
                return rgb.n.invoke(RangesKt.coerceIn(value, rgb.e, rgb.f));
        }
    }
}
