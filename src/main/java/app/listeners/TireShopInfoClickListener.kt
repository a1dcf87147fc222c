/*
 * Handles clicks on the tire shop info fragment: selector 0 finishes the host activity, 1 shows a
 * dialog with the shop's business details, and any other value dials the number shown in the
 * clicked text view. Each branch does nothing when the fragment has no activity.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.tire.TireShopInfoFragment
import kr.co.valratec.databinding.ItemTireshopCompanyInfoBinding
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

class TireShopInfoClickListener(val fragment: TireShopInfoFragment, val which: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                fragment.activity?.apply {
                    val inflater = fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The details view is inflated without a parent and handed to the dialog as
                    // its custom view.
                    val binding = ItemTireshopCompanyInfoBinding.inflate(inflater)

                    // Each field falls back to "-" when the shop info or that field is null.
                    binding.tireShopCompanyInfoOwnerValue.text = fragment.viewModel.shopInfo.value?.companyOwnerName ?: "-"
                    binding.tireShopCompanyInfoNameValue.text = fragment.viewModel.shopInfo.value?.companyName ?: "-"
                    binding.tireShopCompanyInfoAddressValue.text = fragment.viewModel.shopInfo.value?.companyAddress ?: "-"
                    binding.tireShopCompanyInfoRegiNumValue.text = fragment.viewModel.shopInfo.value?.companyRegNumber ?: "-"

                    // The dialog is shown against the host activity, which is the receiver of the
                    // surrounding apply block.
                    NewValratecSimpleTitleDialog.Builder().apply {
                        title = "사업자정보"
                        customView = binding.root
                        positiveText = "확인"
                    }.build().show(this, true)
                }
            }
            else -> {
                (fragment.activity as? ValratecBaseActivity)?.run {
                    // The clicked view must be a TextView holding the number. Blank text, or an
                    // activity that is not a ValratecBaseActivity, dials nothing.
                    val phone = (view as TextView).text.toString()
                    if (phone.isNotBlank()) {
                        this.dialPhoneNumber(phone)
                    }
                }
            }
        }
    }
}
