/*
 * Maps notification type strings to display labels: notice, event, techshop_review and six wash
 * types each get a label, and anything else gets the default.
 */
package kr.co.valratec.constant

abstract class NotificationType {
    companion object {
        /**
         * Its only entry, "garage", is not matched in categoryLabel, so it gets the default label.
         */
        val types = arrayOf(
            "garage",
        )

        fun categoryLabel(type: String): String {
            return when(type){
                "notice" -> "오토랩 공지사항"
                "event" -> "오토랩 이벤트"
                "techshop_review" -> "오토랩 테크샵"
                "wash_new_area", "wash_review", "wash_finish", "wash_estimation_req",
                "wash_start", "wash_ready" -> "오토랩 워시"
                else -> "오토랩"
            }
        }
    }
}
