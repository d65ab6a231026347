/*
 * Turns a resolved deep link into a NavRoute: the NavDirections to navigate with, paired with the
 * destination id those directions lead to. Each of the three Builder entry points (notification,
 * route, URL) ends in buildNavRouteFromRoute, which picks directions and destination by the
 * route's subtype. buildFromRoute and buildFromUrl catch any exception and fall back to the home
 * directions and homeFragment, with the route set to null. buildFromNotification has no such
 * guard.
 */
package com.norletix.go_app.router

import androidx.navigation.NavDirections
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRouter
import app.deeplink.RecordAction
import notifications.NotificationType
import org.json.JSONObject

/**
 * NavRoute pairs a DeepLinkRoute with the NavDirections and destination id
 * used to navigate the app.
 */
data class NavRoute(
    val route: DeepLinkRoute? = null,
    val directions: NavDirections = NavGraphDirections.actionGlobalHomeV2(),
    val destinationId: Int = R.id.homeFragment
) {

    /**
     * Builds NavRoutes from notifications, URLs and deep link routes.
     */
    object Builder {

        /**
         * Resolves the notification's action and data map with a new DeepLinkRouter, then maps the
         * result. There is no try/catch here, so an exception from resolve or from the mapping,
         * such as a failed id conversion, reaches the caller.
         */
        fun buildFromNotification(
            action: String,
            data: Map<String, String>,
            featureFlags: FeatureFlags
        ): NavRoute {
            val router = DeepLinkRouter()
            return buildNavRouteFromRoute(
                router.resolve(NotificationType(action), data), featureFlags
            )
        }

        /**
         * Any exception from the mapping is swallowed and gives the home route. The null route in
         * that fallback is what tells it apart from a home result built for a known route, since
         * those keep their route.
         */
        fun buildFromRoute(route: DeepLinkRoute, featureFlags: FeatureFlags): NavRoute {
            return try {
                buildNavRouteFromRoute(route, featureFlags)
            } catch (e: Exception) {
                NavRoute(null,  NavGraphDirections.actionGlobalHomeV2(), R.id.homeFragment)
            }
        }

        /**
         * includeRecord and checkPermissions are passed to routeUrl unchanged. Both the URL
         * routing and the mapping sit inside the try, so a failure in either gives the home
         * fallback with a null route.
         */
        suspend fun buildFromUrl(
            url: String,
            featureFlags: FeatureFlags,
            includeRecord: Boolean = false,
            checkPermissions: Boolean = false
        ): NavRoute {
            return try {
                // A new router is built on every call, so no routing state is carried between
                // calls.
                val router = DeepLinkRouter()
                val route = router.routeUrl(url, includeRecord, checkPermissions)
                buildNavRouteFromRoute(route, featureFlags)
            } catch (e: Exception) {
                NavRoute(null, NavGraphDirections.actionGlobalHomeV2(), R.id.homeFragment)
            }
        }

        fun buildNavRouteFromRoute(
            route: DeepLinkRoute,
            featureFlags: FeatureFlags,
        ): NavRoute {

            // Each branch matches one route subtype. Each branch's destinationId must be the
            // fragment its directions lead to, so changing one without the other breaks that
            // pairing.
            return when (route) {
                is DeepLinkRoute.RecordRoute.EquipmentRoute -> {
                   // Equipment, vehicle, work order and contact routes are handed to
                   // AndroidRouteDefaults, which is given the route both when it is built and in
                   // getNavRoute.
                   AndroidRouteDefaults.Equipment(route)
                        .getNavRoute(route)
                }
                is DeepLinkRoute.RecordRoute.VehicleRoute -> {
                    AndroidRouteDefaults.Vehicle(route)
                        .getNavRoute(route)
                }
                is DeepLinkRoute.RecordRoute.WorkOrderRoute -> {
                    AndroidRouteDefaults.WorkOrder(route)
                        .getNavRoute(route)
                }
                is DeepLinkRoute.RecordRoute.ContactRoute -> {
                    AndroidRouteDefaults.Contact(route)
                        .getNavRoute(route)
                }
                is DeepLinkRoute.RecordRoute.VehicleRenewalReminderRoute -> {
                    // route.id goes through toInt. If that conversion throws, the exception
                    // escapes this method and the guarded builders fall back to home. viewComments
                    // is true only for the Comments action.
                    NavRoute(route,
                        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
                            vehicleRenewalReminderId = route.id.toInt(),
                            viewComments = (route.action == RecordAction.Comments)
                        ), R.id.vehicleRenewalReminderDetail
                    )
                }
                is DeepLinkRoute.RecordRoute.VehicleAssignmentRoute -> {
                    // assetId becomes the vehicleId and id becomes the assignment id. vehicleName
                    // is always passed as null.
                    NavRoute(route,
                        NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
                            vehicleAssignmentId = route.id.toInt(),
                            vehicleId = route.assetId.toInt(),
                            vehicleName = null,
                            viewComments = route.action == RecordAction.Comments
                        ), R.id.vehicleAssignmentsDetailFragment
                    )
                }
                is DeepLinkRoute.RecordRoute.IssueRoute -> {
                    // destinationId follows the directions: mention comments for the Comments
                    // action, issues otherwise.
                    NavRoute(route,
                        if (route.action == RecordAction.Comments) {
                            // The raw route.id is passed without toInt, together with the fixed
                            // commentableType "Issue", so no numeric conversion can fail on this
                            // path.
                            NavGraphDirections.actionGlobalViewMentionComments(
                                commentableId = route.id,
                                commentableType = "Issue"
                            )
                        } else {
                            // create is true only for the Create action. For example, Create opens
                            // the issues screen in create mode, while View or any other
                            // non-Comments action opens it for that id.
                            NavGraphDirections.actionGlobalViewIssues(
                                id = route.id.toInt(),
                                create = route.action == RecordAction.Create
                            )
                        }
                        ,
                        if (route.action == RecordAction.Comments) R.id.mentionCommentsFragment else R.id.issuesFragment
                    )
                }
                is DeepLinkRoute.RecordRoute.ServiceEntryRoute -> {
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalViewServiceEntryDetail(
                            serviceEntryId = route.id.toInt(),
                            viewComments = route.action == RecordAction.Comments
                        ),
                        R.id.serviceEntryDetail
                    )
                }
                is DeepLinkRoute.RecordRoute.FuelEntryRoute -> {
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalViewFuelEntryDetail(
                            fuelEntryId = route.id.toInt(),
                            viewComments = route.action == RecordAction.Comments,
                        ),
                        R.id.fuelEntryDetailFragment
                    )
                }
                is DeepLinkRoute.RecordRoute.PartRoute -> {
                    // Parts have a screen only for comments. Any other part action goes home but
                    // keeps the route, unlike the catch fallbacks, which drop it.
                    if (route.action == RecordAction.Comments) {
                        NavRoute(
                            route, NavGraphDirections.actionGlobalViewMentionComments(
                                commentableId = route.id,
                                commentableType = "Part"
                            ), R.id.mentionCommentsFragment
                        )
                    } else {
                        NavRoute(
                            route,
                            NavGraphDirections.actionGlobalHomeV2(),
                            R.id.homeFragment
                        )
                    }
                }
                is DeepLinkRoute.RecordRoute.ServiceReminderRoute -> {
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalViewServiceReminderDetail(
                            serviceReminderId = route.id.toInt(),
                            viewComments = route.action == RecordAction.Comments,
                        ),
                        R.id.serviceReminderDetail
                    )
                }
                is DeepLinkRoute.RecordRoute.InspectionRoute -> {
                    // Inspection routes ignore both id and action and always open form selection.
                    NavRoute(route, NavGraphDirections.actionGlobalSelectInspectionForm(), R.id.selectInspectionFormFragment)
                }
                is DeepLinkRoute.RecordRoute.InspectionReminderRoute -> {
                    // -1 stays as the form id when metadata is not valid JSON or lacks an integer
                    // inspection_form_id. For example, metadata {"inspection_form_id": 12} gives
                    // 12, while {} gives -1.
                    var formId = -1
                    try {
                        val json = JSONObject(route.metadata)
                        formId = json.getInt("inspection_form_id")
                    } catch (e: Exception) {
                        // no form id
                    }
                    // Here route.id is used as the vehicleId, not as an inspection or reminder id.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalViewInspectionsOverview(
                            inspectionFormId = formId,
                            vehicleId = route.id.toInt()
                        ),
                        R.id.inspectionOverview
                    )
                }
                is DeepLinkRoute.ScreenRoute.UnknownRoute -> {
                    // Unknown routes go home but keep the route object.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalHomeV2(),
                        R.id.homeFragment
                    )
                }
                is DeepLinkRoute.ScreenRoute.UnauthorizedRoute -> {
                    // Unauthorized routes also go home, keeping the route.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalHomeV2(),
                        R.id.homeFragment
                    )
                }
                is DeepLinkRoute.ScreenRoute.ScanRoute -> {
                    // Scan routes map to home as well, with the route kept.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalHomeV2(),
                        R.id.homeFragment
                    )
                }
                is DeepLinkRoute.ScreenRoute.ShopDirectoryRoute -> {
                    // The shop directory opens with no arguments taken from the route.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalViewShopDirectory(),
                        R.id.shopDirectoryFragment
                    )
                }
                is DeepLinkRoute.ScreenRoute.ShopInstructionsRoute -> {
                    // Shop instructions likewise take no arguments from the route. The destination
                    // id here is R.id.ShopServiceInstructionsFragment.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalShopInstructions(),
                        R.id.ShopServiceInstructionsFragment
                    )
                }
                is DeepLinkRoute.ScreenRoute.AccountsRoute -> {
                    // Accounts routes map to home with the route kept.
                    NavRoute(route, NavGraphDirections.actionGlobalHomeV2(), R.id.homeFragment)
                }
                is DeepLinkRoute.ScreenRoute.BrowseRoute -> {
                    // Browse opens with no arguments.
                    NavRoute(route, NavGraphDirections.actionGlobalBrowse(), R.id.browseFragment)
                }
                is DeepLinkRoute.ScreenRoute.WebRoute -> {
                    // The route's url is opened, with no title.
                    NavRoute(
                        route,
                        NavGraphDirections.actionGlobalWebViewFragment(
                            url = route.url,
                            title = null
                        ),
                        R.id.webViewFragment
                    )
                }
                else -> {
                    // Every subtype not listed above lands here and goes home with its route kept.
                    // A new subtype that needs its own screen must get its own branch above this
                    // one.
                    NavRoute(route, NavGraphDirections.actionGlobalHomeV2(), R.id.homeFragment)
                }
            }
        }
    }
}
