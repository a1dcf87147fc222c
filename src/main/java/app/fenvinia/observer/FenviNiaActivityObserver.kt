/*
 * Turns each value from a view-model stream into a screen action, with the action picked by
 * `kind`. Kinds 0–2 stack a year, model or sub model list fragment into `R.id.container` when the
 * value is true. Kind 3 goes back, kind 4 opens Happytalk, and kind 5 shows or hides the Lottie
 * loading dialog. Kind 6 asks the user to confirm a found car. Any other kind turns a selected
 * grade into the registration status. Each value is cast to the type its kind expects, so a
 * mismatched value throws ClassCastException.
 */
package app.fenvinia.observer

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer
import app.action.TireActionHandler
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.fenvinia.FenviNiaActivity
import kr.co.valratec.activity.fenvinia.FenviNiaModelListFragment
import kr.co.valratec.activity.fenvinia.FenviNiaSubModelListFragment
import kr.co.valratec.activity.fenvinia.FenviNiaYearListFragment
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

class FenviNiaActivityObserver(
    val activity: FenviNiaActivity,
    val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as Boolean
                if (v) {
                    // `add` is used rather than `replace`, so earlier list fragments stay
                    // underneath. Because the transaction is put on the back stack, back
                    // navigation removes only this one. Each true value adds one more instance.
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, FenviNiaYearListFragment(), null)
                    ft.addToBackStack(null)
                    ft.commit()
                }
            }
            1 -> {
                val v = value as Boolean
                if (v) {
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, FenviNiaModelListFragment(), null)
                    ft.addToBackStack(null)
                    ft.commit()
                }
            }
            2 -> {
                val v = value as Boolean
                if (v) {
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, FenviNiaSubModelListFragment(), null)
                    ft.addToBackStack(null)
                    ft.commit()
                }
            }
            // A false value does nothing here, as in kinds 0–2 and 4.
            3 -> {
                val v = value as Boolean
                if (v) {
                    activity.onBackPressed()
                }
            }
            4 -> {
                val v = value as Boolean
                if (v){
                    ValratecActivityManager.openHappytalk(activity.mThisActivity)
                }
            }
            5 -> {
                val v = value as Boolean

                if (v){
                    activity.showLottieLoadingDialog()
                }else{
                    // Hiding happens only when the dialog exists and is showing, so a false value
                    // that arrives before any show is ignored.
                    if (activity.lottieLoadingDialog != null && activity.lottieLoadingDialog!!.isShowing){
                        activity.dismissLottieLoadingDialog()
                    }
                }
            }
            6 -> {
                // A null car shows no dialog.
                val myCar = value as MyCarModel.MakeMyCar?

                myCar?.let {
                    val title = TextView(activity)
                    // The fields are joined with single spaces, so yearType "2020", brandName "A"
                    // and subModelName "B" give "2020 A B".
                    title.text = "${it.yearType} ${it.brandName} ${it.subModelName}"
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    title.setTypeface(title.typeface, Typeface.BOLD)
                    title.setTextColor(activity.getColor(R.color.v5_blue100))
                    val dialogBuilder = NewValratecSimpleTitleDialog.Builder()
                    dialogBuilder.title = "등록된 ${it.plateNum} 차량 정보를 확인 해주세요."
                    dialogBuilder.customView = title
                    dialogBuilder.negativeText = "아니오(직접등록)"
                    // This callback clears the selections and calls popBackStack() once per counted back
                    // stack entry, so the user can start registration over.
                    dialogBuilder.onNegativeButton { FenviNiaActivityCallback(activity = activity, kind = 0)(it) }
                    dialogBuilder.positiveText = "맞아요"
                    // `it` here is still the car from `let`, because the lambda's own parameter is
                    // named `dialog`. The handler therefore gets the same car object twice, with
                    // kind 1, and is then invoked with the dialog.
                    dialogBuilder.onPositiveButton { dialog -> TireActionHandler(
                        activity, it,
                        myCar, 1
                    )(dialog) }
                    dialogBuilder.build().show(activity, true)
                }
            }
            else -> {
                // This branch handles kind 7 and above as well as negative kinds. A non-null grade
                // sets the status to true and null sets it to false.
                val v = value as MyCarModel.GradeItem?
                activity.viewModel.registrationStatus.setValue(v != null)
            }
        }
    }
}
