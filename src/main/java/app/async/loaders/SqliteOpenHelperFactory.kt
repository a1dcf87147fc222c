/*
 * Builds a framework SQLite open helper that takes only the name and callback from the requested
 * configuration, and always keeps the file in the no-backup directory with data loss on recovery
 * allowed.
 */
package app.async.loaders

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SqliteOpenHelperFactory(val context: Context) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The context comes from the constructor, not from the incoming configuration.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).apply {
            name(configuration.name)
            callback(configuration.callback)
            noBackupDirectory(true)
            allowDataLossOnRecovery(true)
        }
        val factory = FrameworkSQLiteOpenHelperFactory()
        return factory.create(config.build())
    }
}
