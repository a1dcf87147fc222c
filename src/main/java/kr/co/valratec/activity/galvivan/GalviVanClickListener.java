/*
 * Handles a click on the car button by marking the fragment's view model as loading, logging one
 * event name to Amplitude, AppsFlyer and Firebase, and then launching the view model's makeMyCar
 * suspend call with the clicked view. The loading flag is posted before anything else. The work
 * runs in the view model's own coroutine scope, so it outlives the click and is tied to that view
 * model's lifetime.
 */
package kr.co.valratec.activity.galvivan;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.amplitude.api.Amplitude;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class GalviVanClickListener implements View.OnClickListener {
    public final GalviVanFragment fragment;

    public GalviVanClickListener(GalviVanFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GalviVanMainViewModel viewModel;
        (viewModel = this.fragment.getViewModel()).isLoading().postValue(Boolean.TRUE);
        String eventName = "Click_MyCar_Auto";
        Amplitude.getInstance().logEvent(eventName, null);
        // AppsFlyer and Firebase need the application context, so they are skipped when the view
        // or either context is null, while Amplitude is always logged.
        if (view != null) {
            Context viewContext = view.getContext();
            if (viewContext != null) {
                Context context = viewContext.getApplicationContext();
                if (context != null) {
                    AppsFlyerLib.getInstance().logEvent(context, eventName, null);

                    FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
                }
            }
        }

        // An empty extra context and DEFAULT start mean the coroutine uses the scope's own
        // dispatcher and is scheduled immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                // Uses the same view model instance that received the loading flag above, and
                // passes the clicked view through unchanged.
                return viewModel.makeMyCar(view, continuation);
            }
        });
    }
}
