/*
 * Shows a garage's images full screen. initView reads a shop name and a list of image paths from
 * the launching Intent. loadInitialData wraps each path in an ImageItem and hands the list and
 * title to a FullScreenImagePagerFragment that opens on the first page. loadInitialData depends on
 * initView having run first; otherwise imageList is still null and the fragment gets null items.
 */
package kr.co.valratec

import android.os.Bundle
import android.view.KeyEvent
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.databinding.ActivityGarageFullScreenImagePagerBinding

class GarageFullScreenImagePagerActivity : ValratecBaseActivity() {
    private var imageList: ArrayList<String?>? = null
    private var shopName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        val inflater = layoutInflater
        val binding = ActivityGarageFullScreenImagePagerBinding.inflate(inflater)
        setContentView(binding.root)

        // A missing shop name becomes an empty string, so the pager title set below is never null.
        shopName = intent.getStringExtra("KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_SHOP_NAME") ?: ""
        imageList = intent.getStringArrayListExtra("KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_IMAGE_ARRAY_LIST")
    }

    override fun loadInitialData() {
        // Null paths are kept as null entries rather than dropped, so the item list has the same
        // size and order as the extra; a missing extra leaves imageItems null.
        val imageItems = imageList?.map {
            it?.let { path -> ImageItem(path, "") }
        }

        addFragment(
            FullScreenImagePagerFragment().apply {
                // The fragment gets its own ArrayList copy of the items, or null when there were
                // none.
                this.items = imageItems?.let { ArrayList(it) }
                this.title = this@GarageFullScreenImagePagerActivity.shopName
                this.pageIndex = 0
            },
            "FullScreenImagePager"
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back ends the activity here, and the key event is then still passed on to
            // super.onKeyDown.
            KeyEvent.KEYCODE_BACK -> {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
