package kr.co.valratec.activity.galvivan

/**
 * The kind of number plate the registration form assumes for the owner.
 */
enum class PlateType {
    GENERAL,
    COMPANY
}
