package kr.co.valratec.activity.home.fragment

import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.home.ValratecMainActivity

/**
 * 기본 네비게이션 프래그먼트
 *
 */
abstract class BaseNavFragment : ValratecBaseFragment() {
    /** 홈 액티비티 */
    val mainActivity: ValratecMainActivity by lazy { activity as ValratecMainActivity }

    /** 관리창이 네비게이션 페이지로 트랜지션된 후 호출된다. */
    abstract fun refresh()

    /**
     * 네비게이션 되었을때 호출 됨.
     */
    abstract fun onNavSelected(animated: Boolean)

    /**
     * 네비게이션 취소 되었을때 호출 됨.
     */
    abstract fun onNavUnselected(animated: Boolean)

    /** 데이터를 다시 읽어야 함을 표시한다. */
    open fun reload() {}

    /** 화면에 보이지 않는 탭이 데이터를 미리 준비한다. */
    open suspend fun progressData() {}

    /** 준비된 데이터를 화면에 반영한다. */
    open fun applyData(animated: Boolean) {
        refresh()
    }

    // used by MyRequestsNavFragment: a tab shown again loads its content, as MyInfoNavFragment does
    companion object {
        fun onNavFragmentVisible(fragment: BaseNavFragment) {
            fragment.onNavUnselected(false)
        }
    }
}
