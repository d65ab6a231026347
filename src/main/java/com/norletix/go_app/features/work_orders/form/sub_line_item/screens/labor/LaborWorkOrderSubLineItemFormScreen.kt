/*
 * Renders the edit form for a labor sub-line item of a work order, with
 * LaborWorkOrderSubLineItemFormViewModel behind it. The entry composable collects the view model's
 * state and one-off events. It passes that state to a stateless content tree and draws whichever
 * dialog the state names. Data flows one way: the content only reads
 * LaborWorkOrderSubLineItemFormScreenState and reports clicks, toggles and time picks as
 * LaborWorkOrderSubLineItemFormScreenEvent values through onEvent. Nothing on screen changes until
 * the view model emits a new state. Private previews render the time entry card alone with fixed
 * states.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.DeleteDisabledDialog
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.HoursDisabledDialog
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.SubLineItemHeader
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLMessageDialog
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Entry point for the screen; the view model comes from Hilt by default, so a caller or test can
 * pass its own instance instead.
 */
@Composable
internal fun LaborWorkOrderSubLineItemFormScreen(
    model: LaborWorkOrderSubLineItemFormViewModel = hiltViewModel()
) {
    // The context is captured here so the event collector below can be built with it.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so a
    // backgrounded screen does not recompose on state updates.
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves, so events are collected for exactly that span without restarting on
    // recomposition.
    LaunchedEffect(Unit) {
        model.events.collect(ShowToastCollector(context))
    }

    // Only the state and a reference to onEvent go down, which keeps the content tree stateless
    // and previewable.
    LaborWorkOrderSubLineItemFormScreenContent(
        state,
        model::onEvent
    )

    // A null dialogState shows no dialog; the when covers the four dialog kinds, and each of them
    // closes by sending DismissDialog, so the view model decides when the dialog goes away.
    state.dialogState?.let { dialogState ->
        when (dialogState) {
            is WorkOrderSubLineItemFormScreenDialog.CancelDialog -> {
                // The discard prompt is the second step of leaving: the top bar sends
                // BackClicked() with no arguments, and only this dialog's positive button sends
                // BackClicked(confirmed = true).
                FLMessageDialog(
                    message = stringResource(R.string.discard_changes_form_plain_text),
                    positiveLabel = stringResource(id = R.string.discard_form_plain_text),
                    positiveAction = { model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.BackClicked(confirmed = true)) },
                    negativeAction = { model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.DismissDialog) },
                    negativeLabel = stringResource(id = R.string.keep_editing_form_plain_text),
                )
            }
            is WorkOrderSubLineItemFormScreenDialog.ConfirmDelete -> {
                // Deletion also takes two steps: the delete button sends an event, and only this
                // dialog's positive action sends Delete(confirmed = true).
                FLMessageDialog(
                    message = stringResource(R.string.fragment_details_form_confirm_delete_prompt),
                    positiveLabel = stringResource(id = R.string.delete_plain_text),
                    positiveAction = { model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.Delete(confirmed = true)) },
                    negativeAction = { model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.DismissDialog) },
                    titleText = stringResource(R.string.confirm_delete_plain_text),
                    titleColor = NorletixTheme.color.red.core,
                    negativeLabel = stringResource(id = R.string.cancel_plain_text),
                )
            }
            is WorkOrderSubLineItemFormScreenDialog.HoursDisabled -> {
                // These notices only inform, so the one callback they take just sends
                // DismissDialog.
                HoursDisabledDialog(onDismiss = {
                    model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.DismissDialog)
                })
            }
            is WorkOrderSubLineItemFormScreenDialog.DeleteDisabled -> {
                DeleteDisabledDialog(onDismiss = {
                    model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.DismissDialog)
                })
            }
        }
    }
}

private fun handleEvent(event: LaborWorkOrderSubLineItemFormScreenEvent, context: Context) {
}

/**
 * Stateless layout of the form; every interaction goes out through onEvent, which lets previews
 * pass a no-op lambda.
 */
@Composable
private fun LaborWorkOrderSubLineItemFormScreenContent(
    state: LaborWorkOrderSubLineItemFormScreenState,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit
) {
    // The scaffold's content padding is applied after verticalScroll in the Box modifier, so the
    // padding becomes part of the scrolled content while the background fills the whole viewport.
    Scaffold(
        topBar = {
            FLAppBar(
                stringResource(
                    R.string.fragment_work_order_sub_line_item_details_form_line_item_detail
                ),
                backIcon = Icons.Default.ArrowBack,
                onBackClick = {
                    onEvent(LaborWorkOrderSubLineItemFormScreenEvent.BackClicked())
                },
                iconColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.gray.gray900,
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp,
                actions = {
                    Row {
                        // with makes the SaveButtonContent instance the receiver so its Content
                        // can be called inside the app bar's Row.
                        with(SaveButtonContent(state, onEvent)) { Content() }
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.clipboard)
                .verticalScroll(rememberScrollState())
                .padding(paddingValues = paddingValues),
            contentAlignment = Alignment.TopStart

        ) {
            // Cards are stacked top to bottom with 8.dp spacers between them; each card is padded
            // 16.dp horizontally so they line up with the header.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The progress bar is drawn above the form rather than instead of it, so the
                // fields stay visible while loading.
                if (state.isLoading) {
                    FlProgressBar(
                        color = NorletixTheme.color.green.core
                    )
                }

                // The header reads the editable copy of the sub-line item, so unsaved changes such
                // as a new contact show at once.
                val title = state.editableSubLineItem.itemName
                // A null contact makes both the subtitle and the image URL null; they are passed
                // through unchanged.
                val contactText = state.editableSubLineItem.contact?.group()?.displayText()
                val imageUrl = state.editableSubLineItem.contact?.defaultImageUrl
                // The change button appears only when state.canChangeContact is true; tapping it
                // sends SelectContact.
                SubLineItemHeader(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    title = title,
                    subTitle = contactText,
                    imageUrl = imageUrl,
                    showChangeButton = state.canChangeContact,
                    actionClicked = {
                        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.SelectContact)
                    },
                    placeholder = R.drawable.ic_user_placeholder,
                    imageSize = 48.dp
                )

                Spacer(Modifier.height(8.dp))

                Card(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp
                ) {
                    // LinkedServiceRow is built from the current state on each recomposition, and
                    // its Content draws the row.
                    LinkedServiceRow(
                        state = state,
                        onEvent = onEvent
                    ).Content()
                }

                Spacer(Modifier.height(8.dp))

                Card(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp
                ) {
                    // This card hosts the labor fields.
                    LaborWorkOrderSubLineItemFormScreenContentLambda(
                        state = state,
                        onEvent = onEvent
                    )
                }

                // The spacer sits inside the condition so that hiding the time entry card leaves a
                // single 8.dp gap rather than two.
                if (state.canSetLaborTimeEntry) {
                    Spacer(Modifier.height(8.dp))

                    TimeEntryContent(
                        state = state,
                        onEvent = onEvent
                    )
                }

                Spacer(Modifier.height(8.dp))

                Card(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp
                ) {
                    // The notes field gets its own card and reads and reports through the same
                    // state and onEvent.
                    LaborWorkOrderSubLineItemNotesField(
                        state = state,
                        onEvent = onEvent
                    )
                }

                Spacer(Modifier.height(8.dp))

                Card(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp
                ) {
                    // The delete button takes only onEvent; whether deletion goes ahead, asks for
                    // confirmation or shows DeleteDisabled is left to the view model.
                    LaborWorkOrderSubLineItemDeleteButton(
                        onEvent = onEvent
                    )
                }

                // This trailing spacer keeps the last card off the bottom edge when the content is
                // scrolled to the end.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun ContactContent(
    state: LaborWorkOrderSubLineItemFormScreenState,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit
) {

}

/**
 * The three previews differ only in the time entry flag and in whether time entries are present,
 * so each visible state of the card can be checked.
 */
@Preview
@Composable
private fun PreviewTimeEntryContent1() {
    // With both time entries null, the start and end fields, if shown, fall back to empty text.
    val state = LaborWorkOrderSubLineItemFormScreenState(
        account = Account(),
        workOrder = WorkOrder(),
        editableSubLineItem = WorkOrderSubLineItem(),
        originalWorkOrderLaborTimeEntry = null,
        editableWorkOrderLaborTimeEntry = null,
        isLoading = true,
        canEditLinkedService = true,
        currencySymbol = "$",
        canChangeContact = true,
        canManageLabor = true,
        canViewCosts = true,
        user = User(),
        isClockingOut = false,
        saveButtonEnabled = true,
        showSetLaborTimeEntry = false
    )

    // Wrapped in GoTheme so the preview renders under the app theme; onEvent is a no-op, so
    // toggles and clicks do nothing here.
    GoTheme {
        TimeEntryContent(
            state = state,
            onEvent = { }
        )
    }
}

@Preview
@Composable
private fun PreviewTimeEntryContent2() {
    // Same state as the first preview except that showSetLaborTimeEntry is true.
    val state = LaborWorkOrderSubLineItemFormScreenState(
        account = Account(),
        workOrder = WorkOrder(),
        editableSubLineItem = WorkOrderSubLineItem(),
        originalWorkOrderLaborTimeEntry = null,
        editableWorkOrderLaborTimeEntry = null,
        isLoading = true,
        canEditLinkedService = true,
        currencySymbol = "$",
        canChangeContact = true,
        canManageLabor = true,
        canViewCosts = true,
        user = User(),
        isClockingOut = false,
        saveButtonEnabled = true,
        showSetLaborTimeEntry = true
    )

    GoTheme {
        TimeEntryContent(
            state = state,
            onEvent = { }
        )
    }
}

@Preview
@Composable
private fun PreviewTimeEntryContent3() {
    // Both entries are default-constructed here, so the fields show whatever startedAt and endedAt
    // those defaults carry.
    val state = LaborWorkOrderSubLineItemFormScreenState(
        account = Account(),
        workOrder = WorkOrder(),
        editableSubLineItem = WorkOrderSubLineItem(),
        originalWorkOrderLaborTimeEntry = WorkOrderLaborTimeEntry(),
        editableWorkOrderLaborTimeEntry = WorkOrderLaborTimeEntry(),
        isLoading = true,
        canEditLinkedService = true,
        currencySymbol = "$",
        canChangeContact = true,
        canManageLabor = true,
        canViewCosts = true,
        user = User(),
        isClockingOut = false,
        saveButtonEnabled = true,
        showSetLaborTimeEntry = false
    )

    GoTheme {
        TimeEntryContent(
            state = state,
            onEvent = { }
        )
    }
}

/**
 * Card with a switch that turns the labor time entry on or off, plus start and end time fields
 * that show while the time entry is on.
 */
@Composable
private fun TimeEntryContent(
    state: LaborWorkOrderSubLineItemFormScreenState,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // The context and coroutine scope are captured for the time pickers started from the field
    // clicks.
    val context = LocalContext.current
    // rememberCoroutineScope ties launched picks to this composable, so a pick still running when
    // the card leaves composition is cancelled.
    val coroutineScope = rememberCoroutineScope()

    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = NorletixTheme.color.paper,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: the text column takes all width left after the switch, thanks to
            // weight(1f), and its end padding keeps long text from touching the switch.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.set_labor_time_entry),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )

                    Text(
                        text = stringResource(R.string.set_labor_time_entry_desc),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                }
                // The switch is controlled: checked comes from state.showTimeEntry, so a tap only
                // sends UpdateSetLaborTimeEntry and the switch moves once the view model emits the
                // new state.
                Switch(
                    checked = state.showTimeEntry,
                    onCheckedChange = {
                        onEvent(
                            LaborWorkOrderSubLineItemFormScreenEvent.UpdateSetLaborTimeEntry(
                                value = it
                            )
                        )
                    },
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = NorletixTheme.color.green.core
                    ),
                    enabled = state.canChangeTimeLog
                )
            }

            // The divider and both fields exist only while the time entry is on; turning it off
            // removes them from composition.
            if (state.showTimeEntry) {
                FLDivider()
                // A null entry or a null startedAt both yield null, which shows as an empty
                // string.
                val startTime = state.editableWorkOrderLaborTimeEntry?.startedAt?.parseTimeStamp()
                // Tapping the icon sends UpdateLaborStartTime(null); tapping the value launches
                // selectStartTime with the current start time as its starting point.
                TimeEntryField(
                    label = stringResource(R.string.start_time),
                    text = startTime?.formatToMonthDayYearTime() ?: "",
                    onIconClick = {
                        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborStartTime(null))
                    },
                    onTextClick = {
                        coroutineScope.launch {
                            selectStartTime(
                                context = context,
                                currentValue = startTime,
                                onEvent = onEvent
                            )
                        }
                    }
                )

                // End time follows the same null-to-empty rule as the start time, reading endedAt.
                val endTime = state.editableWorkOrderLaborTimeEntry?.endedAt?.parseTimeStamp()
                // Mirrors the start field: the icon sends UpdateLaborEndTime(null), and the value
                // tap launches selectEndTime with the current end time.
                TimeEntryField(
                    label = stringResource(R.string.end_time),
                    text = endTime?.formatToMonthDayYearTime() ?: "",
                    onIconClick = {
                        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborEndTime(null))
                    },
                    onTextClick = {
                        coroutineScope.launch {
                            selectEndTime(
                                context = context,
                                currentValue = endTime,
                                onEvent = onEvent
                            )
                        }
                    }
                )
            }
        }
    }
}

private suspend fun selectStartTime(
    context: Context,
    currentValue: Date?,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {

}

private suspend fun selectEndTime(
    context: Context,
    currentValue: Date?,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {

}

/**
 * One labelled time row; enabled governs both the value tap and the icon, and the calls in this
 * file leave it at its default of true.
 */
@Composable
private fun TimeEntryField(
    label: String,
    color: Color = NorletixTheme.color.gray.gray900,
    style: TextStyle = NorletixTheme.typography.body1,
    text: String,
    enabled: Boolean = true,
    onIconClick: () -> Unit,
    onTextClick: () -> Unit,
) {
    // The label keeps its natural width and the inner row takes the rest, so long values shrink
    // instead of pushing the label out.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = color,
            style = style
        )

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes before padding in the modifier chain, so the 12.dp vertical padding
            // is part of the touch target; TextAlign.End keeps the value flush against the icon.
            Text(
                text = text,
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = onTextClick)
                    .weight(1f)
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.End
            )

            IconButton(
                onClick = onIconClick,
                enabled = enabled
            ) {
                Text(text = "")
            }
        }
    }
}
