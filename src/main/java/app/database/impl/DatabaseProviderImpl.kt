package app.database.impl

import app.database.DatabaseProvider
import app.shortcuts3.ShortcutQueries
import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import com.norletix.fleetiomultiplatform.database.ContactsQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * The shortcuts database on one driver: the shortcutEntity table through [ShortcutQueries], and the
 * contactEntity table of the shared contacts queries, kept in the same file.
 */
internal class DatabaseProviderImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), DatabaseProvider {
    internal val shortcutQueries: ShortcutQueries = ShortcutQueries(this, driver)

    private val contactsQueries: ContactsQueries = AlviVioDatabase(driver).contactsQueries

    override fun queries(): ContactsQueries = contactsQueries

    override fun dataSource(): ShortcutQueries = shortcutQueries

    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            // One shortcut per link for each account and user: inserting the same link again
            // replaces the row (INSERT OR REPLACE).
            driver.execute(null, """
                |CREATE TABLE shortcutEntity(
                |    id INTEGER PRIMARY KEY NOT NULL,
                |    remoteId INTEGER DEFAULT NULL,
                |    url TEXT NOT NULL,
                |    userId INTEGER NOT NULL,
                |    accountToken TEXT NOT NULL,
                |    sortOrder INTEGER NOT NULL,
                |    hidden INTEGER NOT NULL DEFAULT 0,
                |    UNIQUE(accountToken, userId, url)
                |)
                """.trimMargin(), 0)
            AlviVioDatabase.Schema.create(driver)
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
        }
    }
}

internal val KClass<DatabaseProvider>.schema: SqlDriver.Schema
    get() = DatabaseProviderImpl.Schema

internal fun KClass<DatabaseProvider>.newInstance(driver: SqlDriver): DatabaseProvider =
    DatabaseProviderImpl(driver)
