/*
 * Builds the ordered list of row models for an inspection form overview screen from a submitted
 * form, its vehicle, its open and resolved issues, and the set of fixed item ids. buildDetails is
 * the only public entry point and appends rows in screen order: a header, an errors section when
 * the form reports errors, a resolved-issues section when any exist, then a header per form
 * section followed by a row for each item that has a submitted counterpart. The private helpers
 * only build models that buildDetails appends. With a null form, no error rows or item rows are
 * produced.
 */
package com.norletix.go_app.features.inspections.overview

import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToTwoLineFullTimestamp
import com.norletix.go_app.extensions.parseMonthDayYear
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

class InspectionFormOverviewBuilder {
    /**
     * Wraps an already formatted error message in a row with a warning-coloured alert icon, using
     * the message as dynamic text.
     */
    private fun generateErrorItem(error: String): ListViewHolder.ListModel {
        return ListViewHolder.ListModel(
            icon = R.drawable.ic_line_alert,
            iconColor = R.color.warning,
            title = UiText.DynamicString(error),
        )
    }

    /**
     * Chooses the header buttons from the form's state and gathers progress, last submission and
     * schedule details, falling back to null or zero wherever the form or a nested value is
     * missing.
     */
    private fun generateOverviewHeader(
        submittedInspectionForm: SubmittedInspectionForm?,
        allowSubmit: Boolean = true,
        preferences: List<Preference<String>>,
    ): InspectionFormOverviewHeaderViewHolder.Model {

        // A null form gives a null state, which falls into both else branches below: secondary
        // RESTART and primary START.
        val state = submittedInspectionForm?.currentState()
        val headerSecondaryButtonText =
            when (state) {
                // Restart is offered in every state except UNSTARTED and FINISHED, including
                // STARTED and a null state.
                SubmittedInspectionForm.State.UNSTARTED,
                SubmittedInspectionForm.State.FINISHED,
                -> {
                    null
                }
                else -> {
                    InspectionFormOverviewHeaderViewHolder.ButtonAction.RESTART
                }
            }
        val headerPrimaryButtonText =
            when (state) {
                SubmittedInspectionForm.State.FINISHED -> {
                    // Only a finished form can be submitted, and allowSubmit decides between the
                    // enabled and disabled submit action.
                    if (allowSubmit) {
                        InspectionFormOverviewHeaderViewHolder.ButtonAction.SUBMIT
                    } else {
                        InspectionFormOverviewHeaderViewHolder.ButtonAction.SUBMIT_DISABLED
                    }
                }
                SubmittedInspectionForm.State.STARTED -> {
                    InspectionFormOverviewHeaderViewHolder.ButtonAction.CONTINUE
                }
                else -> {
                    InspectionFormOverviewHeaderViewHolder.ButtonAction.START
                }
            }

        // Strings here come from the application context, not from the context passed to
        // buildDetails.
        val context = AlviVioApplication.applicationContext()
        // For 3 of 10 items done the format string receives 3 and 10; a missing form gives 0 and 0
        // and a progress of 0.
        val headerProgressData =
            InspectionFormOverviewHeaderViewHolder.Progress(
                context.getString(
                    R.string.fragment_inspection_form_in_progress_format,
                    submittedInspectionForm?.completedItems() ?: 0,
                    submittedInspectionForm?.totalItems() ?: 0,
                ),
                submittedInspectionForm?.currentProgress() ?: 0,
            )

        // Any null link in the chain to the last submission makes the caption and timestamp null.
        val headerCaptionText = submittedInspectionForm?.inspectionForm?.lastSubmission?.user
        val headerTimestampText =
            submittedInspectionForm
                ?.inspectionForm
                ?.lastSubmission
                ?.submittedAt
                ?.parseTimeStamp()
                ?.formatToTwoLineFullTimestamp()

        val headerNextDueText =
            submittedInspectionForm?.inspectionForm?.schedule?.nextDueRelativeTime
        // The due date is parsed and then reformatted, giving null when it is absent or cannot be
        // parsed.
        val headerNextDueFormattedDateText =
            submittedInspectionForm?.inspectionForm?.schedule?.nextDue?.parseMonthDayYear()?.formatToMonthDayYear()
        // Assignment stays off unless the form exists and its workflow flag is set.
        val isAssignable = submittedInspectionForm?.inspectionForm?.workflowAssignUserToVehicleEnabled ?: false

        return InspectionFormOverviewHeaderViewHolder.Model(
            headerProgressData,
            submittedInspectionForm?.inspectionForm?.title,
            submittedInspectionForm?.inspectionForm?.description,
            headerCaptionText,
            headerTimestampText,
            headerNextDueText,
            headerNextDueFormattedDateText,
            headerSecondaryButtonText,
            headerPrimaryButtonText,
            isAssignable,
            preferences,
        )
    }

    /**
     * Returns a section header followed by one row per resolved issue, pairing each issue with the
     * first resolution whose issueId matches, or null if none matches or the form is null.
     */
    private fun generateResolvedIssues(
        resolvedIssues: List<InspectionItemIssue>,
        submittedInspectionForm: SubmittedInspectionForm?,
    ): List<ListData> {
        val viewModels = arrayListOf<ListData>()

        viewModels +=
            SectionHeaderViewHolder.Model(
                title = UiText.StringResource(R.string.fragment_inspection_form_overview_resolved_issues),
            )

        resolvedIssues.forEachIndexed { index, issue ->
            val resolution = submittedInspectionForm?.issueResolutionsAttributes?.firstOrNull { it.issueId == issue.id }
            // Every row except the last gets a divider; with 3 issues, indices 0 and 1 get one and
            // index 2 does not.
            val hasBottomDivider = index != resolvedIssues.size - 1
            viewModels += ResolvedIssueViewHolder.Model(issue, resolution, hasBottomDivider)
        }

        return viewModels
    }

    fun buildDetails(
        context: Context,
        submittedInspectionForm: SubmittedInspectionForm?,
        vehicle: Vehicle?,
        openInspectionItemIssues: List<InspectionItemIssue>,
        resolvedInspectionItemIssues: List<InspectionItemIssue>,
        allowSubmit: Boolean = false,
        fixedItems: Set<Int>,
        preferences: List<Preference<String>> = emptyList(),
    ): ArrayList<ListData> {
        // Generate the view models
        val listData = arrayListOf<ListData>()

        // Generate header
        listData.add(
            generateOverviewHeader(
                submittedInspectionForm,
                allowSubmit,
                preferences,
            ),
        )

        // generate error section if needed
        val errors = submittedInspectionForm?.formattedErrorMessage(context, true, fixedItems)
        // A null message means there are no errors, so the whole section is left out.
        if (errors != null) {
            listData.add(SectionHeaderViewHolder.Model(title = UiText.StringResource(R.string.fragment_inspection_form_overview_errors)))
            listData.add(generateErrorItem(errors))
        }

        // An empty list adds nothing, not even the section header.
        if (resolvedInspectionItemIssues.isNotEmpty()) {
            listData.addAll(generateResolvedIssues(resolvedInspectionItemIssues, submittedInspectionForm))
        }

        // Inside this block the form is known to be non-null, so it is used below without safe
        // calls.
        submittedInspectionForm?.inspectionForm?.inspectionSections()?.forEach { section ->
            // Add header for each section
            listData.add(SectionHeaderViewHolder.Model(title = section.sectionItem?.label?.let { UiText.DynamicString(it) }))
            section.inspectionItems?.forEachIndexed { index, inspectionItem ->
                val submittedInspectionItem =
                    submittedInspectionForm.submittedInspectionItems.firstOrNull {
                        it.inspectionItemId == inspectionItem.id
                    }

                // Open issue matching this item's version
                val openInspectionItemIssue =
                    openInspectionItemIssues.firstOrNull {
                        // An issue counts only if it is open and belongs to the same item version.
                        it.inspectionItem?.versionKey == inspectionItem.versionKey && it.isOpen()
                    }

                submittedInspectionItem?.let {
                    // Items already fixed show no error
                    var errorMessage = submittedInspectionForm.formattedErrorMessageForItem(context, it, true)
                    // Fixed items have their error cleared even if the form still reports one.
                    if (it.inspectionItemId in fixedItems) {
                        errorMessage = null
                    }
                    // Rows indicate an error whenever the form is not queued; a queued form
                    // indicates one only when an error message remains.
                    val shouldIndicateError = !submittedInspectionForm.queued || errorMessage != null

                    // The divider test uses the index over all section items, so if the last item
                    // has no submitted row, the last visible row still gets a divider.
                    listData.add(
                        SubmittedInspectionItemViewHolder.Model(
                            submittedInspectionItem,
                            openInspectionItemIssue,
                            vehicle,
                            index != section.inspectionItems?.size?.minus(1),
                            errorMessage,
                            shouldIndicateError,
                        ),
                    )
                }
            }
        }
        // The caller receives rows in the order they were appended: header, errors, resolved
        // issues, then the sections.
        return listData
    }
}
