/*
 * Holds a user's car for the home view; all six fields are nullable, so readers must handle
 * missing values.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemUserCarVO(
        val userCarId: String?,
        val brandid: String?,
        val nickname: String?,
        val brandnameko: String?,
        val imgUrl: String?,
        val modelName: String?
) : ValratecVO()
