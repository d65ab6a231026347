/*
 * Implements ShortcutDataSource by sending each call to the query object from
 * DatabaseProvider.dataSource() and turning query results into single entities, lists, nullable
 * values or counts. Reads are scoped by account token and user id, except lookup by local id.
 */
package shortcut.data

import app.shortcut.ShortcutEntity
import app.database.DatabaseProvider

class ShortcutDataSourceImpl(
    database: DatabaseProvider
) : ShortcutDataSource {
    private val shortcutQueries = database.dataSource()

    /**
     * executeAsOne throws when no row matches, so the id must belong to an existing row.
     */
    override suspend fun getShortcutById(id: Long): ShortcutEntity = shortcutQueries.getShortcut(id).executeAsOne()

    /**
     * When several rows match, only the first is returned; no match gives null.
     */
    override suspend fun getShortcutByUrl(
        accountToken: String,
        userId: Long,
        url: String
    ): ShortcutEntity? = shortcutQueries.getShortcutsByAccountTokenUserIdUrl(
        accountToken = accountToken,
        userId = userId,
        url = url
    ).executeAsList().firstOrNull()

    override suspend fun getShortcuts(
        accountToken: String,
        userId: Long
    ): List<ShortcutEntity> = shortcutQueries.getShortcutsByAccountTokenUserId(accountToken, userId).executeAsList()

    override suspend fun insertShortcut(shortcut: ShortcutEntity) {
        // Every field except id is passed, so the entity's local id is not written.
        shortcutQueries.insertShortcut(
            remoteId = shortcut.remoteId,
            url = shortcut.url,
            userId = shortcut.userId,
            accountToken = shortcut.accountToken,
            sortOrder = shortcut.sortOrder,
            hidden = shortcut.hidden
        )
    }

    override suspend fun updateShortcut(shortcut: ShortcutEntity) {
        // The entity must carry the local id of the row it updates.
        shortcutQueries.updateShortcut(
            url = shortcut.url,
            userId = shortcut.userId,
            accountToken = shortcut.accountToken,
            sortOrder = shortcut.sortOrder,
            hidden = shortcut.hidden,
            remoteId = shortcut.remoteId,
            id = shortcut.id
        )
    }

    override suspend fun deleteShortcut(shortcut: ShortcutEntity) {
        shortcutQueries.deleteShortcut(shortcut.id)
    }

    /**
     * A missing count result gives 0.
     */
    override suspend fun getShortcutCount(
        accountToken: String,
        userId: Long
    ): Long = shortcutQueries.countShortcutsByAccountTokenUserId(accountToken, userId).executeAsOneOrNull() ?: 0L
}
