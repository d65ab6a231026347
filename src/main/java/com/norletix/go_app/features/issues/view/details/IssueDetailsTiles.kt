/*
 * Builds the issue details pieces as Compose tiles: status labels, schedule and assignee rows, a
 * note editor, tabs, attachment, comment, linked work order, resolution, activity, watcher,
 * support and version tiles. Most tiles are DetailTile wrappers that stack DetailRow label/value
 * pairs, so spacing, header style and the "not set" fallback for blank values are shared. The
 * tiles hold no state except the note text; counts and strings come in as arguments. Taps go back
 * out through navigation lambdas, so the screen that hosts them decides what each tap does.
 */
package com.norletix.go_app.features.issues.view.details

import android.content.ActivityNotFoundException
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.BuildConfig
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.LinkedWorkOrderUiState
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.services.ZendeskService
import com.norletix.go_app.theme.NorletixTheme

// The tiles, tabs and labels the older issue details body (IssueDetailsScreenV1.kt) is built on.

/**
 * The switches that older body reads: single image upload (the attachments tab and the tile
 * titles) and the Zendesk support tile. Both features are in the app (photos and documents are
 * attached one by one, ZendeskService opens the support screens), so both are on.
 */
internal object FlagsManager {
    /**
     * Being const, reads of these flags are inlined where they are used, so changing one takes a
     * rebuild.
     */
    const val SINGLE_IMAGE_UPLOAD_ENABLED: Boolean = true
    const val ZENDESK_SUPPORT_ENABLED: Boolean = true
}

/** Centres its content in the space the modifier gives it. */
@Composable
internal fun CenteredContent(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The content lambda runs in BoxScope, so a child can still call align to move off the centre.
    Box(modifier = modifier, contentAlignment = Alignment.Center, content = content)
}

/**
 * Md picks body2 text with 6dp vertical and 12dp horizontal padding; Sm picks caption text with
 * 4dp and 8dp.
 */
enum class StatusLabelSize { Sm, Md }

/** One status label: its text drawn on its colour. */
data class StatusLabelState(val text: String, val color: Color, val size: StatusLabelSize = StatusLabelSize.Sm)

@Composable
internal fun IssueStatusLabels(labels: List<StatusLabelState>, modifier: Modifier = Modifier) {
    /**
     * An empty list gives an empty Row; labels sit 8dp apart in list order.
     */
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        labels.forEach { label ->
            val padding = if (label.size == StatusLabelSize.Md) 6.dp else 4.dp
            Text(
                text = label.text,
                color = NorletixTheme.color.alwaysWhite,
                style = if (label.size == StatusLabelSize.Md) NorletixTheme.typography.body2 else NorletixTheme.typography.caption,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(label.color)
                    .padding(horizontal = padding * 2, vertical = padding)
            )
        }
    }
}

/** A titled block of label/value rows; the whole tile is clickable when onClick is given. */
@Composable
private fun DetailTile(
    title: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // clickable comes before padding, so the touch area takes in the 8dp vertical padding; with no
    // onClick the tile gets no click handling at all.
    Column(
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A null title leaves only the rows, which is how the schedule, assignment, comments,
        // activity and support tiles appear.
        if (title != null) {
            Text(text = title, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.headline2)
        }
        content()
    }
}

@Composable
private fun DetailRow(label: String, value: String?, valueColor: Color = NorletixTheme.color.gray.gray900) {
    // SpaceBetween puts the label at the left edge and the value at the right.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, color = NorletixTheme.color.gray.gray500, style = NorletixTheme.typography.body2)
        // Null, empty and blank values all show the "not set" string; for example "  " fails
        // isNotBlank and falls back.
        Text(text = value?.takeIf { it.isNotBlank() } ?: stringResource(R.string.issue_details_not_set), color = valueColor, style = NorletixTheme.typography.body2)
    }
}

@Composable
internal fun ScheduleTile(reportedOn: String, dueDate: String, overdue: Boolean, modifier: Modifier = Modifier) {
    DetailTile(title = null, modifier = modifier) {
        DetailRow(stringResource(R.string.issue_reported_on), reportedOn)
        // An overdue issue shows its due date in the warning colour; otherwise the due date keeps
        // the default value colour.
        DetailRow(stringResource(R.string.issue_due_date), dueDate, if (overdue) NorletixTheme.color.warning else NorletixTheme.color.gray.gray900)
    }
}

/**
 * The asset and the assignees. One assignee is named; several are counted, and tapping them lists
 * them all. Tapping the title edits the assignees.
 */
@Composable
internal fun IssueRoutingAssignmentsTile(
    assetName: String,
    assignedTo: List<Contact>,
    modifier: Modifier = Modifier,
    viewMultipleRoutingAssignments: () -> Unit,
    editAssignedTo: () -> Unit,
) {
    DetailTile(title = null, modifier = modifier) {
        DetailRow(stringResource(R.string.tabs_asset), assetName)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The edit click sits on this "assigned to" label only; the value text next to it has
            // its own click.
            Text(
                text = stringResource(R.string.assigned_to_plain_text),
                color = NorletixTheme.color.gray.gray500,
                style = NorletixTheme.typography.body2,
                modifier = Modifier.clickable(onClick = editAssignedTo)
            )
            // Zero assignees shows the "none" string, one shows fullName, falling back to name and
            // then to empty text, and three shows "3".
            val assignees = when (assignedTo.size) {
                0 -> stringResource(R.string.none)
                1 -> assignedTo.first().fullName ?: assignedTo.first().name.orEmpty()
                else -> assignedTo.size.toString()
            }
            Text(
                text = assignees,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body2,
                modifier = if (assignedTo.size > 1) Modifier.clickable(onClick = viewMultipleRoutingAssignments) else Modifier
            )
        }
    }
}

/** A note field with a button that hands the typed note on. */
@Composable
internal fun NotesCard(
    onCommentChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    initialValue: String? = null,
    onClickLabel: String,
) {
    // Keyed by initialValue, so a new initial value resets the field; rememberSaveable keeps the
    // typed text across configuration changes, and null starts it empty.
    var note by rememberSaveable(initialValue) { mutableStateOf(initialValue.orEmpty()) }
    DetailTile(title = stringResource(R.string.issue_note), modifier = modifier) {
        OutlinedTextField(value = note, onValueChange = { note = it }, modifier = Modifier.fillMaxWidth())
        // The button stays disabled while the text is blank; the note goes out as typed, not
        // trimmed, and the field is not cleared afterwards.
        TextButton(onClick = { onCommentChange(note) }, enabled = note.isNotBlank()) {
            Text(text = onClickLabel, color = NorletixTheme.color.green.core)
        }
    }
}

@Composable
internal fun DetailsTabs(tabs: List<String>, selectedTabIndex: Int, onClickTabAt: (Int) -> Unit) {
    TabRow(
        selectedTabIndex = selectedTabIndex.coerceIn(0, (tabs.size - 1).coerceAtLeast(0)),
        backgroundColor = NorletixTheme.color.paper,
        contentColor = NorletixTheme.color.green.core
    ) {
        // The callback gets the position in tabs, so the caller maps it back to its own tab list.
        tabs.forEachIndexed { index, name ->
            Tab(selected = index == selectedTabIndex, onClick = { onClickTabAt(index) }, text = { Text(text = name) })
        }
    }
}

@Composable
internal fun AssetTile(state: IssueUiState, navigateToAsset: () -> Unit, editAsset: () -> Unit, modifier: Modifier = Modifier) {
    // The whole tile, title included, opens the asset; the type line is drawn under the name in
    // the lighter grey.
    DetailTile(title = stringResource(R.string.tabs_asset), modifier = modifier, onClick = navigateToAsset) {
        Text(text = state.assetName, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
        Text(text = state.assetType, color = NorletixTheme.color.gray.gray500, style = NorletixTheme.typography.body2)
    }
}

@Composable
internal fun AttachmentsTile(
    issueUiState: IssueDetailsState.Success,
    navigateToPhotos: () -> Unit,
    navigateToDocuments: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DetailTile(title = stringResource(R.string.attachments_plain_text), modifier = modifier) {
        // Each row gets its own clickable Box, so photos and documents lead to different screens
        // inside one tile.
        Box(Modifier.clickable(onClick = navigateToPhotos)) {
            DetailRow(stringResource(R.string.photos_plain_text), issueUiState.issue.photoCount.toString())
        }
        // The photos row always shows; the documents row shows only when the issue's documents can
        // be read.
        if (issueUiState.issue.documentsReadable) {
            Box(Modifier.clickable(onClick = navigateToDocuments)) {
                DetailRow(stringResource(R.string.document_plain_text), issueUiState.issue.documentCount.toString())
            }
        }
    }
}

@Composable
internal fun CommentsTile(commentsCount: Int, navigateToComments: () -> Unit, modifier: Modifier = Modifier) {
    // The whole tile, with its count row, opens the comments.
    DetailTile(title = null, modifier = modifier, onClick = navigateToComments) {
        DetailRow(stringResource(R.string.comments_plain_text), commentsCount.toString())
    }
}

/** The work orders the issue is linked to; each opens on a tap. Nothing shows without one. */
@Composable
internal fun LinkedWorkOrderTile(
    linkedWorkOrders: List<LinkedWorkOrderUiState>,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    showTitle: Boolean,
    modifier: Modifier = Modifier,
) {
    // Returning before any composable call emits nothing, so no empty header or spacing is left
    // behind.
    if (linkedWorkOrders.isEmpty()) return
    DetailTile(title = if (showTitle) stringResource(R.string.issue_details_linked_work_orders) else null, modifier = modifier) {
        linkedWorkOrders.forEach { workOrder ->
            Box(Modifier.clickable { navigateToLinkedWorkOrder(workOrder) }) {
                // The label is the work order string plus " #" and the number; a null number
                // leaves just " #". A blank issuedAt shows "not set".
                DetailRow(stringResource(R.string.issues_work_order) + " #" + workOrder.number.orEmpty(), workOrder.issuedAt)
            }
        }
    }
}

/** How the issue was resolved or closed; opens the resolution on a tap. Nothing shows without one. */
@Composable
internal fun ResolutionTile(
    resolutionState: ResolutionClosureUiState?,
    navigateToResolution: (ResolutionClosureUiState) -> Unit,
    showTitle: Boolean,
    modifier: Modifier = Modifier,
) {
    // A null state emits nothing, and the lambda below can then pass the non-null state.
    if (resolutionState == null) return
    DetailTile(
        title = if (showTitle) stringResource(R.string.issues_resolution) else null,
        modifier = modifier,
        onClick = { navigateToResolution(resolutionState) }
    ) {
        // Blank resolver or date values fall back to "not set" through DetailRow.
        DetailRow(stringResource(R.string.issue_resolved_by), resolutionState.resolver)
        DetailRow(stringResource(R.string.issue_resolved_date), resolutionState.dateTime)
        // The note row is left out only when note is null; an empty note still gets a row that
        // reads "not set".
        resolutionState.note?.let { DetailRow(stringResource(R.string.issue_note), it) }
    }
}

@Composable
internal fun ActivityTile(issueId: Int, navigateToActivities: (Int) -> Unit, modifier: Modifier = Modifier) {
    // The issue id is passed on the tap, so the navigation lambda does not need to capture it.
    DetailTile(title = null, modifier = modifier, onClick = { navigateToActivities(issueId) }) {
        Text(text = stringResource(R.string.issue_view_all_activity), color = NorletixTheme.color.green.core, style = NorletixTheme.typography.body1)
    }
}

/**
 * The watcher count; a tap expands it to who reported the issue and a link to the watcher list.
 */
@Composable
internal fun FollowersTile(
    followers: Int,
    shouldShowFollowers: Boolean,
    onClickFollowers: () -> Unit,
    resourceName: String,
    creatorName: String?,
    navigateToWatchers: () -> Unit,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
) {
    // Built without DetailTile, with 8dp horizontal padding instead of the tiles' vertical
    // padding.
    Column(modifier = modifier.padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // indication = null removes the ripple on the count row; the caller supplies the
        // interaction source, and the expanded state is the caller's, via shouldShowFollowers.
        Box(Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClickFollowers)) {
            DetailRow(stringResource(R.string.watchers_plain_text), followers.toString())
        }
        if (shouldShowFollowers) {
            // A null creatorName shows "not set".
            DetailRow(stringResource(R.string.issue_reported_by), creatorName)
            Text(
                text = stringResource(R.string.view_plain_text) + " #" + resourceName,
                color = NorletixTheme.color.green.core,
                style = NorletixTheme.typography.body2,
                modifier = Modifier.clickable(onClick = navigateToWatchers)
            )
        }
    }
}

/** Opens the support screens (Zendesk contact us). */
@Composable
internal fun ContactSupportTile(modifier: Modifier = Modifier) {
    // The context is read during composition and captured by the click lambda below.
    val context = LocalContext.current
    DetailTile(
        title = null,
        modifier = modifier,
        onClick = {
            try {
                // A new ZendeskService is built on each tap; if no activity can take the intent,
                // the tap does nothing, while other exceptions still propagate.
                context.startActivity(ZendeskService(context).contactUsIntent())
            } catch (e: ActivityNotFoundException) {
                // No support screen to open.
            }
        }
    ) {
        // The tile shows only this prompt text in the accent colour; the tap is handled by the
        // tile itself.
        Text(text = stringResource(R.string.contact_support_if_issues_persists), color = NorletixTheme.color.green.core, style = NorletixTheme.typography.body2)
    }
}

/** The app's version under the issue's number, for a support request about this issue. */
@Composable
internal fun VersionTile(issueUiState: IssueDetailsState.Success, modifier: Modifier = Modifier) {
    // The issue's number is formatted into the detail title string, then " · ", the version label
    // and BuildConfig.VERSION_NAME are joined on as one caption line.
    Text(
        text = stringResource(R.string.issue_detail_title, issueUiState.issue.number) + " · " +
            stringResource(R.string.fragment_settings_version) + " " + BuildConfig.VERSION_NAME,
        color = NorletixTheme.color.gray.gray500,
        style = NorletixTheme.typography.caption,
        modifier = modifier
    )
}
