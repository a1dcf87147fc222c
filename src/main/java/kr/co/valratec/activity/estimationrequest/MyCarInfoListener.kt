/*
 * Handles the result of fetching the user's car for the estimate-request screen. On error it shows
 * a toast and closes the activity. On success it stores the car, wires the three option buttons
 * with the car's domestic flag and an index, then either offers a restore dialog for a temp-saved
 * request or clears temp data and sets the current location.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIError
import listener.ButtonClickListener

class MyCarInfoListener(val activity: EstimationRequestActivity) : MyCarController.IGetRepresentNewMyCarListener {
    override fun onError(e: ValratecAPIError?) {
        activity.showToast("차량 정보를 가져오지 못했습니다.\n잠시 후 다시 시도해주세요.")
        activity.finish()
    }

    override fun onSuccess(vo: NewMyCarVO?) {
        if (vo == null) {
            activity.myCar = null
        } else {
            activity.myCar = vo

            // A null domestic flag counts as not domestic.
            val isDomestic = vo.isDomestic == true
            activity.binding.optionButtonFirst.setOnClickListener(ButtonClickListener(activity, isDomestic, 0))
            activity.binding.optionButtonSecond.setOnClickListener(ButtonClickListener(activity, isDomestic, 1))
            activity.binding.optionButtonThird.setOnClickListener(ButtonClickListener(activity, isDomestic, 2))
            val isTempSavedExists = PreferenceUtil.getValue(Preference.TEMP_ESTREQ_SAVED, false) as Boolean
            // The saved car id is read only when the temp-saved flag is set.
            val savedCarId = if (isTempSavedExists) PreferenceUtil.getValueOrDefault(Preference.TEMP_ESTREQ_CAR_ID) else null
            val isMyCar =
                savedCarId?.isNotBlank() == true && vo != null && savedCarId == vo.carIdLegacy.toString()
            val isTempSavedOptionEnabled = isTempSavedExists && isMyCar
            if (isTempSavedOptionEnabled) {
                activity.showTwoButtonDialog(
                    "임시저장 견적요청서",
                    "작성하던 견적 요청이 존재합니다.\n불러오시겠습니까?",
                    "아니오",
                    "예",
                    TempSavedDataClearListener(activity),
                    TempSavedDataRestoreListener(activity)
                )
            } else {
                // A draft for a different car, or no draft, is discarded before continuing.
                EstimationRequestActivity.clearTempData()
                if (activity.ensureLocationPermission()) {
                    activity.setUserCurrentLocation()
                }
            }
        }

        // Runs for both a null and a non-null car.
        activity.dismissLoadingDialog()
    }
}
