/*
 * Holds the settings the app receives at start-up: a shop-list area id, distribution type, latest
 * app version, insurance companies, service and shop working hours, a support phone number, an
 * announcement popup and a nested tree of web URLs. Every property either has a private setter or
 * is lateinit, and no code here assigns any of them. Callers can only read them, and each nullable
 * one must be treated as possibly null. The URL groups are inner classes, so each instance belongs
 * to an enclosing Urls or AppInitVO.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class AppInitVO : ValratecVO() {

    /**
     * 업체 목록 조회용 지역 ID
     */
    var shopListAreaId: String? = null
        private set

    /**
     * 배포 타입
     */
    var app_distribution: String? = null
        private set

    /**
     * 최신 앱 버전
     */
    var latest_app_version: String? = null
        private set

    /**
     * 보험사 목록
     */
    var listOfInsuranceCompanies: List<InsuranceCompany>? = null
        private set

    var urls: Urls? = null
        private set

    /**
     * 운영 시간
     */
    var working_hours: WorkingHourVO? = null
        private set

    /**
     * 제휴점 운영 시간
     */
    var shop_working_hours: WorkingHourVO.StartHourEndHour? = null
        private set

    /**
     * 고객센터 대표번호
     */
    var support_tel: String? = null
        private set

    /**
     * Because it is inner, Urls can only be created through an AppInitVO instance, for example
     * appInit.Urls(). The same holds for each group inside Urls.
     */
    inner class Urls : ValratecVO() {
        /**
         * Unlike the nullable groups, this is lateinit: reading it before assignment throws
         * UninitializedPropertyAccessException instead of giving null.
         */
        lateinit var repairWebUrls: RepairWebUrls

        inner class RepairWebUrls : ValratecVO() {
            /**
             * These three strings are also lateinit and, unlike the other URL fields, have public
             * setters.
             */
            lateinit var usageHistory: String
            lateinit var shopList: String
            lateinit var inquiry: String
        }

        /**
         * Each remaining URL and URL group is nullable with a private setter, so absent entries
         * read as null.
         */
        var tireUrls: TireUrls? = null
            private set

        var myCarUrls: MyCarUrls? = null
            private set

        var serviceNoticeUrl: String? = null
            private set
        var shopApplyUrl: String? = null
            private set
        var marketingConUrl: String? = null
            private set
        var serviceTermUrl: String? = null
            private set
        var locationTermUrl: String? = null
            private set
        var privacyTermUrl: String? = null
            private set
        var warrantyInfoUrl: String? = null
            private set
        var thirdPtyTermUrl: String? = null
            private set
        var optPrivacyUrl: String? = null
            private set
        var personalTermUrl: String? = null
            private set

        /**
         * 커뮤니티 URL
         */
        var communityUrls: CommunityUrls? = null
            private set

        var techShopUrls: TechShopUrls? = null
            private set

        var couponUrls: CouponUrls? = null
            private set

        var connectUrl: ConnectUrls? = null
            private set

        /**
         * 카드 Url
         */
        var card: CardUrls? = null
            private set

        inner class CardUrls : ValratecVO() {
            var list: String? = null
                private set
            var add: String? = null
                private set
        }

        inner class MyCarUrls : ValratecVO() {
            /**
             * MyCar Detail
             */
            var detail: String? = null
                private set
        }

        inner class CommunityUrls : ValratecVO() {
            var home: String? = null
                private set
        }

        inner class TechShopUrls : ValratecVO() {
            /**
             * 테크샵 Url
             */
            var home: String? = null
                private set

            var reserve_complete: String? = null
                private set

            var order_detail: String? = null
                private set

            var review: String? = null
                private set
        }

        inner class CouponUrls : ValratecVO() {
            var home: String? = null
                private set

            var select: String? = null
                private set
        }

        inner class TireUrls : ValratecVO() {
            var consult: String? = null
                private set

            var emptylist: String? = null
                private set

            var reservation: String? = null
                private set

            var reservationComplete: String? = null
                private set
        }

        inner class ConnectUrls : ValratecVO() {
            /**
             * 보험 Url
             */
            var directInsurance: String? = null
                private set
        }
    }

    // used by ValratecMainActivity
    /**
     * 공지 팝업
     */
    var announcement: AnnouncementVO? = null
        private set
}
