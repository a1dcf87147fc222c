// Stand-in for the Dranodor SDK notification-history repository contract (its implementation is in the tree).
package io.dranodor.android.internal.database.repository

import io.dranodor.android.internal.database.shared.NotificationHistoryEntity
import io.dranodor.android.ui.notification.NotificationData

internal interface NotificationHistoryRepository {
    fun count(workspaceId: Long, environmentId: Long): Int

    fun delete(entities: List<NotificationHistoryEntity>)

    fun getEntities(workspaceId: Long, environmentId: Long, limit: Int?): List<NotificationHistoryEntity>

    fun save(data: NotificationData, timestamp: Long)
}
