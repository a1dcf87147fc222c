/*
 * Enumerates two repair shop entries, each carrying a constant path string.
 */
package kr.co.valratec.activity.flutter.shop

enum class RepairShopService(val path: String) {
    LIST("repairList"),
    DETAIL("repairDetail")
}
