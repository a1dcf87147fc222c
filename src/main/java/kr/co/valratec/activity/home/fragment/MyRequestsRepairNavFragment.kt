/*
 * A navigation-tab fragment that, once its tab is selected, launches a request web screen for its
 * category instead of relying on its own layout. The selection callbacks call launchScreen, which
 * runs a coroutine; the launching flag blocks a second launch while one is in progress. For any
 * category other than null, "repair" or "chat", it then opens the non-repair requests screen and
 * clears the category. If no intent can be built, it shows an error toast and navigates home.
 */
package kr.co.valratec.activity.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.myrequests.MyRequestsNonRepairNavActivity

class MyRequestsRepairNavFragment : BaseNavFragment() {

  private var category: String? = null
  private var visible = false
  private var launching = false

  /**
   * Results from the launched screen are ignored; the launcher only starts it.
   */
  private val launcher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) {
  }

  /**
   * Returns true only when an intent was built and launched, and false after the error toast and
   * navigation home.
   */
  private suspend fun launchRepairUsageHistoryActivity(): Boolean {
    val valratecMainActivity = mainActivity
    return if (valratecMainActivity != null) {
      val intent = ValratecActivityManager.getIntentMyRequestWebViewActivity(category, valratecMainActivity)
      if (intent != null) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        launcher.launch(intent)
        true
      } else {
        valratecMainActivity.showLongToast(getString(R.string.base_error_message))
        valratecMainActivity.navigateTo(ValratecMainActivity.NavIndex.HOME)
        false
      }
    } else {
      mainActivity?.showLongToast(getString(R.string.base_error_message))
      mainActivity?.navigateTo(ValratecMainActivity.NavIndex.HOME)
      false
    }
  }

  private fun launchScreen() {
    lifecycleScope.launch {
      launching = true
      if (launchRepairUsageHistoryActivity()) {
        when (category) {
          // Example: "repair" stops after the web screen, while any other non-null string
          // continues to the second screen.
          null, "repair", "chat" -> {
            launching = false
          }

          else -> {
            // Waits 200 ms after the first launch before starting the second screen.
            delay(200L)
            val intent = Intent(activity, MyRequestsNonRepairNavActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // Clearing the category makes later selections take the null branch, so only the web
            // screen opens.
            category = null
            launching = false
          }
        }
      } else {
        launching = false
      }
    }
  }

  override fun refresh() {}

  override fun onNavSelected(isHomeClicked: Boolean) {
    this.visible = isHomeClicked
    // The launching check stops repeated selections from starting overlapping launches.
    if (isHomeClicked && !launching) launchScreen()
  }

  override fun onNavUnselected(isSelected: Boolean) {
    // Relaunches only if the last onNavSelected call passed true; isSelected is not read.
    if (visible && !launching) {
      launchScreen()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Null when there are no arguments or the key is absent.
    category = arguments?.getString("category")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
    val rootView = inflater.inflate(R.layout.fragment_nav_my_repair_requests, container, false)
      ?: throw NullPointerException("rootView")
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return rootView as ConstraintLayout
  }
}
