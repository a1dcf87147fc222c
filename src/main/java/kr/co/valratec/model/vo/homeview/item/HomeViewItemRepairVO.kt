package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * home 카테고리 repair VO
 */
data class HomeViewItemRepairVO (
    val statuscode: String,                                        //required
    val title1: String,                                            //required
    val mainDescription: String,                                   //required
    val imgBig: imgBigVO?,                                          //optional
    val regTimestamp: Long?,                                        //optional
    val whyNotExt: whyNotExtVO?,                                    //optional
    val shopList: List<shopListVO>?,                                 //optional
    val reservation: reservationVO?,                                //optional
    val review: reviewVO?,                                          //optional
    val button: buttonVO,                                          //required
    val reqProgress: reqProgressVO?,                               //optional
    val allProgress: allProgressVO?                                //optional
): ValratecVO()
