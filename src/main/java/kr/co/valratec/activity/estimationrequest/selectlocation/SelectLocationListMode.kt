package kr.co.valratec.activity.estimationrequest.selectlocation

/**
 * 주소 검색 화면 장소 선택 리스트 모드
 *
 * @property RecentSearch 최근 검색 목록
 * @property SearchResult 검색 결과 목록
 */
enum class SelectLocationListMode {
    /**
     * RecentSearch adds a title row at position 0, so every location row is shifted down by one.
     */
    RecentSearch,
    SearchResult
}
