package kr.co.valratec.model.vo.impl

// 자바스크립트에서 네이티브로 넘어오는 데이터 중 모달을 열 때 필요한 파라미터를 가지고 있는 클래스
class JsWebOpenNativeModalVO {
    
    /**
     * Both are null-initialised vals, so handle null before comparing them with the Name and Type
     * constants.
     */
    val name: String? = null
    val type: String? = null
    
    object Name {
        // 내 프로필 편집 화면에 쓰임 
        const val AUTH_USER_INFO_ACTIVITY = "myProfile" 
    }
    
    object Type {
        // 내 프로필 편집 화면에 쓰임
        const val MODIFICATION = "modification" 
    }
}
