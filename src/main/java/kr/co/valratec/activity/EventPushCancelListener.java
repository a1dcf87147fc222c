/*
 * A dialog click listener that only dismisses the dialog, passing true, and opens nothing.
 */
package kr.co.valratec.activity;

import kr.co.valratec.widget.dialog.ValratecDialog;

class EventPushCancelListener implements ValratecDialog.OnClickListener {
    public EventPushCancelListener() {
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        valratecDialog.dismiss(true);
    }
}
