/*
 * Builds the address of a hosted chat page, passing the logged-in user's id, name, phone and email
 * as a nested query inside one params field, next to fixed site, category and division
 * identifiers.
 */
package kr.co.valratec.utils

import kr.co.valratec.controller.LoginController
import java.net.URLEncoder

object HappytalkUrlBuilder {
    private fun enc(value: String): String = URLEncoder.encode(value, "UTF-8")

    fun buildChatUrl(): String {
        val loginUserInfo = LoginController.getLoginUserInfo()
        val email = loginUserInfo?.userInfo?.email.toString()
        val userId = loginUserInfo?.userInfo?.id.toString()
        val name = loginUserInfo?.userInfo?.name.toString()
        val phoneNumber = loginUserInfo?.userInfo?.phoneNumber.toString()

        val siteId = "YOUR_HAPPYTALK_SITE_ID"
        val siteName = "예시 고객 상담"
        val categoryId = "YOUR_HAPPYTALK_CATEGORY_ID"
        val divisionId = "YOUR_HAPPYTALK_DIVISION_ID"

        // Each value is encoded so that an & or = inside it cannot split this inner query. The
        // whole string is encoded again below, so it travels as the single value of params.
        val params = "site_uid=${enc(userId)}&cus_extra_username=${enc(name)}&cus_extra_phone=${enc(phoneNumber)}&cus_extra_email=${enc(email)}"

        return "https://design.happytalkio.com/chatting" +
                "?siteId=$siteId" +
                "&siteName=${siteName}" +
                "&categoryId=$categoryId" +
                "&divisionId=$divisionId" +
                "&params=${enc(params)}"
    }
}
