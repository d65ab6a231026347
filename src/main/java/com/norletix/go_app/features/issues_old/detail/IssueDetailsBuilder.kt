/*
 * Turns an issue, its asset and its custom fields into the flat, ordered list of row models that
 * the issue detail screen displays. buildDetails is the entry point: it appends a header, a
 * details block, optional linked work order, resolution, closure and inspection source blocks,
 * custom fields and finally attachments, each made by a private generator that maps model fields
 * to a view holder model. Rows carry string keys from Keys, and the permission checks read both
 * the asset and the session account captured at construction. Missing values become a "not set"
 * string, a null or a default rather than an error.
 */
package com.norletix.go_app.features.issues_old.detail

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.annotation.StringRes
import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.formatToMonthDay
import com.norletix.go_app.extensions.formatToRelativeDateDayOfWeekMonthDay
import com.norletix.go_app.extensions.formatToRelativeDateDayOfWeekMonthDayTime
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueNoteBy
import com.norletix.go_app.models.issue.IssueSource
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.icon.DetailMultiIconViewHolder
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import javax.inject.Inject

/**
 * Stateless apart from the account snapshot, so one instance can build lists for many issues;
 * every generator returns a new model or list on each call.
 */
class IssueDetailsBuilder @Inject constructor(@ApplicationContext private val context: Context, sessionService: SessionService) {
    /**
     * Row identifiers attached to each model's key. Several keys are shared between blocks: NOTE
     * appears in both the resolved and closed blocks, RESOLVED_BY in every resolution variant, and
     * CUSTOM_FIELD on every custom field row. Only linked work orders get a per-row suffix.
     */
    enum class Keys(val key: String) {
        ASSET("asset"),
        ASSIGNED_TO("assigned_to"),
        REPORTED_ON("reported_on"),
        REPORTED_METER("reported_meter"),
        DUE_PRIMARY_ODOMETER("due_primary_odometer"),
        DUE_SECONDARY_ODOMETER("due_secondary_odometer"),
        WATCHERS("watchers"),
        ISSUE_ACTIVITY("issue_activity"),
        LINKED_WORK_ORDER("linked_work_order"),
        RESOLVED_BY("resolved_by"),
        RESOLVED_DATE("resolved_date"),
        CLOSED_BY("closed_by"),
        CLOSED_DATE("closed_date"),
        NOTE("note"),
        SOURCE_INSPECTION_FORM("source_inspection_form"),
        SOURCE_INSPECTION_SUBMISSIONS("source_inspection_submissions"),
        SOURCE_FAILED_INSPECTION_ITEM("source_failed_inspection_item"),
        DUE_DATE("due_date"),
        CUSTOM_FIELD("custom_field"),
        PHOTOS("photos"),
        DOCUMENTS("documents"),
        COMMENTS("comments")
    }

    /**
     * Read once when the builder is constructed, so a later change to the session account is not
     * seen by this instance; it is used only for the work order navigation check in the header.
     */
    private val account: Account = sessionService.account

    /**
     * Builds the top card. With a null issue the state falls back to OPEN, and the asset type
     * prefers the asset's own value over the issue's. Edit, delete and service entry flags come
     * only from the asset's permissions and are false when the asset is null.
     */
    private fun generateHeader(issue: Issue?, asset: Asset?): IssueDetailHeaderViewHolder.Model {
        // Creating a work order needs two grants: create permission on this asset and navigation
        // permission on the account. Either one missing hides the action.
        val hasWorkOrdersCreatePermission = asset?.canCreate(PermissionTypes.WORK_ORDERS) ?: false
        val hasWorkOrdersReadPermission = account.canNavigate(PermissionTypes.WORK_ORDERS)

        return IssueDetailHeaderViewHolder.Model(
            title = issue?.summary,
            state = issue?.state() ?: Issue.State.OPEN,
            assetType = asset?.assetType() ?: issue?.assetType(),
            isWatched = issue?.isWatched == true,
            reportedAt = issue?.reportedAt,
            reportedBy = issue?.reportedBy?.displayName(),
            reportedByImageUrl = issue?.reportedBy?.photoUrl,
            description = issue?.description,
            labels = issue?.labels,
            resolvedNote = issue?.resolvedNote,
            canEditIssue = asset?.canUpdate(PermissionTypes.ISSUES) == true,
            canDeleteIssue = asset?.canDestroy(PermissionTypes.ISSUES) == true,
            canCreateServiceEntry = asset?.canCreate(PermissionTypes.SERVICE_ENTRIES) == true,
            canCreateWorkOrder = hasWorkOrdersCreatePermission && hasWorkOrdersReadPermission
        )
    }

    /**
     * Section headers pass an empty title and carry their text only as the string resource id.
     */
    private fun generateSectionHeader(@StringRes resourceId: Int): BoldedSectionHeaderViewHolder.Model {
        return BoldedSectionHeaderViewHolder.Model(title = "", resourceId = resourceId)
    }

    /**
     * The header label comes from the issue's asset type, not from the asset argument. Anything
     * other than EQUIPMENT, including a null issue, gets the vehicle label. Name and image prefer
     * the loaded asset and fall back to the issue's copies. The row can be tapped only when the
     * screen was opened from the global list.
     */
    private fun generateAsset(asset: Asset?, issue: Issue?, fromGlobalList: Boolean): DetailMultiIconViewHolder.Model {
        return DetailMultiIconViewHolder.Model(
            key = Keys.ASSET.key,
            header = if (issue?.assetType() == Asset.AssetType.EQUIPMENT) R.string.equipment_plain_text else R.string.vehicle_plain_text,
            detail = Text(Text.Action.VALUE_FIRST, value = asset?.name ?: issue?.assetName()),
            showFirstImage = true,
            firstImageUrl = asset?.defaultImageUrl ?: issue?.assetImageUrl(),
            showSecondImage = false,
            secondImageUrl = null,
            placeholderImage = R.drawable.all_resourceplaceholder,
            overflowText = null,
            clickable = fromGlobalList
        )
    }

    /**
     * Joins every assignee's name into one comma-separated title and shows up to two avatars plus
     * an overflow count. Example with contacts A, B, C and D: the title is "A, B, C, D", the
     * avatars are A and B, and the overflow text is "+2". Null or empty contacts leave the title
     * empty and show no avatars.
     */
    private fun generateAssignedTo(contacts: List<Contact>?): DetailMultiIconViewHolder.Model {
        var title = ""
        var subtitle: String? = null
        var firstImageUrl: String? = null
        var secondImageUrl: String? = null
        var firstImagePlaceholder = false
        var secondImagePlaceholder = false

        contacts?.let {
            for (contact in it) {
                title = if (title.isEmpty()) contact.displayName() else "$title, ${contact.displayName()}"
            }

            // Avatar flags are set only for the contacts that exist, so a single assignee shows
            // exactly one image.
            val size = contacts.size
            if (size != 0) {
                firstImagePlaceholder = true
                firstImageUrl = contacts[0].defaultImageUrl

                if (size >= 2) {
                    secondImagePlaceholder = true
                    secondImageUrl = contacts[1].defaultImageUrl
                }

                // Only two avatars are shown; the rest are summarized as "+n"
                if (size > 2) {
                    subtitle = "+${size - 2}"
                }
            }
        }

        // The detail receives both the "unassigned" resource and the joined title; the title is
        // empty whenever nobody is assigned. The row is always clickable, even with no assignees.
        return DetailMultiIconViewHolder.Model(
            key = Keys.ASSIGNED_TO.key,
            header = R.string.assigned_to_plain_text,
            detail = Text(action = Text.Action.VALUE_FIRST, resourceId = R.string.fragment_issue_details_unassigned, value = title),
            showFirstImage = firstImagePlaceholder,
            firstImageUrl = firstImageUrl,
            showSecondImage = secondImagePlaceholder,
            secondImageUrl = secondImageUrl,
            placeholderImage = R.drawable.all_avatarplaceholder,
            overflowText = subtitle,
            clickable = true
        )
    }

    /**
     * The !! makes a null date, or a parse that yields null, throw inside runCatching. That
     * exception, and any parse or format exception, falls through to the "not set" text.
     */
    private fun generateDueDate(dueDate: String?, isOverDue: Boolean): DetailMultiIconViewHolder.Model {
        val dueDateText = runCatching { dueDate?.parseYearMonthDay()?.formatToRelativeDateDayOfWeekMonthDay()!! }
            .getOrElse { context.getString(R.string.fragment_issue_details_not_set) }
        // Overdue rows use the red body color; null keeps the view's default color.
        val textColor = if (isOverDue) R.color.fl_red_700 else null

        return DetailMultiIconViewHolder.Model(
            key = Keys.DUE_DATE.key,
            header = R.string.fragment_issue_details_due_date,
            detail = Text(action = Text.Action.VALUE_FIRST, value = dueDateText),
            showFirstImage = false,
            firstImageUrl = null,
            showSecondImage = false,
            secondImageUrl = null,
            placeholderImage = R.drawable.all_resourceplaceholder,
            overflowText = null,
            clickable = false,
            bodyFontColor = textColor
        )
    }

    /**
     * Shared by the reported meter row and both due meter rows. A value and its unit are shown
     * only when both are non-null. The pairs are formatted with grouping and no decimals, then
     * joined with a bullet. Example: 12345.6 "mi" and 300.0 "hr" give "12,346 mi • 300 hr" with
     * the default locale's separators. If neither pair survives the filter, the text is "not set".
     */
    private fun generateOdometer(
        primaryMeterValue: Double? = null,
        primaryMeterUnit: String? = null,
        secondaryMeterValue: Double? = null,
        secondaryMeterUnit: String? = null,
        key: String,
        @StringRes headerResId: Int,
        isOverDue: Boolean = false
    ): DetailMultiIconViewHolder.Model {
        val odometerText = listOf(
            primaryMeterValue to primaryMeterUnit,
            secondaryMeterValue to secondaryMeterUnit
        )
            .filter { (meterValue, meterUnit) ->
                meterValue != null && meterUnit != null
            }
            .joinToString(" \u2022 ") { (meterValue, meterUnit) ->
                "%,.0f %s".format(meterValue, meterUnit)
            }.ifEmpty {
                // Reached when both pairs were filtered out, for example when the asset is not a
                // Vehicle and every unit is null.
                context.getString(R.string.fragment_issue_details_not_set)
            }
        // The overdue flag only changes the color. The text is the same either way.
        val textColor = if (isOverDue) R.color.fl_red_700 else null

        return DetailMultiIconViewHolder.Model(
            key = key,
            header = headerResId,
            detail = Text(action = Text.Action.VALUE_FIRST, value = odometerText),
            showFirstImage = false,
            firstImageUrl = null,
            showSecondImage = false,
            secondImageUrl = null,
            placeholderImage = R.drawable.all_resourceplaceholder,
            overflowText = null,
            clickable = false,
            bodyFontColor = textColor
        )
    }

    /**
     * A null timestamp or a null parse result both give "not set". Unlike the due date, this row
     * has no runCatching, so an exception thrown by parsing or formatting propagates to
     * buildDetails.
     */
    private fun generateReportedTimestamp(reportedTimestamp: String?): DetailMultiIconViewHolder.Model {
        val reportedOnText = reportedTimestamp
            ?.parseTimeStamp()
            ?.formatToRelativeDateDayOfWeekMonthDayTime()
            ?: context.getString(R.string.fragment_issue_details_not_set)

        return DetailMultiIconViewHolder.Model(
            key = Keys.REPORTED_ON.key,
            header = R.string.issue_form_reported_on,
            detail = Text(action = Text.Action.VALUE_FIRST, value = reportedOnText),
            showFirstImage = false,
            firstImageUrl = null,
            showSecondImage = false,
            secondImageUrl = null,
            placeholderImage = R.drawable.all_resourceplaceholder,
            overflowText = null,
            clickable = false
        )
    }

    /**
     * A fixed, tappable link row with no data of its own, shown for every issue.
     */
    private fun generateIssueActivity(): DetailViewHolder.Model {
        return DetailViewHolder.Model(
            key = Keys.ISSUE_ACTIVITY.key,
            header = null,
            detail = Text(
                action = Text.Action.RESOURCE_FIRST,
                resourceId = R.string.fragment_issue_details_view_all_activity
            ),
            detailColor = R.color.fl_gray_900,
            info = null,
            footerText = null,
            clickable = true
        )
    }

    /**
     * A missing watcher count is shown as "0".
     */
    private fun generateWatchers(watchersCount: Int?): StatusIconDetailViewHolder.Model {
        return StatusIconDetailViewHolder.Model(
            key = Keys.WATCHERS.key,
            icon = R.drawable.ic_notification,
            iconTint = R.color.fl_gray_900,
            header = null,
            detail = Text(action = Text.Action.RESOURCE_FIRST, resourceId = R.string.watchers_plain_text),
            info = (watchersCount ?: 0).toString(),
            clickable = true
        )
    }

    /**
     * The key is suffixed with the work order number so that each row can be told apart. Example:
     * number 42 gives "linked_work_order_42". The info shows the issue date as month and day, or
     * null when issuedAt is missing or unparsable.
     */
    private fun generateLinkedWorkOrders(linkedWorkOrders: List<WorkOrder>): List<DetailViewHolder.Model> {
        // Every row except the last shows a divider. For a single work order, that one row has
        // none.
        return linkedWorkOrders.mapIndexed { index, workOrder ->
            DetailViewHolder.Model(
                key = "${Keys.LINKED_WORK_ORDER.key}_${workOrder.number}",
                header = R.string.issues_work_order,
                detail = Text(action = Text.Action.VALUE_FIRST, value = "#${workOrder.number}"),
                detailColor = R.color.fl_gray_900,
                info = Text(action = Text.Action.VALUE_FIRST, value = workOrder.issuedAt?.parseTimeStamp()?.formatToMonthDay()),
                footerText = null,
                clickable = true,
                showDivider = index != linkedWorkOrders.size - 1
            )
        }
    }

    /**
     * Chooses the resolution rows from the resolvable type string. "WorkOrder" and "ServiceEntry"
     * each yield a single tappable status row showing the resolving record's id and the resolution
     * date. Any other value, including null, yields three plain rows: date, resolver name and
     * note. resolvedBy and resolvedNote are used only in that fallback.
     */
    private fun generateResolvedBy(
        type: String?,
        resolvedAt: String?,
        resolvable: IssueNoteBy?,
        resolvedBy: IssueNoteBy?,
        resolvedNote: String?
    ): List<ListData> {
        // Used only by the WorkOrder and ServiceEntry branches.
        val id = resolvable?.id

        return when (type) {
            "WorkOrder" -> listOf(
                StatusIconDetailViewHolder.Model(
                    key = Keys.RESOLVED_BY.key,
                    icon = R.drawable.ic_fill_check_circle,
                    iconTint = R.color.fl_green_700,
                    header = R.string.issues_work_order,
                    detail = Text(action = Text.Action.RESOURCE_FIRST, value = "#${id}"),
                    info = resolvedAt?.parseTimeStamp()?.formatToMonthDay(),
                    clickable = true
                )
            )
            "ServiceEntry" -> listOf(
                StatusIconDetailViewHolder.Model(
                    key = Keys.RESOLVED_BY.key,
                    icon = R.drawable.ic_fill_check_circle,
                    iconTint = R.color.fl_green_700,
                    header = R.string.issues_service_entry,
                    detail = Text(action = Text.Action.RESOURCE_FIRST, value = "#${id}"),
                    info = resolvedAt?.parseTimeStamp()?.formatToMonthDay(),
                    clickable = true
                )
            )
            else -> listOf(
                DetailViewHolder.Model(
                    key = Keys.RESOLVED_DATE.key,
                    header = R.string.fragment_issue_details_resolved_date,
                    detail = Text(action = Text.Action.VALUE_FIRST, value = resolvedAt?.parseTimeStamp()?.formatToMonthDay()),
                    detailColor = R.color.fl_gray_900,
                    info = null,
                    footerText = null,
                    clickable = false
                ),
                DetailViewHolder.Model(
                    key = Keys.RESOLVED_BY.key,
                    header = R.string.issue_form_reported_by,
                    detail = Text(action = Text.Action.VALUE_FIRST, value = resolvedBy?.contact?.displayName()),
                    detailColor = R.color.fl_gray_900,
                    info = null,
                    footerText = null,
                    clickable = false
                ),
                DetailViewHolder.Model(
                    key = Keys.NOTE.key,
                    header = R.string.fragment_issue_details_note,
                    detail = Text(action = Text.Action.VALUE_FIRST, value = resolvedNote),
                    detailColor = R.color.fl_gray_900,
                    info = null,
                    footerText = null,
                    clickable = false,
                    showDivider = false
                )
            )
        }
    }

    /**
     * Always three rows in a fixed order: close date, closer's name and note. The last row has no
     * divider. The note passes a "not available" resource alongside the possibly null note text.
     */
    private fun generateClosedBy(closedAt: String?, closedByName: String?, closedNote: String?): List<ListData> {
        return listOf(
            DetailViewHolder.Model(
                key = Keys.CLOSED_DATE.key,
                header = R.string.fragment_issue_details_closed_date,
                detail = Text(action = Text.Action.VALUE_FIRST, value = closedAt?.parseTimeStamp()?.formatToMonthDay()),
                detailColor = R.color.fl_gray_900,
                info = null,
                footerText = null,
                clickable = false
            ),
            DetailViewHolder.Model(
                key = Keys.CLOSED_BY.key,
                header = R.string.fragment_issue_details_closed_by,
                detail = Text(action = Text.Action.VALUE_FIRST, value = closedByName),
                detailColor = R.color.fl_gray_900,
                info = null,
                footerText = null,
                clickable = false
            ),
            DetailViewHolder.Model(
                key = Keys.NOTE.key,
                header = R.string.fragment_issue_details_note,
                detail = Text(action = Text.Action.VALUE_FIRST, resourceId = R.string.fragment_issue_details_not_available, value = closedNote),
                detailColor = R.color.fl_gray_900,
                info = null,
                footerText = null,
                clickable = false,
                showDivider = false
            )
        )
    }

    /**
     * Callers must have checked that a form is set and the submission count is positive.
     * buildDetails does this before calling.
     */
    private fun generateSource(issueSource: IssueSource): ArrayList<ListData> {
        // The rows always appear in this order: form, submissions, failed item. Only the last row
        // has no divider.
        val source = java.util.ArrayList<ListData>().apply {
            add(
                DetailViewHolder.Model(
                    key = Keys.SOURCE_INSPECTION_FORM.key,
                    header = R.string.fragment_issue_details_inspection_form,
                    detail = Text(action = Text.Action.VALUE_FIRST, value = issueSource.inspectionForm?.title),
                    detailColor = R.color.fl_gray_900,
                    detailIcon = R.drawable.circle_shape,
                    info = null,
                    footerText = null,
                    clickable = false
                )
            )
            // The detail is a PrettyTime relative phrase for the last submission time. A null time
            // makes the !! throw inside runCatching, which yields "not set". The count's toString
            // depends on the caller's guard that the count is a positive non-null number.
            add(
                DetailViewHolder.Model(
                    key = Keys.SOURCE_INSPECTION_SUBMISSIONS.key,
                    header = R.string.fragment_issue_details_inspection_submissions,
                    detail = Text(
                        action = Text.Action.VALUE_FIRST,
                        value = runCatching { PrettyTime().format(issueSource.lastInspectionSubmissionAt?.parseTimeStamp()!!) }
                            .getOrElse { context.getString(R.string.fragment_issue_details_not_set) }
                    ),
                    detailColor = R.color.fl_gray_900,
                    info = Text(action = Text.Action.VALUE_FIRST, value = issueSource.inspectionSubmissionsCount.toString()),
                    footerText = null,
                    clickable = true
                )
            )
            // The failed item label may be null; no fallback text is supplied here.
            add(
                DetailViewHolder.Model(
                    key = Keys.SOURCE_FAILED_INSPECTION_ITEM.key,
                    header = R.string.fragment_issue_details_failed_inspection_item,
                    detail = Text(action = Text.Action.VALUE_FIRST, value = issueSource.failedInspectionItemLabel),
                    detailColor = R.color.fl_gray_900,
                    info = null,
                    footerText = null,
                    clickable = false,
                    showDivider = false
                )
            )
        }

        // A new list is built on every call.
        return source
    }

    /**
     * Public entry point. The row order is fixed: header; details block; activity and watchers;
     * then optional linked work orders, resolution, closure, source and custom fields; and
     * attachments last. With a null issue, only null-safe defaults are used, and every optional
     * block is skipped.
     */
    fun buildDetails(obj: Issue?, asset: Asset?, customFields: List<CustomField>, fromGlobalList: Boolean): java.util.ArrayList<ListData> {
        val results = java.util.ArrayList<ListData>()
        // A non-Vehicle or null asset leaves vehicle null, so every meter unit is null and all
        // meter rows show "not set".
        val vehicle = (asset as? Vehicle)

        results.apply {
            add(generateHeader(obj, asset))
            add(generateSectionHeader(R.string.details_plain_text))
            add(generateAsset(asset, obj, fromGlobalList))
            add(generateAssignedTo(obj?.assignedContacts))
            add(generateReportedTimestamp(obj?.reportedAt))
            add(generateOdometer(
                primaryMeterValue = obj?.meterEntry?.value,
                primaryMeterUnit = vehicle?.meterUnit,
                secondaryMeterValue = obj?.secondaryMeterEntry?.value,
                secondaryMeterUnit = vehicle?.secondaryMeterUnit,
                key = Keys.REPORTED_METER.key,
                headerResId = R.string.fragment_issue_details_reported_meter
            ))
            // The raw string is passed on and parsed again inside generateDueDate. Here it is
            // parsed only to decide the color.
            val dueDate = obj?.dueDate
            // Overdue means the parsed date is earlier than the current instant. A null or
            // unparsable date counts as not overdue.
            val dueDateIsOverdue = dueDate?.parseYearMonthDay()?.let { it < Date() } ?: false
            add(generateDueDate(dueDate, dueDateIsOverdue))
            // Only the primary pair is supplied. The red color follows isGreaterThan on the
            // vehicle's current meter against the due value and is false when there is no vehicle
            // or no current reading.
            add(generateOdometer(
                primaryMeterValue = obj?.dueMeterValue,
                primaryMeterUnit = vehicle?.meterUnit,
                key = Keys.DUE_PRIMARY_ODOMETER.key,
                headerResId = R.string.fragment_issue_details_due_primary_odometer,
                isOverDue = vehicle?.currentMeterValue?.isGreaterThan(obj?.dueMeterValue) ?: false
            ))
            // Shown only for vehicles whose secondaryMeter flag is true. Only the secondary pair
            // is passed, so the primary defaults are null and get filtered out.
            if (vehicle?.secondaryMeter == true) {
                add(generateOdometer(
                    secondaryMeterValue = obj?.dueSecondaryMeterValue,
                    secondaryMeterUnit = vehicle.secondaryMeterUnit,
                    key = Keys.DUE_SECONDARY_ODOMETER.key,
                    headerResId = R.string.fragment_issue_details_due_secondary_odometer,
                    isOverDue = vehicle.secondaryMeterValue?.isGreaterThan(obj?.dueSecondaryMeterValue) ?: false
                ))
            }
            add(generateIssueActivity())
            add(generateWatchers(obj?.watchersCount))
            // The section header is added only with at least one work order, so a null or empty
            // list adds nothing.
            obj?.linkedWorkOrders?.let { linkedWorkOrders ->
                if (linkedWorkOrders.isNotEmpty()) {
                    add(generateSectionHeader(R.string.fragment_issue_details_linked_work_orders))
                    addAll(generateLinkedWorkOrders(obj.linkedWorkOrders!!))
                }
            }
            // The resolution and closure checks are independent ifs. An issue for which both
            // return true gets both blocks, resolution first.
            if (obj?.isResolved() == true) {
                add(generateSectionHeader(R.string.issue_form_reported_by))
                addAll(generateResolvedBy(obj.resolvableType, obj.resolvedAt, obj.resolvable, obj.resolvedBy, obj.resolvedNote))
            }
            if (obj?.isClosed() == true) {
                add(generateSectionHeader(R.string.fragment_issue_details_closed_by))
                addAll(generateClosedBy(obj.closedAt, obj.closedBy?.contact?.displayName(), obj.closedNote))
            }
            // The source block needs an inspection form and a positive submission count. A null
            // count is treated as 0.
            obj?.source?.let { source ->
                if (source.inspectionForm != null && (source.inspectionSubmissionsCount ?: 0) > 0) {
                    add(generateSectionHeader(R.string.fragment_issue_details_source))
                    addAll(generateSource(source))
                }
            }
            // Skipping the call for an empty list also skips the custom field section header.
            if (customFields.isNotEmpty()) {
                addAll(generateCustomFields(obj, customFields))
            }
            // Always appended last, with at least its header, photos and comments rows.
            addAll(generateAttachments(obj, asset))
        }

        return results
    }

    /**
     * Sorts by position. sortedBy is stable, so fields with equal positions keep their input
     * order. Example: positions 2, 0, 1 become 0, 1, 2, and the first two rows get dividers. The
     * label comes from the sorted list and the value from the issue's formatted value for that
     * field.
     */
    private fun generateCustomFields(issue: Issue?, customFields: List<CustomField>): java.util.ArrayList<ListData> {
        val results = java.util.ArrayList<ListData>()

        results.add(generateSectionHeader(R.string.custom_fields_plain_text))
        val orderedCustomFields = customFields.sortedBy { it.position }
        orderedCustomFields.forEachIndexed { index, customField ->
            results.add(
                DetailViewHolder.Model(
                    key = Keys.CUSTOM_FIELD.key,
                    header = null,
                    detail = Text(action = Text.Action.VALUE_FIRST, value = orderedCustomFields[index].label),
                    detailColor = R.color.fl_gray_900,
                    info = Text(action = Text.Action.VALUE_FIRST, value = issue?.formattedCustomFieldValue(customField)),
                    footerText = null,
                    clickable = false,
                    showDivider = index != orderedCustomFields.lastIndex
                )
            )
        }

        return results
    }

    /**
     * Public, so it can be called on its own. It returns a header followed by photo, optional
     * document and comment rows. A missing list on the issue shows an empty count string rather
     * than "0".
     */
    fun generateAttachments(issue: Issue?, asset: Asset?): List<ListData> {
        val attachments = java.util.ArrayList<ListData>()

        // Vehicles use canRead, while other assets use canReadAttachment. A null asset is treated
        // as having no document permission.
        val hasDocumentsPermission = if (asset is Vehicle) {
            asset.canRead(PermissionTypes.DOCUMENTS)
        } else {
            asset?.canReadAttachment(PermissionTypes.DOCUMENTS) == true
        }

        with(attachments) {
            add(generateSectionHeader(R.string.attachments_plain_text))
            add(
                StatusIconDetailViewHolder.Model(
                    key = Keys.PHOTOS.key,
                    icon = R.drawable.ic_line_images,
                    iconTint = R.color.fl_gray_900,
                    header = null,
                    detail = Text(action = Text.Action.RESOURCE_FIRST, resourceId = R.string.photos_plain_text),
                    info = issue?.images?.size?.toString() ?: "",
                    clickable = true
                )
            )
            // Without permission the documents row is left out entirely, so the block has three
            // entries instead of four.
            if (hasDocumentsPermission) {
                add(
                    StatusIconDetailViewHolder.Model(
                        key = Keys.DOCUMENTS.key,
                        icon = R.drawable.ic_page_content,
                        iconTint = R.color.fl_gray_900,
                        header = null,
                        detail = Text(action = Text.Action.RESOURCE_FIRST, resourceId = R.string.document_plain_text),
                        info = issue?.documents?.size?.toString() ?: "",
                        clickable = true
                    )
                )
            }
            add(
                StatusIconDetailViewHolder.Model(
                    key = Keys.COMMENTS.key,
                    icon = R.drawable.ic_line_comment,
                    iconTint = R.color.fl_gray_900,
                    header = null,
                    detail = Text(action = Text.Action.RESOURCE_FIRST, resourceId = R.string.comments_plain_text),
                    info = issue?.comments?.size?.toString() ?: "",
                    clickable = true
                )
            )
        }

        return attachments
    }
}
