/*
 * Runs one of three static hooks by mode: a Braze in-app message wrapper call, an AppsFlyer SDK
 * call, or a static field read.
 */
package app.inappmessage;

import com.appsflyer.internal.AFj1sSDK;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class CleanupRunnable implements Runnable {
    public final int mode;

    public CleanupRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DefaultInAppMessageViewWrapper.a();
                return;
            case 1:
                AFj1sSDK.a();
                return;
            default:
                // The field is read and discarded, and nothing else runs for this mode.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
