/*
 * Bundles request fields: three are set at construction, and four are mutable afterward, two of
 * those with preset values.
 */
package kr.co.valratec.data.model.beforeV8.platform

data class TireNexenRentalConsultationApplicationPostRequestParams(
    val name: String? = null,
    val mobileNumber: String? = null,
    val memo: String? = null,
) {
    /**
     * These are body properties, so the data class's equals, hashCode, toString and copy ignore
     * them.
     */
    var plateNumber: String? = null
    var reserveDatetime: String? = null
    var supplierType: String? = "RENTAL"
    var supplierCompany: String = "NEXT_LEVEL"
}
