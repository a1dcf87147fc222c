package kr.co.valratec.activity.estimationrequest.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import calteren.PickPhotoClickListener
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.databinding.FragmentFullscreenPickPhotoBinding
import kr.co.valratec.widget.ImageViewPager

class FullScreenPickPhotoFragment : ValratecBaseFragment() {
    /** Properties ------------------------------  */
    lateinit var binding : FragmentFullscreenPickPhotoBinding
    private var photos : ArrayList<String>? = ArrayList()
    private var position : Int = 0
    var dataSource : FullScreenPickPhotoFragementDataSource? = null

    interface FullScreenPickPhotoFragmentDelegate : ValratecBaseFragment.ValratecBaseFragmentDelegate {
        fun onCloseFullScreen(fragment: FullScreenPickPhotoFragment) {}

        fun onDeleteImage(count: Int) {}

        // used by activity/estimation/box/EstimationDetailActivity (a host that only views photos)
        fun onCompletePick() {}
        fun onPhotoSelected(index: Int) {}
        fun onFragmentClose(fragment: FullScreenPickPhotoFragment) {}

        // used by activity/estimationrequest/PickPhotoActivity
        fun onSelectPhoto(position: Int) {}
    }

    interface FullScreenPickPhotoFragementDataSource {
        fun getImagePaths(): List<String>? = null

        fun isDeletable(): Boolean = false

        fun shouldShowImage(index: Int): Boolean = true

        fun getIndexText(index: Int): SpannableStringBuilder? = null

        // used by activity/estimation/box/EstimationDetailActivity; PickPhotoActivity answers through its own members
        fun isPhotoSelected(pagePosition: Int): Boolean = false
        fun isPickMode(): Boolean = true
        fun getPageIndicatorText(curPage: Int): SpannableStringBuilder = SpannableStringBuilder()
        fun getImageUrls(): List<String> = emptyList()

        // used by activity/estimationrequest/PickPhotoActivity
        fun getPhotoPaths(): List<String> = emptyList()
        fun isSelectable(): Boolean = false
        fun isSelected(position: Int): Boolean = false
        fun getSelectedCountText(position: Int): SpannableStringBuilder? = null
    }

    /** Override Methods ------------------------------  */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFullscreenPickPhotoBinding.inflate(inflater, container, false)

        /** Init Views */
        // 이미지 닫기 버튼
        binding.fullscreenpickphotoBtnClose.setOnClickListener(PickPhotoClickListener(this, 0))
        if (delegate is FullScreenPickPhotoFragmentDelegate) {
            // no-op
        }

        // 이미지 선택 버튼 (토글 방식)
        binding.fullscreenpickphotoBtnPick.visibility = View.VISIBLE
        binding.fullscreenpickphotoBtnPick.setOnClickListener(PickPhotoClickListener(this, 1))

        // 이미지 데이터 세팅
        dataSource?.let {
            // The data source is also cast to PickPhotoActivity, so the host must be a
            // PickPhotoActivity or this cast throws.
            val selectedPaths = (it as PickPhotoActivity).getSelectedPaths()
            photos?.clear()
            photos?.addAll(selectedPaths)
        }
        photos?.let { binding.fullscreenpickphotoIvpPhotos.setImages(it) }

        // 이미지 처리 Delegate : 터치 이벤트 시
        val imageViewPagerDelegate = object : ImageViewPager.SimpleImageViewPagerDelegate() {
            override fun onPageShown(page: Int, shown: Boolean) {
                ValratecLog.logWarning("onShowPage: $page")

                // 픽된 이미지 인지 보여줌
                binding.fullscreenpickphotoBtnPick.isSelected = dataSource?.let { (it as PickPhotoActivity).isPickedAt(page) } ?: false
                if (delegate is FullScreenPickPhotoFragmentDelegate) {
                    // no-op
                }

                updatePickCount(page)
            }
        }
        // One delegate serves all four hooks, and only onPageShown is overridden here.
        binding.fullscreenpickphotoIvpPhotos.touchPageDelegate = imageViewPagerDelegate
        binding.fullscreenpickphotoIvpPhotos.tapPageDelegate = imageViewPagerDelegate
        binding.fullscreenpickphotoIvpPhotos.showPageDelegate = imageViewPagerDelegate
        binding.fullscreenpickphotoIvpPhotos.changeScaleDelegate = imageViewPagerDelegate
        binding.fullscreenpickphotoIvpPhotos.setupAdapter()
        // Needs the adapter from setupAdapter. Position comes from the "position" argument, and is
        // 0 when it is absent.
        binding.fullscreenpickphotoIvpPhotos.setCurrentItem(position)

        return binding.root
    }

    // 선택 된 이미지 카운트 표시
    fun updatePickCount(idx:Int) {
        // Throws if called after onDetach has cleared dataSource. A null count text hides the
        // label instead of showing an empty one.
        if ((dataSource!! as PickPhotoActivity).buildCountText() == null) {
            // text gone
            binding.fullscreenpickphotoTvPickCount.visibility = View.GONE
        } else {
            // update text
            binding.fullscreenpickphotoTvPickCount.visibility = View.VISIBLE
            binding.fullscreenpickphotoTvPickCount.text = (dataSource!! as PickPhotoActivity).buildCountText()
        }
    }

    /** Bases End --------------------------------------------------------  */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before onCreate and createContentView, so dataSource is set by the time the view is
        // built. A host activity that does not implement the data source fails here, with its name
        // in the message.
        dataSource = try {
            activity as FullScreenPickPhotoFragementDataSource
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement FullScreenPickPhotoFragementDataSource")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get arguments ~
        position = arguments?.getInt("position", 0) ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (delegate is FullScreenPickPhotoFragmentDelegate) {
            // no-op
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Adapter reset
        if (this::binding.isInitialized) binding.fullscreenpickphotoIvpPhotos.adapter = null
        dataSource = null
        // Once photos is null, a later createContentView adds nothing and gives the pager no images.
        photos?.clear()
        photos = null
    }
}
