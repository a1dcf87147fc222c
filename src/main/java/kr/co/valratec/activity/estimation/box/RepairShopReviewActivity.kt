/*
 * Lists all reviews of one shop, reading the shop id from the intent and paging more reviews as
 * the list nears its end. Loading and paging state lives in RepairShopReviewViewModel. This
 * activity only triggers loads and renders the results through ShopReviewObserver codes and an
 * empty-state layout.
 */
package kr.co.valratec.activity.estimation.box

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kr.co.valratec.R
import kr.co.valratec.activity.estimation.box.adapter.RepairShopReviewAdapter
import kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel
import kr.co.valratec.databinding.ActivityNewShopReviewBinding
import observers.ShopReviewObserver

@AndroidEntryPoint
class RepairShopReviewActivity : Hilt_RepairShopReviewActivity() {

    val binding: ActivityNewShopReviewBinding by lazy { ActivityNewShopReviewBinding.inflate(layoutInflater) }
    val viewModel: RepairShopReviewViewModel by viewModels()

    // 무한스크롤 더보기에 사용
    private val loadThreshold = 5

    /**
     * The adapter receives the view model in setupViews.
     */
    val adapter = RepairShopReviewAdapter()

    // 무한 스크롤
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val llm = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = llm.findLastVisibleItemPosition()
            val itemCount = llm.itemCount

            // An empty list never triggers paging here, so the first page has to come from
            // initLayout.
            if (itemCount > 0) {
                viewModel.run {
                    // Loads more once the last visible row is within loadThreshold of the end. For
                    // example, with 20 items and row 15 visible, 15 + 5 >= 20 loads the next page.
                    // The loading and lastPage checks stop repeat requests, because onScrolled
                    // fires many times per scroll.
                    if (!this.loading && !this.lastPage && lastVisibleItemPosition + loadThreshold >= itemCount) {
                        loadReviews(false)
                    }
                }
            }
        }
    }


    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // A missing extra yields -1, which is rejected below.
        val shopId = intent.getIntExtra("KEY_REPAIR_SHOP_ID", -1)

        if (shopId > -1) {
            viewModel.page = shopId
            viewModel.loadReviews(true) // 최초 통신시에는 true로 전달해야 한다.
        } else {
            // Without a valid shop id, the screen shows a toast and closes instead of loading.
            showToast(R.string.common_wrong_access)
            finish()
        }
    }

    override fun setupViews() {
        adapter.viewModel = viewModel
        binding.titleBar.setTitle("전체 후기")
        binding.titleBar.setOnBackClickListener { finish() }
        // These initial visibilities come from the model's current state. The observers below
        // change them as new data arrives.
        binding.ratingBinding.root.setVisibility(if (viewModel.rating.isInitialized) View.VISIBLE else View.GONE)
        // Only an explicit true shows the empty-state layout. Null or false hides it.
        binding.frameLayout.setVisibility(if (viewModel.isEmpty.value == true) View.VISIBLE else View.GONE)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(onScrollListener)

        viewModel.reviewsLoaded.observe(this, ShopReviewObserver(this@RepairShopReviewActivity, 0))
        viewModel.progressVisible.observe(this, ShopReviewObserver(this@RepairShopReviewActivity, 1))
        viewModel.message.observe(this, ShopReviewObserver(this@RepairShopReviewActivity, 2))
        viewModel.isEmpty.observe(this) {
            binding.frameLayout.setVisibility(if (it!!) View.VISIBLE else View.GONE)
        }
        viewModel.rating.observe(this, ShopReviewObserver(this@RepairShopReviewActivity, 3))
    }


}
