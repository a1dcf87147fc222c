/*
 * Shows a supplier badge from a supplier-company code string by switching between two labels in
 * the inflated layout. The constructor must build the binding before it applies the styled
 * attribute, because the supplierCompany setter writes to the binding's views. After that, callers
 * can reassign supplierCompany at any time, and the setter recomputes the visibility and text of
 * both labels.
 */
package kr.co.valratec.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.databinding.WidgetTireSupplierCompanyLabelBinding

class WidgetTireSupplierCompanyLabel : FrameLayout {
    private val binding: WidgetTireSupplierCompanyLabelBinding

    /**
     * Matched by exact, case-sensitive comparison with TireConstant.SupplyCompany enum names.
     * BLACK_CIRCLE and GREEN_TIRE use the primary label, while TIRE_PRO, T_STATION and NEXT_LEVEL
     * use the default label. Null, blank or any other string hides both labels, and the raw value
     * is still stored.
     */
    var supplierCompany: String? = null
        set(value) {
            if (value.isNullOrBlank()) {
                binding.tireSupplierCompanyLabel.visibility = View.GONE
                binding.tireSupplierCompanyLabelDefault.visibility = View.GONE
            } else if (value == TireConstant.SupplyCompany.BLACK_CIRCLE.name) {
                binding.tireSupplierCompanyLabel.visibility = View.VISIBLE
                binding.tireSupplierCompanyLabel.text = "샘플타이어몰"
                binding.tireSupplierCompanyLabelDefault.visibility = View.GONE
            } else if (value == TireConstant.SupplyCompany.GREEN_TIRE.name) {
                binding.tireSupplierCompanyLabel.visibility = View.VISIBLE
                binding.tireSupplierCompanyLabel.text = "샘플타이어몰"
                binding.tireSupplierCompanyLabelDefault.visibility = View.GONE
            } else {
                binding.tireSupplierCompanyLabel.visibility = View.GONE
                binding.tireSupplierCompanyLabelDefault.visibility = View.VISIBLE
                if (value == TireConstant.SupplyCompany.TIRE_PRO.name) {
                    binding.tireSupplierCompanyLabelDefault.text = "타이어프로"
                } else if (value == TireConstant.SupplyCompany.T_STATION.name) {
                    binding.tireSupplierCompanyLabelDefault.text = "티스테이션"
                } else if (value == TireConstant.SupplyCompany.NEXT_LEVEL.name) {
                    binding.tireSupplierCompanyLabelDefault.text = "타이어테크"
                } else {
                    binding.tireSupplierCompanyLabel.visibility = View.GONE
                    binding.tireSupplierCompanyLabelDefault.visibility = View.GONE
                }
            }
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The layout is inflated with attachToRoot false and then added by hand, so bind()
        // receives the inflated root and that root becomes a child of this frame.
        binding = WidgetTireSupplierCompanyLabelBinding.bind(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.widget_tire_supplier_company_label,
                this,
                false
            ).apply { addView(this) }
        )

        // Index 0 is the first attribute of the WidgetTireSupplierCompanyLabel styleable. A
        // missing attribute yields null, which hides both labels through the setter.
        context.obtainStyledAttributes(attrs, R.styleable.WidgetTireSupplierCompanyLabel).apply {
            supplierCompany = getString(0)
            recycle()
        }
    }
}
