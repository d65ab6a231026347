/*
 * Declares the shortcut table's statements on a SQLDelight Transacter, so callers can group
 * several writes in one transaction. Each read returns a Query that runs only when executed.
 */
package app.shortcut

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/** The statements of shortcuts.sq: saved shortcuts per account and user. */
interface ShortcutApi : Transacter {
    fun countShortcutsByAccountTokenUserId(accountToken: String, userId: Long): Query<Long>

    fun getShortcutsByAccountTokenUserId(accountToken: String, userId: Long): Query<ShortcutEntity>

    fun getShortcutsByAccountTokenUserIdUrl(
        accountToken: String,
        userId: Long,
        url: String,
    ): Query<ShortcutEntity>

    fun getShortcut(id: Long): Query<ShortcutEntity>

    /**
     * Unlike ShortcutEntity's column order, remoteId and id come last here. Named arguments keep
     * the two Long ids from being swapped.
     */
    fun updateShortcut(
        url: String,
        userId: Long,
        accountToken: String,
        sortOrder: Long,
        hidden: Boolean,
        remoteId: Long?,
        id: Long,
    )

    fun deleteShortcut(id: Long)

    fun insertShortcut(
        remoteId: Long?,
        url: String,
        userId: Long,
        accountToken: String,
        sortOrder: Long,
        hidden: Boolean,
    )
}
