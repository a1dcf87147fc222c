/*
 * Shows each non-blank message from the flow as a long toast; blank ones are dropped.
 */
package kr.co.valratec.presentation.mvi.view.common

import kotlinx.coroutines.flow.FlowCollector

class RepairWebViewToastCollector(
    private val activity: RepairWebViewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            activity.showLongToast(value)
        }
    }
}
