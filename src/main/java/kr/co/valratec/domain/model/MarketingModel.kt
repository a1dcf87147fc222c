/*
 * Groups marketing data; MarketingAgreement carries an optional image address and a nullable
 * agreement flag.
 */
package kr.co.valratec.domain.model

class MarketingModel {
    data class MarketingAgreement(
        val imageUrl: String? = null,
        val isAgreed: Boolean? = null,
    )
}
