/*
 * Turns the outcome of an app-init data request into a single MVI intent and hands it to one of
 * two callbacks the caller supplies. The home screen builds a new instance for each repair
 * category tap and passes it to PreloadableDataController.getAppInitData. On success with a URL it
 * calls onNavigate. Otherwise it calls onFailure.
 */
package kr.co.valratec.presentation.mvi.view.home

import android.content.Context
import kr.co.valratec.R
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey
import kr.co.valratec.presentation.mvi.viewmodel.HomeMainMviViewModel

/**
 * Handles app-init data for the repair category by opening the repair request page with the
 * category URL and the inquiry URL. Missing data and errors both send ValratecApiFail with the
 * generic error message.
 */
class CtaInquiryListener(
    private val category: HomeV8ServiceCategoryModel,
    private val onNavigate: (MviIntent) -> Unit,
    private val onFailure: (MviIntent) -> Unit,
    private val context: Context
) : PreloadableDataController.IAppInitDataListener {
    override fun onAppInit(vo: AppInitVO) {
        // The safe calls guard the nested urls, repairWebUrls and inquiry fields. A null at any of
        // those levels falls to the failure branch.
        val inquiryUrl = vo?.urls?.repairWebUrls?.inquiry
        if (inquiryUrl != null) {
            val customUrl = category.url
            // The category's own URL becomes customUrl and is paired with the inquiry URL. On the
            // home screen onNavigate is the car view model's sender, so that view model handles
            // the move.
            val params = HomeMainMviViewModel.PaginationWebViewParams(customUrl, inquiryUrl)

            onNavigate(MviIntent.MovePage(PageNavigationKey.MOVE_REPAIR_REQUEST, params))
        } else {
            val error = ValratecResultWrapper.ValratecError(null, context.getString(R.string.base_error_message), null)
            val pageParams = MviIntent.ValratecApiFail(error)
            onFailure(pageParams)
        }
    }

    /**
     * This builds the same ValratecApiFail as the missing-URL branch, so the caller cannot tell a
     * request error from absent data.
     */
    override fun onError() {
        val error = ValratecResultWrapper.ValratecError(null, context.getString(R.string.base_error_message), null)
        val pageParams = MviIntent.ValratecApiFail(error)
        onFailure(pageParams)
    }
}
