/*
 * Hosts a step-by-step vehicle selection flow. This activity and its list fragments share one
 * FenviNiaActivityViewModel, which the fragments reach through activityViewModels. initView copies
 * the launch extras into that view model and shows the brand list as the first screen.
 * loadInitialData subscribes the activity to the view model's selection, loading, message and
 * result LiveData.
 */
package kr.co.valratec.activity.fenvinia

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import app.fenvinia.observer.FenviNiaActivityCallback
import app.fenvinia.observer.FenviNiaActivityObserver

@AndroidEntryPoint
class FenviNiaActivity : Hilt_FenviNiaActivity(), FenviNiaActivityViewModel.FragmentEventListener {

    val viewModel: FenviNiaActivityViewModel by viewModels()
    var urlScheme = ""

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.my_car_manual_activity)
        // Setting the listener hands the view model a reference to this activity, so clicks raised
        // from the lists reach onContactCustomerCenterClick.
        viewModel.fragmentEventListener.value = this
        // A missing string extra becomes an empty string, except subModelId, which stays null when
        // its extra is absent. isDefault falls back to false.
        intent?.apply {
            viewModel.brandId = this.getStringExtra("KEY_MYCAR_MANUAL_NAME") ?: ""
            viewModel.modelId = this.getStringExtra("KEY_MYCAR_MANUAL_PLATENUM") ?: ""
            viewModel.subModelId = this.getStringExtra("KEY_MYCAR_MANUAL_OWNERSHIP_TYPE")
            viewModel.isDefault = this.getBooleanExtra("KEY_MYCAR_MANUAL_SHOULD_REPLACE", false)
            viewModel.migrationId = this.getStringExtra("KEY_MYCAR_MANUAL_MIGRATION_ID") ?: ""
            urlScheme = this.getStringExtra("KEY_MYCAR_URL_SCHEME") ?: ""
        }
        // Only a fresh start adds the brand list. After recreation the fragment manager restores
        // the current fragment itself, and replacing it here would send the user back to the first
        // step.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, FenviNiaBrandListFragment())
                .commit()
        }
    }

    override fun loadInitialData() {
        // Each LiveData gets its own observer instance, told apart by the integer passed with it,
        // and each subscription is tied to this activity's lifecycle.
        viewModel.brandSelection.observe(this, FenviNiaActivityObserver(this, 0))
        viewModel.yearSelection.observe(this, FenviNiaActivityObserver(this, 1))
        viewModel.modelSelection.observe(this, FenviNiaActivityObserver(this, 2))
        viewModel.makerSelection.observe(this, FenviNiaActivityObserver(this, 3))
        viewModel.checkedStatus.observe(this, FenviNiaActivityObserver(this, 4))
        viewModel.isLoading.observe(this, FenviNiaActivityObserver(this, 5))
        viewModel.toastMessage.observe(this, FenviNiaActivityCallback(this, 1)::invoke)
        viewModel.errorMessage.observe(this, FenviNiaActivityCallback(this, 2)::invoke)
        viewModel.makeMyCarResult.observe(this, FenviNiaActivityObserver(this, 6))
        viewModel.selectedGrade.observe(this, FenviNiaActivityObserver(this, 7))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // used by the list footers (FenviNiaActivityViewModel.fragmentEventListener)
    override fun onContactCustomerCenterClick(url: String) {
        ValratecActivityManager.openUrlInBrowser(this, url)
    }
}
