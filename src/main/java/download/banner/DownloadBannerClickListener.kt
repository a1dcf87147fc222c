/*
 * Handles taps on a DownloadBanner: action 0 hides it with View.GONE, and action 1 or any other
 * value calls the banner's a().
 */
package download.banner

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner

class DownloadBannerClickListener(
    private val banner: DownloadBanner,
    private val action : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> { // 배너 닫기 클릭
                banner.visibility = View.GONE
            }
            1 -> { // 다운로드 바로가기 클릭
                banner.a()
            }
            else -> {
                banner.a()
            }
        }
    }
}
