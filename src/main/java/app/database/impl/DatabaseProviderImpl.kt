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
 * contactEntity table through the shared contacts queries, both in the same file.
 */
internal class DatabaseProviderImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), DatabaseProvider {
    internal val shortcutQueries: ShortcutQueries = ShortcutQueries(this, driver)

    private val contactsQueries: ContactsQueries = AlviVioDatabase(driver).contactsQueries

    override fun queries(): ContactsQueries = contactsQueries

    override fun dataSource(): ShortcutQueries = shortcutQueries
}

/**
 * Contacts and shortcuts share one file (norletix_go.db) and one schema: the shared database's,
 * which creates both tables, whichever of the two opens the file first.
 */
internal val KClass<DatabaseProvider>.schema: SqlDriver.Schema
    get() = AlviVioDatabase.Schema

internal fun KClass<DatabaseProvider>.newInstance(driver: SqlDriver): DatabaseProvider =
    DatabaseProviderImpl(driver)
