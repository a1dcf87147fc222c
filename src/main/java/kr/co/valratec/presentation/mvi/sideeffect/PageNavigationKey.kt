package kr.co.valratec.presentation.mvi.sideeffect

/**
 * Each key names a navigation target; NONE names no target.
 */
enum class PageNavigationKey {
    MOVE_MYCAR_REGISTRATION,
    MOVE_MYCAR_LIST,
    MOVE_COUPON_LIST,
    MOVE_NOTIFICATION_LIST,
    MOVE_REPAIR_REQUEST,
    MOVE_TIRE_LIST,
    MOVE_OIL_PAGE,
    MOVE_INSURANCE_PAGE,
    MOVE_GARAGE_PAGE,
    MOVE_REPAIR_SHOP_LIST,
    MOVE_SCHEME,
    MOVE_BANNER_LIST,
    MOVE_TIRE_POPUP,
    MOVE_REGISTER_CAR,
    MOVE_MY_CAR,
    MOVE_ALARM_LIST,
    MOVE_GARAGE_CATEGORY_LIST,

    // home side-effect targets (HomeMainMviViewModel)
    CouponHome,
    NotificationCenter,
    GarageServieNew,
    EventBannerList,

    NONE
}
