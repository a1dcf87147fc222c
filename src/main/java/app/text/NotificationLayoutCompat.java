/*
 * Groups static pass-throughs to platform APIs for notification channels, job constraints,
 * receiver registration, canvas clipping, strict-mode policy and text justification. Each method
 * only forwards its arguments.
 */
package app.text;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.text.StaticLayout;

import bo.app.u$k;

public abstract class NotificationLayoutCompat {
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requires) {
        builder.setRequiresStorageNotLow(requires);
    }
    public static NotificationChannel createDefaultChannel() {
        // The channel id and display name are fixed, with importance 3, which is
        // `IMPORTANCE_DEFAULT`.
        return new NotificationChannel("dft_channel_id", "전체 알림", 3);
    }
    public static NotificationChannel createGeolocatorChannel(String name) {
        // Importance 0 is `IMPORTANCE_NONE`, and the caller supplies the display name.
        return new NotificationChannel("geolocator_channel_01", name, 0);
    }

    public static void noOp() { }
    public static void hideOnLockscreen(NotificationChannel channel) {
        // `VISIBILITY_PRIVATE` still shows the notification on the lock screen but hides its
        // contents.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean requires) {
        builder.setRequiresBatteryNotLow(requires);
    }

    public static void registerNotExportedReceiver(Context context, u$k receiver, IntentFilter filter) {
        // With `RECEIVER_NOT_EXPORTED`, broadcasts from other apps do not reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
