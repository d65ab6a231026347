package shortcut.data

import analytics.deobfuscation.ShortcutEntity
import app.database.DatabaseProvider

class ShortcutDataSourceImpl(
    database: DatabaseProvider
) : ShortcutDataSource {
    private val shortcutQueries = database.dataSource

    override suspend fun getShortcutById(id: Long): ShortcutEntity = shortcutQueries.getShortcutById(id).c()

    /**
     * firstOrNull returns only the first matching row, or null when none match, so duplicate urls
     * do not throw.
     */
    override suspend fun getShortcutByUrl(
        accountToken: String,
        userId: Long,
        url: String
    ): ShortcutEntity? = shortcutQueries.getShortcutByUrl(
        accountToken = accountToken,
        userId = userId,
        url = url
    ).b().firstOrNull()

    override suspend fun getShortcuts(
        accountToken: String,
        userId: Long
    ): List<ShortcutEntity> = shortcutQueries.getShortcuts(accountToken, userId).b()

    override suspend fun insertShortcut(shortcut: ShortcutEntity) {
        // The entity's id is not passed here, only its content columns.
        shortcutQueries.insertShortcut(
            account_token = shortcut.account_token,
            user_id = shortcut.user_id,
            url = shortcut.url,
            title = shortcut.title,
            content_type = shortcut.content_type,
            sort_order = shortcut.sort_order
        )
    }

    override suspend fun updateShortcut(shortcut: ShortcutEntity) {
        // Every column is sent along with id, so all stored fields take this entity's values.
        shortcutQueries.updateShortcut(
            user_id = shortcut.user_id,
            url = shortcut.url,
            title = shortcut.title,
            content_type = shortcut.content_type,
            sort_order = shortcut.sort_order,
            account_token = shortcut.account_token,
            id = shortcut.id
        )
    }

    override suspend fun deleteShortcut(shortcut: ShortcutEntity) {
        // Only the id is passed, so the entity's other fields are not used.
        shortcutQueries.deleteShortcut(shortcut.id)
    }

    /**
     * A null count becomes 0, so callers always get a number.
     */
    override suspend fun getShortcutCount(
        accountToken: String,
        userId: Long
    ): Long = shortcutQueries.countShortcuts(accountToken, userId).c() ?: 0L
}
