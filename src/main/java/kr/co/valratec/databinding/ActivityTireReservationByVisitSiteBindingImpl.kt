/*
 * Binds the tire visit-site reservation screen to a TireReservationByVisitSiteViewModel, setting
 * view visibility and guide text from the model's LiveData values and its brand id. Views are
 * mapped once into a 23-slot array. The constructor passes some of them to the superclass and
 * keeps the rest as fields. setViewModel, invalidateAll and onFieldChange each OR a bit into
 * dirtyFlags. executeBindings later takes and clears those bits, re-reads only the affected
 * values, moves the LiveData observers to the current objects and writes the views, and then runs
 * the three included bindings.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.BR
import kr.co.valratec.R
import kr.co.valratec.activity.galvivan.InitMutableLiveData
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitSiteViewModel
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.utils.DataBindingUtils
import kr.co.valratec.widget.date.TireDateSelectView
import kr.co.valratec.widget.text.TireAddressView
import kr.co.valratec.widget.titlebar.ValratecTitleBar

/**
 * Slot indices match the ids that mapBindings assigns: slots 11 to 13 come from the included
 * layouts and 14 to 22 from VIEW_ID_MAP. Slots 17 and 19 to 22 are mapped but kept by neither the
 * superclass nor this class.
 */
class ActivityTireReservationByVisitSiteBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : ActivityTireReservationByVisitSiteBinding(
    null,
    root,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[8] as TextView,
    bindings[5] as TextView,
    bindings[12] as IncludeTireReservationAddressEmptyBinding,
    bindings[10] as TextView,
    bindings[11] as IncludeTireReservationShopBottomCtaBinding,
    bindings[15] as TireAddressView,
    bindings[9] as TextView,
    bindings[18] as RecyclerView,
    bindings[16] as TireDateSelectView,
    bindings[14] as ValratecTitleBar
) {
    /**
     * Each bit marks one source that the next executeBindings must re-read. 0x1 to 0x40 follow the
     * onFieldChange ids, 0x80 is a new view model and 0x200 (512) is a full rebind. The -1 start
     * value is replaced with 512 when init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1
    /**
     * These views are kept only by this class. They are the progress-bar include and the section
     * layouts whose visibility executeBindings sets.
     */
    private val includeProgressbar = bindings[13] as WidgetTireReservationShopProgressbarBinding
    private val layoutSection1 = bindings[1] as ConstraintLayout
    private val layoutSection2 = bindings[2] as ConstraintLayout
    private val kumhoGuideText = bindings[3] as TextView
    private val layoutSection3 = bindings[4] as ConstraintLayout

    // Views and included bindings are looked up once and shared by all fields
    internal constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 23, sIncludes, VIEW_ID_MAP)
    )

    /**
     * Clears the tags that mapBindings used to find the views and registers the three included
     * bindings as children so their changes reach this binding. It then tags the root with this
     * binding and forces a first full bind.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        setContainedBinding(includeProgressbar)
        layoutSection1.tag = null
        layoutSection2.tag = null
        kumhoGuideText.tag = null
        layoutSection3.tag = null
        firstTextView.tag = null
        secondTextView.tag = null
        thirdTextView.tag = null
        fourthTextView.tag = null
        setContainedBinding(emptyAddressBinding)
        fifthTextView.tag = null
        setContainedBinding(shopBottomCtaBinding)
        sixthTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Sets bit 0x200 alone. Every view-writing mask in executeBindings contains 0x200, so all
     * values are recomputed, and the HTML guide texts, which test only 0x200, are set only on this
     * path.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512
        }
        // The included bindings are invalidated as well, because this class's dirtyFlags do not
        // cover their views.
        shopBottomCtaBinding.invalidateAll()
        emptyAddressBinding.invalidateAll()
        includeProgressbar.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's bits first, under the lock, and then each included binding. A pending
     * change in any one of them is enough to return true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (shopBottomCtaBinding.hasPendingBindings()) {
            return true
        }
        if (emptyAddressBinding.hasPendingBindings()) {
            return true
        }
        if (includeProgressbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 isLoading,
     * 1 isDateEnabled, 2 shopIdError, 4 noShopAvailable, 5 isReservationReady. Ids 3 and 6 are the
     * bottom CTA and empty-address included bindings. Any other id returns false, so no rebind is
     * asked for.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(
                    `object` as MutableLiveData<Boolean>,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelIsDateEnabled(
                    `object` as MutableLiveData<Boolean>,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewModelShopIdError(
                    `object` as MutableLiveData<Boolean>,
                    fieldId
                )
            }
            3 -> {
                return onChangeShopBottomCtaBinding(
                    `object` as IncludeTireReservationShopBottomCtaBinding,
                    fieldId
                )
            }
            4 -> {
                return onChangeViewModelNoShopAvailable(
                    `object` as MutableLiveData<Boolean>,
                    fieldId
                )
            }
            5 -> {
                return onChangeViewModelIsReservationReady(
                    `object` as InitMutableLiveData<*>,
                    fieldId
                )
            }
            6 -> {
                return onChangeEmptyAddressBinding(
                    `object` as IncludeTireReservationAddressEmptyBinding,
                    fieldId
                )
            }
        }
        return false
    }

    /**
     * Every onChange handler follows the same rule. Only a BR._all notification sets its bit (0x1
     * here) and returns true, which asks ViewDataBinding for a rebind. Any other fieldId is
     * ignored.
     */
    private fun onChangeViewModelIsLoading(
        viewModelIsLoading: MutableLiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsDateEnabled(
        viewModelIsDateEnabled: MutableLiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShopIdError(
        viewModelShopIdError: MutableLiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * No mask in executeBindings tests bit 0x8. It only keeps hasPendingBindings true until the
     * next pass, while the included binding itself is executed at the end of every pass.
     */
    private fun onChangeShopBottomCtaBinding(
        shopBottomCtaBinding: IncludeTireReservationShopBottomCtaBinding,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNoShopAvailable(
        viewModelNoShopAvailable: MutableLiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsReservationReady(
        viewModelIsReservationReady: InitMutableLiveData<*>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Like 0x8, bit 0x40 is tested by no mask in executeBindings.
     */
    private fun onChangeEmptyAddressBinding(
        emptyAddressBinding: IncludeTireReservationAddressEmptyBinding,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * The included bindings get the same owner, so the LiveData they observe follows this screen's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        shopBottomCtaBinding.setLifecycleOwner(lifecycleOwner)
        emptyAddressBinding.setLifecycleOwner(lifecycleOwner)
        includeProgressbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Copies the pending bits and clears them under the lock, so a change that arrives during
     * binding sets fresh bits for the next pass. The local copy then gains extra bits (0x400 and
     * higher) that record which branch a value took. These are tested only later in this method
     * and are never stored.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelIsLoadingViewVISIBLEViewGONE = 0
        var viewModelTireBrandIdNexenViewGONEViewVISIBLE = 0
        var viewModelTireBrandIdNexenViewVISIBLEViewGONE = 0
        var viewModelIsDateEnabledValue: Boolean? = null
        var viewModelNoShopAvailableViewVISIBLEViewGONE = 0
        var viewModelIsReservationReadyValue = false
        var viewModelIsReservationReadyViewGONEViewVISIBLE = 0
        val viewModel = viewModel
        // 0x2b7 is the union of the view-model masks below (0x1, 0x2, 0x4, 0x10, 0x20, 0x80 and
        // 0x200). If none of these bits is set, no view-model value is read.
        if (dirtyFlags and 0x2b7L != 0L) {
            // Re-reads isLoading when it changed, when the view model was replaced or on a full
            // rebind (0x1|0x80|0x200). With a null view model the observer is dropped and
            // safeUnbox yields false.
            if (dirtyFlags and 0x281L != 0L) {
                val viewModelIsLoading = viewModel?.isLoading
                updateLiveDataRegistration(0, viewModelIsLoading)
                val viewModelIsLoadingValue = ViewDataBinding.safeUnbox(
                    viewModelIsLoading?.value
                )
                if (dirtyFlags and 0x281L != 0L) {
                    if (viewModelIsLoadingValue) {
                        dirtyFlags = dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a true loading value shows the
                // progress bar root and false hides it.
                viewModelIsLoadingViewVISIBLEViewGONE =
                    if (viewModelIsLoadingValue) 0 else 8
            }
            // brandId is a plain property, not LiveData, so it is read only when the view model is
            // set or on a full rebind (0x280). NEXEN_TIRE hides layoutSection2 and shows
            // layoutSection3; any other brand, or a null view model, does the reverse.
            if (dirtyFlags and 0x280L != 0L) {
                val viewModelTireBrandIdNexen =
                    viewModel?.brandId == TireConstant.TireBrandID.NEXEN_TIRE
                if (dirtyFlags and 0x280L != 0L) {
                    if (viewModelTireBrandIdNexen) {
                        dirtyFlags = dirtyFlags or 0x820000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x410000L
                    }
                }
                viewModelTireBrandIdNexenViewGONEViewVISIBLE =
                    if (viewModelTireBrandIdNexen) 8 else 0
                viewModelTireBrandIdNexenViewVISIBLEViewGONE =
                    if (viewModelTireBrandIdNexen) 0 else 8
            }
            // The value stays a nullable Boolean because it goes straight to
            // includeProgressbar.loading.
            if (dirtyFlags and 0x282L != 0L) {
                val viewModelIsDateEnabled = viewModel?.isDateEnabled
                updateLiveDataRegistration(1, viewModelIsDateEnabled)
                viewModelIsDateEnabledValue = viewModelIsDateEnabled?.value
            }
            // A true noShopAvailable shows sixthTextView, and false or null hides it.
            if (dirtyFlags and 0x290L != 0L) {
                val viewModelNoShopAvailable = viewModel?.noShopAvailable
                updateLiveDataRegistration(4, viewModelNoShopAvailable)
                val viewModelNoShopAvailableValue =
                    ViewDataBinding.safeUnbox((viewModelNoShopAvailable?.value))

                if (dirtyFlags and 0x290L != 0L) {
                    if (viewModelNoShopAvailableValue) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
                viewModelNoShopAvailableViewVISIBLEViewGONE =
                    if (viewModelNoShopAvailableValue) 0 else 8
            }
            // Also re-read when shopIdError changes (0x4), because the two values are combined
            // below. True sets 0x2000|0x8000 so that shopIdError is read next; false sets
            // 0x4000|0x1000 and shopIdError is left unread.
            if (dirtyFlags and 0x2a4L != 0L) {
                val viewModelIsReservationReady = viewModel?.isReservationReady
                updateLiveDataRegistration(5, viewModelIsReservationReady)
                viewModelIsReservationReadyValue = ViewDataBinding.safeUnbox(
                    viewModelIsReservationReady?.value
                )
                if (dirtyFlags and 0x2a4L != 0L) {
                    dirtyFlags = if (viewModelIsReservationReadyValue) {
                        dirtyFlags or 0xa000L
                    } else {
                        dirtyFlags or 0x5000L
                    }
                }
                if (dirtyFlags and 0x2a0L != 0L) {
                    if (viewModelIsReservationReadyValue) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }
                // The empty-address view shows only while the reservation is not ready. Its
                // visibility is recomputed only on 0x2a0, not on a shopIdError change alone.
                viewModelIsReservationReadyViewGONEViewVISIBLE = if (dirtyFlags and 0x2a0L != 0L) {
                    if (viewModelIsReservationReadyValue) 8 else 0
                } else {
                    0
                }
            }
        }
        var viewModelShopIdErrorNegated = false
        var viewModelShopIdErrorValue = false
        // With ready true, 0xa000 is set, so shopIdError is observed and both its value and its
        // negation are taken. With ready false, neither branch runs, both flags stay false and the
        // id-2 registration is not refreshed in this pass.
        if (dirtyFlags and 0xa000L != 0L) {
            val viewModelShopIdError = viewModel?.shopIdError
            updateLiveDataRegistration(2, viewModelShopIdError)
            val viewModelShopIdErrorUnboxed =
                ViewDataBinding.safeUnbox((viewModelShopIdError?.value))
            if (dirtyFlags and 0x2000L != 0L) {
                viewModelShopIdErrorNegated = !viewModelShopIdErrorUnboxed
            }
            if (dirtyFlags and 0x8000L != 0L) {
                viewModelShopIdErrorValue = viewModelShopIdErrorUnboxed
            }
        }
        var viewModelIsReservationReadyViewVISIBLEViewGONE1 = 0
        var viewModelIsReservationReadyShopIdErrorViewVISIBLEViewGONE = 0
        // readyWithoutShopIdError is ready && !error and readyWithShopIdError is ready && error,
        // so at most one of layoutSection1 and fifthTextView is visible. For example, ready true
        // with error true shows fifthTextView and hides layoutSection1, while ready false hides
        // both.
        if (dirtyFlags and 0x2a4L != 0L) {
            val readyWithoutShopIdError =
                if (viewModelIsReservationReadyValue) viewModelShopIdErrorNegated else false
            val readyWithShopIdError =
                if (viewModelIsReservationReadyValue) viewModelShopIdErrorValue else false
            if (dirtyFlags and 0x2a4L != 0L) {
                dirtyFlags = if (readyWithoutShopIdError) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
            if (dirtyFlags and 0x2a4L != 0L) {
                dirtyFlags = if (readyWithShopIdError) {
                    dirtyFlags or 0x8000000L
                } else {
                    dirtyFlags or 0x4000000L
                }
            }
            viewModelIsReservationReadyViewVISIBLEViewGONE1 =
                if (readyWithoutShopIdError) 0 else 8
            viewModelIsReservationReadyShopIdErrorViewVISIBLEViewGONE =
                if (readyWithShopIdError) 0 else 8
        }
        // Each group of views is written only when its bits are set, so views whose sources did
        // not change are left as they are.
        if (dirtyFlags and 0x281L != 0L) {
            this.includeProgressbar.root.visibility =
                viewModelIsLoadingViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x282L != 0L) {
            // The progress bar binding's loading variable takes the nullable isDateEnabled value.
            this.includeProgressbar.loading = viewModelIsDateEnabledValue
        }
        if (dirtyFlags and 0x2a4L != 0L) {
            layoutSection1.visibility = viewModelIsReservationReadyViewVISIBLEViewGONE1
            fifthTextView.visibility = viewModelIsReservationReadyShopIdErrorViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x280L != 0L) {
            layoutSection2.visibility = viewModelTireBrandIdNexenViewGONEViewVISIBLE
            layoutSection3.visibility = viewModelTireBrandIdNexenViewVISIBLEViewGONE
        }
        // Only invalidateAll sets bit 0x200, so these resource strings are rendered as HTML once
        // per full rebind and never on a LiveData change.
        if (dirtyFlags and 0x200L != 0L) {
            DataBindingUtils.setHtmlText(
                kumhoGuideText,
                kumhoGuideText.resources.getString(R.string.tire_reservation_visit_site_reservation_kumho_guide)
            )
            DataBindingUtils.setHtmlText(
                firstTextView,
                firstTextView.resources.getString(R.string.tire_reservation_visit_site_reservation_nexen_guide_1)
            )
            DataBindingUtils.setHtmlText(
                secondTextView,
                secondTextView.resources.getString(R.string.tire_reservation_visit_site_reservation_nexen_guide_2)
            )
            DataBindingUtils.setHtmlText(
                thirdTextView,
                thirdTextView.resources.getString(R.string.tire_reservation_visit_site_reservation_nexen_guide_3)
            )
            DataBindingUtils.setHtmlText(
                fourthTextView,
                fourthTextView.resources.getString(R.string.tire_reservation_visit_site_reservation_nexen_guide_title)
            )
        }
        if (dirtyFlags and 0x2a0L != 0L) {
            this.emptyAddressBinding.root.visibility =
                viewModelIsReservationReadyViewGONEViewVISIBLE
        }
        if (dirtyFlags and 0x290L != 0L) {
            sixthTextView.visibility = viewModelNoShopAvailableViewVISIBLEViewGONE
        }
        // The included bindings run their own pending work last, in every pass, whatever bits were
        // set here.
        executeBindingsOn(shopBottomCtaBinding)
        executeBindingsOn(emptyAddressBinding)
        executeBindingsOn(includeProgressbar)
    }

    /**
     * No variable is accepted by id, since every call returns false. The view model arrives only
     * through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }


    companion object {
        /**
         * The 23 slots match the count passed to mapBindings.
         */
        private val sIncludes: IncludedLayouts? = IncludedLayouts(23)

        /**
         * Index 0 is the root layout, which includes the empty-address and progress-bar layouts
         * into slots 12 and 13. Index 1 is layoutSection1, which includes the bottom CTA layout
         * into slot 11.
         */
        init {
            sIncludes!!.setIncludes(
                0, arrayOf("include_tire_reservation_address_empty", "widget_tire_reservation_shop_progressbar"),
                intArrayOf(
                    12,
                    13
                ),
                intArrayOf(
                    R.layout.include_tire_reservation_address_empty,
                    R.layout.widget_tire_reservation_shop_progressbar
                )
            )
            sIncludes.setIncludes(
                1, arrayOf("include_tire_reservation_shop_bottom_cta"),
                intArrayOf(11),
                intArrayOf(R.layout.include_tire_reservation_shop_bottom_cta)
            )
        }

        /**
         * Views that are found by id go into slots 14 to 22.
         */
        private val VIEW_ID_MAP = SparseIntArray().apply {
            put(R.id.tireSelectReservationVisitSiteTitleBar, 14)
            put(R.id.tireReservationVisitSiteCurrentAddressRoot, 15)
            put(R.id.tireSelectReservationVisitSiteDateDateArea, 16)
            put(R.id.tireSelectReservationVisitSiteDateRootView, 17)
            put(R.id.tireSelectReservationDateTimeList, 18)
            put(R.id.tireReservationByVisitKumhoGuideDot1, 19)
            put(R.id.tireReservationByVisitNexenGuideDot1, 20)
            put(R.id.tireReservationByVisitNexenGuideDot2, 21)
            put(R.id.tireReservationByVisitNexenGuideDot3, 22)
        }
    }

    // used by TireReservationByVisitSiteActivity: bit 0x80 marks the view model
    override fun setViewModel(viewModel: TireReservationByVisitSiteViewModel?) {
        // Bit 0x80 is in every mask that reads the model. notifyPropertyChanged informs this
        // binding's observers, and requestRebind schedules executeBindings.
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }
}
