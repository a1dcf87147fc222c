/*
 * Runs a stored action, choosing how by `kind`: kinds 5 to 7 hand the action to a static helper
 * `b`, and every other kind calls it directly.
 */
package app.callback2;

import android.os.Handler;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Function0 action;

    public DispatchRunnable2(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }
    @Override
    public final void run() {
        Function0 action = this.action;
        // Kinds 7, 6 and 5 map to helpers `h`, `i` and `g` respectively, so the order of the cases
        // is not a numeric pattern.
        switch (this.kind) {
            case 7: com.kakao.ad.c.b.h(action);
                return;
            case 6: com.kakao.ad.c.b.i(action);
                return;
            case 5: com.kakao.ad.c.b.g(action);
                return;
            // Kinds 0 to 4 and the default case all invoke the action on the thread that runs this
            // runnable.
            case 4: action.invoke();
                return;
            case 3: action.invoke();
                return;
            case 2: action.invoke();
                return;
            case 1:
                Function1 function1 = AndroidViewHolder.A;
                action.invoke();
                return;
            case 0:
                action.invoke();
                return;
            default:
                Handler handler = Actual_androidKt.a;
                action.invoke();
                return;
        }
    }
}
