/*
 * Runs one step of FirebaseInstallations on whatever thread executes this Runnable, for the
 * instance given at construction.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int mode;
    public final com.google.firebase.installations.FirebaseInstallations installations;

    public InstallationsRunnable(com.google.firebase.installations.FirebaseInstallations firebaseInstallations, int i) {
        this.mode = i;
        this.installations = firebaseInstallations;
    }

    @Override
    public final void run() {
        com.google.firebase.installations.FirebaseInstallations firebaseInstallations = this.installations;
        // Both branches read the static field m and then call a() on the instance, so the mode
        // does not change what runs.
        switch (this.mode) {
            case 0:
                Object obj = FirebaseInstallations.m;
                firebaseInstallations.a();
                return;
            default:
                Object obj2 = FirebaseInstallations.m;
                firebaseInstallations.a();
                return;
        }
    }
}
