/*
 * Activity that shows MyRequestsNonRepairNavFragment under a title bar, and whose left title-bar
 * button closes the screen.
 */
package kr.co.valratec.activity.home.myrequests

import android.os.Bundle
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.databinding.ActivityMyRequestsNonRepairNavBinding

class MyRequestsNonRepairNavActivity: ValratecBaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: ActivityMyRequestsNonRepairNavBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMyRequestsNonRepairNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment it already holds, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.myRequestsNonRepairNavFragmentContainer, MyRequestsNonRepairNavFragment())
                .commit()
        }
    }

    override fun loadInitialData() {
        // Runs after initView, which must already have set the binding.
        binding.myRequestsNonRepairNavTitleBar.showLeftButton { finish() }
    }
}
