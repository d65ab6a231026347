package shortcut.data

import app.shortcut.ShortcutEntity

/**
 * Contract for persisting and querying saved shortcuts for a single signed-in user.
 */
interface ShortcutDataSource {
    /**
     * Returns a shortcut by its local database identifier.
     */
    suspend fun getShortcutById(id: Long): ShortcutEntity

    /**
     * Returns the shortcut saved with [url] for [accountToken]/[userId], or null if there is none.
     */
    suspend fun getShortcutByUrl(accountToken: String, userId: Long, url: String): ShortcutEntity?

    /**
     * Returns all shortcuts for [accountToken]/[userId].
     */
    suspend fun getShortcuts(accountToken: String, userId: Long): List<ShortcutEntity>

    /**
     * Inserts a shortcut row.
     */
    suspend fun insertShortcut(shortcut: ShortcutEntity)

    /**
     * Updates an existing shortcut row.
     */
    suspend fun updateShortcut(shortcut: ShortcutEntity)

    /**
     * Deletes a shortcut row.
     */
    suspend fun deleteShortcut(shortcut: ShortcutEntity)

    /**
     * Counts the shortcuts currently owned by [accountToken]/[userId].
     */
    suspend fun getShortcutCount(accountToken: String, userId: Long): Long
}
