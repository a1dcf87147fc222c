/*
 * Dialog cancel handler with no state: it only dismisses the dialog it was clicked on.
 */
package kr.co.valratec.activity;

import kr.co.valratec.widget.dialog.ValratecDialog;

class NoticePushCancelListener implements ValratecDialog.OnClickListener {
    public NoticePushCancelListener() {
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        valratecDialog.dismiss(true);
    }
}
