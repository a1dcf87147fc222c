package kr.co.valratec.databinding;

import android.widget.TextView;

/**
 * Holds the supplier name and company name labels.
 */
public final class WidgetTireSupplierCompanyLabelBinding {
    public final TextView supplierName;
    public final TextView companyName;

    public WidgetTireSupplierCompanyLabelBinding(TextView textView, TextView textView2) {
        this.supplierName = textView;
        this.companyName = textView2;
    }
}
