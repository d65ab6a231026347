/*
 * Compose screen for one issue's details, driven by IssueDetailsViewModel: it reads the view
 * model's state, sends IssueDetailEvent values back and passes the view model's navigation events
 * to onNavEvent. Local flags open full-screen dialogs for notes, assignee lists and assignment. A
 * modal bottom sheet opens or closes from the state's sheetState, and hiding it sends None back so
 * both sides agree. IssueDetailsContent lays out a scrolling list with a header, tiles that hide
 * once the list scrolls, and tabs kept in step with a two-page pager. DetailsTabsContent then
 * picks the tiles that follow from the selected tab.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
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
 * The earlier issue details layout (tabs for asset, attachments and comments, tiles and a
 * contact sheet), split out of IssueDetailsScreen.kt. Its tiles stand in IssueDetailsTiles.kt.
 * Nothing calls it: the details route shows IssueDetailsScreen.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun IssueDetailsScreenV1(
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
    // Reading value during composition subscribes this function, so each new state from the view
    // model recomposes the whole screen, including any open dialog that reads it.
    val state = viewModel.state.value
    // The five dialog flags use remember, not rememberSaveable, so an open dialog closes after a
    // configuration change or process recreation. The flags never reach the view model; only a
    // dialog's result does.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showResolveWithNoteDialog by remember { mutableStateOf(false) }
    var showCloseWithNoteDialog by remember { mutableStateOf(false) }
    var showAssigneeListDialog by remember { mutableStateOf(false) }
    var showAssignmentDialog by remember { mutableStateOf(false) }

    if (showDeleteDialog) {
        // Both buttons clear the flag first, and only the positive button sends the Delete action.
        // Once the state becomes Deleted, the body shows the progress bar and back reports deleted
        // as true.
        FLAlertDialog(
            header = stringResource(R.string.issue_details_delete_issue),
            message = stringResource(R.string.issue_details_delete_dialog_body),
            positiveButtonText = stringResource(R.string.delete_plain_text),
            negativeButtonText = stringResource(R.string.cancel_plain_text),
            positiveButtonColor = NorletixTheme.color.green.core,
            negativeButtonColor = NorletixTheme.color.green.core,
            onClickNegativeButton = { showDeleteDialog = false },
            onClickPositiveButton = {
                showDeleteDialog = false
                viewModel.onEvent(IssueDetailEvent.AdditionalActionClicked(AdditionalAction.Delete))
            }
        )
    }

    if (showResolveWithNoteDialog) {
        // usePlatformDefaultWidth = false lets the note screen span the whole window. The dialog
        // opens on the local flag alone, so if the state is not Success it shows an empty window
        // until dismissed.
        Dialog(
            onDismissRequest = { showResolveWithNoteDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Confirming passes the typed note in ResolveWithNote, and backing out sends None.
            // Either way the flag is cleared before the event, so the dialog is gone by the next
            // composition whatever the view model does.
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                NoteScreen(
                    title = stringResource(R.string.issue_note_resolve_title),
                    subTitle = success.issue.assetName,
                    onNoteConfirmed = {
                        showResolveWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.ResolveWithNote(it))
                    },
                    navigateBack = {
                        showResolveWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    if (showCloseWithNoteDialog) {
        // Same shape as the resolve dialog, except that confirming sends CloseWithNote with the
        // note.
        Dialog(
            onDismissRequest = { showCloseWithNoteDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                NoteScreen(
                    title = stringResource(R.string.issue_note_close_title),
                    subTitle = success.issue.assetName,
                    onNoteConfirmed = {
                        showCloseWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.CloseWithNote(it))
                    },
                    navigateBack = {
                        showCloseWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    if (showAssigneeListDialog) {
        // Read-only list of the issue's current assignees, subtitled with the asset name; leaving
        // it sends None.
        Dialog(
            onDismissRequest = { showAssigneeListDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                ContactListScreen(
                    title = stringResource(R.string.issue_assigned_contacts),
                    subTitle = success.issue.assetName,
                    contacts = success.issue.assignedTo,
                    navigateBack = {
                        showAssigneeListDialog = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    if (showAssignmentDialog) {
        // Multi-select picker seeded with the current assignees and subtitled with the issue
        // number. Submitting sends the whole chosen list in UpdateAssignees. Backing out only
        // clears the flag and, unlike the other dialogs, sends no None event.
        Dialog(
            onDismissRequest = { showAssignmentDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                AssignmentSelectorScreen(
                    title = stringResource(R.string.issue_select_assigned_to),
                    subTitle = stringResource(R.string.issue_detail_title, success.issue.number),
                    multiselect = true,
                    assignedContacts = success.issue.assignedTo,
                    navigateBack = { showAssignmentDialog = false },
                    onSubmit = { assignments ->
                        showAssignmentDialog = false
                        viewModel.onEvent(IssueDetailEvent.UpdateAssignees(assignments))
                    }
                )
            }
        }
    }

    // Sends Reload for the ON_RESUME event, so the issue is fetched again when the screen returns
    // to the foreground, for example after the edit form closes.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { viewModel.onEvent(IssueDetailEvent.Reload) }

    // Back reports deleted as true only once the issue is deleted. Every other state reports
    // false.
    BackHandler(enabled = true) { navigateBack(state is IssueDetailsState.Deleted) }
    // Keyed on Unit, so collection starts once while the screen is composed and is not restarted
    // by recomposition. Each navigation event the view model emits goes through
    // IssueDetailsNavEventCollector to onNavEvent.
    LaunchedEffect(Unit) {
        viewModel.events.collect(IssueDetailsNavEventCollector(onNavEvent))
    }
    val coroutineScope = rememberCoroutineScope()
    // confirmValueChange always returns true, so swipes and scrim taps may move the sheet to any
    // value; the snapshotFlow effect below reports a hide back to the view model.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true }
    )
    // show and hide suspend while the sheet animates, so both run in the remembered scope and
    // callers need not be coroutines.
    val showBottomSheet: () -> Unit = {
        coroutineScope.launch {
            sheetState.show()
        }
    }
    val hideBottomSheet: () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
        }
    }
    // The effect keys on this value, so it reruns only when sheetState changes. Example:
    // AdditionalActionsSheet or ResolveSheet shows the modal sheet. ContactList falls into else
    // and hides it, while IssueDetailsContent's own sheet starts expanded for it. A non-Success
    // state gives null and also hides it.
    val sheetContent = (state as? IssueDetailsState.Success)?.sheetState
    // Shows the bottom sheet for the action and resolve sheets, hides it otherwise
    LaunchedEffect(sheetContent) {
        when ((state as? IssueDetailsState.Success)?.sheetState) {
            is IssueSheetState.AdditionalActionsSheet -> showBottomSheet()
            is IssueSheetState.ResolveSheet -> showBottomSheet()
            else -> hideBottomSheet()
        }
    }
    LaunchedEffect(Unit) {
        // snapshotFlow also emits the starting Hidden value, so the sheet is reset once when the
        // screen is first composed. After that it runs whenever the modal sheet settles at Hidden,
        // whether by swipe, scrim tap or hideBottomSheet. This keeps the view model's sheetState
        // from claiming a sheet that is no longer on screen.
        snapshotFlow { sheetState.currentValue }.collect {
            if (it == ModalBottomSheetValue.Hidden) {
                viewModel.onEvent(IssueDetailEvent.None)
            }
        }
    }

    val isDarkTheme = isSystemInDarkTheme()
    // Scrim for the modal sheet: the overlay role from the dark or light palette, chosen by the
    // system setting rather than the app theme, at half opacity.
    val redOverlayColor = (if (isDarkTheme) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors).roles.overlay.copy(alpha = .5f)
    // The content lambda's padding values reach the details content as Modifier.padding(it). The
    // back button and top-bar actions are built from the state and then invoked, the actions with
    // the bar's RowScope passed as this.
    Scaffold(
        modifier = Modifier
            .semantics {
                // Exposes test tags as resource ids for UI tests
                testTagsAsResourceId = true
            },
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.details_title),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.headline1,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                },
                navigationIcon = {
                    IssueDetailsBackButton(state, navigateBack)()
                },
                actions = {
                    IssueDetailsTopBarActions(state, navigateToForm)(this)
                },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.paper
    ) {

        // Loading and Deleted both show a spinner, and Deleted keeps it until the user goes back.
        // A state matched by no branch draws nothing in the body, though the top bar still shows.
        when (state) {
            is IssueDetailsState.Success -> {
                val success = (state as IssueDetailsState.Success)
                run {
                    // A non-null sheetState wraps the content in the modal sheet layout, and null
                    // renders the content alone. The two branches are separate call sites, so
                    // switching between them composes IssueDetailsContent afresh. Its scroll
                    // position, selected tab and scaffold sheet value start over, which is how
                    // that sheet's initial value is worked out again.
                    if (success.sheetState != null) {
                        ModalBottomSheetLayout(
                            sheetState = sheetState,
                            scrimColor = redOverlayColor,
                            sheetContent = {
                                when (success.sheetState) {
                                    is IssueSheetState.ContactList -> {
                                        // Only ContactList gets a body in the modal sheet, and its
                                        // back action sends None. Every other sheet kind gets an
                                        // empty Box.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(NorletixTheme.color.paper)
                                                .padding(16.dp)
                                        ) {
                                            ContactListScreen(
                                                title = stringResource(R.string.issue_assigned_contacts),
                                                subTitle = success.issue.assetName,
                                                contacts = success.issue.assignedTo,
                                                navigateBack = { viewModel.onEvent(IssueDetailEvent.None) }
                                            )
                                        }
                                    }

                                    else -> Box { }
                                }
                            }
                        ) {
                            // This call passes closeAssignees so the scaffold sheet's contact list
                            // can send None. The branch below leaves closeAssignees at its default
                            // no-op; there sheetState is null and that sheet starts collapsed.
                            IssueDetailsContent(
                                issueState = success,
                                selectIssueContact = {},
                                onCommentChange = { viewModel.onEvent(IssueDetailEvent.ResolveWithNote(it)) },
                                onResolveWithNoteClick = { showResolveWithNoteDialog = true },
                                onCloseWithNoteClick = { showCloseWithNoteDialog = true },
                                editAssignedTo = { showAssignmentDialog = true },
                                editAssignees = { showAssigneeListDialog = true },
                                closeAssignees = { viewModel.onEvent(IssueDetailEvent.None) },
                                navigateBack = navigateBack,
                                navigateToAsset = navigateToAsset,
                                navigateToPhotos = navigateToPhotos,
                                navigateToDocuments = navigateToDocuments,
                                navigateToComments = navigateToComments,
                                navigateToActivities = navigateToActivities,
                                navigateToWatchers = navigateToWatchers,
                                navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
                                navigateToResolution = navigateToResolution,
                                modifier = Modifier.padding(it)
                            )
                        }
                    } else {
                        // Same wiring as above without closeAssignees; selectIssueContact is a
                        // no-op in both calls.
                        IssueDetailsContent(
                            issueState = success,
                            selectIssueContact = {},
                            onCommentChange = { viewModel.onEvent(IssueDetailEvent.ResolveWithNote(it)) },
                            onResolveWithNoteClick = { showResolveWithNoteDialog = true },
                            onCloseWithNoteClick = { showCloseWithNoteDialog = true },
                            editAssignedTo = { showAssignmentDialog = true },
                            editAssignees = { showAssigneeListDialog = true },
                            navigateBack = navigateBack,
                            navigateToAsset = navigateToAsset,
                            navigateToPhotos = navigateToPhotos,
                            navigateToDocuments = navigateToDocuments,
                            navigateToComments = navigateToComments,
                            navigateToActivities = navigateToActivities,
                            navigateToWatchers = navigateToWatchers,
                            navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
                            navigateToResolution = navigateToResolution,
                            modifier = Modifier.padding(it)
                        )
                    }
                }
            }

            is IssueDetailsState.Loading, IssueDetailsState.Deleted -> {
                CenteredContent(modifier = Modifier.fillMaxSize()) {
                    FlProgressBar()
                }
            }

            is IssueDetailsState.Error -> {
                CenteredContent(modifier = Modifier.fillMaxSize()) {
                    Text(
                        text = "Error loading issue details",
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Lays out the details under a bottom-sheet scaffold whose sheet holds the assigned-contacts list.
 * Peek height is 0, so a collapsed sheet cannot be seen, and confirmStateChange refuses Collapsed,
 * so an expanded sheet cannot be dragged shut. The sheet therefore opens only when the first
 * composition sees a non-null sheetState. It closes only when this function is composed afresh, as
 * the caller's branch switch does. Everything else sits in one LazyColumn holding a header item
 * and a pager item.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun IssueDetailsContent(
    issueState: IssueDetailsState.Success,
    selectIssueContact: (Int) -> Unit,
    onCommentChange: (String) -> Unit,
    onResolveWithNoteClick: () -> Unit,
    onCloseWithNoteClick: () -> Unit,
    editAssignedTo: () -> Unit,
    editAssignees: () -> Unit,
    closeAssignees: () -> Unit = {},
    navigateBack: (deleted: Boolean) -> Unit,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    navigateToResolution: (ResolutionClosureUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    BottomSheetScaffold(
        scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = if (issueState.sheetState !== null) BottomSheetValue.Expanded else BottomSheetValue.Collapsed,
                confirmStateChange = {
                    it != BottomSheetValue.Collapsed
                }
            )
        ),
        backgroundColor = Color.Transparent,
        sheetElevation = 0.dp,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            when (issueState.sheetState) {
                is IssueSheetState.ContactList ->
                    Column(
                        Modifier.fillMaxWidth()
                            .background(NorletixTheme.color.paper)
                            .padding(16.dp)
                    ) {
                        ContactListScreen(
                            title = stringResource(R.string.issue_assigned_contacts),
                            subTitle = " ",
                            contacts = issueState.issue.assignedTo,
                            navigateBack = closeAssignees,
                        )
                    }

                else -> Box {}
            }
        }
    ) {
        // True only at the very top of the list: first item index 0 with offset 0. Scrolling one
        // pixel makes it false, which hides the tiles below the header and drops the top padding
        // from 16dp to 0. derivedStateOf recomposes readers only when the boolean flips, not on
        // every scroll frame.
        val listState = rememberLazyListState()
        val headerComposablesVisible by remember {
            derivedStateOf {
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
            }
        }

        // Tab index and pager page follow each other. A tab tap sets the index and the first
        // effect animates the pager to it; a swipe changes currentPage and the second effect
        // copies it into the index. When both already agree, the write repeats the same value, so
        // the loop comes to rest.
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        // The pager has exactly two pages, so only detailsTabs[0] and detailsTabs[1] are ever
        // shown as pages, whatever the length of detailsTabs.
        val pagerState = rememberPagerState { 2 }
        LaunchedEffect(selectedTabIndex) {
            pagerState.animateScrollToPage(selectedTabIndex)
        }
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                selectedTabIndex = it
            }
        }

        // True only on the pager's last page. Example: on page 0, canScrollForward is true, this
        // is false and DetailsTabsContent gets null. On page 1 this is true, and it gets
        // detailsTabs[selectedTabIndex].
        val attachmentsAreVisible = !pagerState.canScrollForward

        // With the flag off, the tabs are the first two entries of IssuesDetailsTab.list; with it
        // on, the full list.
        val detailsTabs =
            if (FlagsManager.SINGLE_IMAGE_UPLOAD_ENABLED) IssuesDetailsTab.list
            else IssuesDetailsTab.listWithAttachmentsFlagDisabled

        // Top padding follows header visibility, so the list starts flush once scrolled.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                bottom = 16.dp,
                top = if (headerComposablesVisible) 16.dp else
                    0.dp
            ),
            modifier = modifier
                .background(NorletixTheme.color.paper)
                .fillMaxSize()
        ) {
            item {
                // The header is always shown, while everything in the AnimatedVisibility below it
                // collapses once the list is scrolled.
                IssueDetailsHeader(
                    state = issueState,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                )

                AnimatedVisibility(visible = headerComposablesVisible) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        with(issueState.issue) {
                            // Reported-on date, due date and overdue flag come straight from the
                            // issue; with(issueState.issue) only shortens the names.
                            ScheduleTile(
                                reportedOn = reportedOn,
                                dueDate = dueDate,
                                overdue = overdue,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                        }

                        // Transparent dividers serve only as 8dp-padded spacers between the tiles.
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            color = Color.Transparent
                        )

                        with(issueState.issue) {
                            // The view-multiple action opens the caller's assignee list dialog
                            // through editAssignees, and the edit action opens the assignment
                            // picker through editAssignedTo.
                            IssueRoutingAssignmentsTile(
                                assetName = assetName,
                                assignedTo = assignedTo,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                viewMultipleRoutingAssignments = editAssignees,
                                editAssignedTo = editAssignedTo
                            )
                        }

                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            color = Color.Transparent
                        )

                        // Seeded with the resolution note when there is one, and with null when
                        // the issue has no resolution.
                        NotesCard(
                            onCommentChange = onCommentChange,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            initialValue = issueState.issue.resolution?.note,
                            onClickLabel = stringResource(R.string.issue_note_resolve_or_close_label)
                        )

                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            color = Color.Transparent
                        )

                        // Labels come from tabName, a composable getter, so the mapping runs
                        // during composition. Tapping a tab only sets the index, and the effect
                        // above moves the pager.
                        DetailsTabs(
                            tabs = detailsTabs.map { it.tabName },
                            selectedTabIndex = selectedTabIndex,
                            onClickTabAt = { index ->
                                selectedTabIndex = index
                            }
                        )

                        // null and ATTACHMENTS share the fullest layout in DetailsTabsContent, so
                        // the first page always gets that layout and only the last page can switch
                        // to another.
                        DetailsTabsContent(
                            issueUiState = issueState,
                            navigateToAsset = navigateToAsset,
                            navigateToPhotos = navigateToPhotos,
                            navigateToDocuments = navigateToDocuments,
                            navigateToComments = navigateToComments,
                            navigateToActivities = navigateToActivities,
                            navigateToWatchers = navigateToWatchers,
                            navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
                            navigateToResolution = navigateToResolution,
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .fillMaxWidth(),
                            selectedTab = if (attachmentsAreVisible) detailsTabs[selectedTabIndex] else null
                        )
                    }
                }

            }

            item {
                // With two pages and a beyond-viewport count of 2, both pages stay composed, so
                // swiping does not rebuild them. On the asset page, editAsset is a no-op.
                HorizontalPager(
                    state = pagerState,
                    beyondViewportPageCount = 2,
                    pageContent = {
                        when (detailsTabs[it]) {
                            IssuesDetailsTab.ASSET -> AssetTile(
                                state = issueState.issue,
                                navigateToAsset = { navigateToAsset(issueState.issue) },
                                editAsset = {},
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )

                            IssuesDetailsTab.ATTACHMENTS -> AttachmentsTile(
                                issueUiState = issueState,
                                navigateToPhotos = { navigateToPhotos(issueState.issue) },
                                navigateToDocuments = { navigateToDocuments(issueState.issue) },
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )

                            // Only the comment count is shown here; opening the comments goes
                            // through navigateToComments.
                            IssuesDetailsTab.COMMENTS -> {
                                CommentsTile(
                                    commentsCount = issueState.issue.commentCount,
                                    navigateToComments = navigateToComments,
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth()
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                        .height(IntrinsicSize.Max)
                )
            }
        }
    }
}

/**
 * Shows the summary and, beneath it, one medium status label for the issue's state.
 */
@Composable
private fun IssueDetailsHeader(state: IssueDetailsState.Success, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = state.issue.summary,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.headline1,
            modifier = Modifier.fillMaxWidth()
        )

        if (state.issue.assetName != "") with(state.issue) {
            // Inside with(state.issue), this.state is the issue's own state property, not this
            // function's state parameter. It supplies both the label's text resource and its tint.
            IssueStatusLabels(
                labels = listOf(
                    StatusLabelState(
                        text = stringResource(this.state.textResourceId),
                        color = issueStatusTintColor(this.state),
                        size = StatusLabelSize.Md
                    )
                )
            )
        }
    }
}

/**
 * Chooses the tiles below the tabs from selectedTab. null and ATTACHMENTS show linked work orders,
 * resolution, activity, followers, optional support and version. ASSET and COMMENTS drop the first
 * two and hide the activity tile while followers are expanded, and ASSET also leaves out support.
 * The followers toggle is rememberSaveable and declared above the when, so it survives tab changes
 * and configuration changes.
 */
@Composable
private fun DetailsTabsContent(
    issueUiState: IssueDetailsState.Success,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    navigateToResolution: (ResolutionClosureUiState) -> Unit,
    selectedTab: IssuesDetailsTab? = null,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // One interaction source is remembered above the when, so every branch's followers tile
        // uses the same instance.
        val interactionSource = remember { MutableInteractionSource() }
        var shouldShowScheduleDetails by rememberSaveable { mutableStateOf(false) }
        var shouldShowFollowers by rememberSaveable { mutableStateOf(false) }
        when (selectedTab) {
            null,
            IssuesDetailsTab.ATTACHMENTS ->
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both this tile and the resolution tile show their titles only when
                    // SINGLE_IMAGE_UPLOAD_ENABLED is on, the same flag that picks the full tab
                    // list.
                    LinkedWorkOrderTile(
                        linkedWorkOrders = issueUiState.issue.linkedWorkOrders,
                        navigateToLinkedWorkOrder = { navigateToLinkedWorkOrder(it) },
                        showTitle = FlagsManager.SINGLE_IMAGE_UPLOAD_ENABLED,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                    ResolutionTile(
                        resolutionState = issueUiState.issue.resolution,
                        navigateToResolution = navigateToResolution,
                        showTitle = FlagsManager.SINGLE_IMAGE_UPLOAD_ENABLED,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                    ActivityTile(
                        issueId = issueUiState.issue.id,
                        navigateToActivities = { navigateToActivities(it) },
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                    // Tapping followers flips shouldShowFollowers. In this branch the activity
                    // tile stays visible either way, unlike the ASSET and COMMENTS branches.
                    FollowersTile(
                        followers = issueUiState.issue.watchersCount,
                        shouldShowFollowers = shouldShowFollowers,
                        onClickFollowers = { shouldShowFollowers = !shouldShowFollowers },
                        resourceName = issueUiState.issue.number.toString(),
                        creatorName = issueUiState.issue.reportedBy?.fullName,
                        navigateToWatchers = { navigateToWatchers(issueUiState.issue.id) },
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                    )
                    // The support tile appears only when its flag is on, and the ASSET branch
                    // never shows it.
                    if (FlagsManager.ZENDESK_SUPPORT_ENABLED) {
                        ContactSupportTile(
                            modifier = Modifier.padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                    }
                    VersionTile(
                        issueUiState,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                }

            IssuesDetailsTab.ASSET -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (!shouldShowFollowers) {
                        ActivityTile(
                            issueId = issueUiState.issue.id,
                            navigateToActivities = { navigateToActivities(it) },
                            modifier = Modifier.padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                    }
                    FollowersTile(
                        followers = issueUiState.issue.watchersCount,
                        shouldShowFollowers = shouldShowFollowers,
                        onClickFollowers = { shouldShowFollowers = !shouldShowFollowers },
                        resourceName = issueUiState.issue.number.toString(),
                        creatorName = issueUiState.issue.reportedBy?.fullName,
                        navigateToWatchers = { navigateToWatchers(issueUiState.issue.id) },
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                    )
                    VersionTile(
                        issueUiState,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                }
            }

            IssuesDetailsTab.COMMENTS -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (!shouldShowFollowers) {
                        ActivityTile(
                            issueId = issueUiState.issue.id,
                            navigateToActivities = { navigateToActivities(it) },
                            modifier = Modifier.padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                    }
                    FollowersTile(
                        followers = issueUiState.issue.watchersCount,
                        shouldShowFollowers = shouldShowFollowers,
                        onClickFollowers = { shouldShowFollowers = !shouldShowFollowers },
                        resourceName = issueUiState.issue.number.toString(),
                        creatorName = issueUiState.issue.reportedBy?.fullName,
                        navigateToWatchers = { navigateToWatchers(issueUiState.issue.id) },
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                    )
                    if (FlagsManager.ZENDESK_SUPPORT_ENABLED) {
                        ContactSupportTile(
                            modifier = Modifier.padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                    }
                    VersionTile(
                        issueUiState,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Computed on each read from the first two entries of IssuesDetailsTab.list, keeping their order.
 */
private val IssuesDetailsTab.Companion.listWithAttachmentsFlagDisabled: List<IssuesDetailsTab>
    get() = listOf(IssuesDetailsTab.list[0], IssuesDetailsTab.list[1])

/**
 * A composable getter because stringResource must run in composition, so tabName can only be read
 * from composable code. The when has no else, so a new IssuesDetailsTab value must get a label
 * here before this compiles.
 */
private val IssuesDetailsTab.tabName: String
    @Composable
    get() = when (this) {
        IssuesDetailsTab.ASSET -> stringResource(R.string.tabs_asset)
        IssuesDetailsTab.ATTACHMENTS -> stringResource(R.string.tabs_attachments)
        IssuesDetailsTab.COMMENTS -> stringResource(R.string.tabs_comments)
    }
