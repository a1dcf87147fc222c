package kr.co.valratec.controller

/**
 * Links the keep-login flow to the push token check.
 */
class KeepLoginListener : LoginController.ISimpleOnKeepLoginListener() {

    override fun onKeepLogin() {
        // 푸시 토큰을 새로 요청받아서 저장해야 하는 경우인지 확인해야 함
        // 오토로그인으로 APP을 실행 할 때마다 호출됨
        GCMController.checkPushtokenRegistered()
    }
}
