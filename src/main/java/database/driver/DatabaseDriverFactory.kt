/*
 * Builds a SQLDelight driver that opens the app's SQLite database file on Android with the schema
 * from DatabaseProvider.
 */
package database.driver

import android.content.Context
import app.database.DatabaseProvider
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class DatabaseDriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(
            DatabaseProvider.schema(),
            context,
            "norletix_go.db"
        )
    }
}
