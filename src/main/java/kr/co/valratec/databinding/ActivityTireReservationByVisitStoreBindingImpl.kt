/*
 * Generated data binding for a tire shop reservation screen that pushes values from a
 * TireReservationByVisitStorePickUpDeliveryViewModel into views and two included layouts. Setters,
 * LiveData callbacks and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and recomputes only the values whose masks they hit.
 * Those values are the progress overlay, the loading flag, the shop list versus the empty-list
 * text, and an image hidden for pickup delivery. Included bindings get the same lifecycle owner,
 * invalidation and execution as the parent.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kr.co.valratec.BR
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel
import kr.co.valratec.widget.date.TireDateSelectView
import kr.co.valratec.widget.text.TireAddressView
import kr.co.valratec.widget.titlebar.ValratecTitleBar

/**
 * Each superclass view field is taken from a fixed slot of the 18-slot array built by mapBindings.
 * Slot 5 is bound as an item binding only when that view exists, and otherwise passes null.
 */
class ActivityTireReservationByVisitStoreBindingImpl private constructor(view: View, views: kotlin.Array<Any?>) : ActivityTireReservationByVisitStoreBinding(null, view, views[12] as TireDateSelectView, views[6] as IncludeTireReservationShopBottomCtaBinding, views[1] as ImageView, views[9] as TireAddressView, views[11] as FloatingActionButton, views[16] as TextView, views[17] as TextView, views[13] as TextView, if (views[5] != null) ItemTireSelectReservationShopListBinding.bind(views[5] as View) else null, views[3] as RecyclerView, views[14] as NestedScrollView, views[4] as TextView, views[15] as ConstraintLayout, views[8] as ValratecTitleBar) {
  /**
   * Bits 0x2, 0x4 and 0x8 follow LiveData ids 1 to 3, 0x20 the view model and 0x80 a full
   * invalidate. The init block's invalidateAll replaces the starting -1 with 0x80.
   */
  var mDirtyFlags: Long = -1
  val progressbarBinding: WidgetTireReservationShopProgressbarBinding?

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 18, sIncludes, sViewsWithIds))

  /**
   * Each group below runs only if the snapshot meets its mask, and every mask contains 0x80 and
   * 0x20. So a full invalidate or a new view model refreshes everything, and one LiveData change
   * refreshes only its own views.
   */
  override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Copying and clearing under the lock means a change that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel: TireReservationByVisitStorePickUpDeliveryViewModel? = this.viewModel
    var androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = 0
    var viewModelIsLoadingGetValue: Boolean? = null
    var androidxDatabindingViewDataBindingSafeUnboxViewModelShopListGetValue = 0
    var androidxDatabindingViewDataBindingSafeUnboxViewModelShopListGetValue1 = 0
    var viewModelShopListGetValue: List<*>? = null
    var viewModelShopListGetValueListIsNull = false
    var viewModelShopListGetValueListIsNotNull = false
    var shopListIsEmpty = false
    var shopListHasItems = false
    var androidxDatabindingViewDataBindingSafeUnboxViewModelTireExchangeTypePICKUPDELIVERY = 0
    // Mask 0xae is the union of all four per-value masks below, so nothing is read from the view
    // model when none of them is dirty.
    if (dirtyFlags and 0xaeL != 0L) {
      if (dirtyFlags and 0xa2L != 0L) {
        val viewModelShowProgress = viewModel?.isProgressVisible
        // Registering under local id 1 makes later changes to this LiveData arrive in
        // onFieldChange and set bit 0x2.
        updateLiveDataRegistration(1, viewModelShowProgress)
        val androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue2 =
          ViewDataBinding.safeUnbox(viewModelShowProgress?.value)
        if (dirtyFlags and 0xa2L != 0L) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue2) {
            dirtyFlags = dirtyFlags or 0x800L
          } else {
            dirtyFlags = dirtyFlags or 0x400L
          }
        }
        // The values 0 and 8 are View.VISIBLE and View.GONE, so true or false-or-null show or hide
        // the overlay.
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue =
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue2) 0 else 8
      }
      if (dirtyFlags and 0xa4L != 0L) {
        val viewModelShopList = viewModel?.shopList
        updateLiveDataRegistration(2, viewModelShopList)
        // A null view model or null LiveData both give a null list, which the flags below treat
        // the same as a list with a null value.
        viewModelShopListGetValue =
          if (viewModelShopList != null) viewModelShopList.value else null
        viewModelShopListGetValueListIsNotNull = viewModelShopListGetValue != null
        viewModelShopListGetValueListIsNull = viewModelShopListGetValue == null
        if (dirtyFlags and 0xa4L != 0L) {
          // Only 0x8000 (not null) and 0x1000 (not null) are read again, at the size check. The
          // other branch bits are set only on this local copy.
          if (viewModelShopListGetValueListIsNotNull) {
            dirtyFlags = dirtyFlags or 0x8000L
          } else {
            dirtyFlags = dirtyFlags or 0x4000L
          }
        }
        if (dirtyFlags and 0xa4L != 0L) {
          if (viewModelShopListGetValueListIsNull) {
            dirtyFlags = dirtyFlags or 0x2000L
          } else {
            dirtyFlags = dirtyFlags or 0x1000L
          }
        }
      }
      if (dirtyFlags and 0xa8L != 0L) {
        val viewModelIsLoading = viewModel?.isLoading
        updateLiveDataRegistration(3, viewModelIsLoading)
        viewModelIsLoadingGetValue = if (viewModelIsLoading != null) viewModelIsLoading.value else null
      }
      if (dirtyFlags and 0xa0L != 0L) {
        // The filter type is read directly and is not registered as LiveData, so a change to it
        // shows only after the view model is set again or the binding is invalidated.
        val viewModelTireExchangeType = viewModel?.exchangeFilterType
        val viewModelTireExchangeTypePICKUPDELIVERY =
          viewModelTireExchangeType === TireConstant.TireExchangeFilterType.PICKUP_DELIVERY
        if (dirtyFlags and 0xa0L != 0L) {
          if (viewModelTireExchangeTypePICKUPDELIVERY) {
            dirtyFlags = dirtyFlags or 0x200L
          } else {
            dirtyFlags = dirtyFlags or 0x100L
          }
        }
        // With pickup delivery the image is hidden (8), and with any other type, including null,
        // it stays visible (0).
        androidxDatabindingViewDataBindingSafeUnboxViewModelTireExchangeTypePICKUPDELIVERY =
          if (viewModelTireExchangeTypePICKUPDELIVERY)
            8
          else
            0
      }
    }
    // The size is read only for a non-null list. For example, three shops give hasItems true and
    // isEmpty false, and zero shops give isEmpty true and hasItems false.
    if (dirtyFlags and 0x9000L != 0L) {
      val viewModelShopListGetValueListSize = viewModelShopListGetValue?.size ?: 0
      shopListIsEmpty = dirtyFlags and 0x1000L != 0L && viewModelShopListGetValueListSize == 0
      shopListHasItems = dirtyFlags and 0x8000L != 0L && viewModelShopListGetValueListSize > 0
    }
    // This branch handles a null list, where the size check was skipped: isEmpty is forced to true
    // and hasItems to false. The list is hidden and the fourth text shown.
    if (dirtyFlags and 0xa4L != 0L) {
      if (viewModelShopListGetValueListIsNull) {
        shopListIsEmpty = true
      }
      if (!viewModelShopListGetValueListIsNotNull) {
        shopListHasItems = false
      }
      if (dirtyFlags and 0xa4L != 0L) {
        dirtyFlags = dirtyFlags or (if (shopListIsEmpty) 0x80000L else 0x40000L)
      }
      if (dirtyFlags and 0xa4L != 0L) {
        dirtyFlags = dirtyFlags or (if (shopListHasItems) 0x20000L else 0x10000L)
      }
      androidxDatabindingViewDataBindingSafeUnboxViewModelShopListGetValue =
        if (shopListIsEmpty) 0 else 8
      androidxDatabindingViewDataBindingSafeUnboxViewModelShopListGetValue1 =
        if (shopListHasItems) 0 else 8
    }
    if (dirtyFlags and 0xa2L != 0L) {
      // The !! holds because the init block assigns this include from slot 7 before the first
      // binding.
      this.progressbarBinding!!.root.visibility =
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue
    }
    if (dirtyFlags and 0xa8L != 0L) {
      this.progressbarBinding!!.loading = viewModelIsLoadingGetValue
    }
    if (dirtyFlags and 0xa0L != 0L) {
      this.imageView.visibility =
        androidxDatabindingViewDataBindingSafeUnboxViewModelTireExchangeTypePICKUPDELIVERY
    }
    if (dirtyFlags and 0xa4L != 0L) {
      this.recyclerView.visibility =
        androidxDatabindingViewDataBindingSafeUnboxViewModelShopListGetValue1
      this.fourthTextView.visibility = androidxDatabindingViewDataBindingSafeUnboxViewModelShopListGetValue
    }
    // Included layouts are run after the parent sets their inputs, so the loading value assigned
    // above is applied in this pass.
    executeBindingsOn(shopBottomCtaBinding)
    executeBindingsOn(progressbarBinding!!)
  }

  /**
   * Pending work in either include counts, so a parent with no dirty bits can still report pending
   * bindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (shopBottomCtaBinding.hasPendingBindings()) {
      return true
    }
    if (progressbarBinding!!.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Assigning rather than OR-ing is enough because 0x80 alone meets every mask in executeBindings.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L
    }
    shopBottomCtaBinding.invalidateAll()
    progressbarBinding!!.invalidateAll()
    requestRebind()
  }

  /**
   * Only a whole-object change (BR._all) marks a bit. Any other field id, or an unknown local id,
   * returns false and triggers no rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
      1 -> if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
      2 -> if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
      3 -> if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  /**
   * Passing the owner to both includes lets their own LiveData observers follow the same lifecycle
   * as this binding.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    shopBottomCtaBinding.setLifecycleOwner(lifecycleOwner)
    progressbarBinding!!.setLifecycleOwner(lifecycleOwner)
  }

    /**
     * No variable is accepted by id, so the view model can reach this binding only through
     * setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }


  companion object {
    /**
     * Both includes hang off slot 0 and fill slots 6 and 7, which the constructor reads as the
     * bottom call-to-action and progress bar bindings.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      sIncludes.setIncludes(0,
          arrayOf("include_tire_reservation_shop_bottom_cta", "widget_tire_reservation_shop_progressbar"),
          intArrayOf(6, 7),
          intArrayOf(R.layout.include_tire_reservation_shop_bottom_cta, kr.co.valratec.R.layout.widget_tire_reservation_shop_progressbar))
      // Each id maps to the array slot the constructor reads, so changing a slot number here must
      // match the cast order in the class header.
      sViewsWithIds.put(R.id.tireSelectReservationShopTitleBar, 8)
      sViewsWithIds.put(R.id.tireSelectReservationShopCurrentAddressRoot, 9)
      sViewsWithIds.put(R.id.tireSelectReservationShopMap, 10)
      sViewsWithIds.put(R.id.tireSelectReservationShopCurrentLocationReqBtn, 11)
      sViewsWithIds.put(R.id.tireSelectReservationPickUpDeliveryDateDateArea, 12)
      sViewsWithIds.put(R.id.tireSelectReservationShopGetMapCenterLocationBtn, 13)
      sViewsWithIds.put(R.id.tireSelectReservationShopListContainerNestedScrollView, 14)
      sViewsWithIds.put(R.id.tireSelectReservationShopListRoot, 15)
      sViewsWithIds.put(R.id.tireSelectReservationShopFilterClosest, 16)
      sViewsWithIds.put(R.id.tireSelectReservationShopFilterClosestInfoView, 17)
      sViewsWithIds.put(R.id.tireSelectReservationShopInfoViewContainer, 5)
    }
  }
  /**
   * Layout tags are cleared on bound views after mapping, and the root is tagged with this
   * binding. Calling invalidateAll last schedules a first pass that fills every value.
   */
  init {
    (views[0] as ConstraintLayout).tag = null
    this.progressbarBinding = views[7] as WidgetTireReservationShopProgressbarBinding?
    setContainedBinding(this.progressbarBinding)
    (views[2] as ConstraintLayout).tag = null
    setContainedBinding(this.shopBottomCtaBinding)
    this.imageView.tag = null
    this.recyclerView.tag = null
    this.fourthTextView.tag = null
    setRootTag(view)
    invalidateAll()
  }

  // used by TireReservationByVisitStoreActivity: bit 0x20 marks the view model
  override fun setViewModel(viewModel: TireReservationByVisitStorePickUpDeliveryViewModel?) {
    // Setting the field before marking the bit ensures the rebind that notifyPropertyChanged and
    // requestRebind start sees the new view model.
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(BR.viewModel)
    requestRebind()
  }
}
