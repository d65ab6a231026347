package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.usecase.UseCase

/**
 * Use case for determining which actions to show a user for any given
 * issue.
 *
 * @param issue The issue to determine the actions to show for
 */
class ResolveActionsUseCase(
    private val issue: Issue,
) : UseCase<List<ResolveAction>> {
    override operator fun invoke(): List<ResolveAction> {
        // True only when the linked work order list is present and empty
        val noStapledWo = issue.linkedWorkOrders?.isEmpty() == true
        val canCreateServiceEntry = issue.permissions.canCreateServiceEntry
        val canCreateWorkOrder = issue.permissions.canCreateWorkOrder
        // A null linkedWorkOrders counts as not empty, so WorkOrder is offered only when the list
        // is known to be empty and the user may create one.
        val canOpenIssue = noStapledWo && canCreateWorkOrder

        // The order of additions sets the menu order. Note and Close are always added, so the list
        // is never empty.
        val menuItems = mutableListOf<ResolveAction>()
        if (canCreateServiceEntry) menuItems += ResolveAction.ServiceEntry
        if (canOpenIssue) menuItems += ResolveAction.WorkOrder
        menuItems += ResolveAction.Note
        menuItems += ResolveAction.Close
        if (issue.permissions.canDelete) menuItems += ResolveAction.Delete

        return menuItems.toList()
    }
}
