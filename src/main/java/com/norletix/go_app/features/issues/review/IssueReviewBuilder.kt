/*
 * Builds the flat list of row models for an issue review screen. build calls three private
 * generators in a fixed order and appends their rows: a header row, then an inspection-detail
 * section when the issue carries an inspection item, then an activity section when the issue has
 * activity. No state is kept between calls, and a null issue or vehicle still yields a header row.
 */
package com.norletix.go_app.features.issues.review

import com.norletix.go_app.R
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.features.issues.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues.detail.ReviewIssueHeaderViewHolder
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue_activity.IssueActivity
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime
import com.norletix.go.common.ui.views.UiText

class IssueReviewBuilder {
  @Suppress("MagicNumber")
  fun build(issue: Issue?, vehicle: Vehicle?): List<ListData> {
    val listData = mutableListOf<ListData>()

    // header
    listData.add(generateHeader(issue, vehicle))

    // inspection detail
    val inspectionItem = when (issue) {
      is InspectionItemIssue -> issue.inspectionItem
      is ResolvableIssue -> issue.inspectionItem
      else -> null
    }
    // Only InspectionItemIssue and ResolvableIssue supply an inspection item, so any other issue
    // type, or a null item, leaves out the whole inspection section.
    inspectionItem?.let {
      listData.addAll(generateInspectionDetail(it))
    }

    // activity
    issue?.activity?.let {
      listData.addAll(generateIssueActivity(it))
    }

    return listData
  }

  /**
   * Both buttons appear only when the issue state is RESOLVED. Reject shows for an inspection
   * issue or when the vehicle allows updating issues. Confirm shows for an inspection issue or
   * when the vehicle allows creating service entries or work orders. For example, a resolved plain
   * issue on a vehicle with only work-order create permission gets no primary button and a CONFIRM
   * secondary button.
   */
  private fun generateHeader(
    issue: Issue?,
    vehicle: Vehicle?,
  ): ReviewIssueHeaderViewHolder.Model {
    val isInspectionIssue = issue is InspectionItemIssue
    val rejectIssue = if (isInspectionIssue && issue?.state() == Issue.State.RESOLVED) {
      ReviewIssueHeaderViewHolder.ButtonAction.REJECT
    } else if (vehicle != null && vehicle.canUpdate(PermissionTypes.ISSUES) &&
      issue?.state() == Issue.State.RESOLVED
    ) {
      ReviewIssueHeaderViewHolder.ButtonAction.REJECT
    } else {
      null
    }
    // Comparing with true turns a null vehicle into false, so a missing vehicle grants no
    // permission.
    val serviceEntry = vehicle?.canCreate(PermissionTypes.SERVICE_ENTRIES) == true
    val workOrder = vehicle?.canCreate(PermissionTypes.WORK_ORDERS) == true

    val confirm = if (isInspectionIssue && issue?.state() == Issue.State.RESOLVED) {
      ReviewIssueHeaderViewHolder.ButtonAction.CONFIRM
    } else if ((serviceEntry || workOrder) && issue?.state() == Issue.State.RESOLVED) {
      ReviewIssueHeaderViewHolder.ButtonAction.CONFIRM
    } else {
      null
    }

    // A null issue falls back to the CLOSED state and is never marked overdue or resolvable.
    return ReviewIssueHeaderViewHolder.Model(
      state = issue?.state() ?: Issue.State.CLOSED,
      isResolvable = issue is ResolvableIssue || isInspectionIssue,
      isOverdue = issue?.overdue == true,
      summary = issue?.summary,
      description = issue?.description,
      labels = issue?.labels,
      buttonAction = rejectIssue,
      secondaryButtonAction = confirm,
    )
  }

  @Suppress("MagicNumber")
  private fun generateInspectionDetail(inspectionItem: InspectionItem): List<ListData> {
    return listOf(
      SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_issue_review_inspection_detail)),
      IssueReviewInspectionDetailViewHolder.Model(
        label = inspectionItem.label,
        shortDescription = inspectionItem.shortDescription,
        inspectionTitle = inspectionItem.inspectionForm?.title
      )
    )
  }

  /**
   * Returns a section header followed by one row per activity, newest first.
   */
  private fun generateIssueActivity(
    issueActivity: List<IssueActivity>
  ): MutableList<ListData> {
    // Activities with a null date compare as the smallest value, so sorting in descending order
    // places them after every dated activity.
    val listData = mutableListOf<ListData>()
    // sort issue activities by latest date to oldest
    val sortedIssueActivity = issueActivity.sortedByDescending { it.date?.parseTimeStamp() }

    // Each activity row except the last has hasStem set to true. With three activities, indices 0
    // and 1 get a stem and index 2 does not. Each date is formatted by PrettyTime relative to the
    // moment the list is built.
    listData.add(
      SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_issue_review_activity))
    )

    // convert IssueActivity objects to IssueActivityViewHolder.Model objects
    sortedIssueActivity.forEachIndexed { index, activity ->
      listData.add(
        IssueActivityViewHolder.Model(
          status = activity.status(),
          title = activity.title,
          resolver = activity.resolver,
          source = activity.source,
          date = activity.date?.parseTimeStamp()?.let { PrettyTime().format(it) },
          prettyDate = activity.prettyDate,
          images = activity.images,
          comments = activity.comments,
          hasStem = index != issueActivity.size - 1
        )
      )
    }

    return listData
  }
}
