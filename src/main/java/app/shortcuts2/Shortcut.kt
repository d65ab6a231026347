/*
 * Models a shortcut as an immutable value holding its deep link route, owner token and user id,
 * sort position and hidden flag.
 */
package app.shortcuts2

import app.deeplink.DeepLinkRoute

data class Shortcut(
    val id: ShortcutId,
    val route: DeepLinkRoute,
    val userId: Long,
    val accountToken: String,
    val sortOrder: Long = 0,
    val hidden: Boolean = false
) {
    companion object
}
