/*
 * Builds the ordered list of home-screen shortcuts for the current account each time build is
 * called. Fixed entries depend on connectivity, account permissions, one account feature and the
 * offline-inspection preference. When the shortcutsV1 flag is on, the builder then reads the
 * account's saved shortcuts from the repository and turns their URLs into routes. It ends the list
 * with an add entry. The result order is scan, inspection, issue, shop instructions, saved
 * shortcuts, add.
 */
package com.norletix.go_app.features.home.shortcuts

import app.deeplink.DeepLinkRoute
import app.deeplink.RecordAction
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.home.ui.states.HomeShortcut
import com.norletix.go_app.router.NavRoute
import com.norletix.go_app.services.UserPreferencesService
import javax.inject.Inject

class ShortcutBuilder @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val shortcutRepository: ShortcutRepository,
    private val account: Account,
    private val userPreferencesService: UserPreferencesService
) {

    suspend fun build(isConnected: Boolean): List<HomeShortcut> {

        val shortcuts = mutableListOf<HomeShortcut>()

        val inspectionPermission = account.canNavigate(PermissionTypes.INSPECTIONS)
        // Offline, inspection still shows if permitted and the offline toggle is on; e.g.
        // permitted, disconnected, toggle off gives no entry.
        val showInspectionShortcut =
            inspectionPermission && (isConnected || userPreferencesService.isOfflineInspectionsToggledOn())

        // Needs all three: connection, the auto-integrate feature and shop-directory navigation
        // permission.
        val showShopLocatorShortcut =
            isConnected && account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) && account.canNavigate(PermissionTypes.SHOP_DIRECTORY)

        val showIssuesShortcut = isConnected && account.canCreate(PermissionTypes.ISSUES)

        // Scan needs only a connection, with no permission check.
        if (isConnected) {
            shortcuts.add(
                HomeShortcut(
                    key = "shortcut_scan",
                    title = UiText.StringResource(R.string.fragment_home_scan_barcode),
                    iconResourceId = R.drawable.ic_scan,
                    route = NavRoute.Builder.buildFromRoute(DeepLinkRoute.ScreenRoute.ScanRoute(), featureFlags)
                )
            )
        }

        if (showInspectionShortcut) {
            shortcuts.add(
                HomeShortcut(
                    key = "start_inspection",
                    title = UiText.StringResource(R.string.start_inspection),
                    iconResourceId = R.drawable.ic_inspections,
                    route = NavRoute.Builder.buildFromRoute(
                        DeepLinkRoute.RecordRoute.InspectionRoute(id = 0, action = RecordAction.Create),
                        featureFlags
                    )
                )
            )
        }

        if (showIssuesShortcut) {
            shortcuts.add(
                HomeShortcut(
                    key = "create_issue",
                    title = UiText.StringResource(R.string.fragment_home_add_issue),
                    iconResourceId = R.drawable.ic_issues,
                    route = NavRoute.Builder.buildFromRoute(
                        DeepLinkRoute.RecordRoute.IssueRoute(id = 0, action = RecordAction.Create),
                        featureFlags
                    )
                )
            )
        }

        if (showShopLocatorShortcut) {
            shortcuts.add(
                HomeShortcut(
                    key = "shop_instructions",
                    title = UiText.StringResource(R.string.fragment_home_shop_instructions),
                    iconResourceId = R.drawable.ic_shop_directory,
                    route = NavRoute(
                        directions = NavGraphDirections.actionGlobalShopInstructions(),
                        destinationId = R.id.ShopServiceInstructionsFragment
                    )
                )
            )
        }

        // With the flag off, the caller gets only fixed entries: no saved shortcuts and no add
        // entry.
        if (!featureFlags.shortcutsV1.enabled) {
            return shortcuts
        }

        // A null account token is replaced so the query still runs.
        val layoutShortcuts =
            shortcutRepository.readWithAccountToken(account.token ?: "")
                .mapNotNull { dto ->

                    val route = NavRoute.Builder.buildFromUrl(
                        url = dto.url, featureFlags,
                    )

                    // mapNotNull drops saved rows whose URL does not resolve to a deep-link route,
                    // so unparseable entries are silently skipped.
                    route.route?.let { dlRoute ->
                        HomeShortcut(
                            id = dto.id,
                            key = "${
                                dlRoute.toString()
                            }",
                            title = HomeShortcut.getTitle(dlRoute, dlRoute.action),
                            preferences = account.getPreferences(),
                            iconResourceId = HomeShortcut.getIcon(dlRoute),
                            routeUrl = dto.url,
                            route = route
                        )
                    }
                }

        shortcuts.addAll(layoutShortcuts)

        // Carries no route or id, unlike every other entry here.
        val editShortcutsShortcut = HomeShortcut(
            key = "add_shortcut",
            title = UiText.DynamicString("Add Shortcut"),
            iconResourceId = R.drawable.ic_add_circle
        )
        // Appended after the saved shortcuts so it always sits last.
        shortcuts.add(editShortcutsShortcut)

        return shortcuts
    }
}
