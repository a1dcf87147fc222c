package kr.co.valratec.constant

/**
 * 로그인 진입 위치 코드 값
 */
enum class LoginEnterSource(val code: Int) {
    Undefined(-1), // 비정상 코드
    HomeBanner(0), // 홈 배너
    SideMenu(1), // 사이드메뉴
    EstimationReqDone(2), // 견적 신청/완료 화면
    MyRequests_Empty(3), // 견적 내역 조회 (빈 화면)
    MyRequests_Exists(4), // 견적 내역 조회 (리스트)
    Techshop_ReserveDone(5), // 테크샵 예약/확인 화면
    Wash_ReserveDone(6), // 세차 예약 확인 화면
    Techshop_MyPage(7), // 테크샵 예약 내역
    Wash_MyPage(8), // 세차 예약 내역
    MyInfo(9),
    Shopping(10), // 쇼핑 메인 화면

    CustomUrlScheme(11), // CustomUrlScheme 로 진입

    UserController(12), // UserController 에서 로그인 창 띄운 경우

    ValratecMainActivity(13), // ValratecMainActivity 에서 로그인 창 띄운 경우

    ServerError910(14), // 서버 응답 910 으로 띄운 경우

    HomeNavFragment(15),

    ;

    companion object {
        fun fromCode(code: Int): LoginEnterSource {
            // first throws NoSuchElementException when no constant matches, for example
            // fromCode(16); Undefined is returned only for code -1.
            return values().first { it.code == code }
        }
    }
}
