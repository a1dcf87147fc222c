/*
 * Shows a list of images full screen in a swipeable pager, lets the user toggle the overlays and
 * saves the current image. newInstance fills items, title and pageIndex. createContentView turns
 * the items into a URL list, wires one delegate into the pager for taps, page changes and zoom,
 * and sets up the title bar in one of two modes chosen by useTitleBar. In title-bar mode the bar
 * carries close and save buttons and the cover layout stays gone; otherwise a left button removes
 * the fragment and taps fade the cover in and out. Saving goes through downloadFile, which asks
 * for storage permissions through requestPermissionsLauncher and runs again once they are granted.
 */
package kr.co.valratec.activity.estimation.fragment

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.databinding.FragmentFullscreenImagePagerBinding
import kr.co.valratec.utils.FileDownloaderUtil
import kr.co.valratec.widget.ImageViewPager
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.permission.ValratecPermissionDialog
import kr.co.valratec.widget.titlebar.ValratecTitleBar
import org.apache.commons.lang3.StringUtils

class FullScreenImagePagerFragment : ValratecBaseFragment() {
    /**
     * Nulls and items without a path stay in this list, but the pager and shownItems() both skip
     * them, so a pager position is not an index into this list.
     */
    var items: ArrayList<ImageItem?>? = null
    var title: String? = null
    /**
     * Start position in the pager, counted over the items that have a path; it is applied only
     * after the adapter is set up.
     */
    var pageIndex: Int = 0
    lateinit var binding: FragmentFullscreenImagePagerBinding
    var coverVisible: Boolean = true  // view overlay가 보여지는 상태
    /**
     * Must be set before the view is created, because createContentView reads it once to pick the
     * layout mode; the cover and tap handlers keep reading it afterwards.
     */
    var useTitleBar = false

    companion object {
        // The pager opens at index with the given images; a title names the title bar.
        fun newInstance(title: String?, index: Int, images: List<ImageItem?>) = FullScreenImagePagerFragment().apply {
            this.title = title
            this.pageIndex = index
            // Copies the given list, so later changes to the caller's list do not reach the pager.
            this.items = ArrayList(images)
        }

        fun newInstance(index: Int, images: List<ImageItem?>) = newInstance(null, index, images)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated before the try, so the returned root exists even when setup fails and the catch
        // swallows the error.
        binding = FragmentFullscreenImagePagerBinding.inflate(inflater, container, false)
        try {
            with(items) {
                if(this.isNullOrEmpty()) {
                    (activity as? ValratecBaseActivity)?.showLongToast("이미지 로드에 실패했습니다.")
                    requireActivity().supportFragmentManager.beginTransaction().remove(this@FullScreenImagePagerFragment).commit()
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                    // Throwing after the fragment is removed skips the rest of setup; the catch
                    // below logs it, and the bare root is still returned.
                    throw Exception("Image ItemList is null or empty.")
                }
            }
            // Drops null items and null paths. For example, three items where the second has no
            // path give two URLs, and pager positions 0 and 1 then map to items 0 and 2.
            val imageUrlList = items!!.mapNotNullTo(ArrayList(items!!.size)) { it?.path }

            if (useTitleBar) {
                binding.fullscreenimagepagerIvp.progressBarType = ImageViewPager.ProgressBarType.System
            }
            binding.fullscreenimagepagerIvp.apply {
                setImages(imageUrlList)
                errorDrawable = requireContext().getDrawable(R.drawable.img_gallerydetail_error)
                val delegate = object : ImageViewPager.SimpleImageViewPagerDelegate() {
                    override fun onPageTap(pos: Int) {
                        if (useTitleBar) {
                            with(binding) {
                                if (titlebar.visibility == View.VISIBLE) {
                                    titlebar.hideTitleBarAnimated()
                                } else titlebar.showTitleBar()
                            }
                        }

                        // coverVisible tracks the cover's state, so each tap flips it; both
                        // helpers return at once in title-bar mode.
                        if (coverVisible) hideCoverLayout() else showCoverLayout()
                    }

                    override fun onPageShown(position: Int, reachedLastPage: Boolean) {

                        val pageText = getString(R.string.fmt_showing_index).format(position + 1, imageUrlList.size)
                        // Colors the leading digits of the text: the span ends at the digit count
                        // of the 1-based index, e.g. 2 for position 9, which is shown as 10.
                        binding.fullscreenimagepagerTvPageindicator.text = ConvertUtil.applyForegroundColor(
                            0,
                            (position + 1).toString().length,
                            requireContext().getColor(R.color.emphasized),
                            pageText
                        )

                        val shownItem = shownItems()!![position]
                        // A name that is the literal text "null" leaves the previous description
                        // in place, while a real null name clears it to an empty string via
                        // defaultString.
                        if (!StringUtils.equals(shownItem.name, "null"))
                            binding.fullscreenimagepagerTvDesc.text = StringUtils.defaultString(shownItem.name)

                        if (useTitleBar) {
                            // On the last page the bar is pinned open without a save button; any
                            // other page hides it without animation.
                            if (reachedLastPage) {
                                with(binding.titlebar) {
                                    showTitleBar()
                                    this.binding.saveImageButton.visibility = View.GONE  // 맨 마지막 페이지에서 '저장' 버튼이 보이지 않도록 변경
                                }
                            } else {
                                binding.titlebar.hideTitleBar(null)
                            }
                        }
                    }

                    override fun onScaleChanged(scale: Int) {
                        // At scale 1 or less the cover and title bar come back; a larger scale
                        // hides both, so the image is unobstructed.
                        if (scale <= 1) {
                            showCoverLayout()
                            if(useTitleBar) binding.titlebar.showTitleBar()
                        }
                        else {
                            hideCoverLayout()
                            if (useTitleBar) binding.titlebar.hideTitleBarAnimated()
                        }
                    }
                }
                // One delegate serves the pager's touch, tap, page-shown and scale hooks.
                touchPageDelegate = delegate
                tapPageDelegate = delegate
                showPageDelegate = delegate
                changeScaleDelegate = delegate
                setupAdapter()
                // Set after setupAdapter so the starting page exists when it is selected.
                currentItem = pageIndex
            }
            if(useTitleBar) {
                with(binding.titlebar) {
                    // The close button finishes the whole host activity, whereas the left button
                    // in the other mode only removes this fragment and pops the back stack.
                    setOptions(ValratecTitleBar.ValratecTitleBarOptions.ValratecTitleBarOptionsBuilder()
                        .setAlpha(204)
                        .setBtnCloseListener {
                            (activity as? ValratecBaseActivity)?.hideLoading()
                            (activity as? ValratecBaseActivity?)?.finish()
                        }
                        .setBtnSaveImageListener {
                            downloadFile()
                        }
                        .build())
                }

                // 이미지 영역을 타이틀바 아래가 아닌 전체 화면으로
                binding.fullscreenimagepagerLayoutIvp.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    removeRule(RelativeLayout.BELOW)
                }
                // The cover is never shown in this mode, because hideCoverLayout and
                // showCoverLayout return early whenever useTitleBar is set.
                binding.fullscreenimagepagerLayoutCover.visibility = View.GONE
            } else {
                binding.titlebar.setTitle(title)
                with(binding.titlebar){
                    showLeftButton {
                        (activity as? ValratecBaseActivity)?.hideLoading()
                        requireActivity().supportFragmentManager.beginTransaction().remove(this@FullScreenImagePagerFragment).commit()
                        requireActivity().supportFragmentManager.popBackStackImmediate()
                    }
                }
            }
        } catch (e: Exception) {
            ValratecLog.logError(e.toString())
        }
        return binding.root
    }

    /**
     * Registered as a property so the launcher exists before the fragment is created, which the
     * Activity Result API requires. When PermissionUtil.checkPermission accepts the result,
     * downloadFile runs again and now reaches the download branch; otherwise a dialog explains the
     * need, and its button only dismisses it.
     */
    val requestPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (PermissionUtil.checkPermission(it)) {
            downloadFile()
        } else {
            val dialog = ValratecPermissionDialog.Builder().apply {
                title = "사진 접근 허용"
                message = getString(R.string.text_access_permission_on_saveimage)
                callback = RequestPermissionsDialogClickListener()
            }.build()
            activity?.let { dialog.show(it, true) }
        }
    }

    fun downloadFile() {
        // From TIRAMISU on, only READ_MEDIA_IMAGES is requested; older versions request read and
        // write external storage.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (!PermissionUtil.hasPermissions(requireContext(), permissions)) {
            // If a rationale is due for either of these permissions, an explanation dialog comes
            // first and its button starts the request; otherwise the request starts at once.
            if (PermissionUtil.shouldShowFragmentRationale(this, Manifest.permission.READ_MEDIA_IMAGES) || PermissionUtil.shouldShowFragmentRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val dialog = ValratecPermissionDialog.Builder().apply {
                    title = "사진 접근 허용"
                    message = StringUtils.defaultString(getString(R.string.text_access_permission_on_saveimage))
                    callback = object : ValratecDialog.OnClickListener {
                        override fun onClick(dialog: ValratecDialog) {
                            PermissionUtil.requestFragmentPermissions(this@FullScreenImagePagerFragment, permissions, requestPermissionsLauncher)
                        }
                    }
                }.build()
                activity?.let { dialog.show(it, true) }
            } else {
                PermissionUtil.requestFragmentPermissions(this, permissions, requestPermissionsLauncher)
            }
        } else {
            // Pager positions line up with the items that have a path.
            val item = shownItems()?.get(binding.fullscreenimagepagerIvp.currentItem)
            if (item != null) {
                try {
                    // An item without a path saves nothing and shows no message.
                    item.path?.let { imageUrl ->
                        val fileDownloader = FileDownloaderUtil(requireContext())

                        val onDownloadError = object : FileDownloaderUtil.DownloadListener {
                            override fun showDownloadError() {
                                (activity as? ValratecBaseActivity)?.showLongToast("파일을 저장하지 못했습니다.")
                            }
                        }

                        // Failures reported by the downloader show a toast through this listener;
                        // exceptions thrown here are caught below, recorded in Crashlytics and
                        // also shown as a toast.
                        fileDownloader.downloadImageFile(imageUrl, onDownloadError)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    (activity as? ValratecBaseActivity?)?.showLongToast("파일을 저장하지 못했습니다. 카닥팀에 문의해주세요.")
                }
            }
        }
    }

    fun hideCoverLayout() {
        // Once the flag says hidden, further calls return, so repeated taps or zoom changes do not
        // start another fade.
        if (useTitleBar || !coverVisible) return
        coverVisible = false

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Visibility changes only when the fade ends, so the cover stays on screen while
                // it fades out.
                binding.fullscreenimagepagerLayoutCover.visibility = View.GONE
            }
        })
        binding.fullscreenimagepagerLayoutCover.startAnimation(animation)
    }

    fun showCoverLayout() {
        // Mirrors hideCoverLayout: it returns at once in title-bar mode or when the cover is
        // already marked visible, and it sets the flag before the fade starts.
        if (useTitleBar || coverVisible) return
        coverVisible = true

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.fullscreenimagepagerLayoutCover.visibility = View.VISIBLE
            }
        })
        binding.fullscreenimagepagerLayoutCover.startAnimation(animation)
    }

    // used by ActionClickListener
    /** Set when the images were handed over before the fragment is shown. */
    var hasImageList = false

    /** The binding once the view exists, else null. */
    val bindingIfCreated: FragmentFullscreenImagePagerBinding?
        get() = if (::binding.isInitialized) binding else null

    /** The items that the pager shows, in pager order. */
    private fun shownItems(): List<ImageItem>? = items?.filterNotNull()?.filter { it.path != null }
}
