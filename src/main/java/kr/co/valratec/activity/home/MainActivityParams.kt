package kr.co.valratec.activity.home

/**
 * 메인 액티비티 파라매터
 */
class MainActivityParams(
    val action: String?,
    val navIndex: ValratecMainActivity.NavIndex,
    val extra: String?
)
