/*
 * Declares an interface that hands out contact queries and a data source, with a companion that
 * returns the schema and builds instances from a SqlDriver through the imported schema and
 * newInstance extensions.
 */
package app.database

import app.database.impl.newInstance
import app.database.impl.schema
import app.shortcut.ShortcutApi as DataSource
import com.norletix.fleetiomultiplatform.database.ContactsQueries as ContactQueries
import com.squareup.sqldelight.db.SqlDriver

interface DatabaseProvider {
    fun queries(): ContactQueries

    fun dataSource(): DataSource

    companion object DatabaseFactory {
        fun schema(): SqlDriver.Schema = DatabaseProvider::class.schema

        fun create(driver: SqlDriver): DatabaseProvider = DatabaseProvider::class.newInstance(driver)
    }
}
