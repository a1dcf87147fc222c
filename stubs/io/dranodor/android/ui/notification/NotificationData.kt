// Stand-in for the Dranodor SDK NotificationData: the ids a push message carries.
package io.dranodor.android.ui.notification

data class NotificationData(
    val workspaceId: Long,
    val environmentId: Long,
    val pushMessageId: Long,
    val pushMessageKey: String,
    val pushMessageExecutionId: Long,
    val pushMessageDeliveryId: Long,
    val debug: Boolean,
    val journeyId: Long?,
    val journeyKey: String?,
    val journeyNodeId: String?,
    val campaignType: String?,
)
