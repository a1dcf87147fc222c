/*
 * Bridges the area-list callback from PreloadableDataController to SelectAreaActivity. On load it
 * hides the loading indicator, stores the list (which may be null) on the activity, and only then
 * shows SelectAreaFragment, so getAreaList already returns the list by the time the fragment is
 * added.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.activity.estimationrequest.fragment.SelectAreaFragment
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AreaListItemVO

class AreaListListener(val activity: SelectAreaActivity): PreloadableDataController.IAreaListListener {

    override fun onLoaded(areaList: MutableList<AreaListItemVO>?) {

        this.activity.mThisActivity.hideLoading()

        this.activity.areaList = areaList

        this.activity.showFragment(SelectAreaFragment(),"SelectArea")

    }
}
