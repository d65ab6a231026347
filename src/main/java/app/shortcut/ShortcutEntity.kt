package app.shortcut

/**
 * One row of the shortcutEntity table, columns in table order: the local id, the server's id when
 * the shortcut was synced, the link the shortcut opens, its owner (user and account) and its place
 * in the list.
 */
data class ShortcutEntity(
    val id: Long,
    val remoteId: Long?,
    val url: String,
    val userId: Long,
    val accountToken: String,
    val sortOrder: Long,
    val hidden: Boolean,
)
