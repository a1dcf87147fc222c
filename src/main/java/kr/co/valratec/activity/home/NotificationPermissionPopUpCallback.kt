package kr.co.valratec.activity.home

import kr.co.valratec.activity.ValratecBaseActivity

/**
 * 알림 권한 팝업에서 푸시 수신을 끈 경우: 설정 변경 결과를 이 activity 의 로딩/토스트로 알린다.
 */
interface NotificationPermissionPopUpCallback {
    val activity: ValratecBaseActivity
}
