package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class ConnectShopReviewListVO: ValratecVO() {
    
    // 접수 지점의 리뷰 리스트 데이터를 가져오는데 사용 
    val list: List<ConnectShopInfoReviewVO>? = null
    val summary: ListInfo? = null
    
    class ListInfo {
        /**
         * The count is kept as a string, so parse it before doing arithmetic.
         */
        val totalCount: String? = null
    }
}
