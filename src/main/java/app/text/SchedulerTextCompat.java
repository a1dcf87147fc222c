/*
 * Static pass-throughs for a namespaced job scheduler, grapheme segment finding, cursor anchor
 * line bounds, and an unchecked cast to `SegmentFinder`.
 */
package app.text;

import android.app.job.JobScheduler;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class SchedulerTextCompat {
    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        // The returned scheduler only sees and schedules jobs in this fixed namespace.
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }
    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }
    public static SegmentFinder asSegmentFinder(Object finder) {
        // Throws `ClassCastException` when the argument is not a `SegmentFinder`.
        return (SegmentFinder)finder;
    }
    public static void noOp() {
    }
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
