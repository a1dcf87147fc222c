/*
 * Carries out the GalviVanFragment callbacks that the fragment and its dialogs register, reading
 * and writing state through fragment.viewModel, fragment.binding and the host activity. One
 * instance handles one callback, so invoke dispatches on the mode fixed at construction. Some
 * branches build further handlers: mode 0 builds an error dialog whose back key runs mode 1, and
 * mode 4 builds a confirm dialog whose negative button runs mode 2 and whose positive button runs
 * mode 3. The last branch shows the Lottie loading dialog on true and dismisses it on false, and
 * modes 2 and 3 also dismiss it before they finish the activity.
 */
package galvivan.listener

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import org.json.JSONObject

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.galvivan.GalviVanFragment
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.constant.UrlScheme
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.BackKeyClickListener
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

// Dialog, observer and analytics callbacks of GalviVanFragment, selected by mode.
class GalviVanActionHandler(
    val fragment: GalviVanFragment,
    val mode: Int,
) : Function1<Any?, Unit> {
    /**
     * The type of arg depends on mode. Modes 0 and 6 take a String, 1 to 3 a ValratecDialog, and 4,
     * 5 and any other mode a Boolean. A mismatched type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        // A mode outside 0 to 6 falls through to the loading-dialog branch at the end.
        when (this.mode) {
            0 -> {
                // A null or blank message shows no dialog, and the dialog appears only when the
                // host is a ValratecBaseActivity.
                val message = arg as String?
                if (message != null && !message.isBlank()) {
                    val baseActivity = fragment.activity as? ValratecBaseActivity
                    if (baseActivity != null) {
                        NewValratecSimpleTitleDialog.Builder().apply {
                            // Kotlin string concatenation turns a null plateNumber into the text
                            // "null" in the title.
                            title = "입력하신 " + fragment.viewModel.plateNumber.value + "로\n차량 정보 등록에 실패했습니다."
                            this.message = "입력하신 차량 정보가 맞는지\n다시 확인 후 등록을 시도하거나 직접 브랜드, 모델을 선택해 등록할 수 있습니다."
                            // The back key runs mode 1, which clears errorDialogMessage to an
                            // empty string, a value mode 0 treats as nothing to show.
                            backKeyListener = BackKeyClickListener(GalviVanActionHandler(fragment, 1))
                            positiveText = "직접등록"
                            onPositiveButton {
                                fragment.activity?.finish()
                                // The owner type is null when isCorporateFlag is true, "corporate"
                                // when isCorporateOwner is true, and "individual" otherwise. For
                                // example, a false flag with a null isCorporateOwner gives
                                // "individual".
                                val family = if (fragment.viewModel.isCorporateFlag.value == true) null else if (fragment.viewModel.isCorporateOwner.value == true) "corporate" else "individual"
                                val plateNumber = fragment.viewModel.plateNumber.value as CharSequence?
                                if (plateNumber == null || plateNumber.isBlank()) {
                                    // The !! throws NullPointerException when no current activity
                                    // is recorded.
                                    ValratecApplication.currentActivity!!.showToast(R.string.base_error_message)
                                } else {
                                    // Nothing was registered, so the manual registration replaces no car and keeps the migration id.
                                    ValratecActivityManager.startFenviNiaActivity(baseActivity, fragment.viewModel.birthInfo.value as String?, fragment.viewModel.plateNumber.value!! as String, family, false, fragment.viewModel.migrationCarId, fragment.viewModel.genderString)
                                }
                            }
                        }.build().show(baseActivity, true)
                    }
                }
            }
            1 -> {
                arg as ValratecDialog
                // LiveData.postValue delivers the empty string to observers later, on the main
                // thread, not during this call.
                fragment.viewModel.errorDialogMessage.postValue("")
            }
            2 -> {
                arg as ValratecDialog
                Amplitude.getInstance().logEvent("Click Re-register Mycar", null)
                if (fragment.activity is ValratecBaseActivity) {
                    (fragment.activity as ValratecBaseActivity?)!!.dismissLottieLoadingDialog()
                }
                // finish() only asks the activity to close, so fragment.activity is still there
                // for the launch below.
                fragment.activity?.finish()
                // Uses the same owner-type rule as the mode 0 positive button.
                val family = if (fragment.viewModel.isCorporateFlag.value == true) null else if (fragment.viewModel.isCorporateOwner.value == true) "corporate" else "individual"
                val plateNumber = fragment.viewModel.plateNumber.value as CharSequence?
                if (plateNumber == null || plateNumber.isBlank()) {
                    ValratecApplication.currentActivity!!.showToast2(R.string.base_error_message)
                    // A blank plate number ends here with a toast, after the activity has already
                    // been asked to finish.
                    return
                }
                val baseActivity = fragment.activity as? ValratecBaseActivity
                if (baseActivity != null) {
                    // Mode 0 passes false and migrationCarId in these two positions, while this
                    // branch passes true and null.
                    ValratecActivityManager.startFenviNiaActivity(baseActivity, fragment.viewModel.birthInfo.value as String?, fragment.viewModel.plateNumber.value!! as String, family, true, null, fragment.viewModel.genderString)
                }
            }
            3 -> {
                arg as ValratecDialog
                Amplitude.getInstance().logEvent("Click Confirm Mycar", null)
                // AppsFlyer and Firebase get the same three properties. Produced_Type is "국산" only
                // when isDomestic is true, so a null registeredCar reports "수입" with a null brand and
                // model.
                AppsFlyerLib.getInstance().logEvent(ValratecApplication.appContext, "Click_Confirm_Mycar", mapOf(Pair("Produced_Type", if ((fragment.viewModel.registeredCar.value as MyCarModel.MakeMyCar?)?.isDomestic == true) "국산" else "수입"), Pair("Brandname", (fragment.viewModel.registeredCar.value as MyCarModel.MakeMyCar?)?.brandName), Pair("Modelname", (fragment.viewModel.registeredCar.value as MyCarModel.MakeMyCar?)?.modelName)))
                val bundle = Bundle()
                bundle.putString("Produced_Type", if ((fragment.viewModel.registeredCar.value as MyCarModel.MakeMyCar?)?.isDomestic == true) "국산" else "수입")
                bundle.putString("Brandname", (fragment.viewModel.registeredCar.value as MyCarModel.MakeMyCar?)?.brandName)
                bundle.putString("Modelname", (fragment.viewModel.registeredCar.value as MyCarModel.MakeMyCar?)?.modelName)
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Click_Confirm_Mycar", bundle)
                if (fragment.activity is ValratecBaseActivity) {
                    (fragment.activity as ValratecBaseActivity?)!!.dismissLottieLoadingDialog()
                }
                // genderString is checked first, then migrationCarId. The first one that is not
                // blank decides the result, and when both are blank the activity only returns
                // RESULT_OK.
                if (!fragment.viewModel.genderString.isBlank()) {
                    // The result is set before finish() so that the calling activity receives it.
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                    val baseActivity = fragment.activity as? ValratecBaseActivity
                    if (baseActivity != null) {
                        // The URI is built from the url scheme (genderString) plus carId.
                        CustomUrlSchemeHandler.handleStartUrl(baseActivity, Uri.parse(UrlScheme.replaceUserCarId(fragment.viewModel.genderString, fragment.viewModel.carId)))
                    }
                } else if (!fragment.viewModel.migrationCarId.isBlank()) {
                    // The caller gets carId, carIdLegacy and carRegDate in the extras, and
                    // carRegDate goes under the key KEY_MYCAR_AUTO_MIGRATION_WEBVIEW_FUNC_NAME.
                    val intent = Intent()
                    intent.putExtra("KEY_REGISTERED_CAR_ID", fragment.viewModel.carId)
                    intent.putExtra("KEY_REGISTERED_CAR_ID_LEGACY", fragment.viewModel.carIdLegacy)
                    intent.putExtra("KEY_MYCAR_AUTO_MIGRATION_WEBVIEW_FUNC_NAME", fragment.viewModel.carRegDate)
                    ValratecLog.logWarning("viewModel.carId : " + fragment.viewModel.carId + " // viewModel.carIdLegacy : " + fragment.viewModel.carIdLegacy + " // viewModel.carRegDate : " + fragment.viewModel.carRegDate)
                    fragment.activity?.setResult(Activity.RESULT_OK, intent)
                    fragment.activity?.finish()
                } else {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                }
            }
            4 -> {
                // A false value leaves the screen unchanged.
                if (arg as Boolean) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // The subtitle goes in a custom TextView set to 16dp, bold in the current
                        // typeface and the v5_blue100 color, while carTitle becomes the dialog
                        // title.
                        val textView = TextView(fragment.requireContext()).apply {
                            text = fragment.viewModel.carSubtitle
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F)
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(fragment.requireContext().getColor(R.color.v5_blue100))
                        }
                        NewValratecSimpleTitleDialog.Builder().apply {
                            title = fragment.viewModel.carTitle
                            customView = textView
                            negativeText = "아니오(직접등록)"
                            // Each button gets its own handler for the same fragment: mode 2 for
                            // manual registration and mode 3 for confirming the found car.
                            onNegativeButton(GalviVanActionHandler(fragment, 2))
                            positiveText = "맞아요"
                            onPositiveButton(GalviVanActionHandler(fragment, 3))
                        }.build().show(activity, true)
                    }
                }
            }
            5 -> {
                // False logs ownership type "B" and switches the owner-name label and hint to the
                // corporate or lease wording, while true logs "A" with the individual wording.
                if (!(arg as Boolean)) {
                    val amplitude = Amplitude.getInstance()
                    val eventProperties = JSONObject()
                    eventProperties.put("Ownership Type", "B")
                    amplitude.logEvent("Click Mycar Ownership Type", eventProperties)
                    fragment.binding.infoText.text = "법인/리스 소유자명"
                    fragment.binding.carNumberEditText.hint = "예시물산"
                    // The field is cleared in both cases, so a name typed for one ownership type
                    // does not carry over to the other.
                    fragment.binding.carNumberEditText.text.clear()
                } else {
                    val amplitude2 = Amplitude.getInstance()
                    val eventProperties2 = JSONObject()
                    eventProperties2.put("Ownership Type", "A")
                    amplitude2.logEvent("Click Mycar Ownership Type", eventProperties2)
                    fragment.binding.infoText.text = "개인 소유자명"
                    fragment.binding.carNumberEditText.hint = "홍길동"
                    fragment.binding.carNumberEditText.text.clear()
                }
            }
            6 -> {
                // Unlike the nullable cast in mode 0, this cast throws on a null arg.
                val str: String = arg as String
                if (!str.isBlank()) {
                    val activity: ValratecBaseActivity? = fragment.activity as? ValratecBaseActivity
                    // The toast appears only when the host is a ValratecBaseActivity.
                    activity?.showLongToast(str)
                }
            }
            else -> {
                // True means a request has started and false means it has ended.
                val bool: Boolean = arg as Boolean
                if (bool) {
                    if (fragment.activity is ValratecBaseActivity) {
                        (fragment.activity as ValratecBaseActivity?)!!.showLottieLoadingDialog()
                    }
                    (fragment.activity?.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(fragment.binding.submitButton.windowToken, 0)
                } else {
                    (fragment.activity as? ValratecBaseActivity)?.dismissLottieLoadingDialog()
                }
            }
        }
    }
}
