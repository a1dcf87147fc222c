/*
 * A data class holding one review's id, score, three sub-ratings and text as nullable strings.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class ReviewVO(
        val reviewId: String? = null,
        val score: String? = null,
        val quality: String? = null,
        val kindness: String? = null,
        val reliability: String? = null,
        val review: String? = null
) : ValratecVO()
