// Stand-in for the Dranodor SDK SharedDatabase: a local SQLite file holding notification_histories.
package io.dranodor.android.internal.database.shared

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SharedDatabase(context: Context) : SQLiteOpenHelper(context, "dranodor_shared.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE notification_histories (" +
                "history_id INTEGER PRIMARY KEY AUTOINCREMENT, workspace_id INTEGER NOT NULL, " +
                "environment_id INTEGER NOT NULL, push_message_id INTEGER, push_message_key TEXT, " +
                "push_message_execution_id INTEGER, push_message_delivery_id INTEGER, " +
                "timestamp INTEGER NOT NULL, debug INTEGER, journey_id INTEGER, journey_key TEXT, " +
                "journey_node_id TEXT, campaign_type TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Runs block on the database, inside a transaction when asked; errors reach the caller. */
    @Synchronized
    fun <T> execute(readOnly: Boolean = false, transaction: Boolean = false, block: (SQLiteDatabase) -> T): T {
        val db = if (readOnly) readableDatabase else writableDatabase
        if (!transaction) return block(db)
        db.beginTransaction()
        try {
            val result = block(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
