/*
 * Evaluates one of eight transfer curves, chosen by the mode fixed at construction, reading the
 * coefficients a to g from the held TransferParameters on every call. Modes 2 and 3 compute a
 * piecewise curve directly, using a power segment at or above threshold e and a linear segment
 * below it. Mode 6 and the default compute the inverses of modes 2 and 3. Modes 0, 1, 4 and 5 pass
 * the parameters and value to ColorSpaces helpers and return their result unchanged.
 */
package app.colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Parametric transfer functions built from a set of transfer parameters.
 */
public final class TransferParametersFunction implements DoubleFunction {
    public final /* synthetic */ int mode;
    public final /* synthetic */ TransferParameters parameters;

    public /* synthetic */ TransferParametersFunction(TransferParameters transferParameters, int i) {
        this.mode = i;
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double value) {
        double pow;
        TransferParameters transferParameters = this.parameters;
        switch (mode) {
            case 0:
                float[] ignored0 = ColorSpaces.a;
                return ColorSpaces.a(transferParameters, value);
            case 1:
                float[] ignored1 = ColorSpaces.a;
                return ColorSpaces.c(transferParameters, value);
            case 2:
                // Example with a=2, b=1, c=0, d=0.5, e=1: an input of 3 gives (1*3+0)^2 = 9, and
                // an input of 0.5 is below e, so it gives 0.5*0.5 = 0.25.
                return value >= transferParameters.e ? Math.pow((transferParameters.b * value) + transferParameters.c, transferParameters.a) : transferParameters.d * value;
            case 3:
                // Same split as mode 2, but f is added to the power segment and g to the linear
                // segment.
                if (value >= transferParameters.e) {
                    pow = Math.pow((transferParameters.b * value) + transferParameters.c, transferParameters.a) + transferParameters.f;
                } else {
                    pow = (transferParameters.d * value) + transferParameters.g;
                }
                return pow;
            case 4:
                float[] ignored4 = ColorSpaces.a;
                return ColorSpaces.b(transferParameters, value);
            case 5:
                float[] ignored5 = ColorSpaces.a;
                return ColorSpaces.d(transferParameters, value);
            case 6:
                // Inverts mode 2, so the threshold is e*d, the point where the linear segment
                // meets e. With the mode 2 example values the threshold is 0.5: an input of 9
                // gives (9^(1/2) - 0)/1 = 3, and 0.25 gives 0.25/0.5 = 0.5.
                return value >= transferParameters.e * transferParameters.d ? (Math.pow(value, 1.0d / transferParameters.a) - transferParameters.c) / transferParameters.b : value / transferParameters.d;
            default:
                // Inverts mode 3: the f or g offset is subtracted first, and then the same steps
                // as mode 6 run.
                return value >= transferParameters.e * transferParameters.d ? (Math.pow(value - transferParameters.f, 1.0d / transferParameters.a) - transferParameters.c) / transferParameters.b : (value - transferParameters.g) / transferParameters.d;
        }
    }
}
