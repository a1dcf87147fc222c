/*
 * Holds the four texts of one warranty as lateinit strings. After the no-argument constructor,
 * each field must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package kr.co.valratec.activity.estimation.box

class RepairWarrantyParams {
    lateinit var warrantyCode: String

    lateinit var warrantyName: String

    lateinit var warrantyDescription: String

    lateinit var warrantyPeriod: String

    constructor()

    /**
     * The four texts of a warranty card, in field order.
     */
    constructor(warrantyCode: String, warrantyName: String, warrantyDescription: String, warrantyPeriod: String) {
        this.warrantyCode = warrantyCode
        this.warrantyName = warrantyName
        this.warrantyDescription = warrantyDescription
        this.warrantyPeriod = warrantyPeriod
    }
}
