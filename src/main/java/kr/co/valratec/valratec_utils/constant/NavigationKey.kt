/*
 * Names the destinations reachable by key; @Keep preserves these names through code shrinking.
 */
package kr.co.valratec.valratec_utils.constant

import androidx.annotation.Keep

@Keep
enum class NavigationKey {
    LOGIN,
    REPAIR_REQUEST,
    TIRE_LIST,
    OIL_MAIN,
    INSURANCE_MAIN,
    GARAGE_LIST,
    GARAGE_DETAIL,
    NOTIFICATION_LIST,
    COUPON_MAIN
}
