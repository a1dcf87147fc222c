/*
 * Builds Firebase components for the component container, choosing by mode: 0 a heartbeat
 * controller, 1 a performance component, and any other value a remote-config component. The
 * qualifier names the dependency each factory needs from the container.
 */
package app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentProvider implements ComponentFactory {
    public final int mode;
    public final Qualified qualifier;

    public ComponentProvider(Qualified qualified, int i) {
        this.mode = i;
        this.qualifier = qualified;
    }

    @Override
    public final Object c(ComponentContainer componentContainer) {
        switch (this.mode) {
            case 0:
                // The heartbeat controller is built from the container's Context, a value from the
                // FirebaseApp, the heartbeat consumers and user-agent publisher, and the Executor
                // that the qualifier selects.
                return new DefaultHeartBeatController((Context) componentContainer.get(Context.class), ((FirebaseApp) componentContainer.get(FirebaseApp.class)).d(), componentContainer.c(Qualified.a(HeartBeatConsumer.class)), componentContainer.b(UserAgentPublisher.class), (Executor) componentContainer.e(this.qualifier));
            case 1:
                // Building is left to the registrar, which receives both the qualifier and the
                // container.
                return FirebasePerfRegistrar.b(this.qualifier, componentContainer);
            default:
                return RemoteConfigRegistrar.a(this.qualifier, componentContainer);
        }
    }
}
