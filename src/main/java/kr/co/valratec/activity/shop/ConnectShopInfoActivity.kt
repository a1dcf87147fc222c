/*
 * Shows one shop's profile: a header with photos, satisfaction scores, address, hours, phone,
 * description, badges and fields, above a paged list of reviews. initView reads shopId and display
 * options from the saved state or the intent, then inflates the screen and header bindings.
 * loadInitialData fetches the shop, stores it in data and calls setupTitleBar, which fills the
 * header, installs the adapter and requests review page 1. loadReviews appends each page to the
 * adapter's reviews and tracks currentPage, so later pages follow the last successful one. Every
 * request is held in disposables, which onDestroy disposes, and most header clicks only send
 * Amplitude events tagged with the shop name.
 */
package kr.co.valratec.activity.shop

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.constant.FooterButtonTypeConnect
import kr.co.valratec.databinding.FragmentConnectshopinfoBinding
import kr.co.valratec.databinding.HeaderConnectshopinfoBinding
import kr.co.valratec.databinding.ItemShopInfoBadgeBinding
import kr.co.valratec.model.vo.impl.ConnectShopVO
import kr.co.valratec.net.ValratecRetrofit
import kr.co.valratec.utils.AnalyticsUtil
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.ItemClickListenerHolder
import kr.co.valratec.widget.dialog.SimpleSelectDialogListAdapter
import kr.co.valratec.widget.dialog.ValratecSimpleSelectDialog
import kr.co.valratec.widget.text.ScoreAnimationTextView
import listeners.ReviewSelectionListener

import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

import kotlin.math.roundToInt

class ConnectShopInfoActivity : ValratecBaseActivity() {

    /**
     * 조회할 샵 아이디
     */
    var shopId: String? = null

    /**
     * 상세화면에 보여질 데이터
     */
    lateinit var data: ConnectShopVO

    /**
     * 리뷰 위치로 스크롤할지 여부
     */
    var scrollToReview = false

    /**
     * 전화번호를 보여줄 것인가?
     */
    var showCallButton = false

    /**
     * Inflated in initView. setupTitleBar, the scroll listener and the review callbacks reach the
     * title bar, list and footer through it, so they must run after initView.
     */
    lateinit var binding: FragmentConnectshopinfoBinding

    /**
     * 헤더 바인딩
     */
    lateinit var headerViewBinding: HeaderConnectshopinfoBinding

    /**
     * 리뷰 목록을 보여줄 어댑터
     */
    lateinit var connectShopInfoAdapter: ConnectShopInfoAdapter

    /**
     * 현재 페이지
     */
    var currentPage = 1

    /**
     * 레이아웃 메니저
     */
    val layoutManager = LinearLayoutManager(this)

    /**
     * 하단 버튼 종류
     */
    var footerButtonType = FooterButtonTypeConnect.None

    /**
     * Holds the shop and review subscriptions. onDestroy disposes it, so results that arrive after
     * the activity is destroyed no longer reach its views.
     */
    val disposables = CompositeDisposable()

    /**
     * 리뷰를 조회할 서비스 구분
     */
    val service = "connectInsurance"

    var firstPage = 1

    /**
     * Builds the whole screen from data, not only the title bar. It needs binding and
     * headerViewBinding from initView and data from loadInitialData, and it ends by clearing the
     * review list and requesting page 1. The field container is emptied before it is filled, while
     * work-hour rows and badges are only appended.
     */
    fun setupTitleBar() {
        val resources = resources

        // 상태바 높이를 구한다
        val statusBarHeightResourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier yields 0 when the dimension does not exist, and runCatching turns a
        // failing lookup into 0. Either way the edge-to-edge layout below is skipped.
        val statusBarHeight = if (statusBarHeightResourceId > 0) runCatching {
            resources.getDimensionPixelSize(statusBarHeightResourceId)
        }.getOrDefault(0) else 0

        // With a known height the content is drawn under a transparent status bar. The title bar
        // is pushed down by that height, and the strip behind the status bar gets the same height
        // so it can fade together with the title bar.
        if (statusBarHeight > 0) {
            // 상태 바 영역까지 레이아웃을 확장
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // FLAG_TRANSLUCENT_STATUS 플래그 해제
            window.apply { attributes = attributes.apply { flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv() } }

            // 상태 바 색상을 투명하게 설정
            window.statusBarColor = Color.TRANSPARENT
            (binding.titlebar.layoutParams as RelativeLayout.LayoutParams).also { layoutParams ->
                layoutParams.topMargin = statusBarHeight
            }

            binding.shopinfoStatusbarBackground.layoutParams.also { layoutParams ->
                layoutParams.height = statusBarHeight
            }

        }
        binding.titlebar.apply {
            showLeftButton { finish() }
            // With an intro video the title bar's own buttons are hidden and the player button is
            // shown; its click here only logs an analytics event.
            if (StringUtils.isNotEmpty(data.movieId)) {
                val title = getString(R.string.btn_player_introshop_title)
                hideAllButtons()
                with(binding) {
                    playerButton.visibility = View.VISIBLE
                    playerTitle.text = title
                    playerButton.setOnClickListener {
                        sendAmplitudeEvent("Click Intro Video in Shop Profile")
                    }

                }
            } else {
                binding.playerButton.visibility = View.GONE
            }
        }

        // 헤더 이미지가 가려진 정도에 따라 타이틀바의 투명도를 조절한다
        val imageHeight = resources.getDimensionPixelOffset(R.dimen.connectshopinfo_image_height)
        binding.shopinfoListview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // While findFirstVisibleItemPosition() returns 0, the title bar fades in as the header scrolls away. For
                    // example, with a 600px image and a hidden top of 300px, alpha is 127.
                    // Otherwise it is fully opaque.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        val rect = Rect()
                        headerViewBinding.root.getLocalVisibleRect(rect)
                        val alpha = (rect.top.toFloat() / imageHeight * 255).toInt()
                        binding.titlebar.setAlpha(alpha)
                        binding.shopinfoStatusbarBackground.alpha = alpha / 255f
                        return
                    }
                    binding.titlebar.setAlpha(255)
                    binding.shopinfoStatusbarBackground.alpha = 1f
                }
            }
        )

        // The listener's arguments are ignored, and each callback asks for the page after
        // currentPage. currentPage only advances when a page arrives, so a repeated callback
        // before then requests the same page again.
        connectShopInfoAdapter = ConnectShopInfoAdapter(headerViewBinding).apply {
            listener = ReviewSelectionListener { _, _, _, _ -> loadReviews(currentPage + 1) }
        }
        binding.shopinfoListview.adapter = connectShopInfoAdapter
        // This is the same layoutManager instance that the scroll listener queries for the first
        // visible position.
        binding.shopinfoListview.layoutManager = layoutManager

        // 이미지를 먼저 설정한다.
        val shopImage = data.image?.map {
            // Each image prefers thumb_w771 and falls back to url. Blank entries are dropped, and
            // an empty or missing list hides the whole image area and its indicator.
            it.thumb_w771 ?: it.url
        }?.filter { !it!!.isBlank() }
        if (!shopImage.isNullOrEmpty()) {
            headerViewBinding.shopinfoLayoutShopimage.visibility = View.VISIBLE
            headerViewBinding.shopinfoShopimage.apply {
                setImages(shopImage)
                emptyView = View.inflate(context, R.layout.view_estreq_photos_empty, null)
                // The indicator is 1-based: position 0 of 3 images shows "1/3".
                onPageChangedListener = { position, count ->
                    headerViewBinding.shopinfoShopimageIndicator.text = "${position + 1}/$count"
                }
                onClickPhotoListener = { _ ->
                    sendAmplitudeEvent("Click Shop Image in Shop Profile")
                }
                setupAdapter()
            }
            headerViewBinding.shopinfoShopimage.setCurrentItem(DEFAULT_INDEX)
        } else {
            headerViewBinding.shopinfoShopimageIndicator.visibility = View.GONE
            headerViewBinding.shopinfoLayoutShopimage.visibility = View.GONE
        }

        // 점수를 표시한다
        val score = data.avgSatisfaction?.toFloatOrNull()
        // An avgSatisfaction that is missing or not a number shows no score and uses the disabled
        // indicator style.
        if (score != null) {
            // 소수 2째 자리에서 반올림 해서 소수 1째 자리까지 표시를 한다
            val totalScore = (score * 10).roundToInt() / 10f
            // For example, "87.46" becomes 874.6, rounds to 875 and shows 87.5, while 100.0 shows
            // as 100.
            headerViewBinding.shopinfoSatisratio.apply {
                this.score = totalScore
                // 100, 0일 때만 소수점 안보이게
                precision = if (totalScore == 100.0f || totalScore == 0.0f) 0 else 1
            }
            headerViewBinding.shopinfoSatisfactionIndicator.apply {
                setBackgroundResource(R.drawable.shop_info_satisfaction_rect)
                setTextColor(resources.getColor(R.color.cardocblue, null))
            }

        } else {
            headerViewBinding.shopinfoSatisratio.score = null
            headerViewBinding.shopinfoSatisfactionIndicator.apply {
                setBackgroundResource(R.drawable.shop_info_satisfaction_rect_disable)
                setTextColor(resources.getColor(R.color.gray600, null))
            }
        }
        // The detailed scores appear only when all three averages are present. Text and bar
        // differ: parseScore divides by 20, so "87" shows 4.4, while toRoundedProgress keeps the
        // raw value, so the bar targets 87.
        if (data.avgQuality != null && data.avgKindness != null && data.avgReliability != null) {
            headerViewBinding.shopinfoNoscore.visibility = View.GONE
            headerViewBinding.shopinfoScoreLayout.visibility = View.VISIBLE
            showScore(parseScore(data.avgQuality), headerViewBinding.shopinfoQuality)
            showScore(parseScore(data.avgKindness), headerViewBinding.shopinfoKindness)
            showScore(parseScore(data.avgReliability), headerViewBinding.shopinfoReliablility)
            headerViewBinding.shopinfoQualityProgress.targetProgress = toRoundedProgress(data.avgQuality)
            headerViewBinding.shopinfoKindnessProgress.targetProgress = toRoundedProgress(data.avgKindness)
            headerViewBinding.shopinfoAccuracyProgress.targetProgress =
                toRoundedProgress(
                    data.avgReliability
                )
        } else {
            headerViewBinding.shopinfoNoscore.visibility = View.VISIBLE
            headerViewBinding.shopinfoScoreLayout.visibility = View.GONE
        }

        headerViewBinding.shopinfoShopname.text = data.name
        // Only the exact string "Y" shows the premium icon, and its click just logs an event.
        if (data.premiumYN == "Y") {
            with(headerViewBinding.shopinfoPremiumshop) {
                visibility = View.VISIBLE
                setOnClickListener {
                    sendAmplitudeEvent("Click Premium Icon in Shop Profile")
                }

            }
        } else {
            headerViewBinding.shopinfoPremiumshop.visibility = View.GONE
        }

        // 주소 정보 none 값부터 체크
        if (data.fullAddress().isBlank()) {
            with(headerViewBinding) {
                shopinfoAddressLayout.visibility = View.GONE
            }
        } else {
            // Within this branch the address is non-blank, so only a missing or blank pointX or
            // pointY hides the copy and map buttons. Both buttons here only log events.
            with(headerViewBinding) {
                shopinfoAddressLayout.visibility = View.VISIBLE
                shopinfoAddress.text = data.fullAddress()
                if (data.fullAddress().isBlank() || data.pointX.isNullOrBlank() || data.pointY.isNullOrBlank()) {
                    shopinfoAddressButtonLayout.visibility = View.GONE
                } else {
                    with(shopinfoAddressCopyButton) {
                        setOnClickListener {
                            sendAmplitudeEvent("Click Address Copy Button in Shop Profile")

                        }
                    }

                    with(shopinfoAddressButton) {
                        setOnClickListener {
                            sendAmplitudeEvent("Click Show on Map")
                        }
                    }
                }
            }
        }

        // Each key of workingHour becomes one row. The row is titled with the key plus a space and
        // filled with that key's value read as a string, in the order keySet returns the keys.
        data.workingHour?.let { workingHour ->
            workingHour.keySet().forEach { key ->
                val inflater = LayoutInflater.from(this)
                val itemWorkHourView: View = inflater.inflate(
                    R.layout.item_work_hour, headerViewBinding.shopinfoWorkhoursContainer, false
                )

                (itemWorkHourView.findViewById<View?>(R.id.title) as TextView).text = "$key "
                (itemWorkHourView.findViewById<View?>(R.id.content) as TextView).text =
                    data.workingHour!!.get(key).asString
                headerViewBinding.shopinfoWorkhoursContainer.addView(itemWorkHourView)
            }
        }

        // 전화 정보 부분
        headerViewBinding.run {
            // The phone row needs showCallButton and at least one pic with a non-empty number.
            // callmentNum is taken over mobileNum whenever it is non-null, so an empty callmentNum
            // hides a mobileNum.
            if (!showCallButton || data.filteredPicList?.filter { shop ->
                    val phoneNum = shop.callmentNum ?: shop.mobileNum
                    phoneNum != null && phoneNum.isNotEmpty()
                }.isNullOrEmpty()) {
                shopinfoPhonenumberContainer.visibility = View.GONE
            } else {
                shopinfoPhonenumberContainer.visibility = View.VISIBLE
                shopinfoPhonenumber.setOnClickListener {
                    showCallDialog()
                }
            }
        }


        // 샵 상세정보
        if (data.desc.isNullOrEmpty().not()) {
            headerViewBinding.run {
                shopinfoDescLayout.visibility = View.VISIBLE
                shopinfoShopdesc.text = data.desc
                shopinfoShopdescExpanded.text = data.desc
                // post waits until the text has been laid out, so lineCount is known. The more
                // button stays only when the expanded view has more lines than its maxLines.
                shopinfoShopdescExpanded.post {
                    // 줄 수가 최대 줄 수 이하인 경우 더보기 버튼 숨김
                    if (shopinfoShopdescExpanded.lineCount <= shopinfoShopdescExpanded.maxLines) {
                        shopinfoMoreButton.visibility = View.GONE
                    }

                }

                // Toggles between the collapsed and expanded text views, and swaps the button's
                // label and arrow to match the view now shown.
                val extendbuttonClickListener = {
                    sendAmplitudeEvent("Click Expand in Shop Profile")
                    if (shopinfoShopdescExpanded.visibility == View.VISIBLE) {
                        shopinfoShopdescExpanded.visibility = View.GONE
                        shopinfoShopdesc.visibility = View.VISIBLE
                        shopinfoMoreButton.text = getString(R.string.home_more)
                        shopinfoMoreButton.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.vd_arrow_down_16, 0
                        );
                    } else {
                        shopinfoShopdesc.visibility = View.GONE
                        shopinfoShopdescExpanded.visibility = View.VISIBLE
                        shopinfoMoreButton.text = getString(R.string.home_close)
                        shopinfoMoreButton.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.vd_arrow_up_16, 0
                        );
                    }
                }

                shopinfoMoreButton.setOnClickListener {
                    extendbuttonClickListener()
                }
            }
        } else {
            headerViewBinding.shopinfoDescLayout.visibility = View.GONE
        }

        // 샵 대표, 보조 태그
        val badges = data.badge
        if (!badges.isNullOrEmpty()) {
            badges.forEach { badge ->
                val inflater = LayoutInflater.from(headerViewBinding.shopinfoBadgeContainer.context)
                val badgeBinding = ItemShopInfoBadgeBinding.inflate(
                    inflater,
                    headerViewBinding.shopinfoBadgeContainer,
                    false
                )
                badgeBinding.root.run {
                    text = badge.name
                    // 배경색 설정
                    val backgroundColor = badge.bgColor ?: "#000000" // 기본값은 검은색
                    // Colors are read as hex digits after removing '#', and 0xff000000 is added to
                    // make them opaque: "#1A2B3C" becomes 0xFF1A2B3C. A value that is not hex
                    // makes toUInt throw.
                    val parsedBackgroundColor =
                        (backgroundColor.replace("#", "").toUInt(16) + 0xff000000u).toInt()

                    // 글자 색상 설정
                    val textColor = badge.textColor ?: "#000000" // 기본값은 검은색
                    val parsedTextColor =
                        (textColor.replace("#", "").toUInt(16) + 0xff000000u).toInt()

                    // 드로어블 가져오기
                    val backgroundDrawable = DrawableCompat.wrap(background)

                    // 드로어블의 색상 변경
                    backgroundDrawable.setTint(parsedBackgroundColor)
                    // The badge's own background drawable is wrapped and tinted, so the layout's
                    // shape is kept and only its color changes.
                    background = backgroundDrawable
                    setTextColor(parsedTextColor)

                    // Badges are appended to the container, which is not emptied first.
                    headerViewBinding.shopinfoBadgeContainer.addView(this)
                }
            }
        } else {
            headerViewBinding.shopinfoBadgeContainer.visibility = View.GONE
        }

        // 전문 분야 추가
        if (data.field.isNullOrEmpty()) {
            headerViewBinding.shopinfoFieldLayoutContainer.visibility = View.GONE
        } else {
            // The field container is emptied first, so refilling it does not duplicate rows.
            headerViewBinding.shopinfoFieldContainer.removeAllViews()
            data.field!!.forEach { field ->
                val fieldContainer = headerViewBinding.shopinfoFieldContainer
                val fieldView = LayoutInflater.from(fieldContainer.context)
                    .inflate(R.layout.item_shop_info_field, fieldContainer, false).apply {
                        findViewById<TextView>(R.id.item_field_text).text = field.text
                    }
                fieldContainer.addView(fieldView)
            }
        }

        // Only the Call type can show the footer, and only when some pic has a number by the same
        // rule as the phone row. Every other type hides the footer and removes the list's bottom
        // padding; the Call case without a number keeps the padding.
        when (footerButtonType) {
            FooterButtonTypeConnect.Call -> {
                if (!data.filteredPicList?.filter { shop ->
                        val phoneNum = shop.callmentNum ?: shop.mobileNum
                        phoneNum != null && phoneNum.isNotEmpty()
                    }.isNullOrEmpty()) {
                    binding.shopinfoBtnFooter.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.shopinfo_call_now)
                        setOnClickListener {
                            sendAmplitudeEvent("Click Call in Shop Profile")
                            showCallDialog()
                        }
                    }
                } else {
                    binding.shopinfoBtnFooter.visibility = View.GONE
                }
            }

            else -> {
                // footer를 숨기고 리스트 하단 여백을 없앤다
                binding.shopinfoBtnFooter.visibility = View.GONE
                binding.shopinfoListview.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                    clipToPadding = true
                }
            }
        }
        // The list is emptied and marked loading before page 1 is requested, so the adapter shows
        // its loading state instead of old reviews.
        connectShopInfoAdapter.apply {
            reviews.clear()
            isLoading = true
            notifyDataSetChanged()
        }
        loadReviews(1)
    }

    /**
     * 보험 담당자에게 전화 연결
     */
    fun showCallDialog() {
        // 보험 서비스 담당자 중 전화번호가 있는 항목만 모은다.
        val phonenumbers = data.filteredPicList
            ?.mapNotNull { shop: ConnectShopVO.ShopPic ->
                val key = if (shop.service == "connectInsurance") {
                    // Only pics whose service is "connectInsurance" get a title; the others map to
                    // null and mapNotNull drops them.
                    getString(R.string.call_insurance)
                } else {
                    null
                }
                return@mapNotNull key?.let {
                    // callmentNum is preferred over mobileNum. Here only null numbers are dropped,
                    // so an empty string still becomes an item.
                    val phoneNumber = shop.callmentNum ?: shop.mobileNum
                    return@let if (phoneNumber != null) {
                        SimpleSelectDialogListAdapter.Item().apply {
                            title = key
                            value = phoneNumber
                        }
                    } else {
                        null
                    }
                }
            }

        // With no number nothing happens, and no event is logged.
        if (phonenumbers.isNullOrEmpty()) {
            return
        }
        Amplitude.getInstance().logEvent("Click INS Call_Shop Info_Native")

        // 전화번호가 하나일 경우는 전화번호를 바로 연결한다.
        if (phonenumbers.size == 1) {
            // A single number is dialled directly, and an AppsFlyer event is sent whose values
            // carry the shop's connectShopId under "shopid".
            this@ConnectShopInfoActivity.callPhoneNumber(phonenumbers[0].value)
            val connectedShopId = data.connectShopId!!
            AnalyticsUtil.trackAppsFlyerData("app_Repair_Call_To_Shop",
                object : AnalyticsUtil.IAppsFlyerEventValuesTransformer {
                    override fun transform(data: HashMap<String, Any>): HashMap<String, Any> {
                        // Here data is the event value map passed to transform, not the activity's
                        // shop data.
                        data.put("shopid", connectedShopId)
                        return data
                    }
                })
        } else {
            // With several numbers the user picks the one to call.
            val dialog = ValratecSimpleSelectDialog<SimpleSelectDialogListAdapter.Item>()
            dialog.title = getString(R.string.call_insurance)
            dialog.items = phonenumbers
            // Choosing an entry dials that entry's value.
            dialog.itemClickListener = ItemClickListenerHolder { _, _, item -> callPhoneNumber(item.value) }
            dialog.show(this, true)
        }
    }

    /**
     *  리스트의 보기 모드(로딩중, 끝)에 따라서 처리
     */
    fun updateListMode(hasMore: Boolean) {
        // Ends the loading state; hasMore tells the adapter whether more reviews can follow.
        connectShopInfoAdapter.apply {
            isLoading = false
            this.hasMore = hasMore
            notifyDataSetChanged()
        }
    }

    /**
     * 리뷰 개수를 초기화하고, 값이 없으면 리뷰 영역을 숨긴다
     */
    fun updateScoreView(scoreString: String?) {
        // The count text is reset to "0" on every call. The review area is hidden only when
        // scoreString is null, and nothing here shows it again.
        headerViewBinding.shopinfoReviewcnt.text = "0"
        if (scoreString == null) {
            headerViewBinding.shopinfoReviewLayoutContainerDevider.visibility = View.GONE
            headerViewBinding.shopinfoReviewLayoutContainer.visibility = View.GONE
        }
    }

    /**
     * intent로 부터 필요한 데이터를 읽어온다.
     */
    fun readIntentExtras(bundle: Bundle) {
        // The same keys are read from the intent and from the saved state. A missing shopId yields
        // an empty string, which initView treats as an error.
        shopId = bundle.getString("shopId", "")
        // onSaveInstanceState does not write scrollToReview, so a recreated activity reads false.
        scrollToReview = bundle.getBoolean("scrollToReview", false)
        // A missing footerButton means None. A name that is not a FooterButtonTypeConnect constant
        // makes valueOf throw.
        footerButtonType = FooterButtonTypeConnect.valueOf(bundle.getString("footerButton", "None"))
        showCallButton = bundle.getBoolean("showCallButton", false)
    }

    /**
     * 리뷰 목록을 페이지 단위로 불러온다
     */
    fun loadReviews(
        page: Int
    ) {
        // Requests 10 reviews per page for the connectInsurance service. On success the page's
        // reviews are appended and currentPage becomes page. On failure a dialog offers to retry
        // the same page or close the activity.
        disposables.add(
            ValratecRetrofit.api.getConnectShopReviewList(data.connectShopId.toString(), service, page, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { v ->
                    currentPage = page
                    connectShopInfoAdapter.apply {
                        v.result?.list?.let {
                            if (it.isNotEmpty()) {
                                reviews.addAll(it)
                            }
                        }
                    }
                    // hasMore compares the reviews loaded so far with summary.totalCount: 20
                    // loaded of 23 gives true and 23 of 23 gives false. A missing or unparsable
                    // total counts as 0, so no more pages are offered.
                    updateListMode(connectShopInfoAdapter.reviews.size < (v.result?.summary?.totalCount?.toIntOrNull() ?: 0))
                    // 리뷰 위치로 이동해야 하면 헤더 높이만큼 스크롤한다
                    if (scrollToReview && connectShopInfoAdapter.reviews.isNotEmpty()) {
                        // Cleared first, so the jump to the reviews happens only once, after the
                        // first page that has any review.
                        scrollToReview = false
                        // post and the 50 ms delay let the appended rows lay out before the list
                        // scrolls by the header's height, which moves it past the header to the
                        // reviews.
                        binding.shopinfoListview.post {
                            lifecycleScope.launch {
                                delay(50)
                                binding.shopinfoListview.smoothScrollBy(0, headerViewBinding.root.height)
                            }
                        }
                    }
                }.subscribe({}, {
                    // Close finishes the activity, retry reloads the same page, and the back key
                    // also finishes the activity.
                    NewValratecSimpleTitleDialog.Builder().apply {
                        message = getString(R.string.requestServiceFail)
                        negativeText = getString(R.string.close)
                        negativeListener = ConnectionErrorCancelListener(this@ConnectShopInfoActivity)
                        positiveText = getString(R.string.receipt_retry)
                        positiveListener =
                            object : ValratecDialog.OnClickListener {
                                override fun onClick(dialog: ValratecDialog) {
                                    loadReviews(page)
                                }
                            }
                        backKeyListener = ConnectionErrorCloseListener(this@ConnectShopInfoActivity)
                    }.build().show(this@ConnectShopInfoActivity, true)
                })
        )
    }

    /**
     * 샵 이름을 속성으로 붙여 Amplitude 이벤트를 보낸다
     */
    fun sendAmplitudeEvent(eventName: String) {
        // The shop name is sent as the "Shopname" property, so data must already be set. A
        // JSONException from building it is printed and recorded in Crashlytics instead of being
        // thrown.
        try {
            val properties = JSONObject().apply {
                put("Shopname", data.name)
            }
            Amplitude.getInstance().logEvent(eventName, properties)
        } catch (e: JSONException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {

        /**
         * 이미지 페이저의 기본 위치
         */
        const val DEFAULT_INDEX = 0

        /**
         * Sets the score and drops the decimal only for exactly 0, so 4.0 still shows one decimal.
         */
        fun showScore(score: Float, textView: ScoreAnimationTextView) {
            textView.score = score
            if (score == 0f) {
                textView.precision = 0
            } else {
                textView.precision = 1
            }
        }

        /**
         * Divides the raw score by 20 and keeps one decimal: "87" gives 4.35, then 43.5, rounds to
         * 44 and returns 4.4. Null or non-numeric input gives 0.
         */
        fun parseScore(score: String?): Float {
            if (score == null) return 0f
            return ((score.toDoubleOrNull() ?: 0.0) / 20 * 10).roundToInt() / 10f
        }

        /**
         * 점수를 반올림해 진행률로 바꾼다
         */
        fun toRoundedProgress(score: String?): Int {
            // Null or non-numeric input gives 0, and halves round up, so 2.5 becomes 3.
            if (score == null) return 0
            return (score.toDoubleOrNull() ?: 0.0).roundToInt() // 1.22 -> 1, 1.56 -> 2
        }

    }

    /**
     * Saved state wins over the intent. Only the extras are read and the bindings inflated here;
     * the shop itself is fetched in loadInitialData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Activity가 다시 생성될 때는 onSaveInstanceState에서 저장한 내용을 읽는다.
            readIntentExtras(it)
        } ?: run {
            // 처음 생성될 때는 intent로 넘어온 값을 읽는다.
            intent.extras?.let { readIntentExtras(it) }
        }

        // A missing or empty shopId records a navigation error with the no-data message, and the
        // inflation below still runs.
        if (shopId.isNullOrEmpty()) {
            val message = getString(R.string.no_data)
            hasNavigationError = true
            navigationErrorMessage = message
        }

        currentPage = 1

        binding =
            FragmentConnectshopinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        headerViewBinding = HeaderConnectshopinfoBinding.bind(
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.header_connectshopinfo, null, false)
        )

        // 리스트 헤더로 쓰이도록 headerView의 크기를 지정한다.
        val recyclerViewLayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The header is inflated without a parent and so has no layout params. RecyclerView params
        // with full width and wrapped height let it be laid out as a list row.
        headerViewBinding.root.layoutParams = recyclerViewLayoutParams
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing cancels in-flight shop and review requests, so their callbacks no longer touch
        // the views.
        disposables.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the keys that readIntentExtras reads back; neither scrollToReview nor data is
        // saved.
        outState.apply {
            putString("shopId", shopId)
            putString("footerButton", footerButtonType.name)
            putBoolean("showCallButton", showCallButton)
        }
    }


    /**
     * 서버로부터 초기 데이터를 로딩한다
     */
    override fun loadInitialData() {
        // Runs only with a non-null shopId. A response without a result returns early, leaving
        // data unset and the error message unchanged. Success stores data, builds the screen and
        // clears navigationErrorMessage, while a failed request sets it to the no-data message.
        shopId?.let { shopId ->
            disposables.add(ValratecRetrofit.api.getConnectShop(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    data = it.result ?: return@doOnNext
                    setupTitleBar()
                    navigationErrorMessage = null
                }.subscribe({}, {
                    navigationErrorMessage = getString(R.string.no_data)
                }))
        }
    }

    // used by ReviewListCallback
    /** The number of review pages, ten reviews a page, from the first page's total. */
    var loadMode = 0
}
