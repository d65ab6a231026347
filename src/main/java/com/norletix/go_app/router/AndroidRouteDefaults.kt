/*
 * Turns a deep-link route into a navigation target. Each nested class fixes the destination ids
 * and NavDirections for one record type. getNavRoute picks the list pair when the action is List
 * and the details pair otherwise. Every class builds its directions in property initializers, so
 * the route is read, and getId is called where used, as soon as the object is constructed.
 */
package com.norletix.go_app.router

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import app.deeplink.DeepLinkRoute
import app.deeplink.RecordAction

interface AndroidRouteDefaults {

    val listDestinationId: Int

    val detailsDestinationId: Int

    val listDirections: NavDirections

    val detailsDirections: NavDirections

    /**
     * Converts the route id with toInt, so a value that toInt cannot parse throws while a class
     * that uses it is being constructed.
     */
    fun getId(route: DeepLinkRoute.RecordRoute) = route.id.toInt()

    fun actionIsList(route: DeepLinkRoute) = route.action == RecordAction.List

    fun actionIsComment(route: DeepLinkRoute) = route.action == RecordAction.Comments

    /**
     * Every action other than List, including Comments, resolves to the details id and directions.
     */
    fun getNavRoute(route: DeepLinkRoute): NavRoute {
        val destId = if (actionIsList(route)) listDestinationId else detailsDestinationId
        val directions = if (actionIsList(route)) listDirections else detailsDirections
        return NavRoute(
            route = route,
            directions = directions,
            destinationId = destId,
        )
    }

    /**
     * Both destination ids point at the contacts list fragment, so list and details routes share
     * one destination id and differ only in their directions.
     */
    class Contact(
        val route: DeepLinkRoute.RecordRoute.ContactRoute,
    ) : AndroidRouteDefaults {
        override val listDestinationId: Int = R.id.contactsFragment

        override val detailsDestinationId: Int = R.id.contactsFragment

        override val listDirections = NavGraphDirections.actionViewContacts()

        /**
         * A Comments action opens the contact overview with viewComments set. Every other non-list
         * action opens the contact details with viewDetails set. An absent record name becomes an
         * empty string.
         */
        override val detailsDirections = if (actionIsComment(route)) {
            NavGraphDirections.actionGlobalViewContactOverview(
                id = getId(route),
                name = route.record?.name.orEmpty(),
                viewComments = true,
            )
        } else {
            NavGraphDirections.actionGlobalViewContactDetails(
                getId(route),
                route.record?.name.orEmpty(),
                viewDetails = true,
            )
        }
    }

    class Equipment(
        val route: DeepLinkRoute.RecordRoute.EquipmentRoute,
    ) : AndroidRouteDefaults {
        override val listDestinationId: Int = R.id.equipmentFragment

        override val detailsDestinationId: Int = R.id.equipmentDetail

        override val listDirections = NavGraphDirections.actionGlobalViewEquipment()

        /**
         * Unlike Contact, the name is passed through as nullable. Comments are requested through
         * the viewComments flag rather than a separate action.
         */
        override val detailsDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(
            id = getId(route),
            name = route.record?.name,
            viewComments = actionIsComment(route),
        )
    }

    class Issue(
        val route: DeepLinkRoute.RecordRoute.IssueRoute,
    ) : AndroidRouteDefaults {
        override val listDestinationId: Int = R.id.issuesFragment

        override val detailsDestinationId: Int = R.id.issuesFragment

        override val listDirections = NavGraphDirections.actionGlobalViewIssues()

        /**
         * The same route id is passed as both id and issueId.
         */
        override val detailsDirections = NavGraphDirections.actionGlobalViewIssue(
            issueName = route.record?.name,
            issueNumber = route.record?.number,
            id = getId(route),
            issueId = getId(route),
            viewComments = actionIsComment(route),
        )
    }

    /**
     * The list and details directions are identical, so getNavRoute gives the same target for
     * every action. Only the destination id can differ, and here both are partsFragment.
     */
    class Part(
        val route: DeepLinkRoute.RecordRoute.PartRoute,
    ) : AndroidRouteDefaults {
        override val listDestinationId: Int = R.id.partsFragment

        override val detailsDestinationId: Int = R.id.partsFragment

        override val listDirections = NavGraphDirections.actionGlobalPartsGraph()

        override val detailsDirections = NavGraphDirections.actionGlobalPartsGraph()
    }

    class Vehicle(
        val route: DeepLinkRoute.RecordRoute.VehicleRoute,
    ) : AndroidRouteDefaults {
        override val listDestinationId = R.id.vehicleFragment

        override val detailsDestinationId = R.id.vehicleOverview

        override val listDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * This follows the Equipment pattern: the details destination differs from the list one,
         * and viewComments is true only for the Comments action.
         */
        override val detailsDirections = NavGraphDirections.actionGlobalViewVehicleOverview(
            id = getId(route),
            name = route.record?.name,
            viewComments = actionIsComment(route),
        )
    }

    class WorkOrder(
        val route: DeepLinkRoute.RecordRoute.WorkOrderRoute,
    ) : AndroidRouteDefaults {
        override val listDestinationId = R.id.workOrdersFragment

        override val detailsDestinationId = R.id.workOrderDetail

        override val listDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * The record name is not used here. The second argument is passed as null positionally
         * between the named arguments.
         */
        override val detailsDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(
            workOrderId = getId(route),
            null,
            viewComments = actionIsComment(route),
        )
    }
}
