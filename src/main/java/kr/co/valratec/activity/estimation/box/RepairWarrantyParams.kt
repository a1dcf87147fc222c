package kr.co.valratec.activity.estimation.box

/**
 * Every field must be assigned before it is read, or lateinit throws.
 */
class RepairWarrantyParams {
    lateinit var warrantyCode: String

    lateinit var warrantyName: String

    lateinit var warrantyDescription: String

    lateinit var warrantyPeriod: String
}
