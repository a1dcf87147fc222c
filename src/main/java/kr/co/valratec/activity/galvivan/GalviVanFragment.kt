/*
 * Runs a car registration form inside a host activity. Arguments passed to newInstance are copied
 * into an activity-scoped view model in onCreate, and onViewCreated reads them back to pick the
 * empty-state prompt before it wires up the form. The view model's LiveData drives focus,
 * scrolling, the plate type and whether the submit button is enabled. Several of those LiveData
 * also feed GalviVanActionHandler instances built with numeric codes. The binding must be set by
 * createContentView before onViewCreated uses it, and the submit button forwards to
 * viewModel.submit.
 */
package kr.co.valratec.activity.galvivan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import galvivan.listener.GalviVanActionHandler
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.GalviVanMainFragmentBinding

@AndroidEntryPoint
class GalviVanFragment : Hilt_GalviVanFragment() {

    /**
     * Set only in createContentView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GalviVanMainFragmentBinding
    /**
     * Scoped to the host activity, so the values copied from arguments, such as a cleared
     * genderString, outlive this fragment's view and are seen by any other fragment of that
     * activity.
     */
    val viewModel: GalviVanMainViewModel by activityViewModels()

    companion object {

        fun newInstance(
            migrationId: String,
            funcName: String,
            mycarUrlScheme: String
        ) = GalviVanFragment().apply {
            // Each value is read back in onCreate under the same key, so the keys here and there
            // must match.
            arguments = bundleOf(
                Pair("MYCAR_URL_SCHEME", mycarUrlScheme),
                Pair("MIGRATION_ID", migrationId),
                Pair("FUNC_NAME", funcName)
            )
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The inflated layout must contain every view that onViewCreated reaches through the
        // binding.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.my_car_auto_main_fragment, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empty or missing arguments are skipped, so the view model keeps whatever value it
        // already held rather than being overwritten with "".
        arguments?.getString("MIGRATION_ID")?.let { migrationCarId ->
            if (migrationCarId.isNotEmpty()) {
                viewModel.migrationCarId = migrationCarId
            }
        }
        arguments?.getString("FUNC_NAME")?.let { carRegDate ->
            if (carRegDate.isNotEmpty()) {
                viewModel.carRegDate = carRegDate
            }
        }
        arguments?.getString("MYCAR_URL_SCHEME")?.let { genderString ->
            if (genderString.isNotEmpty()) {
                viewModel.genderString = genderString
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setOnBackClickListener {
            initActivityClose(requireActivity())
        }

        // Branches are tested in order and only the first match sets the text, so a value
        // containing none of these keys leaves the layout's own empty text.
        if (viewModel.genderString.isNotBlank() && viewModel.genderString.contains("insurance")) {
            binding.emptyText.text = "나에게 맞는 보험사 확인을 위해 차량을 등록해주세요!"
        }
        else if(viewModel.genderString.isNotBlank() && viewModel.genderString.contains("repair_shoplist")){
            binding.emptyText.text ="내차를 많이 정비한 업체 확인을 위해서 차량을 등록해주세요!"
        }
        else if(viewModel.genderString.isNotBlank() && viewModel.genderString.contains("repair_shop_detail")){
            binding.emptyText.text ="내차를 많이 정비한 업체 확인을 위해서 차량을 등록해주세요!"
            // Clearing the value makes a later view creation in the same activity skip every
            // branch, so this prompt appears once.
            viewModel.genderString = ""
        }
        else if(viewModel.genderString.isNotBlank() && viewModel.genderString.contains("open_tiresizeselect")){
            binding.emptyText.text ="최적의 타이어를 찾기위해 나의 차량을 등록해주세요."
        }
        else if(viewModel.genderString.isNotBlank() && viewModel.genderString.contains("open_tirelist")){
            binding.emptyText.text ="최적의 타이어를 찾기위해 나의 차량을 등록해주세요."
        }
        else if(viewModel.genderString.isNotBlank() && viewModel.genderString.contains("open_rentalconsultationapplication")){
            binding.emptyText.text ="최적의 타이어를 찾기위해 나의 차량을 등록해주세요."
        }

        binding.titleBar.showLabelButton(
            "고객센터", R.color.v5_gray900
        ) {
            showCallDialog()
        }
        viewModel.run {

            // Only false acts here. With no individual owner, including a null isIndividualOwner,
            // the car number is cleared; true or null registration does nothing in this observer.
            isRegistered.observe(viewLifecycleOwner) { isRegistered ->
                if (isRegistered == false) {
                    if (isIndividualOwner.value == true) {
                        binding.carNameEditText.requestFocus()
                    } else {
                        viewModel.clearCarNumber()
                    }
                }
            }
            // A registered car asks for confirmation (맞아요 closes with the car, 아니오 registers manually).
            isRegistered.observe(viewLifecycleOwner, Observer(GalviVanActionHandler(this@GalviVanFragment, 4)))

            isIndividualOwner.observe(viewLifecycleOwner) { isIndividual ->
                viewModel.apply {
                    updatedScrollViewBottom = true
                    // Only GENERAL is rewritten. For example, GENERAL with isIndividual false
                    // becomes COMPANY, and a later true leaves COMPANY unchanged because it is no
                    // longer GENERAL.
                    resultPlateType.value = if (resultPlateType.value == PlateType.GENERAL) {
                        if (isIndividual) {
                            PlateType.GENERAL
                        }
                        else {
                            PlateType.COMPANY
                        }
                    }
                    else {
                        resultPlateType.value
                    }
                }
            }
            isIndividualOwner.observe(viewLifecycleOwner, Observer(GalviVanActionHandler(this@GalviVanFragment, 5)))

            // Reacts to every emission whatever its value. The coroutine runs in the view's
            // lifecycle scope, so it is cancelled once the view is destroyed.
            plateNumberValid.observe(viewLifecycleOwner) {
                // Scroll to the bottom and move focus to the car number field
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    binding.carNumberEditText.requestFocus()
                }
            }

            errorMessage.observe(viewLifecycleOwner, Observer(GalviVanActionHandler(this@GalviVanFragment, 6)))

            // Null counts as not loading, so the button is enabled until isLoading is explicitly
            // true.
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.submitButton.isEnabled = isLoading != true
            }
            isLoading.observe(viewLifecycleOwner, Observer(GalviVanActionHandler(this@GalviVanFragment, 7)))

            // A failed registration offers the manual registration (직접등록).
            errorDialogMessage.observe(viewLifecycleOwner, Observer(GalviVanActionHandler(this@GalviVanFragment, 0)))
        }

        // Assigned after the observers, so layout expressions bound to the view model start
        // receiving its values from here.
        binding.viewModel = viewModel
        binding.carNameEditText.requestFocus()
        binding.carNameLayout.setOnClickListener {
            binding.carNameEditText.requestFocus()
        }
        // Copies the edit text's focus into the wrapping layout's selected state; the car number
        // field below does the same.
        binding.carNameEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.carNameLayout.isSelected = hasFocus
        }
        binding.carNumberLayout.setOnClickListener {
            binding.carNumberEditText.requestFocus()
        }
        binding.carNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.carNumberLayout.isSelected = hasFocus
        }
        binding.submitButton.setOnClickListener(OnSingleClickListener {
            viewModel.submit()
        })
    }

    // used by onViewCreated and OwnershipTypeObserver
    /** The back button closes the registration screen. */
    fun initActivityClose(activity: FragmentActivity) {
        // Finishes the whole host activity, not just this fragment.
        activity.finish()
    }

    /** The title bar's 고객센터 button opens the customer inquiry, as the support screen's number does. */
    fun showCallDialog() {
        // Throws if the fragment is detached or if the host activity is not a
        // ValratecBaseActivity.
        ValratecActivityManager.openCustomerInquiry(requireActivity() as ValratecBaseActivity, null, false, false, null)
    }

    /** After the owner type changes, the form scrolls down to the owner-name field. */
    fun onViewCreated5Task() {
        // Does the same as the plateNumberValid observer but runs directly, and focus goes to the
        // car number field.
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
        binding.carNumberEditText.requestFocus()
    }
}
