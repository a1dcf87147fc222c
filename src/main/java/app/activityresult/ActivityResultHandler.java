/*
 * Routes activity results to handlers on ValratecBaseActivity, choosing by the mode fixed at
 * construction. It also serves as an Rx Consumer that logs a failed app-init call and hides the
 * loading dialog. Mode 0 takes a map of permission results and then calls or dials the activity's
 * pending call number. Modes 1 to 6 and the default each pass an ActivityResult to one activity
 * method.
 */
package app.activityresult;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

import kr.co.valratec.activity.ValratecBaseActivity;
import kr.co.valratec.valratec_utils.utils.ValratecLog;
import kr.co.valratec.valratec_utils.utils.PermissionUtil;
import kr.co.valratec.controller.PreloadableDataController;

/**
 * Acts both as an activity-result callback routed by mode and as an Rx error consumer. The second
 * constructor fixes mode to 8, which onActivityResult sends to the default branch.
 */
public final class ActivityResultHandler<T> implements ActivityResultCallback<T>, Consumer {
    /**
     * Picks the branch in onActivityResult: 0 to 6 have their own cases, and any other value,
     * negatives included, goes to the default.
     */
    public final int mode;
    public final kr.co.valratec.activity.ValratecBaseActivity activity;

    public ActivityResultHandler(int i, kr.co.valratec.activity.ValratecBaseActivity valratecBaseActivity) {
        this.mode = i;
        this.activity = valratecBaseActivity;
    }

    @Override
    public void accept(Object obj) {
        // The cast expects only Throwables from the Rx chain; any other object throws
        // ClassCastException before anything is logged.
        Throwable th = (Throwable) obj;
        PreloadableDataController controller = PreloadableDataController.getInstance();
        ValratecLog.INSTANCE.logDebug("ERROR: getAppInit failed: " + th);
        ValratecBaseActivity valratecBaseActivity = this.activity;
        // Only this path tolerates a null activity; onActivityResult dereferences it directly.
        if (valratecBaseActivity != null) {
            valratecBaseActivity.dismissLoadingDialog();
        }
    }

    @Override
    public void onActivityResult(T obj) {
        ValratecBaseActivity valratecBaseActivity = this.activity;
        // Each branch casts the result, so T must match: case 0 needs a Map and the others an
        // ActivityResult, or a ClassCastException is thrown.
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                // Any denied entry sends the number to the dialer. An empty map has no FALSE
                // value, so it takes the direct-call path. Example: {CALL_PHONE=true} goes on
                // below, {CALL_PHONE=false} goes to dialPhoneNumber.
                if (!map.containsValue(Boolean.FALSE)) {
                    String str = valratecBaseActivity.getPendingCallNumber();
                    // A null or empty pending number ends here with no call and no dial.
                    if (str != null && !str.isEmpty()) {
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse(valratecBaseActivity.getPendingCallNumber()));
                        // Even with every requested permission granted, CALL_PHONE is checked
                        // again; without it the number goes to the dialer.
                        if (PermissionUtil.INSTANCE.hasPermission(valratecBaseActivity.getApplicationContext(), "android.permission.CALL_PHONE")) {
                            valratecBaseActivity.startActivity(intent);
                            return;
                        } else {
                            valratecBaseActivity.dialPhoneNumber(valratecBaseActivity.getPendingCallNumber());
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    valratecBaseActivity.dialPhoneNumber(valratecBaseActivity.getPendingCallNumber());
                    return;
                }
            case 1:
                valratecBaseActivity.onPermissionResult((ActivityResult) obj);
                return;
            case 2:
                valratecBaseActivity.onResultLauncher8((ActivityResult) obj);
                return;
            case 3:
                valratecBaseActivity.onResultLauncher7((ActivityResult) obj);
                return;
            case 4:
                valratecBaseActivity.onResultLauncher2((ActivityResult) obj);
                return;
            case 5:
                valratecBaseActivity.onResultLauncher6((ActivityResult) obj);
                return;
            case 6:
                valratecBaseActivity.onResultLauncher1((ActivityResult) obj);
                return;
            default:
                valratecBaseActivity.onResultLauncher3((ActivityResult) obj);
                return;
        }
    }

    public ActivityResultHandler(PreloadableDataController.ITechshopTechshopUserKeyDataListener iTechshopTechshopUserKeyDataListener, kr.co.valratec.activity.ValratecBaseActivity valratecBaseActivity) {
        this.mode = 8;
        this.activity = valratecBaseActivity;
    }
}
