/*
 * Describes one home-screen shortcut and supplies the icon and title for a deep-link route. A
 * shortcut carries a key, a UiText title, string preferences, an optional drawable id and a
 * destination given as a raw routeUrl, a NavRoute, both or neither. The companion's getIcon and
 * getTitle each branch on the DeepLinkRoute subtype, so a caller can build both visual parts of a
 * shortcut from the same route.
 */
package com.norletix.go_app.features.home.ui.states

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.router.NavRoute
import app.deeplink.DeepLinkRoute
import app.deeplink.RecordAction

/**
 * Only key and title lack defaults; id, iconResourceId, routeUrl and route default to null and
 * preferences to an empty list.
 */
data class HomeShortcut(
    val id: Int? = null,
    val key: String,
    val title: UiText,
    val preferences: List<Preference<String>> = listOf(),
    val iconResourceId: Int? = null,
    val routeUrl: String? = null,
    val route: NavRoute? = null,
) {
    /**
     * Stateless helpers that need no HomeShortcut instance and read nothing but their arguments.
     */
    companion object {
        /**
         * Branches are tested top to bottom and the first matching subtype wins, and contact
         * routes branch again on route.action. For example, a ContactRoute with RecordAction.Call
         * gives R.drawable.ic_phone, while one with RecordAction.List gives
         * R.drawable.ic_contacts. Any subtype not listed falls through to R.drawable.ic_bolt_fill.
         */
        fun getIcon(route: DeepLinkRoute): Int {
            return when (route) {
                is DeepLinkRoute.RecordRoute.ContactRoute -> when (route.action) {
                    RecordAction.Call -> R.drawable.ic_phone
                    RecordAction.Comments -> R.drawable.ic_comment
                    else -> R.drawable.ic_contacts
                }
                is DeepLinkRoute.RecordRoute.VehicleRoute -> R.drawable.ic_vehicle
                is DeepLinkRoute.RecordRoute.EquipmentRoute -> R.drawable.ic_equipment
                is DeepLinkRoute.RecordRoute.IssueRoute -> R.drawable.ic_issues
                is DeepLinkRoute.RecordRoute.PartRoute -> R.drawable.ic_parts
                is DeepLinkRoute.RecordRoute.FuelEntryRoute -> R.drawable.ic_line_fuel
                is DeepLinkRoute.RecordRoute.ServiceTaskRoute -> R.drawable.ic_line_service
                is DeepLinkRoute.RecordRoute.WorkOrderRoute -> R.drawable.ic_work_orders
                is DeepLinkRoute.ScreenRoute.SettingsRoute -> R.drawable.ic_settings
                is DeepLinkRoute.ScreenRoute.AccountsRoute -> R.drawable.ic_switch
                is DeepLinkRoute.ScreenRoute.WebRoute -> R.drawable.ic_link_outline
                is DeepLinkRoute.ScreenRoute.BrowseRoute -> R.drawable.ic_grid
                is DeepLinkRoute.ScreenRoute.ShopDirectoryRoute -> R.drawable.ic_shop_directory
                else -> R.drawable.ic_bolt_fill
            }
        }

        /**
         * Unlike getIcon, the action comes in as a parameter rather than from the route, and it is
         * read only for contact and vehicle routes that have no record name. For a VehicleRoute
         * with a null record, passing RecordAction.List gives vehicles_title, while the default
         * RecordAction.Default gives vehicle_plain_text. Parts take their label from getNumber()
         * and work orders from number rather than name, and a WebRoute shows its url as is.
         */
        fun getTitle(route: DeepLinkRoute, action: RecordAction = RecordAction.Default): UiText {
            // A record name (a part's or work order's number), when present, always wins over the
            // static title; fuel entry records carry no name. For the class-name
            // fallback, simpleName is null for anonymous classes, so R.string.none covers that
            // case.
            return when (route) {
                is DeepLinkRoute.RecordRoute.ContactRoute -> route.record?.name?.let { UiText.DynamicString(it) } ?: if (action == RecordAction.List) {
                    UiText.StringResource(R.string.contacts_title)
                } else {
                    UiText.StringResource(R.string.contacts_title)
                }
                is DeepLinkRoute.RecordRoute.VehicleRoute -> route.record?.name?.let { UiText.DynamicString(it) } ?: if (action == RecordAction.List) {
                    UiText.StringResource(R.string.vehicles_title)
                } else {
                    UiText.StringResource(R.string.vehicle_plain_text)
                }
                is DeepLinkRoute.RecordRoute.EquipmentRoute -> route.record?.name?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.equipment_plain_text)
                is DeepLinkRoute.RecordRoute.IssueRoute -> route.record?.name?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.issue_title)
                is DeepLinkRoute.RecordRoute.ServiceTaskRoute -> route.record?.name?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.service_tasks_plain_text)
                is DeepLinkRoute.RecordRoute.PartRoute -> route.record?.getNumber()?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.parts_title)
                is DeepLinkRoute.RecordRoute.WorkOrderRoute -> route.record?.number?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.work_orders_title)
                is DeepLinkRoute.RecordRoute.FuelEntryRoute -> UiText.StringResource(R.string.fuel_entries_title)
                is DeepLinkRoute.ScreenRoute.ShopDirectoryRoute -> UiText.StringResource(R.string.shop_directory_title)
                is DeepLinkRoute.ScreenRoute.WebRoute -> UiText.DynamicString(route.url)
                // Other routes fall back to their class name
                else -> route::class.simpleName?.let { UiText.DynamicString(it) } ?: UiText.StringResource(
                    R.string.none
                )
            }
        }
    }
}
