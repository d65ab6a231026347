/*
 * Assembles the flat row list for an issue review screen: a header row, then an inspection detail
 * section when the issue carries an inspection item, then an activity section. build is the only
 * public entry point, and it appends each private generator's rows in a fixed order, so screen
 * order follows call order. The class holds no fields, so calls share no state.
 */
package com.norletix.go_app.features.issues_old.review

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues_old.detail.ReviewIssueHeaderViewHolder
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue_activity.IssueActivity
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class IssueReviewBuilder @Inject constructor() {

    /**
     * A null issue yields a CLOSED, non-review, non-overdue header with no title. Buttons appear
     * only for a RESOLVED issue: REJECT on the left and CONFIRM on the right.
     */
    private fun generateHeader(issue: Issue?) = ReviewIssueHeaderViewHolder.Model(
        state = issue?.state() ?: Issue.State.CLOSED,
        review = issue is ResolvableIssue || issue is InspectionItemIssue,
        overdue = issue?.overdue ?: false,
        title = issue?.summary?.let { UiText.DynamicString(it) },
        description = issue?.description,
        labels = issue?.labels,
        leftButton = when {
            issue?.state() == Issue.State.RESOLVED -> ReviewIssueHeaderViewHolder.ButtonAction.REJECT
            else -> null
        },
        rightButton = when {
            issue?.state() == Issue.State.RESOLVED -> ReviewIssueHeaderViewHolder.ButtonAction.CONFIRM
            else -> null
        },
    )

    private fun generateInspectionDetail(inspectionItem: InspectionItem): List<ListData> = listOf(
        SectionHeaderViewHolder.Model(
            title = R.string.fragment_issue_review_inspection_detail,
        ),
        IssueReviewInspectionDetailViewHolder.Model(
            label = inspectionItem.label,
            description = inspectionItem.shortDescription,
            formName = inspectionItem.inspectionForm?.title,
        ),
    )

    private fun generateIssueActivity(issueActivity: List<IssueActivity>): ArrayList<ListData> {
        val activityData = ArrayList<ListData>()

        // Sorts newest first. Kotlin orders null keys below every value, so records without a date
        // end up last.
        val activity = issueActivity.sortedByDescending { record -> record.date?.parseTimeStamp() }

        activityData.add(
            SectionHeaderViewHolder.Model(
                title = R.string.activity_plain_text,
            )
        )

        // Dividers go on every row but the last. For three records, indices 0 and 1 get one and
        // index 2 does not; the sorted list has the same size as issueActivity.
        activity.forEachIndexed { index, value ->
            val date = value.date?.parseTimeStamp()?.let {
                // Relative text is measured from the moment the list is built, so it grows stale
                // until the next build.
                PrettyTime().format(it)
            }
            activityData.add(
                IssueActivityViewHolder.Model(
                    status = value.status(),
                    title = value.title,
                    resolver = value.resolver,
                    source = value.source,
                    relativeDate = date,
                    prettyDate = value.prettyDate,
                    images = value.images,
                    comments = value.comments,
                    showDivider = index != issueActivity.size - 1
                )
            )
        }

        return activityData
    }

    fun build(issue: Issue?): List<ListData> {
        val data = ArrayList<ListData>()
        data.add(generateHeader(issue))
        // Only these two issue subtypes supply an inspection item; any other issue skips the
        // detail section.
        val inspectionItem = when (issue) {
            is InspectionItemIssue -> issue.inspectionItem
            is ResolvableIssue -> issue.inspectionItem
            else -> null
        }

        inspectionItem?.let {
            data.addAll(generateInspectionDetail(inspectionItem))
        }

        // The activity header is added whenever activity is non-null, so an empty list still shows
        // the header with no rows.
        issue?.activity?.let {
            data.addAll(generateIssueActivity(it))
        }

        return data
    }
}
