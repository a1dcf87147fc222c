/*
 * Runs the activity's one-time Hilt injection as soon as a context becomes available, before
 * subclass onCreate code can use injected members.
 */
package kr.co.valratec.activity.estimation.box;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RepairAfterGalleryActivity$1 implements OnContextAvailableListener {
    public final Hilt_RepairAfterGalleryActivity activity;

    public Hilt_RepairAfterGalleryActivity$1(Hilt_RepairAfterGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_RepairAfterGalleryActivity activity = this.activity;
        // The flag is set first, so any later context callback on the same instance skips the
        // component lookup.
        if (!activity.injected) {
            activity.injected = true;
            RepairAfterGalleryActivity_GeneratedInjector injector = (RepairAfterGalleryActivity_GeneratedInjector) activity.generatedComponent();
            // The injector declares no members, so only its presence is checked.
            injector.getClass();
        }
    }
}
