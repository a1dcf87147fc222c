/*
 * Decides what to open once the user's car list has loaded. If the represent car is missing, has
 * no plate number, has incomplete info or needs migration, it closes the car-list fragment and
 * opens car registration. Otherwise it adds the "SelectMyCar" fragment with the list, but only if
 * that fragment does not exist yet. The loading dialog is dismissed on both success and error.
 */
package kr.co.valratec.activity.estimationrequest

import com.amplitude.api.Amplitude
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListFragment
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIError

class MyCarListListener(private val activity: EstimationRequestActivity) : MyCarController.IGetNewMyCarListListener {
    override fun onSuccess(list: List<NewMyCarVO>?) {
        activity.dismissLoadingDialog()
        // 대표 차량 정보가 없거나 불완전하면 차량 등록 화면으로 이동한다.
        val representCar = list?.find { v -> v.represent }
        // A null or empty list finds no represent car and ends up here. isCompleteCarInfo counts
        // as incomplete only when it is exactly false, so a null value passes.
        if (null == representCar || representCar.plateNum.isNullOrBlank() || representCar.isCompleteCarInfo == false) {
            Amplitude.getInstance().logEvent("Click Register MyCar_Top Button", null)
            activity.myCarListFragment?.closeWithAnimation()
            ValratecActivityManager.startRegisterMyCarActivity(activity, null, true, null)
            return
        }

        // 레거시 차량 등록이 필요한 경우
        if (representCar.migrationRequired) {
            Amplitude.getInstance().logEvent("Click Register MyCar_Top Button", null)
            activity.myCarListFragment?.closeWithAnimation()
            ValratecActivityManager.startRegisterMyCarActivity(activity, representCar.carIdLegacy.toString(), true, null)
            return
        }

        // 내차 선택 화면이 없으면 생성해서 띄워준다.
        if (activity.supportFragmentManager.findFragmentByTag("SelectMyCar") == null) {
            Amplitude.getInstance().logEvent("Click Open Mycar Drawer", null)
            val fragment = HomeNavMyCarListFragment()
            activity.addFragmentWithAnimation(fragment, "SelectMyCar", false, null, null, null, null)
            activity.myCarListFragment = fragment
            // The list cannot be null here, because a null list leaves representCar null and the
            // method returns earlier.
            fragment.carList = list!!
        }
    }

    override fun onError(error: ValratecAPIError?) {
        activity.dismissLoadingDialog()
    }
}
