package app.shortcuts

import account.data.AccountFeature
import app.auth.SessionInfoImpl
import app.build.ConnectivityChecker
import app.deeplink.DeepLinkRoute
import app.deeplink.RecordAction
import app.deeplinking.validators.PermissionValidator
import app.deeplinking.validators.RouteValidator
import app.shortcuts2.Shortcut
import app.shortcuts2.ShortcutFactory
import app.shortcuts2.ShortcutUseCases
import app.shortcutsdi.ShortcutsModule
import co.touchlab.kermit.Logger

/**
 * Keeps the stored shortcut list in step with the current session: it checks routes before storing
 * them, seeds a default set, and filters the list by connectivity when it is read.
 */
class ShortcutsManager(
        private val routeValidator: RouteValidator = RouteValidator(),
        private val permissionValidator: PermissionValidator = PermissionValidator()
) {

    /**
     * All reads and writes go through this use-case bundle, which is built once per manager from a
     * new ShortcutsModule.
     */
    private val database: ShortcutUseCases = ShortcutsModule().useCases()
    private val session = SessionInfoImpl()
    /**
     * Stays false until init runs, so getShortcuts called before init treats offline inspections
     * as disabled.
     */
    private var offlineInspectionsEnabled = false

    /**
     * Gives null if there is no account, no user id, no buildable URL or no stored match, so init
     * treats a missing session the same as a missing shortcut and creates it.
     */
    private suspend fun findRoute(route: DeepLinkRoute) = session.fetchAccount()?.let { account ->
        session.getUserId()?.let { userId ->
            route.buildUrl(route.accountToken)?.let { url ->
                database.find.find(account.token, userId, url)?.route
            }
        }
    }

    suspend fun createRouteShortcut(
            route: DeepLinkRoute.RecordRoute
    ) = createRouteShortcutWithOrder(route, null)

    /**
     * Route validation runs before the permission check, and either failing returns false with
     * nothing stored. A null sortOrder is stored as -1, so the shortcut sorts ahead of the seeded
     * ones.
     */
    suspend fun createRouteShortcutWithOrder(
            route: DeepLinkRoute.RecordRoute,
            sortOrder: Long?
    ): Boolean {
        if (!routeValidator.validateRoute(route)) {
            return false
        }
        // Only the UnauthorizedRoute result matters here; the route passed in, not this result, is
        // what gets stored.
        val validatedRoute = permissionValidator.checkPermissions(route)
        if (validatedRoute is DeepLinkRoute.ScreenRoute.UnauthorizedRoute) {
            return false
        }
        database.create.create(
                ShortcutFactory().newItemShortcut(
                        route,
                        sortOrder ?: -1
                )
        )
        return true
    }

    suspend fun createCategoryShortcut(
            route: DeepLinkRoute.ScreenRoute,
            sortOrder: Long?
    ): Boolean {
        // UnknownRoute is the only route rejected, because screen routes skip the route and
        // permission validators that record routes go through.
        if (route == DeepLinkRoute.ScreenRoute.UnknownRoute) {
            return false
        } else {
            database.create.create(
                    ShortcutFactory().newPageShortcut(
                            route,
                            sortOrder ?: -1
                    )
            )
            return true
        }
    }

    suspend fun insertShortcut(
            shortcut: Shortcut
    ) {
        database.create.create(shortcut)
    }

    suspend fun deleteShortcut(
            shortcut: Shortcut
    ) {
        database.delete.delete(shortcut)
    }

    /**
     * Seeds the defaults with orders 1 to 4, each only when findRoute finds no stored match, so
     * calling init again adds no copy of any default that findRoute can match.
     */
    suspend fun init(
            offlineInspectionsEnabled: Boolean
    ) {
        this.offlineInspectionsEnabled = offlineInspectionsEnabled

        if (findRoute(
                        route = DeepLinkRoute.ScreenRoute.ScanRoute(
                                session.getRefreshToken()
                        )
                ) == null
        ) {
            createCategoryShortcut(
                    route = DeepLinkRoute.ScreenRoute.ScanRoute(),
                    sortOrder = 1,
            )
        }

        val issueRoute = DeepLinkRoute.RecordRoute.IssueRoute(
                accountToken = session.getRefreshToken(),
                action = RecordAction.Create,
        )
        if (findRoute(route = issueRoute) == null) {
            // The Boolean result is ignored, so a failed validation or permission check just
            // leaves this default out.
            createRouteShortcutWithOrder(
                    route = issueRoute,
                    sortOrder = 2,
            )
        }

        val inspectionRoute = DeepLinkRoute.RecordRoute.InspectionRoute(
                accountToken = session.getRefreshToken()
        )
        if (findRoute(route = inspectionRoute) == null) {
            createRouteShortcutWithOrder(
                    route = inspectionRoute,
                    sortOrder = 3,
            )
        }

        // The account is fetched again here, and the shop-instructions shortcut (order 4) is
        // seeded only when the account has AUTO_INTEGRATE_MODULE.
        session.fetchAccount()?.let { account ->
            if (account.hasFeature(AccountFeature.AUTO_INTEGRATE_MODULE)) {
                val shopInstructionsRoute = DeepLinkRoute.ScreenRoute.ShopInstructionsRoute(
                        session.getRefreshToken()
                )
                if (findRoute(route = shopInstructionsRoute) == null) {
                    createCategoryShortcut(
                            route = shopInstructionsRoute,
                            sortOrder = 4,
                    )
                }
            }
        }

        // Re-reads the whole stored list after seeding and logs each entry at debug level.
        database.list.list().forEach { shortcut ->
            Logger.d { "Shortcut: $shortcut" }
        }
    }

    suspend fun getShortcut(
            id: Long
    ) = database.get.get(id)

    suspend fun getShortcuts(
            sort: Boolean
    ): List<Shortcut> {
        val connected = ConnectivityChecker().isConnected()
        // When offline, everything is still returned if offline inspections were enabled in init.
        val canDownload = connected || offlineInspectionsEnabled

        return database.list.list().filter { shortcut ->
            if (canDownload) {
                true
            } else {
                // Offline with the flag off, only inspection shortcuts remain; for example, stored
                // scan, issue and inspection shortcuts reduce to the inspection one.
                shortcut.route is DeepLinkRoute.RecordRoute.InspectionRoute
            }
        }.let { shortcuts ->
            if (sort) {
                // Ties on sortOrder are broken by the stored link. Shortcuts created without an
                // order are stored as -1, so they sort before the seeded 1–4.
                shortcuts.sortedWith(compareBy({ it.sortOrder }, { it.route.buildUrl(it.accountToken) }))
            } else {
                // Without sorting, the list keeps the order the list use case returned.
                shortcuts
            }
        }
    }

    suspend fun updateShortcut(
            shortcut: Shortcut
    ) {
        database.update.update(shortcut)
    }

}
