/*
 * Shows the activity's location-service-off dialog when the location controller reports that the
 * service is off.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.controller.LocationController

class ServiceOffListener(private val activity: EstimationRequestActivity) : LocationController.OnLocationServiceOffListener {
    override fun onServiceOff() {
        activity.dialogHelper.showLocationServiceOffDialog(activity, null)
    }
}
