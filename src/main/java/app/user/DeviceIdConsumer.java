/*
 * Calls onComplete on the UserController.getDeviceInstanceIDDelegate it receives. The mode picks a
 * branch, but every branch makes the same call.
 */
package app.user;

import java.util.function.Consumer;

import kr.co.valratec.controller.UserController;

/**
 * Notifies a device instance ID delegate that it is complete.
 */
public final class DeviceIdConsumer implements Consumer {
    public final /* synthetic */ int mode;

    public /* synthetic */ DeviceIdConsumer(String str, int i) {
        this.mode = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        // Any argument of another type throws ClassCastException before onComplete is reached.
        UserController.getDeviceInstanceIDDelegate delegate = (UserController.getDeviceInstanceIDDelegate) obj;
        switch (i) {
            case 0:
                delegate.onComplete();
                return;
            default:
                delegate.onComplete();
                return;
        }
    }
}
