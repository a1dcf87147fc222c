package kr.co.valratec.model.vo.homeview

import com.google.gson.internal.LinkedTreeMap
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 구조가 유연한 탭 페이지를 표시하기 위한 VO. homeView API에서 받은 JSON 객체를 Map<String, Object> 형태로 파싱해 [items]에 저장한다.
 */
data class HomeViewVO(
        val name: String,
        val items: List<LinkedTreeMap<String, *>>?,
        val galleryFilters: LinkedTreeMap<String, *>?
) : ValratecVO()
