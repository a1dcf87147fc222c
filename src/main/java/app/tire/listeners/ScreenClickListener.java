/*
 * Handles clicks for fifteen screens and widgets, with the mode picking the cast of the stored
 * target and the action. Modes 0, 9 and the default close activities, modes 2, 3, 6 and 8 dismiss
 * dialogs, pickers or a fragment, and modes 10 to 13 set a view model's maker selection to true.
 * The rest forward the click, hide a Braze in-app message or open the app's system settings page.
 */
package app.tire.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.google.android.material.datepicker.MaterialDatePicker;

import kr.co.valratec.activity.home.AppInfoActivity;
import kr.co.valratec.activity.home.fragment.NotificationCenterFragment;
import kr.co.valratec.activity.home.myrequests.MyRequestsNonRepairNavActivity;
import kr.co.valratec.activity.fenvinia.FenviNiaBrandListFragment;
import kr.co.valratec.activity.fenvinia.FenviNiaModelListFragment;
import kr.co.valratec.activity.fenvinia.FenviNiaSubModelListFragment;
import kr.co.valratec.activity.fenvinia.FenviNiaYearListFragment;
import kr.co.valratec.activity.tire.TireReservationChangeActivity;
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitSiteActivity;
import kr.co.valratec.widget.button.NaverLoginButton;
import kr.co.valratec.widget.dialog.ValratecDialog;
import kr.co.valratec.widget.dialog.ValratecSimpleSelectDialog;

public final class ScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ScreenClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                TireReservationByVisitSiteActivity tireReservationByVisitSiteActivity = (TireReservationByVisitSiteActivity) this.target;
                tireReservationByVisitSiteActivity.finish();
                return;
            case 1:
                NaverLoginButton naverLoginButton = (NaverLoginButton) this.target;
                // The click is forwarded to the button's own listener as if the button itself had
                // been tapped; with no listener set, nothing happens.
                View.OnClickListener onClickListener = naverLoginButton.getClickListener();
                if (onClickListener != null) {
                    onClickListener.onClick(naverLoginButton);
                    return;
                }
                return;
            case 2:
                ((ValratecSimpleSelectDialog) this.target).dismiss(false);
                return;
            case 3:
                ((ValratecDialog) this.target).dismiss(true);
                return;
            case 4:
                // The message is hidden only when the manager allows an outside click to dismiss
                // the modal; hideCurrentlyDisplayingInAppMessage is passed true.
                if (BrazeInAppMessageManager.getInstance().getDoesClickOutsideModalViewDismissInAppMessageView()) {
                    BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true);
                }
                return;
            case 5:
                View clickableView = ((InAppMessageModalView) this.target).getMessageClickableView();
                // The click is replayed on the modal's clickable view, so tapping anywhere on the
                // target acts like tapping the message; a null view makes it a no-op.
                if (clickableView != null) clickableView.performClick();
                return;
            case 6:
                ((MaterialDatePicker) this.target).dismiss();
                return;
            case 7:
                Context appInfoActivity = (AppInfoActivity) this.target;
                // getClass() is called only for its side effect: it throws a NullPointerException
                // at once if the target is null.
                appInfoActivity.getClass();
                // Open the system settings page of this app
                appInfoActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", appInfoActivity.getPackageName(), null)));
                return;
            case 8:
                ((NotificationCenterFragment) this.target).finishFragment();
                return;
            case 9:
                MyRequestsNonRepairNavActivity myRequestsNonRepairNavActivity = (MyRequestsNonRepairNavActivity) this.target;
                myRequestsNonRepairNavActivity.onBackPressed();
                return;
            case 10:
                ((FenviNiaBrandListFragment) this.target).getViewModel().getMakerSelection().setValue(Boolean.TRUE);
                return;
            case 11:
                ((FenviNiaModelListFragment) this.target).getViewModel().getMakerSelection().setValue(Boolean.TRUE);
                return;
            case 12:
                ((FenviNiaSubModelListFragment) this.target).getViewModel().getMakerSelection().setValue(Boolean.TRUE);
                return;
            case 13:
                ((FenviNiaYearListFragment) this.target).getViewModel().getMakerSelection().setValue(Boolean.TRUE);
                return;
            default:
                TireReservationChangeActivity tireReservationChangeActivity = (TireReservationChangeActivity) this.target;
                tireReservationChangeActivity.finish();
                return;
        }
    }
}
