/*
 * Turns a nullable issue, its vehicle and the account's custom fields into the flat, ordered list
 * of row models that the issue details screen renders. buildDetails always emits the header and
 * the fixed detail rows, then adds the linked work order, resolution, inspection source and custom
 * field sections only when their data is present, and ends with the attachments rows. Rows that
 * can be told apart carry a string from Keys, so click handling can find them. The class keeps no
 * state, and each call builds new models. Missing values fall back to defaults such as the OPEN
 * state, a count of "0" or false permissions.
 */
package com.norletix.go_app.features.issues.detail

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.formatToMonthDay
import com.norletix.go_app.extensions.formatToRelativeDateDayOfWeekMonthDay
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.Text.Action
import com.norletix.go_app.models.Text.Action.VALUE_FIRST
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueSource
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailMultiIconViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.text.ParseException
import org.ocpsoft.prettytime.PrettyTime

class IssueDetailsBuilder {
    /**
     * The order of additions is the order of rows on screen. fromGlobalList only reaches the
     * vehicle row.
     */
    fun buildDetails(
        issue: Issue?,
        vehicle: Vehicle?,
        customFields: List<CustomField>,
        fromGlobalList: Boolean
    ): ArrayList<ListData> {
        val sections = ArrayList<ListData>()

        // These rows are added even when issue or vehicle is null, because every generator below
        // accepts nullable input.
        val detailData = arrayOf(
            generateHeader(issue, vehicle),
            // Issue details
            generateSectionHeader(R.string.fragment_issue_details_details),
            generateVehicle(vehicle, fromGlobalList),
            generateAssignedTo(issue?.assignedContacts),
            generateReportedDate(issue?.reportedAt),
            generateIssueActivity(),
            generateWatchers(issue?.watchersCount),
        )
        sections.addAll(detailData)

        // isNullOrEmpty returning false means the list is non-null, which the !! below relies on.
        if (!issue?.linkedWorkOrders.isNullOrEmpty()) {
            sections.add(generateSectionHeader(R.string.fragment_issue_details_linked_work_orders))
            sections.addAll(generateLinkedWorkOrders(issue?.linkedWorkOrders!!))
        }
        // Only resolved issues get this section. Its single row shows what resolved the issue and
        // when.
        if (issue != null && issue.isResolved()) {
            sections.add(generateSectionHeader(R.string.fragment_issue_details_resolved_by))
            sections.add(
                generateResolvedBy(
                    issue!!.resolvableType,
                    issue!!.resolvedAt,
                    issue!!.resolvable?.id
                )
            )
        }

        // The section needs a source, an inspection form and a submission count above zero. A null
        // count is treated as 0, so a null or 0 count hides the section.
        if (issue?.source != null && issue?.source!!.inspectionForm != null && (issue?.source!!.inspectionSubmissionsCount
                ?: 0) > 0
        ) {
            sections.add(generateSectionHeader(R.string.fragment_issue_details_source))
            sections.addAll(generateSource(issue.source!!))
        }

        // generateCustomFields adds its own section header, so an empty list adds no rows at all.
        if (customFields.isNotEmpty()) {
            sections.addAll(generateCustomFields(issue, customFields))
        }

        // Attachments always come last, whatever else was added.
        val attachments = generateAttachments(issue, vehicle)
        sections.addAll(attachments)
        return sections
    }

    /**
     * With a null issue the header shows the OPEN state and is not watched. Comparing with == true
     * turns a null vehicle into false for all four permission flags.
     */
    private fun generateHeader(issue: Issue?, vehicle: Vehicle?): IssueDetailHeaderViewHolder.Model {
        val summary = issue?.summary
        val state = issue?.state() ?: Issue.State.OPEN
        val watched = issue?.isWatched == true
        val reportedAt = issue?.reportedAt
        val reportedByName = issue?.reportedBy?.displayName()
        val reportedByImageUrl = issue?.reportedBy?.defaultImageUrl
        val description = issue?.description
        val labels = issue?.labels

        val canUpdate = vehicle?.canUpdate(PermissionTypes.ISSUES) == true
        val canDestroy = vehicle?.canDestroy(PermissionTypes.ISSUES) == true
        val canCreateServiceEntries = vehicle?.canCreate(PermissionTypes.SERVICE_ENTRIES) == true
        val canCreateWorkOrders = vehicle?.canCreate(PermissionTypes.WORK_ORDERS) == true
        return IssueDetailHeaderViewHolder.Model(
            summary,
            state,
            watched,
            reportedAt,
            reportedByName,
            reportedByImageUrl,
            description,
            labels,
            canUpdate,
            canDestroy,
            canCreateServiceEntries,
            canCreateWorkOrders
        )
    }

    /**
     * The key argument is the same for every section header, so only titleRes tells headers apart.
     */
    private fun generateSectionHeader(titleRes: Int): BoldedSectionHeaderViewHolder.Model {
        return BoldedSectionHeaderViewHolder.Model("", titleRes)
    }

    /**
     * Shows the vehicle's name and image in the first icon slot, with the resource placeholder
     * image.
     */
    private fun generateVehicle(
        vehicle: Vehicle?,
        fromGlobalList: Boolean
    ): DetailMultiIconViewHolder.Model {
        return DetailMultiIconViewHolder.Model(
            Keys.VEHICLE.key,
            R.string.fragment_issue_details_vehicle,
            Text(VALUE_FIRST, value = vehicle?.name),
            true,
            vehicle?.defaultImageUrl,
            false,
            null,
            R.drawable.all_resourceplaceholder,
            null,
            fromGlobalList
        )
    }

    /**
     * Joins display names with ", ". For contacts A, B and C the text is "A, B, C", the icons show
     * A and B, and the badge reads "+1". The unassigned string resource is passed alongside the
     * joined names.
     */
    private fun generateAssignedTo(assignedContacts: List<Contact>?): DetailMultiIconViewHolder.Model {
        var text = ""
        assignedContacts?.forEach { contact ->
            text = if (text.isEmpty()) contact.displayName() else "$text, ${contact.displayName()}"
        }

        // A null list counts as size 0, so no icons and no badge are shown.
        val size = assignedContacts?.size ?: 0
        val showIcon1 = size >= 1
        val iconUrl1 = if (size >= 1) assignedContacts?.getOrNull(0)?.defaultImageUrl else null

        val showIcon2 = size >= 2
        val iconUrl2 = if (size >= 2) assignedContacts?.getOrNull(1)?.defaultImageUrl else null

        // The badge counts the contacts beyond the two shown icons.
        val showOverflowBadge = size > 2

        return DetailMultiIconViewHolder.Model(
            Keys.ASSIGNED_TO.key,
            R.string.fragment_issue_details_assigned_to,
            Text(VALUE_FIRST, R.string.fragment_issue_details_unassigned, text),
            showIcon1,
            iconUrl1,
            showIcon2,
            iconUrl2,
            R.drawable.all_avatarplaceholder,
            if (showOverflowBadge) "+${size - 2}" else null,
            true
        )
    }

    /**
     * A null reportedAt leaves the value null. A ParseException leaves "N/A". A parse that returns
     * null overwrites "N/A" with null.
     */
    private fun generateReportedDate(reportedAt: String?): DetailMultiIconViewHolder.Model {
        var formattedDate: String? = null
        if (reportedAt != null) {
            formattedDate = "N/A"

            try {
                val date = reportedAt.parseYearMonthDay()
                formattedDate = date?.formatToRelativeDateDayOfWeekMonthDay()
            } catch (e: ParseException) {
            }
        }
        return DetailMultiIconViewHolder.Model(
            Keys.REPORTED_ON.key,
            R.string.fragment_issue_details_reported_on,
            Text(VALUE_FIRST, value = formattedDate),
            false,
            null,
            false,
            null,
            R.drawable.all_resourceplaceholder,
            null,
            false
        )
    }

    /**
     * A fixed, clickable row with no data from the issue.
     */
    private fun generateIssueActivity(): DetailViewHolder.Model {
        return DetailViewHolder.Model(
            key = Keys.ISSUE_ACTIVITY.key, header = null,
            detail = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_issue_details_view_all_activity),
            detailColor = R.color.fl_gray_900, info = null, footerText = null, clickable = true
        )
    }

    /**
     * A null watcher count is shown as "0".
     */
    private fun generateWatchers(watchersCount: Int?): StatusIconDetailViewHolder.Model {
        return StatusIconDetailViewHolder.Model(
            Keys.WATCHERS.key, R.drawable.ic_notification, R.color.fl_gray_900, null,
            Text(Text.Action.RESOURCE_FIRST, R.string.fragment_issue_details_watchers),
            (watchersCount?:0).toString(), true, false
        )
    }

    /**
     * Each row's key ends in the work order number, for example "linked_work_order_42". Two orders
     * with the same number would share a key.
     */
    private fun generateLinkedWorkOrders(linkedWorkOrders: List<WorkOrder>): List<DetailViewHolder.Model> {
        val rows = arrayListOf<DetailViewHolder.Model>()
        linkedWorkOrders.forEachIndexed { i, workOrder ->
            val key = "${Keys.LINKED_WORK_ORDER.key}_${workOrder.number}"
            val text1 = Text(VALUE_FIRST, value = "#${workOrder.number}")
            // A missing issuedAt leaves the info value null.
            val text2 = Text(VALUE_FIRST,  value = workOrder.issuedAt?.parseTimeStamp()?.formatToMonthDay())
            rows.add(
                DetailViewHolder.Model(
                    key = key, header = R.string.fragment_issue_details_work_order, detail = text1, detailColor = R.color.fl_gray_900,
                    info = text2, footerText = null, clickable = true, showDivider = i != linkedWorkOrders.size - 1
                )
            )
        }
        return rows
    }

    /**
     * Only the exact string "WorkOrder" selects the work order label. Any other type, null
     * included, gets the service entry label.
     */
    private fun generateResolvedBy(
        resolvableType: String?,
        resolvedAt: String?,
        resolvableId: Int?
    ): StatusIconDetailViewHolder.Model {
        val label = if (resolvableType == "WorkOrder") R.string.fragment_issue_details_work_order
        else R.string.fragment_issue_details_service_entry
        return StatusIconDetailViewHolder.Model(
            Keys.RESOLVED_BY.key, R.drawable.ic_fill_check_circle,
            R.color.fl_green_700, label, Text(Text.Action.RESOURCE_FIRST, value = "#$resolvableId"),
            resolvedAt?.parseTimeStamp()?.formatToMonthDay(), true
        )
    }

    /**
     * Builds three rows in a fixed order: the form, its submissions, and the failed item.
     */
    private fun generateSource(issueSource: IssueSource): ArrayList<ListData> {
        val rows = ArrayList<ListData>()
        rows.add(
            DetailViewHolder.Model(
                key = Keys.SOURCE_INSPECTION_FORM.key,
                header = R.string.fragment_issue_details_inspection_form,
                detail = Text(
                    VALUE_FIRST, value = issueSource.inspectionForm?.title
                ),
                detailColor = R.color.fl_gray_900,
                icon = R.drawable.circle_shape,
                iconTint = ColorService().statusColor(issueSource.inspectionForm?.color),
                info = null,
                footerText = null,
                clickable = false
            )
        )

        // "N/A" is used when the date is missing or does not parse.
        val subtitle = try {
            // PrettyTime formats the time relative to now, giving phrases such as "3 days ago".
            issueSource.lastInspectionSubmissionAt?.parseTimeStamp()?.let { PrettyTime().format(it) } ?: "N/A"
        } catch (e: ParseException) {
            "N/A"
        }

        // buildDetails calls this only when the submission count is above zero, so the info shows
        // that count.
        rows.add(
            DetailViewHolder.Model(
                key = Keys.SOURCE_INSPECTION_SUBMISSIONS.key,
                header = R.string.fragment_issue_details_inspection_submissions, detail = Text(VALUE_FIRST, value = subtitle),
                detailColor = R.color.fl_gray_900,
                info = Text(VALUE_FIRST, value = issueSource.inspectionSubmissionsCount.toString()), footerText = null, clickable = true
            )
        )

        // The last row of the section has its divider turned off.
        rows.add(
            DetailViewHolder.Model(
                key = Keys.SOURCE_FAILED_INSPECTION_ITEM.key,
                header = R.string.fragment_issue_details_failed_inspection_item, detail = Text(VALUE_FIRST, value = issueSource.failedInspectionItemLabel),
                detailColor = R.color.fl_gray_900, info = null, footerText = null, clickable = false, showDivider = false
            )
        )
        return rows
    }

    /**
     * Adds the section header, then one row per field.
     */
    private fun generateCustomFields(
        issue: Issue?,
        customFields: List<CustomField>
    ): ArrayList<ListData> {
        val rows = ArrayList<ListData>()
        rows.add(generateSectionHeader(R.string.fragment_issue_details_custom_fields))

        // Rows follow ascending position. Keys use the index after sorting, so "custom_field_0" is
        // the field with the lowest position, not a field id.
        val sortedCustomFields = customFields.sortedBy { it.position }

        for (i in 0 until sortedCustomFields.size) {
            val customField = sortedCustomFields[i]
            rows.add(
                DetailViewHolder.Model(
                    key = "custom_field_$i",
                    header = null,
                    detail = Text(VALUE_FIRST, value = sortedCustomFields[i].label),
                    detailColor = R.color.fl_gray_900,
                    info = Text(VALUE_FIRST, value = issue?.formattedCustomFieldValue(customField)),
                    footerText = null,
                    clickable = false,
                    showDivider = i != sortedCustomFields.size - 1
                )
            )
        }
        return rows
    }

    /**
     * Public, so it can be called on its own as well as from buildDetails. Counts come from list
     * sizes. A null list shows an empty count, while an empty list shows "0".
     */
    fun generateAttachments(issue: Issue?, vehicle: Vehicle?): @JvmSuppressWildcards List<ListData> {
        val subSections = arrayListOf<ListData>()
        subSections.add(generateSectionHeader(R.string.fragment_issue_details_attachments))

        subSections.add(
            StatusIconDetailViewHolder.Model(
                Keys.PHOTOS.key,
                R.drawable.ic_line_images,
                R.color.fl_gray_900, null,
                Text(Action.RESOURCE_FIRST, R.string.fragment_issue_details_photos),
                issue?.images?.size?.toString() ?: "", true
            )
        )

        // The documents row appears only with document read permission on the vehicle, so a null
        // vehicle hides it.
        if (vehicle?.canRead(PermissionTypes.DOCUMENTS) == true) {
            subSections.add(
                StatusIconDetailViewHolder.Model(
                    Keys.DOCUMENTS.key, R.drawable.ic_page_content,
                    R.color.fl_gray_900, null,
                    Text(Action.RESOURCE_FIRST, R.string.fragment_issue_details_documents),
                        issue?.documents?.size?.toString() ?: "", true
                )
            )
        }

        // The comments row is the last row of the whole list and passes a trailing false that the
        // other attachment rows omit.
        subSections.add(
            StatusIconDetailViewHolder.Model(
                Keys.COMMENTS.key,
                R.drawable.ic_line_comment,
                R.color.fl_gray_900, null,
                Text(Action.RESOURCE_FIRST, R.string.fragment_issue_details_comments),
                issue?.comments?.size?.toString() ?: "", true, false
            )
        )
        return subSections
    }

    /**
     * Maps each kind of row to the string key stored in its model. Linked work order rows add a
     * suffix to their base key.
     */
    enum class Keys(val key: String) {
        VEHICLE("vehicle"),
        ASSIGNED_TO("assigned_to"),
        REPORTED_ON("reported_on"),
        WATCHERS("watchers"),
        ISSUE_ACTIVITY("issue_activity"),
        LINKED_WORK_ORDER("linked_work_order"),
        RESOLVED_BY("resolved_by"),
        SOURCE_INSPECTION_FORM("source_inspection_form"),
        SOURCE_INSPECTION_SUBMISSIONS("source_inspection_submissions"),
        SOURCE_FAILED_INSPECTION_ITEM("source_failed_inspection_item"),
        PHOTOS("photos"),
        DOCUMENTS("documents"),
        COMMENTS("comments")
    }
}
