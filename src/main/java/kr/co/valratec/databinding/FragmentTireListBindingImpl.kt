/*
 * Binds the tire list screen's views to a TireListViewModel and a one-pick product, showing or
 * hiding sections and filling size texts when their data changes. The constructor maps the
 * inflated layout's 33 binding slots, including one included descriptions layout, into fields. It
 * then calls invalidateAll so the first pass fills everything. Changes from the six observed
 * LiveData, the two setters and invalidateAll each set a bit in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, recomputes only the groups whose masks match, writes the
 * results to the views, and then runs the included descriptions binding.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.text.StringBuilders
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kr.co.valratec.BR
import kr.co.valratec.R
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel
import kr.co.valratec.utils.DataBindingUtils
import kr.co.valratec.widget.TireThumbnailLabel
import kr.co.valratec.widget.autosliderview.AutoSliderView

class FragmentTireListBindingImpl : FragmentTireListBinding {
    /**
     * Pending-change bits: 0x1 to 0x20 are the six LiveData (local field ids 0 to 5), 0x40 is the
     * view model, 0x80 is the one-pick product and 0x100 is a full invalidation. Starting at -1
     * sets every bit, so the first pass runs every branch. Every write happens inside
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Shown unless hasNoProducts holds true, together with titleLayout and bottomLayout.
     */
    @JvmField
    val contentLayout: LinearLayout

    /**
     * Visible only while isTireListLoading holds true.
     */
    @JvmField
    val optionFrame: FrameLayout

    /**
     * Inverse of contentLayout: visible only when hasNoProducts holds true.
     */
    @JvmField
    val emptyLayout: LinearLayout

    /**
     * Visible only when the tire size LiveData has no value.
     */
    @JvmField
    val allSizeLabel: TextView

    /**
     * Holds the formatted message for the overall size; visible only when a tire size with a
     * non-null all value exists.
     */
    @JvmField
    val allSizeText: TextView

    /**
     * Holds the formatted front/rear message; visible when a tire size exists but its all value is
     * null.
     */
    @JvmField
    val rearSizeText: TextView

    /**
     * Visible only while isLoading holds true.
     */
    @JvmField
    val promotionFrame: FrameLayout

    /**
     * Binding of the included item_tire_descriptions layout (slot 20). It receives the one-pick
     * product's productInfo and is executed at the end of each executeBindings pass.
     */
    @JvmField
    val descriptionsBinding: ItemTireDescriptionsBinding?

    @JvmField
    val productImage: ImageView

    /**
     * Hidden (GONE) when the view model's onePickProduct LiveData is missing or has no value.
     */
    @JvmField
    val noDataContainer: ConstraintLayout

    /**
     * mapBindings collects the inflated views into a 33-slot array, placing included layouts per
     * sIncludes and id-only views per sViewsWithIds. It then hands the array to the private
     * constructor.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 33, sIncludes, sViewsWithIds))

    /**
     * Slot indices are fixed by the layout: the superclass takes twenty views by position, and
     * this constructor keeps the remaining bound views. Clearing each tag afterwards removes the
     * binding tags that mapBindings used to find the views.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(null, root,
        bindings[21] as AppBarLayout?,  bindings[1] as ConstraintLayout?,  bindings[29] as TextView?,  bindings[30] as TextView?,
         bindings[18] as TextView?,  bindings[27] as TabLayout?,  bindings[24] as ImageView?,  bindings[8] as TextView?,
         bindings[25] as TextView?,  bindings[7] as TextView?,  bindings[31] as ConstraintLayout?,  bindings[22] as AutoSliderView?,
         bindings[11] as RecyclerView?,  bindings[28] as NestedScrollView?,  bindings[12] as TextView?,  bindings[2] as ConstraintLayout?,
         bindings[5] as TireThumbnailLabel?,  bindings[3] as TextView?,  bindings[9] as ConstraintLayout?,  bindings[26] as TextView?
    ) {
        (bindings[0] as CoordinatorLayout).tag = null
        this.contentLayout = bindings[10] as LinearLayout
        this.contentLayout.tag = null
        this.optionFrame = bindings[13] as FrameLayout
        this.optionFrame.tag = null
        this.emptyLayout = bindings[14] as LinearLayout
        this.emptyLayout.tag = null
        this.allSizeLabel= bindings[15] as TextView
        this.allSizeLabel.tag = null
        this.allSizeText = bindings[16] as TextView
        this.allSizeText.tag = null
        this.rearSizeText = bindings[17] as TextView
        this.rearSizeText.tag = null
        this.promotionFrame = bindings[19] as FrameLayout
        this.promotionFrame.tag = null
        // The included binding is registered as a contained binding only when present, so it
        // rebinds along with this one.
        val `tempview` = bindings[20] as ItemTireDescriptionsBinding?
        this.descriptionsBinding = `tempview`
        if (descriptionsBinding != null) {
            setContainedBinding(descriptionsBinding)
        }
        this.productImage = bindings[4] as ImageView
        this.productImage.tag = null
        this.noDataContainer = bindings[6] as ConstraintLayout
        this.noDataContainer.tag = null
        // These views are superclass fields already assigned by super(...), so only their tags are
        // cleared here.
        this.titleLayout.tag = null
        this.noSearchResultText.tag = null
        this.sizeText.tag = null
        this.sizeTypeText.tag = null
        this.tireListRecyclerView.tag = null
        this.listEmptyView.tag = null
        this.productInfoLayout.tag = null
        this.flagsContainer.tag = null
        this.titleText.tag = null
        this.bottomLayout.tag = null
        // Tags the root with this binding so the binding can later be found from the view.
        this.setRootTag(root)
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll()
    }

    /**
     * Sets only 0x100, which every mask tested in executeBindings includes, so every group
     * recomputes. Unlike the setters, it replaces the flags instead of ORing them, and it also
     * invalidates the included binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        descriptionsBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any bit is still set here or if the included binding has pending
     * changes of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (descriptionsBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Passes the owner to the included binding so its observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        descriptionsBinding!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes. localFieldId
     * is the id given at registration (0 to 5). Unknown ids return false, so no rebind is
     * requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOnePickProduct(`object` as LiveData<TireModel.OnePickProduct>?, fieldId)
            }
            1 -> {
                return onChangeViewModelHasNoProduct(`object` as LiveData<Boolean>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsTireListLoading(`object` as LiveData<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsLoading(`object` as LiveData<Boolean>?, fieldId)
            }
            4 -> {
                return onChangeViewModelTireSize(`object` as LiveData<TireModel.TireSize>?, fieldId)
            }
            5 -> {
                return onChangeViewModelTireProductList(`object` as LiveData<TireModel.ProductList>?, fieldId)
            }
        }
        return false
    }

    /**
     * Like the five handlers below, this ORs its own bit (here 0x1) only for a BR._all
     * notification and returns true so a rebind is scheduled; other field ids are ignored.
     */
    private fun onChangeViewModelOnePickProduct(ViewModelOnePickProduct: LiveData<TireModel.OnePickProduct>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x2, which drives the visibility of contentLayout, emptyLayout, titleLayout and
     * bottomLayout.
     */
    private fun onChangeViewModelHasNoProduct(ViewModelHasNoProduct: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x4, which affects only optionFrame.
     */
    private fun onChangeViewModelIsTireListLoading(ViewModelIsTireListLoading: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x8, which affects only promotionFrame.
     */
    private fun onChangeViewModelIsLoading(ViewModelIsLoading: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x10, which drives every size text and its visibility.
     */
    private fun onChangeViewModelTireSize(ViewModelTireSize: LiveData<TireModel.TireSize>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x20, which drives tireListRecyclerView and listEmptyView visibility.
     */
    private fun onChangeViewModelTireProductList(ViewModelTireProductList: LiveData<TireModel.ProductList>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Snapshots and clears the flags under the lock, so changes arriving mid-pass set fresh bits
     * for the next pass. Values are computed per group first and then written only for the groups
     * whose bits were set. The locals start at 0 (VISIBLE) or null, but each is used only under
     * the same mask that assigned it.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: TireListViewModel? = this.viewModel
        val onePickProduct: TireModel.OnePickProduct? = this.onePickProduct

        var listEmptyViewTopMargin = 0.0f
        var noDataContainerVisibility = 0
        var contentVisibility = 0
        var emptyLayoutVisibility = 0
        var optionFrameVisibility = 0
        var promotionFrameVisibility = 0
        var tireSizeExists = false
        var allSizeExists = false
        var noTireSizeVisibility = 0
        var tireSizeVisibility = 0
        var allSizeMessage: String? = null
        var rearSizeMessage: String? = null
        var sizeTypeLabel: String? = null
        var allSize: String? = null
        var frontSize: String? = null
        var rearSize: String? = null
        var hasProductList = false
        var hasProducts = false
        var listEmptyViewVisibility = 0

        // Each inner mask is one LiveData bit plus 0x40 and 0x100, so a new view model re-reads
        // and re-registers all six. For example, a lone 0x10 change gives 0x10 and 0x141 = 0, so
        // only the size group runs.
        if ((dirtyFlags and 0x17fL) != 0L) {
            if ((dirtyFlags and 0x141L) != 0L) {
                val viewModelOnePickProduct = viewModel?.onePickProduct
                // Ties local id 0 to this LiveData so later changes come back through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelOnePickProduct)
                // A null view model, a null LiveData or a null value all count as no product and
                // give GONE (8).
                val noOnePickProduct = viewModelOnePickProduct?.value == null
                noDataContainerVisibility = if (noOnePickProduct) 8 else 0
                // the empty-list view sits higher when no one-pick product is shown
                val resources = listEmptyView.resources
                listEmptyViewTopMargin = if (noOnePickProduct) {
                    resources.getDimension(R.dimen.tire_list_no_data_top_margin_no_onepick_data)
                } else {
                    resources.getDimension(R.dimen.tire_list_no_data_top_margin)
                }
            }
            if ((dirtyFlags and 0x142L) != 0L) {
                val viewModelHasNoProduct = viewModel?.hasNoProducts
                updateLiveDataRegistration(1, viewModelHasNoProduct)
                // safeUnbox turns a missing value into false, so with no view model the content
                // stays VISIBLE and emptyLayout stays GONE.
                val hasNoProduct = ViewDataBinding.safeUnbox(viewModelHasNoProduct?.value)
                contentVisibility = if (hasNoProduct) 8 else 0
                emptyLayoutVisibility = if (hasNoProduct) 0 else 8
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                val viewModelIsTireListLoading = viewModel?.isTireListLoading
                updateLiveDataRegistration(2, viewModelIsTireListLoading)
                // 0 is VISIBLE and 8 is GONE; a null or false value hides the frame.
                optionFrameVisibility = if (ViewDataBinding.safeUnbox(viewModelIsTireListLoading?.value)) 0 else 8
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                val viewModelIsLoading = viewModel?.isLoading
                updateLiveDataRegistration(3, viewModelIsLoading)
                promotionFrameVisibility = if (ViewDataBinding.safeUnbox(viewModelIsLoading?.value)) 0 else 8
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                val viewModelTireSize = viewModel?.tireSize
                updateLiveDataRegistration(4, viewModelTireSize)
                // Example: all = null, front = F, rear = R gives tireSizeExists true and
                // allSizeExists false. Later this produces sizeText "F·R", shows rearSizeText and
                // hides allSizeText.
                val tireSize = viewModelTireSize?.value
                tireSizeExists = tireSize != null
                if (tireSize != null) {
                    allSize = tireSize.all
                    rearSize = tireSize.rear
                    frontSize = tireSize.front
                }
                tireSizeVisibility = if (tireSize == null) 8 else 0
                noTireSizeVisibility = if (tireSize == null) 0 else 8
                allSizeExists = allSize != null
                // Both messages are formatted even when the values are null, but allSizeText is
                // only shown when allSize is non-null.
                allSizeMessage = String.format(allSizeText.resources.getString(R.string.tire_size_not_exist), allSize)
                rearSizeMessage = String.format(rearSizeText.resources.getString(R.string.tire_size_not_exist_rear), frontSize, rearSize)
                // Picks the overall-size label when an all value exists; otherwise it picks the
                // front/rear label.
                sizeTypeLabel = if (allSizeExists) "사이즈" else "전륜·후륜"
            }
            if ((dirtyFlags and 0x160L) != 0L) {
                val viewModelTireProductList = viewModel?.tireProductList
                updateLiveDataRegistration(5, viewModelTireProductList)
                val tireListRecyclerView = viewModelTireProductList?.value?.productList
                hasProductList = tireListRecyclerView != null
                // A null list and an empty list both count as no products and show listEmptyView;
                // hasProducts being true already implies the list is non-null.
                hasProducts = (tireListRecyclerView?.size ?: 0) > 0
                listEmptyViewVisibility = if (hasProducts) 8 else 0
            }
        }

        var title: String? = null
        var imageUrl: String? = null
        var productInfo: TireModel.ProductInfo? = null
        var flags: List<TireModel.ProductFlag>? = null
        var productInfoVisibility = 0
        // Runs on setOnePickProduct or a full invalidation. It uses the onePickProduct variable,
        // not the view model's onePickProduct LiveData handled under 0x1.
        if ((dirtyFlags and 0x180L) != 0L) {
            if (onePickProduct != null) {
                title = onePickProduct.title
                productInfo = onePickProduct.productInfo
            }
            // When onePickProduct is null, productInfo stays null, so imageUrl and flags stay null
            // and productInfoLayout is hidden.
            if (productInfo != null) {
                imageUrl = productInfo.imageUrl
                flags = productInfo.flags
            }
            productInfoVisibility = if (productInfo == null) 8 else 0
        }

        var allSizeTextVisibility = 0
        var rearSizeTextVisibility = 0
        var sizeTextValue: String? = null
        // Example: all = X shows allSizeText and sets sizeText to X while hiding rearSizeText.
        // With no tire size at all, both are hidden and allSizeLabel is shown instead.
        if ((dirtyFlags and 0x150L) != 0L) {
            allSizeTextVisibility = if (tireSizeExists && allSizeExists) 0 else 8
            // without an overall size the front and rear sizes are shown together
            sizeTextValue = if (allSizeExists) allSize else StringBuilders.concat(StringBuilders.concat(frontSize, "·"), rearSize)
            rearSizeTextVisibility = if (tireSizeExists && allSize == null) 0 else 8
        }

        var productRecyclerViewVisibility = 0
        if ((dirtyFlags and 0x160L) != 0L) {
            productRecyclerViewVisibility = if (hasProductList && hasProducts) 0 else 8
        }

        if ((dirtyFlags and 0x142L) != 0L) {
            this.contentLayout.visibility = contentVisibility
            this.emptyLayout.visibility = emptyLayoutVisibility
            this.titleLayout.visibility = contentVisibility
            this.bottomLayout.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x144L) != 0L) {
            this.optionFrame.visibility = optionFrameVisibility
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            // allSizeLabel uses the inverse of sizeText's visibility, so exactly one of them is
            // shown.
            this.allSizeLabel.visibility = noTireSizeVisibility
            this.allSizeText.visibility = allSizeTextVisibility
            DataBindingUtils.setHtmlText(this.allSizeText, allSizeMessage.orEmpty())
            this.rearSizeText.visibility = rearSizeTextVisibility
            DataBindingUtils.setHtmlText(this.rearSizeText, rearSizeMessage.orEmpty())
            TextViewBindingAdapter.setText(this.sizeText, sizeTextValue)
            this.sizeText.visibility = tireSizeVisibility
            TextViewBindingAdapter.setText(this.sizeTypeText, sizeTypeLabel)
            this.sizeTypeText.visibility = tireSizeVisibility
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            this.promotionFrame.visibility = promotionFrameVisibility
        }
        // Also pushes productInfo into the included binding; its views update in executeBindingsOn
        // at the end of this pass.
        if ((dirtyFlags and 0x180L) != 0L) {
            descriptionsBinding!!.setProduct(productInfo)
            DataBindingUtils.loadImage(this.productImage, imageUrl)
            this.productInfoLayout.visibility = productInfoVisibility
            DataBindingUtils.run { flagsContainer.bindFlags(flags) }
            TextViewBindingAdapter.setText(this.titleText, title)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            this.noDataContainer.visibility = noDataContainerVisibility
            val view: View = listEmptyView
            val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // The dimension is a float in pixels, and toInt drops the fraction. Assigning
            // layoutParams back makes the view apply the new margin.
            marginParams.topMargin = listEmptyViewTopMargin.toInt()
            view.layoutParams = marginParams
        }
        // This text depends on no variable, so it is set only when 0x100 is present: on the first
        // pass and after invalidateAll.
        if ((dirtyFlags and 0x100L) != 0L) {
            DataBindingUtils.setHtmlText(this.noSearchResultText, this.noSearchResultText.resources.getString(R.string.tire_no_search_result))
        }
        if ((dirtyFlags and 0x160L) != 0L) {
            this.tireListRecyclerView.visibility = productRecyclerViewVisibility
            this.listEmptyView.visibility = listEmptyViewVisibility
        }
        // Runs the included binding last so it sees the productInfo set above in the same pass.
        executeBindingsOn(descriptionsBinding!!)
    }

    /**
     * Returns false for every id; the two variables are assigned through setViewModel and
     * setOnePickProduct.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    // used by TireListFragment: 0x40 and 0x80 are the bits executeBindings tests for the two variables
    override fun setViewModel(viewModel: TireListViewModel?) {
        // Stores the model read by executeBindings. The 0x40 bit then makes all six LiveData
        // groups re-read and re-register against the new model.
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // Notifies listeners of the viewModel property, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * The 0x80 bit triggers only the one-pick group: title, image, flags, the productInfo layout
     * and the included descriptions.
     */
    override fun setOnePickProduct(onePickProduct: TireModel.OnePickProduct?) {
        mOnePickProduct = onePickProduct
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.onePickProduct)
        requestRebind()
    }


    companion object {

        /**
         * Tells mapBindings that the view in slot 2 includes item_tire_descriptions, whose binding
         * goes into slot 20 of the 33.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(33)
            sIncludes.setIncludes(2, arrayOf("item_tire_descriptions"), intArrayOf(20),
                intArrayOf(R.layout.item_tire_descriptions))
            // Maps views that have ids but no binding expressions to slots 21 to 32.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tireListAppBarLayout, 21)
            sViewsWithIds.put(R.id.tireListImageBannerSlider, 22)
            sViewsWithIds.put(R.id.tireListOnePickProductImg, 23)
            sViewsWithIds.put(R.id.tireListHeaderBackBtn, 24)
            sViewsWithIds.put(R.id.tireListHeaderMyTireSizeCheckBtn, 25)
            sViewsWithIds.put(R.id.tireListSortName, 26)
            sViewsWithIds.put(R.id.tireListFilterTab, 27)
            sViewsWithIds.put(R.id.tireListMainAreaScrollView, 28)
            sViewsWithIds.put(R.id.tireListChangeTireSizeBtn, 29)
            sViewsWithIds.put(R.id.tireListCloseBtn, 30)
            sViewsWithIds.put(R.id.tireListHeaderToolTip, 31)
            sViewsWithIds.put(R.id.tireListHeaderToolTipTriangle, 32)
        }
    }

}
