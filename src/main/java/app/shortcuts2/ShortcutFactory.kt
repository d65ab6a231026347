/*
 * Builds new page and item shortcuts stamped with the session's refresh token and user id. Both
 * values are read once, when the factory is constructed. Every shortcut the instance makes later
 * carries those same values, even if the session changes meanwhile.
 */
package app.shortcuts2

import app.auth.SessionInfo
import app.auth.SessionInfoImpl
import app.deeplink.DeepLinkRoute
import app.deeplink.builders.UrlRouteBuilder
import app.deeplinking.validators.RouteValidator

class ShortcutFactory(
    private val urlRouteBuilder: UrlRouteBuilder = UrlRouteBuilder(),
    private val routeValidator: RouteValidator = RouteValidator(),
    accountProvider: SessionInfo = SessionInfoImpl()
) {
    private val accountToken: String = accountProvider.getRefreshToken()
    /**
     * A missing user id is stored as 0.
     */
    private val userId: Long = accountProvider.getUserId() ?: 0L

    fun newPageShortcut(route: DeepLinkRoute.ScreenRoute, sortOrder: Long): Shortcut {
        // ShortcutId() starts with both its local and remote values null.
        val id = ShortcutId()
        
        return Shortcut(
            id = id,
            route = route,
            userId = userId,
            accountToken = accountToken,
            sortOrder = sortOrder
        )
    }

    /**
     * Differs from newPageShortcut only in taking a record route instead of a screen route.
     */
    fun newItemShortcut(route: DeepLinkRoute.RecordRoute, sortOrder: Long): Shortcut {
        val id = ShortcutId()
        
        return Shortcut(
            id = id,
            route = route,
            userId = userId,
            accountToken = accountToken,
            sortOrder = sortOrder
        )
    }
}
