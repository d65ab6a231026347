/*
 * Returns a copy of the Select state in which each group whose partId matches the event has the
 * event's opportunity toggled; if no group matches, the groups are unchanged.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import com.norletix.go_app.core.functional.toggleSelectable

fun PartWarrantyScreenState.Select.toggleOpportunity(
    event: PartWarrantyScreenEvent.Select.Opportunity,
): PartWarrantyScreenState.Select =
    copy(
        groups =
            groups.map { group ->
                if (group.partId == event.partId) {
                    group.copy(
                        opportunities = group.opportunities.toggleSelectable(event.selectableOpportunity.item),
                    )
                } else {
                    group
                }
            },
    )
