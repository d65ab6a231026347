/*
 * Renders the detail screen for one issue and sends the user's actions back to its view model.
 * IssueDetailsScreen takes one snapshot of the view model state and builds the top bar and the
 * body around it. The body is handed to IssueDetailsSheet together with the boolean flags that
 * open the full-screen dialogs for notes, assignees and delete confirmation. IssueDetailsContent
 * picks what to draw from the state: a retry screen, a progress bar, the issue body, or a toast
 * followed by navigating back. IssueDetailsSuccessContent lays out the scrollable issue fields
 * above a fixed action bar, and actionButtonClicked turns that bar's state into an event.
 * Navigation leaves through the callbacks, and the view model's one-shot events are forwarded for
 * as long as the screen is composed.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.norletix.go.common.ui.compose.OnLifecycleEvent
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssueNavDetails
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.features.issues.view.LinkedWorkOrderUiState
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.features.issues.view.details.notes.NoteScreen
import com.norletix.go_app.features.selectors.assignments.AssignmentSelectorScreen
import com.norletix.go_app.features.selectors.contacts.ContactListScreen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAlertDialog
import kotlinx.coroutines.launch
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.ThemeColorsProvider
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.features.issues.data.ResolvableType
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.features.issues.view.list.issueStatusTintColor
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.views.compose.ActionableSectionCard
import com.norletix.go_app.views.compose.CallToAction
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.SegmentedButton
import com.norletix.go_app.views.compose.form.FormSectionHeader
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetItem
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * Route-level composable for the issue details screen. It owns the dialog flags, the modal sheet
 * state and the effects that keep that sheet in step with the view model. Each navigate callback
 * is passed down to the body, so the screen itself never navigates. The one exception is back,
 * which goes through notifyReloadList so the caller learns whether the issue list has to be
 * refreshed.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun IssueDetailsScreen(
    viewModel: IssueDetailsViewModel = hiltViewModel(),
    onNavEvent: (IssuesNavEvent) -> Unit,
    navigateBack: (deleted: Boolean) -> Unit,
    navigateToForm: (IssueNavDetails) -> Unit,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    navigateToResolution: (ResolutionClosureUiState) -> Unit
) {
    // One snapshot of the view model's state is taken per composition. The dialogs, the sheet
    // effect, the back handler and the scaffold all read this same value, so within one frame they
    // agree on which state they are showing.
    val state = viewModel.state.value
    // Plain remember, not rememberSaveable, so any open dialog closes when the activity is
    // recreated. The sheet opens them through these states.
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val showResolveWithNoteDialog = remember { mutableStateOf(false) }
    val showCloseWithNoteDialog = remember { mutableStateOf(false) }
    // Read-only list of the issue's current assignees. It is opened from the "assigned to" row in
    // the body through showAssignees.
    val showAssigneeListDialog = remember { mutableStateOf(false) }
    // Editable assignee picker, which is separate from the read-only list above. Submitting it
    // sends UpdateAssignees to the view model.
    val showAssignmentDialog = remember { mutableStateOf(false) }

    // Delete confirmation. Both buttons use the same green. Cancel only clears the flag. Delete
    // clears the flag and then asks the view model to delete through confirmDelete, so the dialog
    // is gone before the view model reacts.
    if (showDeleteConfirmation.value) {
        FLAlertDialog(
            header = stringResource(R.string.issue_details_delete_issue),
            message = stringResource(R.string.issue_details_delete_dialog_body),
            positiveButtonText = stringResource(R.string.delete_plain_text),
            negativeButtonText = stringResource(R.string.cancel_plain_text),
            positiveButtonColor = NorletixTheme.color.green.core,
            negativeButtonColor = NorletixTheme.color.green.core,
            onClickNegativeButton = { dismissDeleteDialog(showDeleteConfirmation) },
            onClickPositiveButton = { confirmDelete(viewModel, showDeleteConfirmation) }
        )
    }

    // Resolve-with-note dialog. Its content is drawn only when getSuccessStateValue yields a
    // value. While the flag is set and that value is null, the dialog window stays open with
    // nothing inside until it is dismissed.
    if (showResolveWithNoteDialog.value) {
        Dialog(
            onDismissRequest = { showResolveWithNoteDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Confirming clears the flag before sending ResolveWithNote with the typed note, so
            // the dialog leaves composition whatever the view model then does. Backing out clears
            // the flag and sends None. The subtitle is the issue's asset name.
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                NoteScreen(
                    title = stringResource(R.string.issue_note_resolve_title),
                    subTitle = success.issue.assetName,
                    onNoteConfirmed = {
                        showResolveWithNoteDialog.value = false
                        viewModel.onEvent(IssueDetailEvent.ResolveWithNote(it))
                    },
                    navigateBack = {
                        showResolveWithNoteDialog.value = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    // Same shape as the resolve dialog, but with the close title, and confirming sends
    // CloseWithNote instead of ResolveWithNote.
    if (showCloseWithNoteDialog.value) {
        Dialog(
            onDismissRequest = { showCloseWithNoteDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The flag is cleared in both callbacks before the event is sent, which matches the
            // resolve dialog above.
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                NoteScreen(
                    title = stringResource(R.string.issue_note_close_title),
                    subTitle = success.issue.assetName,
                    onNoteConfirmed = {
                        showCloseWithNoteDialog.value = false
                        viewModel.onEvent(IssueDetailEvent.CloseWithNote(it))
                    },
                    navigateBack = {
                        showCloseWithNoteDialog.value = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    // Shows the assigned contacts from the loaded issue. Backing out clears the flag and sends
    // None, while a dismiss request from outside only clears the flag.
    if (showAssigneeListDialog.value) {
        Dialog(
            onDismissRequest = { showAssigneeListDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                ContactListScreen(
                    title = stringResource(R.string.issue_assigned_contacts),
                    subTitle = success.issue.assetName,
                    contacts = success.issue.assignedTo,
                    navigateBack = {
                        showAssigneeListDialog.value = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    // Assignment picker in multiselect mode. Its subtitle is the formatted issue title for the
    // issue number, and it starts from the issue's current assignees.
    if (showAssignmentDialog.value) {
        Dialog(
            onDismissRequest = { showAssignmentDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Submitting clears the flag and sends the chosen assignments as UpdateAssignees. Back
            // only clears the flag and, unlike the other dialogs here, sends no None event.
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                AssignmentSelectorScreen(
                    title = stringResource(R.string.issue_select_assigned_to),
                    subTitle = stringResource(R.string.issue_detail_title, success.issue.number),
                    multiselect = true,
                    assignedContacts = success.issue.assignedTo,
                    navigateBack = { showAssignmentDialog.value = false },
                    onSubmit = { assignments ->
                        showAssignmentDialog.value = false
                        viewModel.onEvent(IssueDetailEvent.UpdateAssignees(assignments))
                    }
                )
            }
        }
    }

    // Back reports whether the list has to reload, as the top bar's back button does.
    BackHandler(enabled = true) { notifyReloadList(state, navigateBack) }
    // Started once per composition of this screen. The view model's effects are forwarded as
    // navigation events until the screen leaves composition, which cancels the collection.
    LaunchedEffect(Unit) { viewModel.events.collect(IssueDetailsNavEventCollector(onNavEvent)) }

    // Starts Hidden. Every requested move to HalfExpanded, by a swipe or by code, is refused by
    // confirmSheetValueChange, so the sheet only ever rests Hidden or Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = ::confirmSheetValueChange,
    )
    // Shows the bottom sheet for the action and resolve sheets, hides it otherwise. Keyed on the
    // requested sheet, so it re-runs only when that changes.
    val requestedSheet = (state as? IssueDetailsState.Success)?.sheetState
    // The effect restarts whenever requestedSheet changes, and a restart cancels a show or hide
    // that is still animating. For example, while Success asks for ResolveSheet the sheet opens.
    // When the state moves to Reloading, requestedSheet becomes null and the sheet is hidden.
    LaunchedEffect(requestedSheet) {
        // Any other value hides the sheet. This includes null, which requestedSheet is for every
        // state other than Success, such as Loading, Error, Reloading and Deleted.
        when (requestedSheet) {
            is IssueSheetState.AdditionalActionsSheet, is IssueSheetState.ResolveSheet -> showBottomSheet(onNavEvent, sheetState)
            else -> hideBottomSheet(onNavEvent, sheetState)
        }
    }
    // snapshotFlow also emits the starting Hidden value. After that the view model hears each
    // time the sheet settles at Hidden, whether by swipe, scrim tap or hideBottomSheet, so its
    // sheetState never claims a sheet that is no longer on screen.
    LaunchedEffect(Unit) { snapshotFlow { sheetState.currentValue }.collect(IssueDetailsSheetStateCollector(viewModel)) }

    // The theme overlay is drawn at 50% alpha as the modal sheet's scrim.
    val themeColors = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
    val scrimColor = themeColors.roles.overlay.copy(alpha = .5f)
    // The semantics modifier at the root applies to the whole scaffold subtree, so every test tag
    // inside becomes a resource id. The top bar's title, back button and actions are built by
    // helpers from the state and invoked in place. The back button gets the same navigateBack that
    // the system back handler reports through.
    Scaffold(
        modifier = Modifier.semantics { exposeTestTagsAsResourceIds() },
        topBar = {
            TopAppBar(
                title = { IssueDetailsTitle(state)() },
                navigationIcon = { IssueDetailsBackButton(state, navigateBack)() },
                actions = { IssueDetailsTopBarActions(state, navigateToForm)(this) },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.paper
    ) { scaffoldPadding ->
        IssueDetailsSheet(
            sheetState = sheetState,
            scrimColor = scrimColor,
            state = state,
            viewModel = viewModel,
            showResolveWithNoteDialog = showResolveWithNoteDialog,
            showCloseWithNoteDialog = showCloseWithNoteDialog,
            showDeleteConfirmation = showDeleteConfirmation,
            showAssignmentDialog = showAssignmentDialog,
            showAssigneeListDialog = showAssigneeListDialog,
            navigateBack = navigateBack,
            navigateToAsset = navigateToAsset,
            navigateToPhotos = navigateToPhotos,
            navigateToDocuments = navigateToDocuments,
            navigateToComments = navigateToComments,
            navigateToActivities = navigateToActivities,
            navigateToWatchers = navigateToWatchers,
            navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
            navigateToResolution = navigateToResolution,
        )(scaffoldPadding)
    }
}


/**
 * Draws a loaded issue. At the top is an optional progress bar, then a scrollable body that takes
 * the spare height, then an action bar pinned at the bottom. Actions go out through onEvent,
 * drill-downs through the navigate callbacks, and showAssignees opens the assignee list. Nothing
 * is stored here, so each recomposition rebuilds the layout from issueState and actionButtonState
 * alone.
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
    // The click handler runs outside composition but needs a Context for its toasts, so the
    // Context is captured here.
    val context = LocalContext.current
    // Both toast texts are resolved here, with the issue number filled in, because stringResource
    // can only be called during composition and not from the click lambda that shows the toast.
    val watchSuccessMessage = stringResource(R.string.issue_resolve_watch_successful, issueState.number)
    val unwatchSuccessMessage = stringResource(R.string.issue_resolve_unwatch_successful, issueState.number)
    // Button colours come from the design tokens matching the system dark mode setting, not from
    // NorletixTheme.
    val themeColors = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // In IssueDetailsContent this is true only for the Reloading state. The bar sits outside
        // the scrolling column, so it stays visible while the body scrolls.
        if (isLoading) {
            FlProgressBar(color = NorletixTheme.color.green.core)
        }
        // weight(1f) gives this column whatever height is left after the progress bar and the
        // action bar. Only this part scrolls, and the action bar stays at the bottom.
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
                // Header block with the summary as a headline and the reported date under it, set
                // on the paper colour above the divider.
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
                    Text(
                        text = stringResource(R.string.issues_reported_on_date_format, issueState.reportedOn),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1
                    )
                }
            }
            FLDivider()
            // Status and priority share one segmented control. Only the status half gets a tint,
            // which issueStatusTintColor picks from the issue state.
            val statusTitle = stringResource(R.string.status_plain_text)
            val statusValue = stringResource(issueState.state.textResourceId)
            val statusIcon = issueState.state.iconResourceId
            val statusTint = issueStatusTintColor(issueState.state)
            val priorityTitle = stringResource(R.string.priority_plain_text)
            // A null priority shows the "none" string and its own icon, so the priority segment is
            // never left blank.
            val priorityValue = issueState.priority?.name ?: stringResource(R.string.none)
            val priorityIcon = issueState.priority?.iconResourceId ?: R.drawable.ic_priority_none
            SegmentedButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                labelOne = statusTitle,
                actionTitleOne = statusValue,
                iconOne = statusIcon,
                labelTwo = priorityTitle,
                actionTitleTwo = priorityValue,
                iconTwo = priorityIcon,
                colorOne = statusTint
            )
            // The description card is left out entirely when the text is empty. When it is shown,
            // ItemDetailView gets a limit of three lines.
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
                            description = issueState.description,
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
                // Main card with the asset, assignees, reporter, report date, meters, due values,
                // activity and watchers, in that order.
                ActionableSectionCard(
                    elevation = 0.dp,
                    contentModifier = Modifier.padding(vertical = 16.dp)
                ) {
                    // Only the vehicle type string picks the vehicle placeholder. Any other
                    // string, including one that matches no known type, gets the equipment
                    // placeholder.
                    val placeholderImage = when (issueState.assetType) {
                        AssetType.VEHICLE.type -> R.drawable.ic_vehicle_placeholder
                        else -> R.drawable.ic_equipment_placeholder
                    }
                    // The title is the raw asset type with "Equipment" replaced, case-sensitively,
                    // by the localized word, and then passed through applyPreferences with the
                    // issue's preferences. A type such as "Vehicle" goes through unchanged before
                    // the preferences step. Tapping the row opens the asset.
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
                        description = issueState.assetName,
                        placeholderRes = placeholderImage,
                        imageUrl = issueState.assetImageUrl,
                        onClick = { navigateToAsset(issueState) },
                    )
                    // Appends each assignee's full name followed by a space. For contacts A and B
                    // the text becomes "A B ". An empty list leaves it empty, and the row below is
                    // then skipped.
                    var assignedToValue = ""
                    issueState.assignedTo.forEachIndexed { _, contact ->
                        assignedToValue = "$assignedToValue${contact.fullName} "
                    }
                    if (assignedToValue.isNotEmpty()) {
                        // An avatar is used only when there is exactly one assignee. With two or
                        // more, imageUrl is null, so the user placeholder is shown. Tapping the
                        // row opens the read-only assignee list.
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.assigned_to_plain_text),
                            description = assignedToValue,
                            placeholderRes = R.drawable.ic_user_placeholder,
                            imageUrl = if (issueState.assignedTo.size == 1) {
                                issueState.assignedTo.first().imageUrl
                            } else {
                                null
                            },
                            onClick = { showAssignees() }
                        )
                    }
                    // The reporter row appears only when reportedBy is set. It has no click
                    // action.
                    issueState.reportedBy?.let {
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_reported_by),
                            description = it.fullName,
                            placeholderRes = R.drawable.ic_user_placeholder,
                            imageUrl = it.imageUrl
                        )
                    }
                    // This row is always shown. An empty reportedOn falls back to the "not set"
                    // string.
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = stringResource(R.string.issue_reported_on),
                        description = issueState.reportedOn.ifEmpty { stringResource(R.string.issue_details_not_set) }
                    )
                    // Joins the meter readings that are present with a bullet. A primary P and a
                    // secondary S give "P • S", and only one reading gives that reading alone.
                    // With neither, the result is empty and the row shows a dash.
                    val reportedMeterValue = listOfNotNull(
                        issueState.primaryMeter,
                        issueState.secondaryMeter,
                    ).joinToString(" • ")
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = stringResource(R.string.issue_reported_meter),
                        description = reportedMeterValue.ifEmpty { "—" }
                    )
                    // The due date row appears only when a date is set. The overdue flag makes it
                    // red instead of dark gray, and the same flag colours the two due-meter rows
                    // below, so all three due rows always share one colour.
                    if (issueState.dueDate.isNotEmpty()) {
                        val color = if (issueState.overdue) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray900
                        }
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_due_date),
                            description = issueState.dueDate,
                            descriptionColor = color
                        )
                    }
                    // Due primary meter row, shown only when that value is non-null.
                    issueState.duePrimaryMeter?.let {
                        val color = if (issueState.overdue) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray900
                        }
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_due_primary_meter),
                            description = it,
                            descriptionColor = color
                        )
                    }
                    // Due secondary meter row, shown only when that value is non-null.
                    issueState.dueSecondaryMeter?.let {
                        val color = if (issueState.overdue) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray900
                        }
                        ItemDetailView(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            title = stringResource(R.string.issue_due_secondary_meter),
                            description = it,
                            descriptionColor = color
                        )
                    }
                    // The activity row has an empty title and is always shown. It opens the
                    // activity list for this issue's number.
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = "",
                        description = stringResource(R.string.issue_view_all_activity),
                        trailingText = stringResource(R.string.view_plain_text),
                        onClick = { navigateToActivities(issueState.number) },
                    )

                    // Watchers row. A count of zero or below hides it, and tapping it opens the
                    // watcher list for this issue's number.
                    if (issueState.watchersCount > 0) {
                        ItemDetailView(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 0.dp,
                            ),
                            title = stringResource(R.string.watchers_plain_text),
                            description = issueState.watchersCount.toString(),
                            trailingText = stringResource(R.string.view_plain_text),
                            onClick = { navigateToWatchers(issueState.number) },
                        )
                    }
                }
            }
            // Linked work orders section. It is shown only when the list is non-empty, and each
            // row reads "#number issuedAt" and opens that work order.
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
                        issueState.linkedWorkOrders.forEachIndexed { _, linkedWorkOrder ->
                            ItemDetailView(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                title = stringResource(R.string.issues_work_order),
                                description = "#${linkedWorkOrder.number} ${linkedWorkOrder.issuedAt}",
                                onClick = { navigateToLinkedWorkOrder(linkedWorkOrder) },
                            )
                        }
                    }
                }
            }

            // The resolution section appears whenever a resolution exists. The header reads
            // "resolution" only for RESOLVED, and any other issue state gets the closed header.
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
                    // The whole card is clickable and opens the resolution. The typed row inside
                    // also carries its own click to the same target.
                    ActionableSectionCard(
                        modifier = Modifier.instrumentClickableEnabled(onClick = { navigateToResolution(resolution) }),
                        elevation = 0.dp,
                        contentModifier = Modifier.padding(vertical = 16.dp)
                    ) {
                        // A typed resolution shows only its kind and "#id". Without a type, the
                        // card shows the date, the resolver and an optional note instead. The when
                        // below has no else branch, so every ResolvableType case needs a title
                        // here.
                        val resolutionType = issueState.resolution?.type
                        if (resolutionType != null) {
                            val title = when (resolutionType) {
                                ResolvableType.ServiceEntry -> stringResource(R.string.issues_service_entry)
                                ResolvableType.WorkOrder -> stringResource(R.string.issues_work_order)
                            }
                            val value = "#${issueState.resolution?.id}"
                            ItemDetailView(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                title = title,
                                description = value,
                                onClick = { navigateToResolution(resolution) },
                            )
                        } else {
                            // The date and resolver labels follow the same rule as the header:
                            // RESOLVED wording for RESOLVED, closed wording for every other state.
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
                                description = resolution.dateTime,
                            )
                            val resolvedByTitle = if (issueState.state == IssueState.RESOLVED) {
                                stringResource(R.string.issue_resolved_by)
                            } else {
                                stringResource(R.string.issue_closed_by)
                            }
                            ItemDetailView(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                title = resolvedByTitle,
                                description = resolution.resolver,
                            )
                            // The note row appears only when the note is neither null nor empty.
                            val resolutionNote = resolution.note
                            if (resolutionNote != null && resolutionNote.isNotEmpty()) {
                                ItemDetailView(
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 12.dp,
                                        end = 16.dp,
                                        bottom = 0.dp,
                                    ),
                                    title = stringResource(R.string.issue_note),
                                    description = resolutionNote
                                )
                            }
                        }
                    }
                }
            }

            // Custom fields section, shown only when there are fields.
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
                        // The first row has no top padding and the last row has no bottom padding,
                        // so the card's own 16dp vertical padding sets the outer gaps. With a
                        // single field both are zero. An empty value shows a dash.
                        issueState.customFields.forEachIndexed { index, customField ->
                            val paddingTop = if (index == 0) {
                                0.dp
                            } else {
                                12.dp
                            }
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
                                description = customField.value.ifEmpty { "—" },
                            )
                        }
                    }
                }
            }
            // The attachments section is always shown, whatever the counts.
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
                    // The comments row shows the comment count as trailing text and opens the
                    // comments.
                    ItemDetailView(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ),
                        title = stringResource(R.string.comments_plain_text),
                        iconRes = R.drawable.ic_comment,
                        trailingText = issueState.commentCount.toString(),
                        onClick = { navigateToComments() },
                    )
                    // The photos row passes the whole issue to the photos navigation.
                    ItemDetailView(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        title = stringResource(R.string.photos_plain_text),
                        iconRes = R.drawable.ic_document_image,
                        trailingText = issueState.photoCount.toString(),
                        onClick = { navigateToPhotos(issueState) },
                    )
                    // The documents row is shown only when the issue's permissions allow reading
                    // documents. Otherwise the photos row is the last in the card.
                    if (issueState.permissions.canReadDocuments) {
                        ItemDetailView(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 0.dp,
                            ),
                            title = stringResource(R.string.document_plain_text),
                            iconRes = R.drawable.ic_documents,
                            trailingText = issueState.documentCount.toString(),
                            onClick = { navigateToDocuments(issueState) },
                        )
                    }
                }
            }
        }

        // Action bar. It sits outside the weighted scroll column, so it stays pinned at the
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
                val borderStyle = themeColors.stroke.default
                val elevation = ButtonDefaults.elevation(0.dp)
                // Each button state has its own label, and Disabled shows "processing". The when
                // has no else branch, so any new ActionButtonState needs a label here.
                val buttonTitle = when (actionButtonState) {
                    ActionButtonState.Resolve -> stringResource(R.string.issue_details_resolve)
                    ActionButtonState.Reopen -> stringResource(R.string.reopen_plain_text)
                    ActionButtonState.StartWatching -> stringResource(R.string.start_watching)
                    ActionButtonState.StopWatching -> stringResource(R.string.stop_watching)
                    ActionButtonState.Disabled -> stringResource(R.string.issue_details_processing)
                }
                // Only Resolve uses the primary fill and white content. Reopen, both watching
                // states and Disabled all use the inactive colours.
                val buttonBackgroundColor = when (actionButtonState) {
                    ActionButtonState.Resolve -> themeColors.fills.button.default.primary
                    else -> themeColors.fills.button.inactive.primary
                }
                val buttonTextColor = when (actionButtonState) {
                    ActionButtonState.Resolve -> themeColors.icon.alwaysWhite
                    else -> themeColors.icon.inactive
                }
                val color = ButtonDefaults.buttonColors(
                    backgroundColor = buttonBackgroundColor,
                    contentColor = buttonTextColor,
                )
                // The tint passed as textColor always matches the content colour chosen above.
                val buttonIconTint = when (actionButtonState) {
                    ActionButtonState.Resolve -> themeColors.icon.alwaysWhite
                    else -> themeColors.icon.inactive
                }
                // The button is disabled only while the state is Disabled.
                val isEnabled = actionButtonState != ActionButtonState.Disabled
                // The primary click goes to actionButtonClicked with the messages resolved above.
                // The secondary click asks the view model for the additional actions menu.
                CallToAction(
                    primaryLabel = buttonTitle,
                    elevation = elevation,
                    colors = color,
                    textColor = buttonIconTint,
                    onPrimaryClick = {
                        actionButtonClicked(
                            onEvent = onEvent,
                            state = actionButtonState,
                            context = context,
                            startWatchingMessage = watchSuccessMessage,
                            stopWatchingMessage = unwatchSuccessMessage
                        )
                    },
                    onSecondaryClick = { additionalActionMenuClicked(onEvent = onEvent) },
                    dividerColor = borderStyle,
                    enabled = isEnabled,
                )
            }
        }
    }
}


private fun resolutionClosureSelected(
    onResolutionClosure: (ResolutionClosureUiState) -> Unit,
    state: ResolutionClosureUiState
) {
    onResolutionClosure(state)
}

/**
 * Handle Action Button clicks. Depending on type of Button show the Toast message.
 */
private fun actionButtonClicked(
    onEvent: (IssueDetailEvent) -> Unit,
    state: ActionButtonState,
    context: Context,
    startWatchingMessage: String,
    stopWatchingMessage: String
) {
    when (state) {
        ActionButtonState.Resolve -> {
            onEvent(IssueDetailEvent.ResolveClicked)
        }

        ActionButtonState.Reopen -> {
            onEvent(IssueDetailEvent.Reopen)
        }

        // The toast is shown at tap time, before StartWatching is sent, and does not wait for the
        // view model's result. StopWatching below works the same way.
        ActionButtonState.StartWatching -> {
            Toast.makeText(
                context,
                startWatchingMessage,
                Toast.LENGTH_SHORT,
            ).show()
            onEvent(IssueDetailEvent.StartWatching)
        }

        ActionButtonState.StopWatching -> {
            Toast.makeText(
                context,
                stopWatchingMessage,
                Toast.LENGTH_SHORT,
            ).show()
            onEvent(IssueDetailEvent.StopWatching)
        }

        ActionButtonState.Disabled -> {
            onEvent(IssueDetailEvent.None)
        }
    }
}

/**
 * Only sends the event. The sheet opens when the state's sheetState becomes
 * AdditionalActionsSheet, through the effect in IssueDetailsScreen.
 */
private fun additionalActionMenuClicked(
    onEvent: (IssueDetailEvent) -> Unit
) {
    onEvent(IssueDetailEvent.AdditionalActionMenuClicked)
}

/**
 * Lists the resolve choices with an 8dp spacer above and below each, so neighbouring items are
 * 16dp apart. The column scrolls when the list is taller than the sheet. An empty list draws an
 * empty column.
 */
@Composable
internal fun ResolveSheet(actions: List<ResolveAction>, onResolve: (ResolveAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each option's key is the action's name, and its title and icon come from the action's
        // resources.
        actions.forEach { action ->
            Spacer(modifier = Modifier.size(8.dp))
            // onClick passes back the ResolveAction itself, not the option's key.
            SelectorSheetItem(
                option = SelectorSheetOption(
                    key = action.name,
                    title = UiText.StringResource(action.textResourceId),
                    iconResId = action.iconResourceId
                ),
                onClick = { onResolve(action) })
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}


/**
 * Lists the additional actions with a 16dp spacer above and below each, so neighbouring items are
 * 32dp apart. The column scrolls when there are many entries.
 */
@Composable
internal fun AdditionalOptionsSheet(
    options: List<AdditionalAction>,
    onActionClick: (AdditionalAction) -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(NorletixTheme.color.paper)
        .padding(horizontal = 16.dp)
        .verticalScroll(rememberScrollState())
    ) {
        options.forEach { menuItem ->
            Spacer(modifier = Modifier.size(16.dp))
            // Every item is marked as selected, and the option key comes from the action's name.
            SelectorSheetItem(
                option = SelectorSheetOption(
                    key = menuItem.name,
                    title = UiText.StringResource(menuItem.textResourceId),
                    iconResId = menuItem.iconResourceId,
                    selected = true,
                ),
                onClick = { onActionClick(menuItem) }
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Picks the body from the state. Error shows a retry screen that sends Reload, and Loading shows a
 * green progress bar. Success and Reloading both draw the issue, and Deleted shows a toast and
 * leaves.
 */
@Composable
fun IssueDetailsContent(
    state: IssueDetailsState,
    navigateBack: (Boolean) -> Unit,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    navigateToResolution: (ResolutionClosureUiState) -> Unit,
    showAssignees: () -> Unit,
    onEvent: (IssueDetailEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white)
    ) {
        when (state) {
            IssueDetailsState.Error -> {
                NoInternetConnectionScreen(
                    onRetry = { onEvent(IssueDetailEvent.Reload) }
                )
            }
            IssueDetailsState.Loading -> {
                FlProgressBar(
                    color = NorletixTheme.color.green.green700
                )
            }
            is IssueDetailsState.Success, is IssueDetailsState.Reloading -> {
                // The failure message appears only in Success with a non-null message id. It is
                // shown in red, centred, above the issue body.
                if (state is IssueDetailsState.Success) {
                    state.actionFailureMessageResId?.let { messageResId ->
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(messageResId),
                                color = NorletixTheme.color.red.red500,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    }
                }

                // Inside this branch the state can only be Success or Reloading, so the else
                // branch handles Reloading. Both states carry an issue and an action button state.
                val issue = if (state is IssueDetailsState.Success) {
                    state.issue
                } else {
                    (state as IssueDetailsState.Reloading).issue
                }

                val actionButtonState = if (state is IssueDetailsState.Success) {
                    state.actionButtonState
                } else {
                    (state as IssueDetailsState.Reloading).actionButtonState
                }

                // The issue content stays on screen while reloading; isLoading is true only for
                // the Reloading state.
                IssueDetailsSuccessContent(
                    issueState = issue,
                    actionButtonState = actionButtonState,
                    isLoading = state is IssueDetailsState.Reloading,
                    onEvent = onEvent,
                    navigateToAsset = navigateToAsset,
                    navigateToPhotos = navigateToPhotos,
                    navigateToDocuments = navigateToDocuments,
                    navigateToComments = navigateToComments,
                    navigateToActivities = navigateToActivities,
                    navigateToWatchers = navigateToWatchers,
                    navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
                    navigateToResolution = navigateToResolution,
                    showAssignees = showAssignees,
                )
            }

            // LaunchedEffect(Unit) runs once while this branch stays composed, so the toast and
            // navigateBack(true) fire once. The true tells the caller the issue was deleted.
            IssueDetailsState.Deleted -> {
                val context = LocalContext.current
                LaunchedEffect(Unit) {
                    Toast.makeText(context, R.string.issue_resolve_deleted, Toast.LENGTH_LONG)
                        .show()
                    navigateBack(true)
                }
            }
        }
    }
}


private fun dismissDeleteDialog(needsToShowDeleteDialog: MutableState<Boolean>) {
    needsToShowDeleteDialog.value = false
}

/**
 * Hides the dialog first, then sends the delete as AdditionalActionClicked(Delete), so it takes
 * the same path as picking delete from the menu.
 */
private fun confirmDelete(model: IssueDetailsViewModel, needsToShowDeleteDialog: MutableState<Boolean>) {
    needsToShowDeleteDialog.value = false
    model.onEvent(IssueDetailEvent.AdditionalActionClicked(AdditionalAction.Delete))
}

private fun dismissEditIssueToast(showEditIssueToast: MutableState<Boolean>) {
    showEditIssueToast.value = false
}

private fun dismissEditStatusToast(showEditStatusToast: MutableState<Boolean>) {
    showEditStatusToast.value = false
}

private fun dismissEditLabelsToast(showEditLabelsToast: MutableState<Boolean>) {
    showEditLabelsToast.value = false
}

private fun dismissEditAssigneeToast(showEditAssigneeToast: MutableState<Boolean>) {
    showEditAssigneeToast.value = false
}

private fun onReloadClicked(model: IssueDetailsViewModel) {
    model.onEvent(IssueDetailEvent.Reload)
}

// Reports whether the issue list has to be reloaded; only a loaded state can ask for it.
private fun notifyReloadList(state: IssueDetailsState, onReloadList: (Boolean) -> Unit) {
    // Reloading, Loading, Error and Deleted all report false. Only a Success state passes on its
    // own reloadList.
    onReloadList(if (state is IssueDetailsState.Success) state.reloadList else false)
}

// The sheet is never allowed to rest half expanded.
@OptIn(ExperimentalMaterialApi::class)
private fun confirmSheetValueChange(value: ModalBottomSheetValue): Boolean {
    return value != ModalBottomSheetValue.HalfExpanded
}

@OptIn(ExperimentalMaterialApi::class)
private fun showBottomSheet(
    scope: CoroutineScope,
    onSheetVisibilityChanged: (Boolean) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    // The callback hears true before show() starts, so callers learn the sheet is visible at the
    // start of its animation. show() suspends until the animation ends.
    scope.launch {
        onSheetVisibilityChanged(true)
        modalBottomSheetState.show()
    }
}

@OptIn(ExperimentalMaterialApi::class)
private fun hideBottomSheet(
    scope: CoroutineScope,
    onSheetVisibilityChanged: (Boolean) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    // hide() suspends until the sheet is hidden, and only then is false reported. If the coroutine
    // is cancelled mid-animation, hide() throws and the callback is not called.
    scope.launch {
        modalBottomSheetState.hide()
        onSheetVisibilityChanged(false)
    }
}

// Lets UI tests find composables by their test tags as resource ids.
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.exposeTestTagsAsResourceIds() {
    testTagsAsResourceId = true
}
