/*
 * Defines suspending storage for shortcuts: lookup by id, URL or owner, plus create, update and
 * delete.
 */
package app.shortcuts2

interface ShortcutRepository2 {
    suspend fun getById(id: Long): Shortcut?
    suspend fun findByUrl(accountToken: String, userId: Long, url: String): Shortcut?
    suspend fun list(accountToken: String, userId: Long): List<Shortcut>
    suspend fun delete(shortcut: Shortcut)
    suspend fun update(shortcut: Shortcut)
    suspend fun create(shortcut: Shortcut)
}
