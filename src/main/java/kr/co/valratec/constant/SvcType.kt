/*
 * Pairs each service type with an optional numeric code and a name; ShopList, GasStation and
 * ServiceAll have a null code.
 */
package kr.co.valratec.constant

/**
 * Only code is stored; value is a plain constructor argument and is not kept on the entry.
 */
enum class SvcType(val code: Int?, value: String?) {
    Repair(1, "repair"),
    ShopList(null, "shoplist"),
    Techshop(2, "techshop"),
    Wash(3, "wash"),
    CarInspect(4, "carInspect"),
    GasStation(null, "gasStation"),
    Shopping(5, "shopping"),

    ConnectInsurance(6, "connectInsurance"),
    ConnectBattery(7, "connectBattery"),

    ServiceAll(null, "serviceAll"),

    Tire(8, "tire"),

    ;
}
