/*
 * A Runnable that performs one action on a single view, chosen by its code. Codes 0 and 1 show the
 * soft keyboard, 2 requests focus, and every other code sets or clears the selected state.
 */
package app.ui.actions;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

// Runs one of several small actions on the captured view, chosen by the action code.
public final class ViewActionRunnable implements Runnable {
    /**
     * Selects the branch in run; fixed at construction.
     */
    public final int action;
    public final View view;

    public ViewActionRunnable(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        switch (this.action) {
            case 0:
                ((InputMethodManager) view.getContext().getSystemService(InputMethodManager.class)).showSoftInput(view, 1);
                return;
            case 1:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 2:
                view.requestFocus();
                return;
            // Codes 3 and 5 both select, while 4 and the default both deselect, so any code
            // outside 0 to 5, including negative ones, deselects.
            case 3:
                view.setSelected(true);
                return;
            case 4:
                view.setSelected(false);
                return;
            case 5:
                view.setSelected(true);
                return;
            default:
                view.setSelected(false);
                return;
        }
    }
}
