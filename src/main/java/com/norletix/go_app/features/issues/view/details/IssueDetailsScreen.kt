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
import colors.Palette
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
import designtokens.darkThemeColors
import designtokens.lightThemeColors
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
    // Reading .value during composition makes this screen recompose whenever the view model
    // replaces its state.
    val state = viewModel.state.value
    // These use plain remember, not rememberSaveable, so any open dialog closes when the activity
    // is recreated.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showResolveWithNoteDialog by remember { mutableStateOf(false) }
    var showCloseWithNoteDialog by remember { mutableStateOf(false) }
    var showAssigneeListDialog by remember { mutableStateOf(false) }
    var showAssignmentDialog by remember { mutableStateOf(false) }

    if (showDeleteDialog) {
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
                viewModel.onDeleteClick()
            }
        )
    }

    if (showResolveWithNoteDialog) {
        Dialog(
            onDismissRequest = { showResolveWithNoteDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // If no Success value is available, the dialog stays open with an empty body until it
            // is dismissed.
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                NoteScreen(
                    title = stringResource(R.string.issue_note_resolve_title),
                    assetName = success.issue.assetName,
                    isResolved = true,
                    onCommentChange = {
                        showResolveWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.ResolveWithNote(it))
                    },
                    onDismissRequest = {
                        showResolveWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    if (showCloseWithNoteDialog) {
        Dialog(
            onDismissRequest = { showCloseWithNoteDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                NoteScreen(
                    title = stringResource(R.string.issue_note_close_title),
                    assetName = success.issue.assetName,
                    onCommentChange = {
                        showCloseWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.CloseWithNote(it))
                    },
                    onDismissRequest = {
                        showCloseWithNoteDialog = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    if (showAssigneeListDialog) {
        Dialog(
            onDismissRequest = { showAssigneeListDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                ContactListScreen(
                    title = stringResource(R.string.issue_assigned_contacts),
                    assetName = success.issue.assetName,
                    contacts = success.issue.assignedTo,
                    onClickBackButton = {
                        showAssigneeListDialog = false
                        viewModel.onEvent(IssueDetailEvent.None)
                    }
                )
            }
        }
    }

    if (showAssignmentDialog) {
        Dialog(
            onDismissRequest = { showAssignmentDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Cancelling here only closes the dialog and sends no event, unlike the note and
            // contact dialogs.
            IssueDetailsState.getSuccessStateValue(state)?.let { success ->
                AssignmentSelectorScreen(
                    assigneeType = stringResource(R.string.issue_select_assigned_to),
                    title = stringResource(R.string.issue_detail_title, success.issue.number),
                    selectableContacts = true,
                    selectedContacts = success.issue.assignedTo,
                    onCancelAssignmentSelection = { showAssignmentDialog = false },
                    onSaveAssignmentSelection = { assignments ->
                        showAssignmentDialog = false
                        viewModel.onEvent(IssueDetailEvent.UpdateAssignees(assignments))
                    }
                )
            }
        }
    }

    // Runs on every resume, including the first one and returns from the form, photo and document
    // screens. Data is therefore re-synced with forceSync each time, not only on entry.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { viewModel.loadData(forceSync = true) }

    // Back reports deleted as true only for a Success state with deleted set. Loading and Error
    // always report false.
    BackHandler(enabled = true) { navigateBack(state is IssueDetailsState.Success && state.deleted) }
    LaunchedEffect(Unit) {
        // Started once per composition of this screen. Navigation events are forwarded until the
        // screen leaves composition, which cancels the collection.
        viewModel.events.collect { onNavEvent(it) }
    }
    val coroutineScope = rememberCoroutineScope()
    // confirmValueChange always returns true, so the user may swipe or tap the scrim to hide the
    // sheet. The collector below then reports the hide to the view model.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true }
    )
    // show() and hide() suspend while the sheet animates, so they run in the composition scope.
    // They are cancelled if the screen leaves composition mid-animation.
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
    // This value is the effect key below, so the effect re-runs only when the requested sheet
    // changes.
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
        // snapshotFlow also emits the starting Hidden value, so dismissSheet runs once when the
        // screen is first composed. After that it runs whenever the modal sheet settles at Hidden,
        // whether by swipe, scrim tap or hideBottomSheet. This keeps the view model's sheetState
        // from claiming a sheet that is no longer on screen.
        snapshotFlow { sheetState.currentValue }.collect {
            if (it == ModalBottomSheetValue.Hidden) {
                viewModel.dismissSheet()
            }
        }
    }

    val isDarkTheme = isSystemInDarkTheme()
    // Both theme overlays are drawn at 50% alpha as the modal sheet's scrim.
    val redOverlayColor = if (isDarkTheme) Palette.darkThemeOverlay().copy(alpha = .5f) else Palette.lightThemeOverlay().copy(alpha = .5f)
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
                        color = NorletixTheme.color.contrast.hi,
                        style = NorletixTheme.typography.titleMedium,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                },
                navigationIcon = {
                    BackOrCloseButton(
                        navigateBackOrDismiss = {
                            navigateBack(state is IssueDetailsState.Success && (state as IssueDetailsState.Success).deleted)
                        },
                        buttonStyle = BackButtonStyle.CHEVRON_BACK
                    )
                },
                actions = {
                    if (state is IssueDetailsState.Success) {
                        val menuState = (state as IssueDetailsState.Success).menuState
                        MoreVertActionMenuContent(menuState, navigateToForm)
                    }
                },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.paper
    ) {

        when (state) {
            is IssueDetailsState.Success -> {
                val success = (state as IssueDetailsState.Success)
                // A deleted issue shows a spinner instead of content until the caller navigates
                // away. Back then reports deleted as true.
                if (success.deleted) {
                    CenteredContent(modifier = Modifier.fillMaxSize()) {
                        Spinner()
                    }
                } else {
                    // The modal layout is added only while a sheet is requested. That branch also
                    // wires closeAssignees. Without a sheet, closeAssignees keeps its no-op
                    // default.
                    if (success.sheetState != null) {
                        ModalBottomSheetLayout(
                            sheetState = sheetState,
                            scrimColor = redOverlayColor,
                            sheetContent = {
                                when (success.sheetState) {
                                    is IssueSheetState.ContactList -> {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(NorletixTheme.color.paper)
                                                .padding(16.dp)
                                        ) {
                                            ContactListScreen(
                                                title = stringResource(R.string.issue_assigned_contacts),
                                                assetName = success.issue.assetName,
                                                contacts = success.issue.assignedTo,
                                                onClickBackButton = { viewModel.dismissSheet() }
                                            )
                                        }
                                    }

                                    else -> Box { }
                                }
                            }
                        ) {
                            // The arguments match the else branch except closeAssignees. Keep the
                            // two calls in step when adding parameters.
                            IssueDetailsContent(
                                issueState = success,
                                selectIssueContact = viewModel::onAssigneeTypeChange,
                                onCommentChange = { viewModel.onEvent(IssueDetailEvent.ResolveWithNote(it)) },
                                onResolveWithNoteClick = { showResolveWithNoteDialog = true },
                                onCloseWithNoteClick = { showCloseWithNoteDialog = true },
                                editAssignedTo = { showAssignmentDialog = true },
                                editAssignees = { showAssigneeListDialog = true },
                                closeAssignees = { viewModel.dismissSheet() },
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
                        IssueDetailsContent(
                            issueState = success,
                            selectIssueContact = viewModel::onAssigneeTypeChange,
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

            is IssueDetailsState.Loading -> {
                CenteredContent(modifier = Modifier.fillMaxSize()) {
                    Spinner()
                }
            }

            is IssueDetailsState.Error -> {
                CenteredContent(modifier = Modifier.fillMaxSize()) {
                    Text(
                        text = "Error loading issue details",
                        color = NorletixTheme.color.contrast.hi,
                        style = NorletixTheme.typography.bodyMedium
                    )
                }
            }
            else -> {}
        }
    }
}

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
    navigateToAsset: (IssueUiState.Success) -> Unit,
    navigateToPhotos: (IssueUiState.Success) -> Unit,
    navigateToDocuments: (IssueUiState.Success) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState.Success) -> Unit,
    navigateToResolution: (ResolutionClosureUiState.Success) -> Unit,
    modifier: Modifier = Modifier
) {
    // The initial value is read only when the sheet state is first remembered. Expanded is chosen
    // when a sheetState exists. Rejecting Collapsed stops the user from dragging the sheet shut,
    // so it closes only through closeAssignees or by leaving this composition. The peek height of
    // 0 hides it completely when not expanded.
    BottomSheetScaffold(
        scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = if (issueState.sheetState !== null) BottomSheetValue.Expanded else BottomSheetValue.Collapsed,
                confirmValueChange = {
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
                            assetName = " ",
                            contacts = issueState.issue.assignedTo,
                            onClickBackButton = closeAssignees,
                        )
                    }

                else -> Box {}
            }
        }
    ) {
        val listState = rememberLazyListState()
        val headerComposablesVisible by remember {
            derivedStateOf {
                // Index and offset are both 0 when the list rests at its top, which makes this
                // true. It drives both the collapsible header block and the extra 16.dp top
                // padding, and derivedStateOf recomposes readers only when the Boolean flips, not
                // on every scroll pixel.
                listState.firstVisibleItemIndex == listState.firstVisibleItemScrollOffset
            }
        }

        var selectedTabIndex by remember { mutableIntStateOf(0) }
        // The page count is fixed at 2, so pageContent only ever receives 0 or 1 and reads
        // detailsTabs[0] or detailsTabs[1]. Both tab lists must keep at least two entries in the
        // same order for pages and tab labels to line up.
        val pagerState = rememberPagerState { 2 }
        // Tab and pager stay in sync in both directions. A tap sets selectedTabIndex, which
        // animates the pager. A swipe updates currentPage, which writes selectedTabIndex back and
        // re-runs this effect, but the pager is already on that page, so the round trip ends
        // there.
        LaunchedEffect(selectedTabIndex) {
            pagerState.animateScrollToPage(selectedTabIndex)
        }
        // snapshotFlow emits the current page at once and then on each change. This keeps
        // selectedTabIndex correct after a swipe as well as after a tap.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                selectedTabIndex = it
            }
        }

        // True only when the pager cannot move forward, which with two pages means page 1 is
        // showing. On page 0 this is false, so selectedTab below is null and DetailsTabsContent
        // shows the same full tile set as ATTACHMENTS.
        val attachmentsAreVisible = !pagerState.canScrollForward

        // The flag is re-read on each recomposition, and it picks both the tab labels and the
        // pager page mapping.
        val detailsTabs =
            if (FlagsManager.SINGLE_IMAGE_UPLOAD_ENABLED) IssuesDetailsTab.list
            else IssuesDetailsTab.listWithAttachmentsFlagDisabled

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
            // The first item holds the header and every collapsible tile, so they scroll as one
            // unit above the pager.
            item {
                IssueDetailsHeader(
                    state = issueState,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                )

                // Schedule, routing, notes, tabs and tab content all hide together once the list
                // leaves its top position.
                AnimatedVisibility(visible = headerComposablesVisible) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        with(issueState.issue) {
                            ScheduleTile(
                                actualOn = actualOn,
                                forecastedOn = forecastedOn,
                                duration = issueState.issue.schedule.duration,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                        }

                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            color = Color.Transparent
                        )

                        with(issueState.issue) {
                            IssueRoutingAssignmentsTile(
                                assetName = assetName,
                                locationName = locationName,
                                assignedTo = assignedTo,
                                eventSource = source,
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

                        NotesCard(
                            onCommentChange = onCommentChange,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            initialValue = issueState.issue.resolutionComment,
                            onClickLabel = stringResource(R.string.issue_note_resolve_or_close_label)
                        )

                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            color = Color.Transparent
                        )

                        // Tab labels come from the same detailsTabs as the pager, so label i
                        // always names page i.
                        DetailsTabs(
                            tabs = detailsTabs.map { it.tabName },
                            selectedTabIndex = selectedTabIndex,
                            onClickTabAt = { index ->
                                selectedTabIndex = index
                            }
                        )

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
                HorizontalPager(
                    state = pagerState,
                    beyondBoundsPageCount = 2,
                    pageContent = {
                        when (detailsTabs[it]) {
                            IssuesDetailsTab.ASSET -> AssetTile(
                                state = issueState.asset,
                                navigateToAsset = { navigateToAsset(issueState) },
                                editAsset = {},
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )

                            IssuesDetailsTab.ATTACHMENTS -> AttachmentsTile(
                                issueUiState = issueState,
                                navigateToPhotos = { navigateToPhotos(issueState) },
                                navigateToDocuments = { navigateToDocuments(issueState) },
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )

                            IssuesDetailsTab.COMMENTS -> {
                                CommentsTile(
                                    resourcePath = issueState.issue.resourcePath,
                                    commentsCount = issueState.issue.commentsCount,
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

@Composable
private fun IssueDetailsHeader(state: IssueDetailsState.Success, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = state.issue.title,
            color = NorletixTheme.color.contrast.hi,
            style = NorletixTheme.typography.titleMedium,
            modifier = Modifier.fillMaxWidth()
        )

        // Status labels are skipped when assetName is empty. The title is always shown.
        if (state.issue.assetName != "") with(state.issue) {
            IssueStatusLabels(
                labels = listOf(
                    StatusLabelState(
                        text = resolutionStatusShortLabel,
                        style = resolutionStatus.style(resolutionState),
                        size = StatusLabelSize.Md
                    ),
                    statusLabelState
                )
            )
        }
    }
}

@Composable
private fun DetailsTabsContent(
    issueUiState: IssueDetailsState.Success,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState.Success) -> Unit,
    navigateToResolution: (ResolutionClosureUiState.Success) -> Unit,
    selectedTab: IssuesDetailsTab? = null,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // One interaction source is shared by whichever FollowersTile the current branch shows.
        val interactionSource = rememberMutableInteractionSource()
        // rememberSaveable keeps both flags across configuration changes. They are declared
        // outside the when, so switching tabs keeps the followers expansion instead of resetting
        // it.
        var shouldShowScheduleDetails by rememberSaveable { mutableStateOf(false) }
        var shouldShowFollowers by rememberSaveable { mutableStateOf(false) }
        // A null tab, meaning page 0 is showing, renders the ATTACHMENTS set. That set is the only
        // branch with LinkedWorkOrderTile and ResolutionTile.
        when (selectedTab) {
            null,
            IssuesDetailsTab.ATTACHMENTS ->
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    LinkedWorkOrderTile(
                        serviceEntryUiState = issueUiState.serviceEntry,
                        navigateToLinkedWorkOrder = { navigateToLinkedWorkOrder(it) },
                        showTitle = FlagsManager.SINGLE_IMAGE_UPLOAD_ENABLED,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                    ResolutionTile(
                        resolutionState = issueUiState.resolution,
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
                    FollowersTile(
                        followers = issueUiState.watchers,
                        shouldShowFollowers = shouldShowFollowers,
                        onClickFollowers = { shouldShowFollowers = !shouldShowFollowers },
                        resourceName = issueUiState.issue.number.toString(),
                        creatorName = issueUiState.issue.createdByName,
                        navigateToWatchers = { itemId -> navigateToWatchers(itemId) },
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                    )
                    // The support tile appears only behind this flag, and never in the ASSET
                    // branch.
                    if (FlagsManager.ZENDESK_SUPPORT_ENABLED) {
                        ContactSupportTile(
                            eventSource = issueUiState.issue.source,
                            resourcePath = issueUiState.issue.resourcePath,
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
                    // In the ASSET and COMMENTS branches, expanding the followers list hides
                    // ActivityTile. The null/ATTACHMENTS branch always shows it.
                    if (!shouldShowFollowers) {
                        ActivityTile(
                            issueId = issueUiState.issue.id,
                            navigateToActivities = { navigateToActivities(it) },
                            modifier = Modifier.padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                    }
                    FollowersTile(
                        followers = issueUiState.watchers,
                        shouldShowFollowers = shouldShowFollowers,
                        onClickFollowers = { shouldShowFollowers = !shouldShowFollowers },
                        resourceName = issueUiState.issue.number.toString(),
                        creatorName = issueUiState.issue.createdByName,
                        navigateToWatchers = { itemId -> navigateToWatchers(itemId) },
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
                        followers = issueUiState.watchers,
                        shouldShowFollowers = shouldShowFollowers,
                        onClickFollowers = { shouldShowFollowers = !shouldShowFollowers },
                        resourceName = issueUiState.issue.number.toString(),
                        creatorName = issueUiState.issue.createdByName,
                        navigateToWatchers = { itemId -> navigateToWatchers(itemId) },
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                    )
                    if (FlagsManager.ZENDESK_SUPPORT_ENABLED) {
                        ContactSupportTile(
                            eventSource = issueUiState.issue.source,
                            resourcePath = issueUiState.issue.resourcePath,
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
 * Takes entries 0 and 1 of list in their original order, so page indexes mean the same tab whether
 * or not the flag is on.
 */
private val IssuesDetailsTab.Companion.listWithAttachmentsFlagDisabled: List<IssuesDetailsTab>
    get() = listOf(IssuesDetailsTab.list[0], IssuesDetailsTab.list[1])

private val IssuesDetailsTab.tabName: String
    @Composable
    get() = when (this) {
        IssuesDetailsTab.ASSET -> stringResource(R.string.tabs_asset)
        IssuesDetailsTab.ATTACHMENTS -> stringResource(R.string.tabs_attachments)
        IssuesDetailsTab.COMMENTS -> stringResource(R.string.tabs_comments)
    }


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

        // The toast is shown before the event is sent, so it appears at once, whatever the event
        // handling later does. The message names the action being requested, not the current watch
        // state.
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

        // A disabled button still reports a click, as IssueDetailEvent.None, so the caller
        // receives exactly one event for every click.
        ActionButtonState.Disabled -> {
            onEvent(IssueDetailEvent.None)
        }
    }
}

private fun additionalActionMenuClicked(
    onEvent: (IssueDetailEvent) -> Unit
) {
    onEvent(IssueDetailEvent.AdditionalActionMenuClicked)
}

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
        // Each item gets 8dp above and below, so neighbouring items sit 16dp apart with 8dp at
        // each end of the list. An empty list draws an empty column.
        actions.forEach { action ->
            Spacer(modifier = Modifier.size(8.dp))
            // onSelect passes back the ResolveAction itself, not the option's name value.
            SelectorSheetItem(
                option = SelectorSheetOption(
                    value = action.name,
                    label = UiText.StringResource(action.textResourceId),
                    iconResourceId = action.iconResourceId
                ),
                isLaunchedFromCompactView = true,
                onSelect = { onResolve(action) })
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}


/**
 * Lists the given additional actions as sheet rows and reports the tapped action. An empty list
 * gives an empty sheet.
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
        // Each option sits between two 16dp spacers, so adjacent items end up 32dp apart.
        options.forEach { menuItem ->
            Spacer(modifier = Modifier.size(16.dp))
            // Every item is marked as selected, and the option id comes from the action's name.
            SelectorSheetItem(
                item = SelectorSheetOption(
                    id = menuItem.name,
                    title = UiText.StringResource(menuItem.textResourceId),
                    iconResId = menuItem.iconResourceId,
                ),
                isSelected = true,
                onItemSelected = { onActionClick(menuItem) }
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Picks the layout for each issue details state and passes navigation and events through to the
 * success content.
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
                // Every Error state shows the no-connection screen, and retry sends a Reload
                // event.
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
                // The failure banner sits above the issue content and is only shown for Success; a
                // Reloading state shows no banner.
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

                // The issue content stays on screen while reloading; isReloading is true only for
                // the Reloading state.
                IssueDetailsSuccessContent(
                    state = issue,
                    actionButtonState = actionButtonState,
                    isReloading = state is IssueDetailsState.Reloading,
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

            IssueDetailsState.Deleted -> {
                // Shows a long toast, then calls navigateBack with true.
                Toast.makeText(LocalContext.current, R.string.issue_resolve_deleted, Toast.LENGTH_LONG)
                    .show()
                navigateBack(true)
            }
        }
    }
}


private fun dismissDeleteDialog(needsToShowDeleteDialog: MutableState<Boolean>) {
    needsToShowDeleteDialog.value = false
}

private fun confirmDelete(model: IssueDetailsViewModel, needsToShowDeleteDialog: MutableState<Boolean>) {
    // The dialog is closed before the delete event is sent, so it is gone whatever the event leads
    // to.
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
    scope.launch {
        // Visibility is reported before show() suspends, so listeners already treat the sheet as
        // visible while it animates open.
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
    scope.launch {
        // hide() suspends until the sheet has finished closing, so the visibility flag turns false
        // only afterwards; if the scope is cancelled during hide(), the callback never runs and
        // the flag stays true.
        modalBottomSheetState.hide()
        onSheetVisibilityChanged(false)
    }
}

// Lets UI tests find composables by their test tags as resource ids.
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.exposeTestTagsAsResourceIds() {
    testTagsAsResourceId = true
}
