package database.driver

import android.content.Context
import app.database.DatabaseProvider
import ma.d
import na.c

class DatabaseDriverFactory(private val context: Context) {
    fun createDriver(): c {
        // Every driver this factory creates opens the same database file.
        return d(
            DatabaseProvider.factory,
            context,
            "norletix_go.db"
        )
    }
}
