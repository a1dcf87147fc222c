/*
 * Holds car data for the home view's wash reservation item, with the same six nullable fields as
 * HomeViewItemUserCarVO.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemWashReservationVO(
        val userCarId: String?,
        val brandid: String?,
        val nickname: String?,
        val brandnameko: String?,
        val imgUrl: String?,
        val modelName: String?
) : ValratecVO()
