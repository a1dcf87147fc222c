/*
 * Restores a temp-saved estimation draft when the dialog is confirmed. It copies the saved
 * promotion code, photos, description and locations from preferences into the activity, refreshes
 * the request button, then clears the saved draft so it is restored only once.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.widget.dialog.ValratecDialog

class TempSavedDataRestoreListener(
    private val activity: EstimationRequestActivity
) : ValratecDialog.OnClickListener {

    // #region Override from ValratecDialogOnClickListener

    override fun onClick(dialog: ValratecDialog) {
        activity.promotionCode = PreferenceUtil.getValueOrDefault(Preference.TEMP_ESTREQ_PROMOTION_CODE)

        (PreferenceUtil.getObject(Preference.TEMP_ESTREQ_PHOTOS, ImgUrlsTypeToken().type) as List<String>?)?.let {
            // An empty saved list leaves the current photos untouched. Otherwise the pager is
            // reset to the first image.
            if (it.isNotEmpty()) {
                activity.photoPaths.clear()
                activity.photoPaths.addAll(it)
                activity.photoPaths.let { photoPaths -> activity.binding.estimationReqImageViewPager.setImages(photoPaths) }
                activity.binding.estimationReqImageViewPager.currentItem = 0
            }
        }

        // Blank descriptions are skipped, and the cursor is placed at the end of the restored
        // text.
        PreferenceUtil.getValueOrDefault(Preference.TEMP_ESTREQ_DESCRIPTION).toString().takeIf { it.isNotBlank() }?.let {
            activity.binding.estimationReqDescriptionEdit.setText(it)
            activity.binding.estimationReqDescriptionEdit.setSelection(it.length)
        }

        // With no saved locations, the current position is used instead, if location permission is
        // granted. Otherwise each saved location goes back into the slot at its index.
        val selectedLocationList = PreferenceUtil.getObject(
            Preference.TEMP_ESTREQ_LOCATIONS,
            SelectedLocationArrayTypeToken().type
        ) as Array<SelectedLocation>?

        if (selectedLocationList.isNullOrEmpty()) {
            //  저장된 위치 없는 경우 위치 권한 존재하는 경우 위치 변경
            if (activity.ensureLocationPermission()) activity.setUserCurrentLocation()
        } else selectedLocationList.forEachIndexed { index, selectedLocation ->
            activity.setLocation(index, selectedLocation)
        }

        // The button is refreshed after every field has been restored, so it reflects the full
        // restored state.
        activity.updateRequestButton()
        //  임시저장 데이터 reset
        EstimationRequestActivity.clearTempData()
    }

    // #endregion
}
