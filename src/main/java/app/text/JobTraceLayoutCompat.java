/*
 * Static pass-throughs that set a job's trace tag and turn off bounds-based width in a static
 * layout builder.
 */
package app.text;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class JobTraceLayoutCompat {
    public static void setTraceTag(JobInfo.Builder builder, String tag) {
        builder.setTraceTag(tag);
    }

    public static void setUseBoundsForWidthFalse(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
