/*
 * Static one-call wrappers around Android overloads that take typed arguments: application-info
 * flags, typed parcelable extras and back-invoked callback registration. These overloads exist
 * only on newer Android releases, so callers must check the API level before calling.
 */
package app.compat2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kr.co.valratec.domain.model.TireModel;

/**
 * Platform utilities that were introduced in newer Android API levels.
 */
public abstract class PlatformIntents {
    /**
     * Wraps GET_META_DATA in the long-based flags object that the newer PackageManager queries
     * expect.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(
                (long) PackageManager.GET_META_DATA);
    }

    /**
     * Returns null when the extra is absent or is not a RentalReqParamsResponse.
     */
    public static Object getTireRentalParams(Intent intent) {
        return intent.getParcelableExtra("KEY_TIRE_RENTAL_PARAMS", TireModel.RentalReqParamsResponse.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /**
     * Reads the component the user picked in a chooser, or null if none was recorded.
     */
    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }
}
