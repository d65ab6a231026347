/*
 * Groups search hits under one resource type with a score, and turns that type string into a label
 * the UI can render.
 */
package com.norletix.go_app.models.search_result

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.ResourceType

data class SearchResult(
    val type: String?,
    val records: List<SearchRecord>?,
    val score: Double?,
) {
    /**
     * Compares type against each ResourceType's type string and returns the matching section title
     * as a string resource, which the UI resolves later.
     */
    fun displayType(): UiText {
        return when (type) {
            ResourceType.CONTACT.type -> UiText.StringResource(R.string.contacts_title)
            ResourceType.EQUIPMENT.type -> UiText.StringResource(R.string.search_section_equipment)
            ResourceType.FUEL_ENTRY.type -> UiText.StringResource(R.string.fuel_entries_title)
            ResourceType.ISSUE.type -> UiText.StringResource(R.string.issues_title)
            ResourceType.SERVICE_ENTRY.type -> UiText.StringResource(R.string.service_entries_title)
            ResourceType.SERVICE_REMINDER.type -> UiText.StringResource(R.string.fragment_work_order_form_service_reminders)
            ResourceType.SUBMITTED_INSPECTION_FORM.type -> UiText.StringResource(R.string.fragment_issue_details_inspection_submissions)
            ResourceType.VEHICLE.type -> UiText.StringResource(R.string.vehicles_title)
            ResourceType.VEHICLE_RENEWAL_REMINDER.type -> UiText.StringResource(R.string.vehicle_renewal_reminders_title)
            ResourceType.WORK_ORDER.type -> UiText.StringResource(R.string.work_orders_title)
            else -> UiText.DynamicString(type ?: "")
        }
    }
}
