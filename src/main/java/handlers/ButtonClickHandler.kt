package handlers

import android.view.View
import kr.co.valratec.activity.estimationrequest.selectlocation.SelectLocationMapActivity
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.widget.button.ValratecBlueButton

/**
 * Button clicks told apart by kind; kind 2 is the map picker's confirm button: once the point
 * under the pin is resolved (the button is activated), it is saved as a user location and
 * returned to the caller.
 */
class ButtonClickHandler(
    val kind: Int,
    val activity: SelectLocationMapActivity,
    val button: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if ((button as ValratecBlueButton).activated != true) return
        val target = activity.googleMap?.cameraPosition?.target ?: return
        val data = ValratecAPIRequestData()
        data["lat"] = target.latitude.toString()
        data["long"] = target.longitude.toString()
        data["svc_type"] = "repair"
        activity.showLoading(true)
        ValratecAPIClient.instance.postUserLocation(data, SelectLocationMapActivity.SaveLocationListener(activity, target))
    }
}
