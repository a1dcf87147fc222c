/*
 * Stores and reads notification history rows in the notification_histories table of a shared
 * database, always filtered by workspace and environment ids. Each public method wraps one private
 * SQLiteDatabase extension in database.execute: reads use readOnly and writes use transaction.
 * Every public method catches any exception and logs it. The fallback is 0 for count, an empty
 * list for getEntities, and nothing for writes.
 */
package io.dranodor.android.internal.database.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import io.dranodor.android.internal.database.shared.NotificationHistoryEntity
import io.dranodor.android.internal.database.shared.SharedDatabase
import io.dranodor.android.ui.notification.NotificationData
import io.dranodor.sdk.core.internal.log.Logger

internal class NotificationHistoryRepositoryImpl(
    private val database: SharedDatabase
) : NotificationHistoryRepository {

    override fun count(workspaceId: Long, environmentId: Long): Int {
        return try {
            // COUNT(*) comes back as a Long and is narrowed to Int for the interface.
            database.execute(readOnly = true) { db ->
                db.count(workspaceId, environmentId).toInt()
            }
        } catch (e: Exception) {
            log.error { "Failed to count notifications: $e" }
            0
        }
    }

    override fun delete(entities: List<NotificationHistoryEntity>) {
        try {
            // The history ids are taken from the entities before the database call, so only ids
            // reach the SQL layer.
            val ids = entities.map { it.historyId }
            database.execute(transaction = true) { db ->
                db.delete(ids)
            }
        } catch (e: Exception) {
            log.error { "Failed to delete notification: $e" }
        }
    }

    override fun getEntities(
        workspaceId: Long,
        environmentId: Long,
        limit: Int?
    ): List<NotificationHistoryEntity> {
        return try {
            database.execute(readOnly = true) { db ->
                db.getEntities(
                    workspaceId = workspaceId,
                    environmentId = environmentId,
                    limit = limit
                )
            }
        } catch (e: Exception) {
            log.error { "Failed to get notifications: $e" }
            listOf()
        }
    }

    /**
     * The caller supplies the timestamp; getEntities orders by this column when a limit is given.
     */
    override fun save(data: NotificationData, timestamp: Long) {
        try {
            database.execute(transaction = true) { db ->
                db.save(data, timestamp)
            }
        } catch (e: Exception) {
            log.error { "Failed to save notification: $e" }
        }
    }

    private fun SQLiteDatabase.count(workspaceId: Long, environmentId: Long): Long {
        // Workspace and environment ids are Long values written directly into the SQL text.
        // simpleQueryForLong reads the single COUNT(*) result.
        return compileStatement(
            "SELECT COUNT(*) FROM notification_histories " +
                    "WHERE workspace_id = $workspaceId " +
                    "AND environment_id = $environmentId"
        ).use {
            it.simpleQueryForLong()
        }
    }

    private fun SQLiteDatabase.save(data: NotificationData, timestamp: Long) {
        val values = ContentValues().apply {
            put("workspace_id", data.workspaceId)
            put("environment_id", data.environmentId)
            put("push_message_id", data.pushMessageId)
            put("push_message_key", data.pushMessageKey)
            put("push_message_execution_id", data.pushMessageExecutionId)
            put("push_message_delivery_id", data.pushMessageDeliveryId)
            put("timestamp", timestamp)
            put("debug", data.debug)
            put("journey_id", data.journeyId)
            put("journey_key", data.journeyKey)
            put("journey_node_id", data.journeyNodeId)
            put("campaign_type", data.campaignType)
        }
        // No nullColumnHack is passed. The row id that insert returns is not used.
        insert("notification_histories", null, values)
    }

    private fun SQLiteDatabase.getEntities(
        workspaceId: Long,
        environmentId: Long,
        limit: Int? = null
    ): List<NotificationHistoryEntity> {
        val query = "SELECT * FROM notification_histories " +
                "WHERE workspace_id = $workspaceId " +
                "AND environment_id = $environmentId"

        // ORDER BY is added only with a limit, so a limit of 10 returns the ten oldest rows by
        // timestamp. Without a limit, no order is requested.
        val finalQuery = if (limit != null) {
            "$query ORDER BY timestamp ASC LIMIT $limit"
        } else {
            query
        }

        return rawQuery(finalQuery, null).use { cursor ->
            val entities = mutableListOf<NotificationHistoryEntity>()
            // On an empty result moveToFirst is false and the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    entities.add(NotificationHistoryEntity.from(cursor))
                } while (cursor.moveToNext())
            }
            cursor.close()
            entities
        }
    }

    private fun SQLiteDatabase.delete(notificationIds: List<Long>) {
        val idsStr = notificationIds.map { it.toString() }
        // For three ids, repeat gives "???", and joining its characters gives "?,?,?": one
        // placeholder per bound id string.
        val placeholders = "?".repeat(idsStr.count()).toCharArray().joinToString(",")
        val where = "history_id IN ($placeholders)"
        delete("notification_histories", where, idsStr.toTypedArray())
    }

    companion object {
        /**
         * A single logger is shared by all instances through the companion object.
         */
        private val log = Logger<NotificationHistoryRepository>()
    }
}
