/*
 * Shows the detail screen for one repair estimate. It reads the estimate from the launching
 * intent, asks the view model to load detail data and tells the server the estimate was read. It
 * then hosts three pages (estimate, reviews, after-galleries) in a ViewPager2 tied to a TabLayout.
 * Swiping is disabled, so pages change only through tabs, the toolbar title, shop-info buttons or
 * view-model events. Each user-driven page or tab change collapses the AppBar and logs an
 * analytics event built from the view model's platformData and shopInfo. binding is assigned in
 * initLayout, so setupViews only works after it.
 */
package kr.co.valratec.activity.estimation.box

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.text.Regex
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.databinding.ActivityRepairEstimationDetailBinding
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams

class RepairEstimationDetailActivity : Hilt_RepairEstimationDetailActivity() {
	companion object {
		/**
		 * Builds the gallery event and adds status_code, shop_name and cnt_after_gallery only when
		 * each is non-null, so the map may be empty. Unlike sendEstimateDetailAnalytics, there are
		 * no fallback values.
		 */
		fun sendGalleryClickAnalytics(activity: RepairEstimationDetailActivity) {
			val map = mutableMapOf<String, Any>()
			activity.viewModel.platformData.value?.statusCode?.let {
				map["status_code"] = it
			}
			activity.viewModel.platformData.value?.repairEstDetailShopInfo?.name?.let {
				map["shop_name"] = it
			}
			activity.viewModel.platformData.value?.repairEstDetailAfterGalleryInfo?.totalGalleries?.count?.let {
				map["cnt_after_gallery"] = it
			}

			AnalyticsNew.logEvent(
				context = activity,
				event = "click_gallery_detailed_estimate",
				args = map
			)
		}

		/**
		 * Bolds every AppCompatTextView child of the tab's view and returns with no change for a
		 * null tab or tab view. The loop runs up to childCount inclusive, and the type check skips
		 * any child that is not a text view, null included.
		 */
		fun setTabBold(activity: RepairEstimationDetailActivity, tab: TabLayout.Tab?) {
			val selectedTab = tab ?: return
			val tabView = selectedTab.view ?: return
			for (i in 0..tabView.childCount) {
				val tabViewChild = tabView.getChildAt(i)
				if (tabViewChild is AppCompatTextView) {
					tabViewChild.setTypeface(null, Typeface.BOLD)
				}
			}
		}
	}

    val viewModel by viewModels<RepairEstimationDetailViewModel>()
	/**
	 * Consumes the first onPageSelected callback after registration, so opening the screen neither
	 * collapses the AppBar nor logs a tab event. It is cleared on that first callback.
	 */
	var skipPageSelection = true

	// region Views

    lateinit var binding: ActivityRepairEstimationDetailBinding

	// endregion

	// region Lifecycle

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityRepairEstimationDetailBinding.inflate(layoutInflater).apply {
            setViewModel(this@RepairEstimationDetailActivity.viewModel)
            lifecycleOwner = this@RepairEstimationDetailActivity
        }
        setContentView(binding.root)

        // The estimate arrives as JSON under KEY_ESTIMATION. When it is missing, the elvis branch
        // below shows an error toast and closes the screen.
        intent?.run {
            extras?.getString("KEY_ESTIMATION")
        }?.let { estimationJson ->
            viewModel.estimation = ValratecVO.fromJson(estimationJson, EstimationVO::class.java)

            // Location and view source are read only when both coordinate extras are present. A
            // blank or absent KEY_SCHEMA_SOURCE logs nothing.
            if (intent.hasExtra("KEY_LATITUDE") && intent.hasExtra("KEY_LONGITUDE")) {
                val latitude = intent.extras?.getDouble("KEY_LATITUDE")
                val longitude = intent.extras?.getDouble("KEY_LONGITUDE")
                if (latitude != null && longitude != null) {
                    viewModel.location = LatLng(latitude, longitude)
                }

                val source = intent.getStringExtra("KEY_SCHEMA_SOURCE")
                if (!source.isNullOrBlank()) {
                    AnalyticsNew.logEvent(
                        context = this@RepairEstimationDetailActivity,
                        event = "view_detailed_estimate",
                        args = mapOf("source" to source)
                    )
                }
            }

            // Detail loading and the read mark both use viewModel.estimation, so they run only
            // after it is assigned above.
            viewModel.callRepairEstimationDetailGetApi()
            requestPutCheckReadEstimation()
        } ?: run {
            showToast(R.string.error_fail_get)

            finish()
        }
    }

	// endregion

	private fun requestPutCheckReadEstimation() {
		// Marks the estimate as read on the server, using its estid as the path parameter. It does
		// nothing when no estimate was parsed; a failure is only logged and a response is ignored.
		viewModel.estimation?.let { estimation ->
			val pathParams = object : ValratecAPIPathParams() {}.apply {
				put("estid", estimation.estid.toString())
			}
			ValratecAPIClient.instance.putCheckReadEstimation(
				pathParams,
				EstimationVO::class.java,
				object : ValratecAPIClientCore.APIClientListener<EstimationVO?> {
					override fun onError(e: ValratecAPIError) {
						ValratecLog.logError("ERROR: putCheckReadEstimation failed: $e")
					}

					override fun onSuccess(response: EstimationVO?) {
					}
				}
			)
		}
	}

	override fun setupViews() {
		val adapter = RepairEstimationDetailViewPagerFragmentAdapter(this)
		// With swiping off, the page changes only when currentItem is set by the tabs, the title,
		// the shop-info buttons or moveToEstimationEvent.
		binding.pager.isUserInputEnabled = false
		binding.pager.adapter = adapter
		binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
		// The configure lambda sets nothing on the tabs. The mediator only keeps tab count and
		// selection in step with the pager, so choosing a different tab switches the page and
		// reaches onPageSelected below.
		TabLayoutMediator(
			binding.tabLayout,
			binding.pager
		) { _, _ -> }.attach()

		binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				// 최초 페이지 선택은 무시한다.
				if (skipPageSelection) {
					skipPageSelection = false
					return
				}

				// viewPager를 움직이면 AppBar를 접어준다.
				binding.appBarLayout.setExpanded(false)

				viewModel.touchState.setValue(true)
				// Positions 0 and 1 log the estimate and review events. Any other position, which
				// with three pages means only the gallery page, logs the gallery event.
				when(position) {
					RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_ESTIMATION -> {
						AnalyticsNew.logEvent(
							context = this@RepairEstimationDetailActivity,
							event = "click_estimate_tap_detailed_estimate",
							args = null
						)
					}

					RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_REVIEWS -> {
						sendEstimateDetailAnalytics("click_shop_review_detailed_estimate")
					}

					else -> {
						sendGalleryClickAnalytics(this@RepairEstimationDetailActivity)
					}
				}
			}
		})

		binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			// Reselecting the current tab moves no page, so onPageSelected does not fire. This
			// handler therefore repeats the collapse, touchState and analytics steps itself.
			override fun onTabReselected(tab: TabLayout.Tab?) {
				setTabBold(this@RepairEstimationDetailActivity, tab)

				// 탭을 선택하면 AppBar를 접어준다.
				binding.appBarLayout.setExpanded(false)

				viewModel.touchState.setValue(true)

				if (tab != null) {
					when(tab.position) {
						RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_ESTIMATION -> {
							AnalyticsNew.logEvent(
								context = this@RepairEstimationDetailActivity,
								event = "click_estimate_tap_detailed_estimate",
								args = null
							)
						}

						RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_REVIEWS -> {
							sendEstimateDetailAnalytics("click_shop_review_detailed_estimate")
						}

						else -> {
							sendGalleryClickAnalytics(this@RepairEstimationDetailActivity)
						}
					}
				}
			}

			// Reverts the bold typeface set by setTabBold, over the same child range.
			override fun onTabUnselected(tab: TabLayout.Tab?) {
				val tabView = tab?.view ?: return
				for (i in 0..tabView.childCount) {
					val tabViewChild = tabView.getChildAt(i)
					if (tabViewChild is AppCompatTextView) {
						tabViewChild.setTypeface(null, Typeface.NORMAL)
					}
				}
			}

			override fun onTabSelected(tab: TabLayout.Tab?) {
				setTabBold(this@RepairEstimationDetailActivity, tab)
			}

		})

		// The shop-detail button is clickable only once platformData carries shop info; a null
		// detailInfo disables it.
		viewModel.platformData.observe(this@RepairEstimationDetailActivity) { detailInfo ->
			binding.shopInfoBinding.shopDetailButton.isClickable = detailInfo?.repairEstDetailShopInfo != null
		}

		// 제목 클릭 시 견적 탭으로 이동
		binding.toolbar.setOnTitleClickListener(View.OnClickListener {
			binding.pager.currentItem = RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_ESTIMATION
		})

		// 견적서 상세 수리 업체 등급 클릭 핸들러
		binding.shopInfoBinding.gradeButton.setOnClickListener(OnSingleClickListener(View.OnClickListener {
			binding.pager.currentItem = RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_REVIEWS
		}))

		// 견적서 상세 수리 업체 전화/채팅 핸들러
		binding.shopInfoBinding.callButton.setOnClickListener(OnSingleClickListener(View.OnClickListener {
			sendEstimateDetailAnalytics("click_call_detailed_estimate")
		}))
		binding.shopInfoBinding.chatButton.setOnClickListener(OnSingleClickListener(View.OnClickListener {
			sendEstimateDetailAnalytics("click_chat_detailed_estimate")
		}))

		binding.shopInfoBinding.galleryButton.setOnClickListener(OnSingleClickListener(View.OnClickListener {
			binding.pager.currentItem = RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_GALLERIES
		}))
		// This button and binding.button open the shop screen with the same arguments. They fall
		// back to shopId 0 when shopInfo has no value yet.
		binding.shopInfoBinding.shopDetailButton.setOnClickListener(OnSingleClickListener(View.OnClickListener {
			ValratecActivityManager.startRepairShopActivity(
				this@RepairEstimationDetailActivity,
				shopId = viewModel.shopInfo.value?.shopId ?:0,
				schemaSource = "estimationDetail",
				selectedTabIndex = 2
			)
		}))
		binding.button.setOnClickListener(OnSingleClickListener(View.OnClickListener {
			ValratecActivityManager.startRepairShopActivity(
				this@RepairEstimationDetailActivity,
				shopId = viewModel.shopInfo.value?.shopId ?:0,
				schemaSource = "estimationDetail",
				selectedTabIndex = 2
			)
		}))

		// A refresh event re-expands the AppBar, and moveToEstimationEvent returns the pager to
		// the estimate page.
		viewModel.refreshEvent.observe(this) {
			binding.appBarLayout.setExpanded(true)
		}

		viewModel.moveToEstimationEvent.observe(this) {
			binding.pager.currentItem = RepairEstimationDetailViewPagerFragmentAdapter.FRAGMENT_INDEX_ESTIMATION
		}
	}

	/**
	 * Supplies the three pages by index. Any position outside 0..2 also gets the after-gallery
	 * fragment.
	 */
	class RepairEstimationDetailViewPagerFragmentAdapter(
		fragmentActivity: FragmentActivity
	) : FragmentStateAdapter(fragmentActivity)  {
		companion object {
			const val FRAGMENT_INDEX_ESTIMATION = 0
			const val FRAGMENT_INDEX_REVIEWS = 1
			const val FRAGMENT_INDEX_GALLERIES = 2
		}

		override fun getItemCount(): Int = 3

		override fun createFragment(position: Int): Fragment = when (position) {
			FRAGMENT_INDEX_ESTIMATION -> RepairEstimationDetailViewPagerEstFragment()
			FRAGMENT_INDEX_REVIEWS -> RepairEstimationDetailViewPagerReviewFragment()
			FRAGMENT_INDEX_GALLERIES -> RepairEstimationDetailViewPagerAfterGalleryFragment()
			else -> RepairEstimationDetailViewPagerAfterGalleryFragment()
		}
	}

	/**
	 * Logs a shop-related event, with status_code defaulting to -1 and shop_name to an empty
	 * string. Cash and insurance totals are added only when present.
	 */
	fun sendEstimateDetailAnalytics(event: String) {
		val map = mutableMapOf<String, Any>(
			"status_code" to ((viewModel.platformData.value?.statusCode)?: -1),
			"shop_name" to ((viewModel.shopInfo.value?.name)?: "")
		)

		viewModel.platformData.value?.repairEstDetailEstimation?.cash?.longTypeTotalPrice?.let {
			map["estimation_price"] = it
		}
		viewModel.platformData.value?.repairEstDetailEstimation?.insurance?.longTypeTotalPrice?.let {
			map["estimation_price_ins"] = it
		}
		// shopId, shop_areaname 는 call 와 chat 이벤트에만 전송
		if(event == "click_call_detailed_estimate" || event == "click_chat_detailed_estimate") {
			viewModel.shopInfo.value?.let {
				map["shopid"] = it.shopId
				// Keeps the first two space-separated words of the address. For example, "Seoul
				// Gangnam-gu Yeoksam-dong" gives the list string "[Seoul, Gangnam-gu]", and
				// stripping brackets and commas leaves "Seoul Gangnam-gu". Commas inside the
				// address words are removed as well.
				map["shop_areaname"] = it.address.split(" ").take(2).toString().replace(Regex("[\\[\\],]"), "")
			}
		}
		AnalyticsNew.logEvent(
			context = this@RepairEstimationDetailActivity,
			event = event,
			args = map
		)
	}


}
