/*
 * Groups the tire feature's fixed choices as nested enums with display labels and request codes,
 * plus one list of shop type codes.
 */
package kr.co.valratec.valratec_utils.constant

object TireConstant {
    enum class AddressType {
        PICK_UP, DELIVERY, VISIT_SITE
    }

    enum class TireSalesType {
        ONLY_RENTAL, NO_RENTAL, BOTH
    }

    /**
     * label is the display text; code is only a constructor argument and is not stored on the
     * entry.
     */
    enum class TirePositionType(val label: String, code: String) {
        ALL("사이즈", "ALL"),
        FRONT("전륜", "FRONT"),
        REAR("후륜", "REAR")
    }

    enum class TireBrandID {
        HANKOOK_TIRE,
        KUMHO_TIRE,
        NEXEN_TIRE,
        MICHELIN_TIRE,
        CONTINENTAL_TIRE,
        PIRELLI_TIRE
    }

    /**
     * code is null for TOTAL, SALES_DIRECTLY_MANAGED_STORE and NONE, so these filters carry no
     * code; NONE also has an empty label.
     */
    enum class TireExchangeFilterType(val label: String, val code: String?, val subLabel: String?) {
        TOTAL(label = "전체", code = null, subLabel = null),
        SALES_DIRECTLY_MANAGED_STORE(label = "직영점상품", code = null, subLabel = "직영점상품"),
        SALES(label = "매장방문", code = "SALES", subLabel = "전문점교체"), // 전문점교체
        SALES_TODAY(label = "오늘교체", code = "TODAY", subLabel = null),
        PICKUP_DELIVERY(label = "픽업 딜리버리", code = "PICKUP_DELIVERY", subLabel = "픽업딜리버리"), // 픽업딜리버리
        VISIT(label = "출장교체", code = "VISIT", subLabel = "출장교체"), // 출장교체
        RENTAL(label = "렌탈", code = "RENTAL", subLabel = null),
        NONE(label = "", code = null, subLabel = null)
    }

    /**
     * Each sortKey joins a field and a direction with "::", for example PRICE::DESC for
     * PRICE_DESC.
     */
    enum class TireSortType(val label: String, val sortKey: String) {
        PRIORITY_ASC("내 차 판매순", "tireProduct.priority::ASC"),
        PRICE_ASC("저가순", "PRICE::ASC"),
        PRICE_DESC("고가순", "PRICE::DESC")
    }

    /**
     * All three codes match the names of SupplyCompany entries.
     */
    val shopTypeCodes = listOf("T_STATION", "TIRE_PRO", "NEXT_LEVEL")

    enum class SupplyCompany {
        BLACK_CIRCLE, GREEN_TIRE, TIRE_PRO, T_STATION, NEXT_LEVEL
    }
}
