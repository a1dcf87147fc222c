/*
 * Static pass-throughs that create a bitmap with an explicit color space, build a locale language
 * range and turn on autofill for a Flutter view. None of them keeps state.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

import io.flutter.embedding.android.FlutterView;

import java.util.Locale;

public abstract class GraphicsHelper {
    public static Bitmap createBitmap(int w, int h, Bitmap.Config config, ColorSpace cs) {
        // Null display metrics and hasAlpha true are passed, so the bitmap has an alpha channel
        // and no density-based scaling.
        return Bitmap.createBitmap(null, w, h, config, true, cs);
    }

    /**
     * The LanguageRange constructor throws IllegalArgumentException for an ill-formed range tag.
     */
    public static Locale.LanguageRange createLanguageRange(String tag) {
        return new Locale.LanguageRange(tag);
    }

    public static void doNothing() {
    }

    public static void enableAutofill(FlutterView view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
