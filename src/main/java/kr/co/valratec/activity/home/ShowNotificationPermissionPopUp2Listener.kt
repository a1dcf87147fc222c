package kr.co.valratec.activity.home

/**
 * 두 번째 알림 권한 팝업에서 "거부" 를 누른 뒤의 푸시 설정 변경 결과를 메인 화면에 알린다.
 */
class ShowNotificationPermissionPopUp2Listener(
    override val activity: ValratecMainActivity
) : NotificationPermissionPopUpCallback
