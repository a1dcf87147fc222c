// Stand-in for the Dranodor SDK NotificationHistoryEntity: one row of notification_histories.
package io.dranodor.android.internal.database.shared

import android.database.Cursor

data class NotificationHistoryEntity(
    val historyId: Long,
    val workspaceId: Long,
    val environmentId: Long,
    val pushMessageId: Long,
    val pushMessageKey: String?,
    val timestamp: Long,
) {
    companion object {
        fun from(cursor: Cursor) = NotificationHistoryEntity(
            historyId = cursor.getLong(cursor.getColumnIndexOrThrow("history_id")),
            workspaceId = cursor.getLong(cursor.getColumnIndexOrThrow("workspace_id")),
            environmentId = cursor.getLong(cursor.getColumnIndexOrThrow("environment_id")),
            pushMessageId = cursor.getLong(cursor.getColumnIndexOrThrow("push_message_id")),
            pushMessageKey = cursor.getString(cursor.getColumnIndexOrThrow("push_message_key")),
            timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
        )
    }
}
