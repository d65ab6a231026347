/*
 * Builds the inspections list screen. A stateful entry point reads state and one-off events from
 * the view model and passes them to a stateless content composable, which wraps a Scaffold inside
 * a persistent search container. User actions go back up as InspectionsListScreenEvent values
 * through one onEvent callback: query edits, filter chip taps and row taps each become an event.
 * Rows work out their date and progress text from the form's state. The previews feed empty
 * PagingData with hand-built load states into the same content composable.
 */
package com.norletix.go_app.features.inspections.list

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToInspectionItemDate
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.FilterChipBar
import kotlinx.coroutines.flow.flowOf

/**
 * Static placeholder made of a check icon, a title and a body string; it takes no parameters, so
 * it renders the same every time.
 */
@Composable
fun EmptyResult() {
    // Padding modifiers stack, so the content gets 64dp on top and 32dp on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 64.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_circle),
            contentDescription = stringResource(R.string.cd_check_icon)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.inspections_not_started_msg_title),
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.callout1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.inspections_not_started_msg_body),
            color = NorletixTheme.color.gray.gray600,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.body2
        )
    }
}

/**
 * Like EmptyResult, but the title is the no_result_for_plain_text format string with searchText
 * inserted as its only argument.
 */
@Composable
fun EmptySearchResult(
    searchText: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 64.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = stringResource(R.string.cd_check_icon)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.no_result_for_plain_text, searchText),
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.callout1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.no_inspection_search_results_msg_body),
            color = NorletixTheme.color.gray.gray600,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.body2
        )
    }
}

/**
 * Preview with a non-empty query and no in-progress or completed forms, so the content receives a
 * search term together with an empty result set.
 */
@Composable
@Preview
private fun EmptySearchStatePreview() {
    // LoadStates takes refresh, prepend and append in that order; all three are NotLoading with
    // the end reached, which means paging reports a finished load with zero items.
    val fakeLoadStatesWithNoResults = LoadStates(
        LoadState.NotLoading(endOfPaginationReached = true),
        LoadState.NotLoading(endOfPaginationReached = true),
        LoadState.NotLoading(endOfPaginationReached = true)
    )
    // The same LoadStates value is passed as both the source and the mediator states of the empty
    // PagingData.
    val fakeEmptyFlow = flowOf(
        PagingData.empty<SubmittedInspectionForm>(
            fakeLoadStatesWithNoResults,
            fakeLoadStatesWithNoResults
        )
    )
    InspectionsListScreenContent(
        state = InspectionsListScreenState(
            query = "Alignment",
            inProgressForms = emptyList<SubmittedInspectionForm>(),
            completedForms = fakeEmptyFlow
        ),
        onEvent = {}
    )
}

/**
 * Same empty paging data as the search preview, but the query is left at its default value.
 */
@Composable
@Preview
private fun EmptyStatePreview() {
    val fakeLoadStatesWithNoResults = LoadStates(
        LoadState.NotLoading(endOfPaginationReached = true),
        LoadState.NotLoading(endOfPaginationReached = true),
        LoadState.NotLoading(endOfPaginationReached = true)
    )
    val fakeEmptyFlow = flowOf(
        PagingData.empty<SubmittedInspectionForm>(
            fakeLoadStatesWithNoResults,
            fakeLoadStatesWithNoResults
        )
    )
    InspectionsListScreenContent(
        state = InspectionsListScreenState(
            inProgressForms = emptyList<SubmittedInspectionForm>(),
            completedForms = fakeEmptyFlow
        ),
        onEvent = {}
    )
}

/**
 * Error message only, with no body text and 16dp of top padding instead of the 64dp used by the
 * empty-state views.
 */
@Composable
fun ErrorResult() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_error_circle),
            contentDescription = stringResource(R.string.cd_error_icon)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.failed_to_load_completed_inspection_forms),
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.callout1
        )
    }
}

@Composable
@Preview
private fun ErrorStatePreview() {
    // Only the refresh slot (the first argument) is an Error; prepend and append are finished
    // NotLoading.
    val fakeLoadStatesWithNoResults =
        LoadStates(
            LoadState.Error(Throwable()),
            LoadState.NotLoading(endOfPaginationReached = true),
            LoadState.NotLoading(endOfPaginationReached = true)
        )
    val fakeEmptyFlow =
        flowOf(PagingData.empty<SubmittedInspectionForm>(fakeLoadStatesWithNoResults, fakeLoadStatesWithNoResults))
    InspectionsListScreenContent(
        state = InspectionsListScreenState(
            inProgressForms = emptyList<SubmittedInspectionForm>(),
            completedForms = fakeEmptyFlow
        ),
        onEvent = {}
    )
}

/**
 * The map keys and the chip tags use the same strings, and FilterChipBar reports the selected tag
 * back. The callback turns "All" or "MyInspections" into the matching enum value and ignores any
 * other tag. A chip is marked active only when its enum value equals the current filter.
 */
@Composable
fun InspectionFilterBar(
    modifier: Modifier = Modifier,
    filter: InspectionsListScreenState.InspectionFilter,
    onFilterChange: (InspectionsListScreenState.InspectionFilter) -> Unit
) {
    FilterChipBar(
        modifier = modifier,
        options = mapOf(
            "MyInspections" to FilterBarChipOptions(
                tag = "MyInspections",
                text = UiText.StringResource(R.string.my_inspections),
                active = filter == InspectionsListScreenState.InspectionFilter.MyInspections
            ),
            "All" to FilterBarChipOptions(
                tag = "All",
                text = UiText.StringResource(R.string.all_inspections),
                active = filter == InspectionsListScreenState.InspectionFilter.All
            )
        ),
        onFilterItemSelected = {
            if (it == "All") {
                onFilterChange(InspectionsListScreenState.InspectionFilter.All)
            } else if (it == "MyInspections") {
                onFilterChange(InspectionsListScreenState.InspectionFilter.MyInspections)
            }
        }
    )
}

/**
 * One tappable row showing a vehicle image, the vehicle name, a date, the form title and, for
 * started forms, a progress line. isInProgress defaults to false, so a row counts as completed
 * unless the caller says otherwise.
 */
@Composable
fun InspectionItemRow(
    form: SubmittedInspectionForm,
    isInProgress: Boolean = false,
    onEvent: (InspectionsListScreenEvent) -> Unit
) {
    Row(
        modifier =
        Modifier
            .clickable {
                // The event type depends on the flag the caller passes, not on
                // form.currentState(), so a STARTED form in a row created without isInProgress =
                // true sends SelectedCompletedInspection.
                if (isInProgress) {
                    onEvent(InspectionsListScreenEvent.SelectedInProgressInspection(form))
                } else {
                    onEvent(InspectionsListScreenEvent.SelectedCompletedInspection(form))
                }
            }
            .background(NorletixTheme.color.paper)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image URL is null when the form has no vehicle. The same vehicle placeholder painter
        // is passed as both the placeholder and the error image.
        FLGlideImage(
            url = form.vehicle?.defaultImageUrl,
            placeholder = painterResource(id = R.drawable.ic_vehicle_placeholder),
            error = painterResource(id = R.drawable.ic_vehicle_placeholder),
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(6.dp)),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The timestamp depends on state: a STARTED form uses startedAt and a FINISHED
                // form uses submittedAt. Any other state, a missing timestamp or a null parse
                // result gives null, and then no date text is drawn.
                val dateFromStampString =
                    when (form.currentState()) {
                        SubmittedInspectionForm.State.STARTED ->
                            form.startedAt?.parseTimeStamp()?.formatToInspectionItemDate()
                        SubmittedInspectionForm.State.FINISHED ->
                            form.submittedAt?.parseTimeStamp()?.formatToInspectionItemDate()
                        else -> null
                    }
                // The vehicleName on the form wins. Only when it is null does the row fall back to
                // vehicle.name, and if both are null no name text is emitted, which leaves the
                // date alone in the row.
                val vehicleName = form.vehicleName
                if (vehicleName != null) {
                    Text(
                        text = vehicleName,
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1
                    )
                } else {
                    form.vehicle?.let { vehicle ->
                        vehicle.name?.let { name ->
                            Text(
                                text = name,
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body1
                            )
                        }
                    }
                }

                dateFromStampString?.let {
                    // weight(1f) lets the date fill the width left after the name, and
                    // TextAlign.End pushes it to the right edge.
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        color = NorletixTheme.color.gray.gray600,
                        textAlign = TextAlign.End,
                        style = NorletixTheme.typography.body1
                    )
                }
            }
            // When inspectionForm or its title is null, an empty Text is still emitted, so the
            // column keeps its layout.
            Text(
                text = form.inspectionForm?.title ?: "",
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1
            )
            // Progress appears only for STARTED forms. completedItems() and totalItems() are the
            // two format arguments, so 3 and 10 fill the inspection_progress string with 3 and 10
            // in that order.
            if (form.currentState() == SubmittedInspectionForm.State.STARTED) {
                Text(
                    text =
                        stringResource(
                            R.string.inspection_progress,
                            form.completedItems(),
                            form.totalItems()
                        ),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body1
                )
            }
        }
    }
}

/**
 * Stateful entry point; hiltViewModel() supplies the view model by default, and passing one in
 * replaces it.
 */
@Composable
fun InspectionsListScreen(viewModel: InspectionsListScreenViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // State is collected with lifecycle awareness, so collection pauses when the lifecycle drops
    // below started, and each new state value causes recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The Unit key starts this collector once when the screen enters composition and does not
    // restart it on recomposition; it is cancelled when the screen leaves composition. The context
    // is captured when the collector is built.
    LaunchedEffect(Unit) {
        viewModel.events.collect(
            InspectionsListScreenEventCollector(context = context)
        )
    }
    // The bound onEvent reference is the only path from the UI back into the view model.
    InspectionsListScreenContent(state, viewModel::onEvent)
}

/**
 * Stateless content that depends only on state and onEvent, which is why the previews can call it
 * with fake data.
 */
@Composable
private fun InspectionsListScreenContent(
    state: InspectionsListScreenState,
    onEvent: (InspectionsListScreenEvent) -> Unit
) {
    // Shared by the search bar and the top bar
    val focusRequester = remember { FocusRequester() }
    // The query shown comes from state.query, and each edit is sent as an UpdateQuery event, so
    // typed text appears only after the view model puts it back into state.
    // InspectionsListScreenTopBar and InspectionsListScaffoldContent are called to get composable
    // lambdas that are invoked right away, and the content lambda receives the Scaffold's padding
    // values.
    FLSearchBarPermContainer(
        query = state.query,
        placeholder = stringResource(id = R.string.search_text),
        containerColor = NorletixTheme.color.paper,
        onQueryChange = { query -> onEvent(InspectionsListScreenEvent.UpdateQuery(query)) },
        requester = focusRequester,
        textStyle = NorletixTheme.typography.headline1
    ) { SearchBar ->
        Scaffold(
            topBar = { InspectionsListScreenTopBar(state, onEvent, SearchBar, focusRequester = focusRequester)() },
            backgroundColor = NorletixTheme.color.white,
            content = {
                InspectionsListScaffoldContent(
                    onEvent = onEvent,
                    state = state
                )(it)
            }
        )
    }
}
