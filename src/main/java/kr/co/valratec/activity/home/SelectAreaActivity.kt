/*
 * Screen that hosts SelectAreaFragment so the user can pick an area, then returns that area's id.
 * initLayout reads any preselected id from the intent. setupViews shows loading and requests the
 * area list, and AreaListListener stores the list and shows the fragment. The activity is both the
 * fragment's data source (getAreaList, getSelectedAreas) and its delegate. onAreasSelected returns
 * the first area's id under KEY_SELECT_AREA_ID with RESULT_OK, while cancel and back finish with
 * no result.
 */
package kr.co.valratec.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimationrequest.dto.SelectedArea
import kr.co.valratec.activity.estimationrequest.fragment.SelectAreaFragment
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.databinding.ActivitySelectAreaBinding
import kr.co.valratec.model.vo.impl.AreaListItemVO

class SelectAreaActivity : ValratecBaseActivity(), SelectAreaFragment.SelectAreaFragmentDelegate, SelectAreaFragment.SelectAreaFragmentDataSource {


    /**
     * Holds -1 when the intent carries no preselection, and null only when there is no intent.
     */
    private var selectedAreaId: Int? = null

    /**
     * Stays null until AreaListListener stores the loaded list, and stays null if the loader
     * passes null.
     */
    @JvmField
    var areaList: List<AreaListItemVO>? = null

    companion object {

        private val FIRST_INDEX = 0
    }

    override fun initLayout(bundle: Bundle?) {

        val inflate =
            layoutInflater.inflate(R.layout.activity_select_area, null, false)

        val activitySelectAreaBinding = ActivitySelectAreaBinding(inflate as ConstraintLayout)

        setContentView(R.layout.activity_select_area)

        // -1 is the default when the extra is missing. The same key carries the chosen id back in
        // the result.
        selectedAreaId = intent?.getIntExtra("KEY_SELECT_AREA_ID", -1)

    }

    override fun setupViews() {
        this.mThisActivity.showLoading(true)

        // AreaListListener hides the loading indicator shown just above, once the list arrives.
        PreloadableDataController.instance.requestAreaList(AreaListListener(this))
    }


    /**
     * Informational dialog with only a close button and no listeners, so it changes no selection.
     */
    override fun onAddAreaRequested(selectAreaFragment: SelectAreaFragment) {

        showAlertDialog(
            "내가 있는 지역이 목록에 없는 이유?",
            "현재 모터링크는 전국에 위치한 주요 도시에서 견적을 받아보실 수 있습니다.\n" + "다만 서비스 제공이 불가한 지역은 지속적으로 모니터링하면서 서비스 지역을 확장하고 있습니다.",
            null,
            "닫기",
            null,
            null
        )
    }

    override fun getAreaList(): List<AreaListItemVO>? {

        return this.areaList
    }

    /**
     * Only the first entry is returned, so an empty list throws IndexOutOfBoundsException. For
     * example, [area 7, area 3] returns 7.
     */
    override fun onAreasSelected(areaList: ArrayList<SelectedArea>) {

        val returnIntent = Intent()

        returnIntent.putExtra("KEY_SELECT_AREA_ID", (areaList.get(FIRST_INDEX) as SelectedArea).areaId)

        setResult(Activity.RESULT_OK, returnIntent)

        finish()
    }

    /**
     * Returns null when there is no preselection (null or -1). Otherwise it returns a one-entry
     * list; id 12 gives [SelectedArea(12, null, null)].
     */
    override fun getSelectedAreas(): ArrayList<SelectedArea>? {
        var selectedAreaList: ArrayList<SelectedArea>? = null
        selectedAreaId?.also {
            if (it != -1) {
                selectedAreaList = ArrayList<SelectedArea>()
                selectedAreaList!!.add(SelectedArea(it, null, null))
            }
        }

        return selectedAreaList
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    // used by SelectAreaFragment (its cancel button)
    /** Cancelling the picker leaves without a result, as back does. */
    override fun onCancel() {
        finish()
    }
}
