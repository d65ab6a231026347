/*
 * Implements the shortcut repository over a data source, converting between domain shortcuts and
 * stored entities with ShortcutMapper in both directions. Reads map each returned entity, and a
 * null entity becomes a null result. Writes convert the shortcut to an entity first; create also
 * settles the sort order before inserting.
 */
package app.shortcuts2

import app.shortcuts.ShortcutMapper
import shortcut.data.ShortcutDataSource

class ShortcutRepositoryImpl2(
    private val dataSource: ShortcutDataSource
) : ShortcutRepository2 {

    override suspend fun getById(id: Long): Shortcut? {
        val shortcutEntity = dataSource.getShortcutById(id)
        return shortcutEntity?.let { ShortcutMapper.toShortcut(it) }
    }

    override suspend fun findByUrl(accountToken: String, userId: Long, url: String): Shortcut? {
        val shortcutEntity = dataSource.getShortcutByUrl(accountToken, userId, url)
        return shortcutEntity?.let { ShortcutMapper.toShortcut(it) }
    }

    override suspend fun list(accountToken: String, userId: Long): List<Shortcut> {
        return dataSource.getShortcuts(accountToken, userId).map { ShortcutMapper.toShortcut(it) }
    }

    override suspend fun delete(shortcut: Shortcut) {
        val entity = ShortcutMapper.toEntity(shortcut)
        dataSource.deleteShortcut(entity)
    }

    override suspend fun update(shortcut: Shortcut) {
        val entity = ShortcutMapper.toEntity(shortcut)
        dataSource.updateShortcut(entity)
    }

    override suspend fun create(shortcut: Shortcut) {
        // A sort order of -1 places the shortcut after the existing ones
        val sortOrder = if (shortcut.sortOrder != -1L) {
            shortcut.sortOrder
        } else {
            // With 3 stored shortcuts for this token and user, the new shortcut gets sort order 4;
            // any other value, including 0, is kept as given.
            val count = count(shortcut.accountToken, shortcut.userId)
            count + 1
        }
        // copy builds a new data class instance, so the caller's shortcut keeps its original sort
        // order.
        val copiedShortcut = shortcut.copy(sortOrder = sortOrder)
        val entity = ShortcutMapper.toEntity(copiedShortcut)
        dataSource.insertShortcut(entity)
    }

    /**
     * Counts the stored shortcuts for one token and user; this method exists only on this class,
     * not on the interface.
     */
    suspend fun count(accountToken: String, userId: Long): Long {
        return dataSource.getShortcutCount(accountToken, userId)
    }
}
