/*
 * Completes a car choice: hides the activity's loading dialog, then, if the fragment is still
 * attached, tells its delegate and closes the list with animation.
 */
package kr.co.valratec.activity.home.mycarlist

import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.model.vo.impl.NewMyCarVO

class SelectCarAction(val fragment: HomeNavMyCarListFragment, val car: NewMyCarVO) {

    fun selectCar() {
        (fragment.activity as? ValratecBaseActivity)?.dismissLoadingDialog()

        // The dialog is hidden before this check, so it goes away even when the selection is
        // dropped.
        if (fragment.isDetached) {
            return
        }

        (fragment.delegate as? HomeNavMyCarListFragment.HomeNavMyCarListDelegate)?.onCarSelected(fragment, car)
        fragment.closeWithAnimation()
    }
}
