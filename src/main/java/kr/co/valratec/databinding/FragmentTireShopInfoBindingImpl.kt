/*
 * Binds a tire shop detail screen to the TireShopInfoViewModel held in mViewModel by watching
 * three LiveData values: a loading flag, the opening time and the shop detail. Changes reach
 * onFieldChange, which sets one dirty bit for each LiveData. invalidateAll sets a bit that every
 * group mask includes. executeBindings takes the pending bits under the lock, reads only the
 * LiveData groups whose masks match, and writes the results into the views. The constructor maps
 * the inflated layout to views, clears their tags and calls invalidateAll, so the first pass binds
 * everything.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.MapView

import kr.co.valratec.R
import kr.co.valratec.activity.tire.adapter.TireShopReviewRecyclerAdapter
import kr.co.valratec.activity.tire.vm.TireShopInfoViewModel
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.utils.DataBindingUtils
import kr.co.valratec.widget.titlebar.ValratecTitleBar
import androidx.constraintlayout.widget.ConstraintLayout

class FragmentTireShopInfoBindingImpl(component: DataBindingComponent?, view: View?, reviewCountView: TextView?, ratingView: TextView?, mapLayout: LinearLayout?, addressView: TextView?, addressTitleView: TextView?, mainImageView: ImageView?, mapView: MapView?, mapAreaView: View?, reviewRecyclerView: RecyclerView?, reviewCountTitleView: TextView?, nameView: TextView?, timeTitleView: TextView?, openTimeView: TextView?, titlebar: ValratecTitleBar?) : FragmentTireShopInfoBinding(component, view, reviewCountView, ratingView, mapLayout, addressView, addressTitleView, mainImageView, mapView, mapAreaView, reviewRecyclerView, reviewCountTitleView, nameView, timeTitleView, openTimeView, titlebar) {
    // dirty flag
    var dirtyFlags: Long = 0L

    protected override fun executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next rebind and is not lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: TireShopInfoViewModel? = mViewModel
        var reviewListVisibility = 0
        var reviewCount: Int? = null
        var reviewCountText: String? = null
        var loadingVisibility = 0
        var reviewList: List<TireModel.ShopDetailReview>? = null
        var reviewCountTitle: String? = null
        var name: String? = null
        var openTime: String? = null
        var address: String? = null
        var mainImage: String? = null
        var rating: String? = null
        // 0x1f is the union of all group masks; when none of those bits is set, nothing is read
        // from the view model.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 combines the loading bit, 0x8 and the invalidate bit.
            val loadingFlags = dirtyFlags and 0x19L
            if (loadingFlags != 0L) {
                val isLoadingLiveData = viewModel?.isLoading
                // The registration ties this LiveData to local field 0, so its later changes come
                // back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, isLoadingLiveData)
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // flag counts as not loading.
                val isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData?.value)
                if (loadingFlags != 0L) {
                    // The 64/32 branch bits go only into the local copy, and nothing later in this
                    // method tests them.
                    dirtyFlags = dirtyFlags or (if (isLoading) 64L else 32L)
                }
                // The map layout is shown while loading is true and hidden otherwise.
                loadingVisibility = if (!isLoading) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val shopOpenTimeLiveData = viewModel?.shopOpenTime
                updateLiveDataRegistration(1, shopOpenTimeLiveData)
                openTime = shopOpenTimeLiveData?.value
            }
            // 0x1c combines the shop-info bit, 0x8 and the invalidate bit.
            val shopInfoFlags = dirtyFlags and 0x1cL
            if (shopInfoFlags != 0L) {
                val shopInfoLiveData = viewModel?.shopInfo
                updateLiveDataRegistration(2, shopInfoLiveData)
                val shopDetail: TireModel.ShopDetail? = shopInfoLiveData?.value
                // With no shop detail, every field stays null, so the bound text views are cleared
                // and the count below becomes zero.
                if (shopDetail != null) {
                    reviewCount = shopDetail.reviewCount
                    name = shopDetail.name
                    rating = shopDetail.rating
                    reviewList = shopDetail.reviewList
                    address = shopDetail.address
                    mainImage = shopDetail.mainImage
                }
                // A null reviewCount unboxes to 0. For example, reviewCount 12 gives countText
                // "12" and noReviews false, so the list keeps the default visibility 0
                // (View.VISIBLE).
                val count = ViewDataBinding.safeUnbox(reviewCount)
                val countText = count.toString()
                val noReviews = count == 0
                if (shopInfoFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (noReviews) 256L else 128L)
                }
                // The shop_review_count string must hold a format placeholder for the count text;
                // the result is later rendered as HTML by setHtmlText.
                reviewCountTitle = String.format(reviewCountTitleView.resources.getString(R.string.shop_review_count), countText)
                // For example, a count of 12 becomes "12개".
                reviewCountText = countText + "개"
                if (noReviews) {
                    reviewListVisibility = View.GONE
                }
            }
        }
        // All values taken from the shop detail are written under the same mask that computed
        // them, so they come from one snapshot of the detail.
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(reviewCountView, reviewCountText)
            TextViewBindingAdapter.setText(ratingView, rating)
            TextViewBindingAdapter.setText(addressView, address)
            DataBindingUtils.loadCenterCropImage(mainImageView, mainImage)
            reviewRecyclerView.setVisibility(reviewListVisibility)
            val recyclerView = reviewRecyclerView
            // A new adapter is built on every shop-info rebind; when the list is null, the adapter
            // set earlier stays in place.
            if (reviewList != null) {
                val adapter = TireShopReviewRecyclerAdapter()
                adapter.reviews = reviewList as ArrayList<TireModel.ShopDetailReview>
                recyclerView.adapter = adapter
            }
            // reviewCountTitle is always assigned when this mask matches, because the same mask
            // guards the block that formats it.
            DataBindingUtils.setHtmlText(reviewCountTitleView, reviewCountTitle!!)
            TextViewBindingAdapter.setText(nameView, name)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            mapLayout.setVisibility(loadingVisibility)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(openTimeView, openTime)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is part of 0x19, 0x1a and 0x1c, so the next pass re-reads all three LiveData values and
     * rewrites every bound view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration. fieldId 0 means the whole
     * value changed, and only that case becomes a dirty bit; every other case returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * No variable id is accepted here, so every id is reported as unknown.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * mapBindings fills 20 slots; sViewsWithIds puts the views it finds by id at the listed
     * indexes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root,
        bindings[6] as TextView,
        bindings[5] as TextView,
        bindings[9] as LinearLayout,
        bindings[3] as TextView,
        bindings[11] as TextView,
        bindings[1] as ImageView,
        bindings[18] as MapView,
        bindings[19] as View,
        bindings[8] as RecyclerView,
        bindings[7] as TextView,
        bindings[2] as TextView,
        bindings[14] as TextView,
        bindings[4] as TextView,
        bindings[10] as ValratecTitleBar
    ) {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[6] as TextView).tag = null
        (bindings[5] as TextView).tag = null
        (bindings[9] as LinearLayout).tag = null
        (bindings[3] as TextView).tag = null
        (bindings[11] as TextView).tag = null
        (bindings[1] as ImageView).tag = null
        (bindings[18] as MapView).tag = null
        (bindings[19] as View).tag = null
        (bindings[8] as RecyclerView).tag = null
        (bindings[7] as TextView).tag = null
        (bindings[2] as TextView).tag = null
        (bindings[14] as TextView).tag = null
        (bindings[4] as TextView).tag = null
        (bindings[10] as ValratecTitleBar).tag = null
        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root)
        invalidateAll()
    }



    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Each entry maps a layout view id to its slot in the bindings array. For example, slot 18
         * becomes mapView and slot 10 the title bar.
         */
        init {
            sViewsWithIds.put(R.id.titlebar, 10)
            sViewsWithIds.put(R.id.tireShopCompanyInfo, 11)
            sViewsWithIds.put(R.id.tireShopAddressTitle, 12)
            sViewsWithIds.put(R.id.tireShopNumberTitle, 13)
            sViewsWithIds.put(R.id.tireShopNumberValue, 14)
            sViewsWithIds.put(R.id.tireShopTimeTitle, 15)
            sViewsWithIds.put(R.id.tireShopScore, 16)
            sViewsWithIds.put(R.id.tireShopMapArea, 17)
            sViewsWithIds.put(R.id.tireShopInfoMap, 18)
            sViewsWithIds.put(R.id.tireShopInfoMapLayout, 19)
        }
    }
}
