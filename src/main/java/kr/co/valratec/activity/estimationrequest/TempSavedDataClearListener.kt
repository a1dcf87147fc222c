package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.widget.dialog.ValratecDialog

/** 임시저장 데이터 초기화 리스너 */
class TempSavedDataClearListener(
    private val activity: EstimationRequestActivity
) : ValratecDialog.OnClickListener {

    // #region Override from ValratecDialogOnClickListener

    override fun onClick(dialog: ValratecDialog) {
        // Temp data is cleared first; the current location is requested only if location
        // permission is already granted.
        EstimationRequestActivity.clearTempData()
        //  위치 권한 존재하는 경우 위치 변경
        if (activity.ensureLocationPermission()) activity.setUserCurrentLocation()
    }

    // #endregion
}
