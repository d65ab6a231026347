package com.norletix.fleetiomultiplatform.core.data.local

import android.content.Context
import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class DatabaseDriverFactory(private val context: Context) {

    fun create(): SqlDriver {

        // Opens norletix_go.db in app storage and creates the schema on first open.
        return AndroidSqliteDriver(AlviVioDatabase.Schema, context, "norletix_go.db")
    }
}
