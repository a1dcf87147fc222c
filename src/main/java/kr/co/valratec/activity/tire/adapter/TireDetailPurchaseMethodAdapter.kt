/*
 * Gives ViewPager2 one TireDetailGuideFragment per entry of guideTypeArr, built from that entry's
 * code and methods. The page count is the list size, so an empty list shows no pages.
 */
package kr.co.valratec.activity.tire.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.co.valratec.activity.tire.TireDetailGuideFragment
import kr.co.valratec.domain.model.TireModel

class TireDetailPurchaseMethodAdapter(
    fragment: Fragment,
    val guideTypeArr: ArrayList<TireModel.HowToReservation>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return guideTypeArr.size
    }

    /**
     * position indexes guideTypeArr directly, so the list must not shrink while the pager still
     * holds higher positions.
     */
    override fun createFragment(position: Int): Fragment {
        return TireDetailGuideFragment(
            guideTypeArr[position].code,
            guideTypeArr[position].methods
        )
    }
}
