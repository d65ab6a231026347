package com.norletix.go_app.features.issues.view.details

import wrappers.instrumentClickableEnabled
import designtokens.darkThemeColors
import designtokens.lightThemeColors
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.data.ResolvableType
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.LinkedWorkOrderUiState
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.features.issues.view.list.issueStatusTintColor
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ActionableSectionCard
import com.norletix.go_app.views.compose.CallToAction
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.SegmentedButton
import com.norletix.go_app.views.compose.form.FormSectionHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Renders a loaded issue as a scrolling body of detail cards above a fixed action button.
 * Navigation and events are passed out through callbacks.
 */
@Composable
internal fun IssueDetailsSuccessContent(
    issueState: IssueUiState,
    actionButtonState: ActionButtonState,
    isLoading: Boolean = false,
    onEvent: (IssueDetailEvent) -> Unit,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    navigateToResolution: (ResolutionClosureUiState) -> Unit,
    showAssignees: () -> Unit,
) {
    // The context is captured during composition so the action button's click handler can use it
    // outside composition.
    val context = LocalContext.current
    // These strings are resolved here during composition because stringResource is composable and
    // cannot be called inside the click callback that later shows them. The issue number fills the
    // format argument.
    val watchSuccessMessage = stringResource(R.string.issue_resolve_watch_successful, issueState.number)
    val unwatchSuccessMessage = stringResource(R.string.issue_resolve_unwatch_successful, issueState.number)
    // Button colours come from the design tokens matching the system dark mode setting, not from
    // NorletixTheme.
    val themeColors = if (isSystemInDarkTheme()) darkThemeColors else lightThemeColors
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The progress bar sits above the scrolling area, so it stays visible without hiding the
        // content.
        if (isLoading) {
            FlProgressBar(color = NorletixTheme.color.green.core)
        }
        // weight(1f) gives this scrolling column only the height left over, so the action bar
        // column below stays pinned at the bottom and never scrolls away. A vertical scroll also
        // needs this bounded height.
        Column(
            modifier = Modifier
                .background(NorletixTheme.color.white)
                .fillMaxWidth()
                .instrumentModifierVerticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(NorletixTheme.color.paper),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The extra top padding separates the summary header from the top edge. The bottom
                // padding is smaller because the divider follows.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = issueState.summary,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.headline1
                    )
                    // The header line shows when the issue was reported, using the same reportedOn
                    // value as the row further down.
                    Text(
                        text = stringResource(R.string.issues_reported_on_date_format, issueState.reportedOn),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1
                    )
                }
            }
            // The divider separates the summary header from the status and priority buttons.
            FLDivider()
            val statusTitle = stringResource(R.string.status_plain_text)
            val statusValue = stringResource(issueState.state.textResourceId)
            val statusIcon = issueState.state.iconResourceId
            val statusTint = issueStatusTintColor(issueState.state)
            val priorityTitle = stringResource(R.string.priority_plain_text)
            // A null priority shows the "none" text and icon. The status side always has a value
            // from the issue state.
            val priorityValue = issueState.priority?.name ?: stringResource(R.string.none)
            val priorityIcon = issueState.priority?.iconResourceId ?: R.drawable.ic_priority_none
            SegmentedButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                leftTitle = statusTitle,
                leftValue = statusValue,
                leftIconResourceId = statusIcon,
                rightTitle = priorityTitle,
                rightValue = priorityValue,
                rightIconResourceId = priorityIcon,
                leftIconColor = statusTint
            )
            // The description card is left out entirely when the text is empty. When shown, it is
            // cut to three lines.
            if (issueState.description.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ActionableSectionCard(
                        elevation = 0.dp,
                        contentModifier = Modifier.padding(vertical = 16.dp)
                    ) {
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            title = stringResource(R.string.description_plain_text),
                            value = issueState.description,
                            maxLines = 3,
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ActionableSectionCard(
                    elevation = 0.dp,
                    contentModifier = Modifier.padding(vertical = 16.dp)
                ) {
                    // Only an asset type equal to the vehicle type string gets the vehicle
                    // placeholder. Any other value, including an unrecognised one, falls back to
                    // the equipment placeholder.
                    val placeholderImage = when (issueState.assetType) {
                        AssetType.VEHICLE.type -> R.drawable.ic_vehicle_placeholder
                        else -> R.drawable.ic_equipment_placeholder
                    }
                    // "Equipment" is matched case-sensitively and replaced with the localized word
                    // before preferences are applied. Other asset type text passes through
                    // unchanged.
                    ItemDetailView(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ),
                        title = issueState.assetType
                            .replace("Equipment", stringResource(R.string.equipment_plain_text), false)
                            .applyPreferences(preferences = issueState.preferences),
                        value = issueState.assetName,
                        rightImageResourceId = placeholderImage,
                        imageRightResourceId = placeholderImage,
                        rightValueImageUrl = issueState.assetImageUrl,
                        onClick = { navigateToAsset(issueState) },
                    )
                    // Each contact's name is appended followed by a space, so contacts A and B
                    // give "A B ". An empty list leaves the string empty and hides the assignee
                    // row.
                    var assignedToValue = ""
                    issueState.assignedTo.forEachIndexed { _, contact ->
                        assignedToValue = "$assignedToValue${contact.fullName} "
                    }
                    if (assignedToValue.isNotEmpty()) {
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.assigned_to_plain_text),
                            value = assignedToValue,
                            imageRightResourceId = R.drawable.ic_user_placeholder,
                            rightValueImageUrl = if (issueState.assignedTo.size == 1) {
                                issueState.assignedTo.first().imageUrl
                            } else {
                                null
                            },
                            placeHolderImageResourceId = R.drawable.ic_user_placeholder,
                            onClick = { showAssignees() }
                        )
                    }
                    // The reported-by row is skipped when there is no reporter. It has no click
                    // action.
                    issueState.reportedBy?.let {
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_reported_by),
                            value = it.fullName,
                            imageRightResourceId = R.drawable.ic_user_placeholder,
                            rightValueImageUrl = it.imageUrl
                        )
                    }
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = stringResource(R.string.issue_reported_on),
                        value = issueState.reportedOn.ifEmpty { stringResource(R.string.issue_details_not_set) }
                    )
                    // Null meters are dropped before joining. With both set the row reads "primary
                    // • secondary", and with only one it reads that value alone.
                    val reportedMeterValue = listOfNotNull(
                        issueState.primaryMeter,
                        issueState.secondaryMeter,
                    ).joinToString(" • ")
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = stringResource(R.string.issue_reported_meter),
                        value = reportedMeterValue.ifEmpty { "—" }
                    )
                    // The single overdue flag colours this row and both due meter rows red. They
                    // are never coloured independently.
                    if (issueState.dueDate.isNotEmpty()) {
                        val color = if (issueState.overdue) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray900
                        }
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_due_date),
                            value = issueState.dueDate,
                            valueTextColor = color
                        )
                    }
                    // Each due meter row appears only when its value is non-null, and is
                    // independent of whether a due date is set.
                    issueState.duePrimaryMeter?.let {
                        val color = if (issueState.overdue) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray900
                        }
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_due_primary_meter),
                            value = it,
                            valueTextColor = color
                        )
                    }
                    issueState.dueSecondaryMeter?.let {
                        val color = if (issueState.overdue) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray900
                        }
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_due_secondary_meter),
                            value = it,
                            valueTextColor = color
                        )
                    }
                    // The empty title makes this row a plain "view all activity" link. It passes
                    // the issue number, not the whole state.
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = "",
                        value = stringResource(R.string.issue_view_all_activity),
                        buttonActionText = stringResource(R.string.view_plain_text),
                        onClick = { navigateToActivities(issueState.number) },
                    )

                    // Watchers are listed only when the count is above zero, so zero hides the row
                    // rather than showing "0".
                    if (issueState.watchersCount > 0) {
                        ItemDetailView(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 0.dp,
                            ),
                            title = stringResource(R.string.watchers_plain_text),
                            value = issueState.watchersCount.toString(),
                            buttonActionText = stringResource(R.string.view_plain_text),
                            onClick = { navigateToWatchers(issueState.number) },
                        )
                    }
                }
            }
            // The section header and card appear only when at least one work order is linked.
            if (issueState.linkedWorkOrders.isNotEmpty()) {
                FormSectionHeader(title = stringResource(R.string.issue_details_linked_work_orders))
                Row(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ActionableSectionCard(
                        elevation = 0.dp,
                        contentModifier = Modifier.padding(vertical = 16.dp)
                    ) {
                        // Each linked work order becomes its own row reading "#number issuedAt"
                        // and opens that work order.
                        issueState.linkedWorkOrders.forEachIndexed { _, linkedWorkOrder ->
                            ItemDetailView(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                title = stringResource(R.string.issues_work_order),
                                value = "#${linkedWorkOrder.number} ${linkedWorkOrder.issuedAt}",
                                onClick = { navigateToLinkedWorkOrder(linkedWorkOrder) },
                            )
                        }
                    }
                }
            }

            // The section appears only when a resolution exists. Any state other than RESOLVED
            // uses the "closed" wording here and in the date and resolver titles below.
            issueState.resolution?.let { resolution ->
                val title = if (issueState.state == IssueState.RESOLVED) {
                    stringResource(R.string.issues_resolution)
                } else {
                    stringResource(R.string.issues_closed)
                }
                FormSectionHeader(title = title)
                Row(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The whole card and the inner row both navigate to the same resolution.
                    // Tapping anywhere in the card therefore opens it, even in the branch where
                    // the rows have no click handler.
                    ActionableSectionCard(
                        modifier = Modifier.instrumentClickableEnabled(onClick = { navigateToResolution(resolution) }),
                        elevation = 0.dp,
                        contentModifier = Modifier.padding(vertical = 16.dp)
                    ) {
                        // If the resolution names a resolving record, only a link to that record
                        // is shown. Otherwise the date, the resolver and an optional note are
                        // listed.
                        val resolutionType = issueState.resolution?.type
                        if (resolutionType != null) {
                            // This when is an expression with no else branch, so it must cover
                            // every ResolvableType. Adding a new type will fail to compile here
                            // until it gets a title.
                            val title = when (resolutionType) {
                                ResolvableType.ServiceEntry -> stringResource(R.string.issues_service_entry)
                                ResolvableType.WorkOrder -> stringResource(R.string.issues_work_order)
                            }
                            // The id is prefixed with "#" to match the work order numbering above.
                            val value = "#${issueState.resolution?.id}"
                            ItemDetailView(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                title = title,
                                value = value,
                                onClick = { navigateToResolution(resolution) },
                            )
                        } else {
                            val resolutionDateTitle = if (issueState.state == IssueState.RESOLVED) {
                                stringResource(R.string.issue_resolved_date)
                            } else {
                                stringResource(R.string.issue_closed_date)
                            }
                            ItemDetailView(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 12.dp,
                                ),
                                title = resolutionDateTitle,
                                value = resolution.dateTime,
                            )
                            val resolvedByTitle = if (issueState.state == IssueState.RESOLVED) {
                                stringResource(R.string.issue_resolved_by)
                            } else {
                                stringResource(R.string.issue_closed_by)
                            }
                            ItemDetailView(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                title = resolvedByTitle,
                                value = resolution.resolver,
                            )
                            val resolutionNote = resolution.note
                            // A null or empty note is hidden instead of shown as a blank row.
                            if (resolutionNote != null && resolutionNote.isNotEmpty()) {
                                ItemDetailView(
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 12.dp,
                                        end = 16.dp,
                                        bottom = 0.dp,
                                    ),
                                    title = stringResource(R.string.issue_note),
                                    value = resolutionNote
                                )
                            }
                        }
                    }
                }
            }

            if (issueState.customFields.isNotEmpty()) {
                FormSectionHeader(title = stringResource(R.string.custom_fields_plain_text))
                Row(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ActionableSectionCard(
                        elevation = 0.dp,
                        contentModifier = Modifier.padding(vertical = 16.dp)
                    ) {
                        // Spacing between fields is 12dp on each side. The first field has no top
                        // gap and the last has no bottom gap, so the card's own 16dp vertical
                        // padding forms the outer edge. With one field, both gaps are 0dp.
                        issueState.customFields.forEachIndexed { index, customField ->
                            val paddingTop = if (index == 0) {
                                0.dp
                            } else {
                                12.dp
                            }
                            // This checks for the last index, so a single field gets both the
                            // first and last padding.
                            val paddingBottom = if (issueState.customFields.size - 1 == index) {
                                0.dp
                            } else {
                                12.dp
                            }
                            ItemDetailView(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = paddingTop,
                                    end = 16.dp,
                                    bottom = paddingBottom,
                                ),
                                title = customField.title,
                                value = customField.value.ifEmpty { "—" },
                            )
                        }
                    }
                }
            }
            // The attachments section is always shown, even when every count is zero.
            FormSectionHeader(
                titleResourceId = R.string.attachments_plain_text,
            )
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ActionableSectionCard(
                    elevation = 0.dp,
                    contentModifier = Modifier.padding(vertical = 16.dp)
                ) {
                    // Counts are shown as plain numbers, and each row opens its own list.
                    ItemDetailView(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ),
                        value = stringResource(R.string.comments_plain_text),
                        leftImageResourceId = R.drawable.ic_comment,
                        rightStatsCountValue = issueState.commentCount.toString(),
                        onClick = { navigateToComments() },
                    )
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        value = stringResource(R.string.photos_plain_text),
                        leftImageResourceId = R.drawable.ic_document_image,
                        rightStatsCountValue = issueState.photoCount.toString(),
                        onClick = { navigateToPhotos(issueState) },
                    )
                    // The documents row is shown only when the user may read documents. Comments
                    // and photos have no such check.
                    if (issueState.permissions.canReadDocuments) {
                        ItemDetailView(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 0.dp,
                            ),
                            value = stringResource(R.string.document_plain_text),
                            leftImageResourceId = R.drawable.ic_documents,
                            rightStatsCountValue = issueState.documentCount.toString(),
                            onClick = { navigateToDocuments(issueState) },
                        )
                    }
                }
            }
        }

        // This column is outside the scrolling area, so the action button stays visible at the
        // bottom.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.background(NorletixTheme.color.paper),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val borderStyle = themeColors.stroke.base
                val elevation = ButtonDefaults.elevation(0.dp)
                // The button title follows the state. Disabled shows the "processing" text while
                // an action is running.
                val buttonTitle = when (actionButtonState) {
                    ActionButtonState.Resolve -> stringResource(R.string.issue_details_resolve)
                    ActionButtonState.Reopen -> stringResource(R.string.reopen_plain_text)
                    ActionButtonState.StartWatching -> stringResource(R.string.start_watching)
                    ActionButtonState.StopWatching -> stringResource(R.string.stop_watching)
                    ActionButtonState.Disabled -> stringResource(R.string.issue_details_processing)
                }
                // The fill and text colour only mark Resolve as primary. Reopen and the watch
                // states use the disabled palette but stay clickable, because isEnabled is false
                // only for Disabled.
                val buttonBackgroundColor = when (actionButtonState) {
                    ActionButtonState.Resolve -> themeColors.fills.primary.enabled.content
                    else -> themeColors.fills.primary.enabled.disabled
                }
                val buttonTextColor = when (actionButtonState) {
                    ActionButtonState.Resolve -> themeColors.icon.primary.enabled.base
                    else -> themeColors.icon.primary.enabled.disabled
                }
                val color = ButtonDefaults.buttonColors(
                    backgroundColor = buttonBackgroundColor,
                    contentColor = buttonTextColor,
                )
                val buttonIconTint = when (actionButtonState) {
                    ActionButtonState.Resolve -> themeColors.icon.primary.enabled.base
                    else -> themeColors.icon.primary.enabled.disabled
                }
                // Only the Disabled state blocks clicks. The colours above do not decide this.
                val isEnabled = actionButtonState != ActionButtonState.Disabled
                // The main click is forwarded with the chosen state and the messages already
                // resolved. The other callback dispatches the dismiss event.
                CallToAction(
                    title = buttonTitle,
                    elevation = elevation,
                    color = color,
                    buttonColor = buttonIconTint,
                    setSurfaceCard = {
                        onActionButtonClick(
                            onEvent = onEvent,
                            actionButtonState = actionButtonState,
                            context = context,
                            watchSuccessMessage = watchSuccessMessage,
                            unwatchSuccessMessage = unwatchSuccessMessage
                        )
                    },
                    setDismissBlocker = { dismissActionButton(onEvent = onEvent) },
                    borderStyle = borderStyle,
                    isEnabled = isEnabled,
                )
            }
        }
    }
}
