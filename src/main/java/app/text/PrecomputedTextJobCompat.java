/*
 * Static pass-throughs for precomputed-text parameters, job scheduling constraints and line
 * spacing in static layouts.
 */
package app.text;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class PrecomputedTextJobCompat {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        // Always passes true, so callers cannot clear the flag through this method.
        builder.setImportantWhileForeground(true);
    }
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        // Always enables fallback-font line spacing for the builder.
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
