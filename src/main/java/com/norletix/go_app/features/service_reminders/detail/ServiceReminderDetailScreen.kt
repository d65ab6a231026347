/*
 * Renders a service reminder's detail page and its modal bottom sheets from one observed UiState.
 * ServiceReminderDetailScreen reads the view model's uiState and feeds it to the stateless
 * ServiceReminderDetailContent. It also picks which sheet to draw from uiState.bottomSheet and
 * shows or hides the sheet to match. Each user tap goes straight to a view model method, which is
 * expected to publish a new UiState and so drive the next recomposition. TextWithIcon is a
 * standalone helper that draws text, optionally followed by an inline icon.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.BottomSheet
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.PrimaryButtonState
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.UiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.CallToAction
import com.norletix.go_app.views.compose.SectionCard
import com.norletix.go_app.views.compose.VehicleInfo
import com.norletix.go_app.views.compose.table_cells.FLCountTableCell
import com.norletix.go_app.views.compose.table_cells.FLLabelCell
import kotlinx.coroutines.launch
import app.theme.ColorPalette
import kotlin.collections.mapOf

@ExperimentalMaterialApi
@Composable
fun ServiceReminderDetailScreen(model: ServiceReminderDetailScreenViewModel = viewModel()) {
    // Until the view model's uiState emits, the screen draws a default UiState(), so each field
    // read below must have a usable default.
    val uiState by model.uiState.observeAsState(UiState())
    // The sheet starts hidden, and only the LaunchedEffect calls below move it between shown and
    // hidden.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // hide() and show() are suspend functions, so each lambda launches one in the composition's
    // coroutine scope; the returned Job is ignored.
    val closeSheet = { coroutineScope.launch { modalSheetState.hide() } }
    val openSheet = { coroutineScope.launch { modalSheetState.show() } }

    // The scrim uses 50% alpha over the palette's dark or light scrim color, chosen by the system
    // theme at composition time.
    val scrimColor = if (isSystemInDarkTheme()) {
        ColorPalette.scrimDark.copy(alpha = 0.5f)
    } else {
        ColorPalette.scrim.copy(alpha = 0.5f)
    }
    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        scrimColor = scrimColor,
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            when (val sheet = uiState.bottomSheet) {
                is BottomSheet.ResolveBottomSheet -> {
                    ResolveServiceReminderSheet(
                        onDismiss = { closeSheet() },
                        // Resolving logs the service (a new service entry); resolving with a work
                        // order adds the reminder's task to one.
                        onResolve = model::onAddToServiceEntryTapped,
                        onResolveWithWorkOrder = model::onAddToWorkOrderTapped,
                        showPrimaryActions = sheet.showEnterService || sheet.showAddToWorkOrder,
                    )
                    // This runs when uiState.bottomSheet changes, so the sheet's visibility
                    // follows it. A new non-null sheet launches show(), and an empty sheet
                    // launches hide().
                    LaunchedEffect(sheet) { openSheet() }
                }
                is BottomSheet.WatchBottomSheet -> {
                    // isWatching is passed in so the sheet can show the current watch state; its
                    // mute option is shown only when showSnooze is set.
                    WatchServiceReminderSheet(
                        onDismiss = { closeSheet() },
                        onMute = model::onSnoozeTapped,
                        onToggleWatch = model::toggleWatching,
                        isWatching = sheet.isWatching,
                        showMuteOption = sheet.showSnooze
                    )
                    // The effect is keyed on the sheet value, so recompositions with an equal
                    // sheet do not call show() again; the sheet opens again only when the key
                    // changes.
                    LaunchedEffect(sheet) { openSheet() }

                }
                is BottomSheet.SnoozeBottomSheet -> {
                    // This sheet gets no onDismiss, so picking a duration through
                    // onSnoozeDurationTapped is the only callback it has.
                    SnoozeServiceReminderSheet(
                        options = sheet.durations,
                        onPeriodSelected = model::onSnoozeDurationTapped,
                    )
                    LaunchedEffect(sheet) { openSheet() }

                }
                is BottomSheet.WorkOrderBottomSheet -> {
                    // Each choice in workOrders is reported to onWorkOrderOptionTapped, and the
                    // next UiState decides what is shown next.
                    SelectWorkOrderSheet(
                        options = sheet.workOrders,
                        onSelect = model::onWorkOrderOptionTapped,
                    )
                    LaunchedEffect(sheet) { openSheet() }
                }
                else -> {
                    // This branch covers a null bottomSheet and any subtype not matched above, and
                    // it hides the sheet whenever that key changes.
                    LaunchedEffect(sheet) { closeSheet() }
                }
            }
        }) {
        // The page content sits behind the sheet and scrim; its callbacks only forward taps to the
        // view model.
        ServiceReminderDetailContent(
            uiState = uiState,
            onCallToActionPrimary = model::onPrimaryActionTapped,
            onCallToActionSecondary = model::onSecondaryActionTapped,
            onVehicleTapped = model::onVehicleTapped,
            onLastCompletedTapped = model::onLastCompletedTapped,
            onWatchersTapped = model::onWatchersTapped,
            onCommentsTapped = model::onCommentsTapped,
        )
    }
}

/**
 * Stateless page body: everything it draws comes from uiState, and every callback defaults to a
 * no-op so the preview can pass only uiState.
 */
@ExperimentalMaterialApi
@Composable
fun ServiceReminderDetailContent(
    uiState: UiState,
    onCallToActionPrimary: () -> Unit = {},
    onCallToActionSecondary: () -> Unit = {},
    onVehicleTapped: () -> Unit = {},
    onLastCompletedTapped: () -> Unit = {},
    onWatchersTapped: () -> Unit = {},
    onCommentsTapped: () -> Unit = {},
) {

    // The scroll state is remembered, so the scroll position survives recompositions caused by new
    // UiState values.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.gray.gray50)
            .instrumentModifierVerticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This white block holds the header: an optional loading bar, the description, the vehicle
        // and the call-to-action buttons.
        Column(
            modifier = Modifier
                .background(NorletixTheme.color.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The progress bar is drawn above the content rather than in its place, so fields from
            // the default or previous state still show while loading.
            if (uiState.isLoading) {
                FlProgressBar()
            }
            // The description and its divider appear only when serviceTaskDescription is non-null.
            uiState.serviceTaskDescription?.let {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = it,
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.gray.gray700
                )
                Divider()
            }
            VehicleInfo(vehicle = uiState.vehicle, onVehicleInfoClick = onVehicleTapped)
            Divider()
            // primaryButtonState.text is a string resource id. RESOLVE gets a green700 background,
            // and every other state uses the default button colors.
            CallToAction(
                primaryLabel = stringResource(id = uiState.primaryButtonState.text),
                colors = when (uiState.primaryButtonState) {
                    PrimaryButtonState.RESOLVE -> ButtonDefaults.buttonColors(
                        backgroundColor = NorletixTheme.color.green.green700
                    )
                    else -> ButtonDefaults.buttonColors()
                },
                onPrimaryClick = onCallToActionPrimary,
                onSecondaryClick = onCallToActionSecondary,
            )
            // The work order line shows only when latestIncompleteWorkOrder is set. If
            // workOrderDateTime is null, its date and time parts become empty strings, but the
            // number is still filled in.
            uiState.latestIncompleteWorkOrder?.let { latestIncompleteWorkOrder ->
                val workOrderAdded = stringResource(
                    R.string.service_reminder_detail_added_to_wo,
                    latestIncompleteWorkOrder.number,
                    uiState.workOrderDateTime?.formatTo(stringResource(R.string.service_reminder_detail_format_wo_date)) ?: "",
                    uiState.workOrderDateTime?.formatTo(stringResource(R.string.service_reminder_detail_format_wo_time)) ?: ""
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp,bottom = 16.dp),
                    text = workOrderAdded,
                    style = NorletixTheme.typography.caption
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionCard(
                stringResource(R.string.service_reminder_detail_section_schedule),
                padding = PaddingValues(bottom = 8.dp)
            ) {
                Column() {
                    val labelModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    // ServiceReminderStatusSection(uiState) returns a composable function, and the
                    // trailing () calls it inside the slot; the helpers in the cells below follow
                    // the same pattern.
                    FLLabelCell(modifier = labelModifier,
                        style = NorletixTheme.typography.body2,
                        labelText = stringResource(id = R.string.status_plain_text),
                        content = { ServiceReminderStatusSection(uiState)() })
                    FLLabelCell(modifier = labelModifier,
                        style = NorletixTheme.typography.body2,
                        labelText = stringResource(R.string.service_reminder_detail_label_last_completed),
                        onCellTap = if (uiState.lastCompleted.isNotEmpty()) onLastCompletedTapped else null,
                        content = { ServiceReminderDetailInfoIcon() },
                        detailContent = { LastCompletedText(uiState)() })
                    // The divider is drawn only if at least one interval row follows. For example,
                    // with only meterInterval set you get one divider and one row.
                    if (listOf(
                            uiState.timeInterval,
                            uiState.meterInterval,
                            uiState.secondaryMeterInterval
                        ).any { it != null }
                    ) {
                        Divider(modifier = Modifier.padding(vertical = 8.dp))
                    }

                    // Each interval row is drawn only when its value is non-null, and that
                    // non-null value is passed to the text helper.
                    uiState.timeInterval?.let {
                        FLLabelCell(modifier = labelModifier,
                            labelText = stringResource(R.string.service_reminder_detail_label_time_interval),
                            content = { TimeIntervalText(it, uiState)() })
                    }

                    uiState.meterInterval?.let {
                        FLLabelCell(modifier = labelModifier,
                            labelText = stringResource(R.string.service_reminder_detail_label_meter_interval),
                            content = { MeterIntervalText(it, uiState)() })
                    }
                    // Unlike the time and meter rows, this row sets body2 explicitly.
                    uiState.secondaryMeterInterval?.let {
                        FLLabelCell(modifier = labelModifier,
                            labelText = stringResource(R.string.service_reminder_detail_label_secondary_meter_interval),
                            style = NorletixTheme.typography.body2,
                            content = { SecondaryMeterIntervalText(it, uiState)() })
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            SectionCard(
                stringResource(R.string.service_reminder_detail_section_service_details),
                padding = PaddingValues(bottom = 8.dp)
            ) {
                Column() {
                    val labelModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    FLLabelCell(modifier = labelModifier,
                        style = NorletixTheme.typography.body2,
                        labelText = stringResource(R.string.service_reminder_detail_label_service_program),
                        content = { ServiceProgramText(uiState)() })
                    // The subtasks row is drawn only for a non-empty subtasks list.
                    if (uiState.subtasks.isNotEmpty()) {
                        FLLabelCell(modifier = labelModifier,
                            style = NorletixTheme.typography.body2,
                            labelText = stringResource(R.string.service_reminder_detail_label_subtasks),
                            content = { SubtasksText(uiState)() })
                    }
                    Divider(modifier = Modifier.padding(vertical = 8.dp))
                    // The count falls back to 0 while serviceReminder is null, for example in the
                    // default state before data arrives.
                    FLCountTableCell(
                        R.drawable.ic_eye,
                        iconDescription = stringResource(R.string.cd_watchers_icon),
                        label = stringResource(R.string.watchers_plain_text),
                        onClick = onWatchersTapped,
                        count = uiState.serviceReminder?.watchersCount ?: 0
                    )

                    FLCountTableCell(
                        R.drawable.ic_comment_alt,
                        iconDescription = stringResource(R.string.cd_comments_icon),
                        label = stringResource(R.string.comments_plain_text),
                        onClick = onCommentsTapped,
                        count = uiState.serviceReminder?.commentsCount ?: 0
                    )
                }
            }
        }
    }
}

/**
 * Draws text in the given color, followed by an optional inline icon; with a null icon it draws
 * the text alone.
 */
@Composable
fun TextWithIcon(
    text: String,
    color: Color,
    @DrawableRes icon: Int? = null,
    contentDescription: String = stringResource(R.string.cd_default_icon),
) {
    if (icon != null) {

        // For text "Due" this builds "Due " followed by an inline placeholder keyed "[icon]". That
        // key must match the inlineContent map below, or the placeholder stays empty.
        val annotatedString = buildAnnotatedString {
            append(text + " ")
            appendInlineContent("[icon]")
        }

        // The placeholder is 1em square and vertically centered, so the icon scales with the
        // text's font size.
        val inlineContent = mapOf(
            "[icon]" to InlineTextContent(
                Placeholder(
                    width = 1.em,
                    height = 1.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // The icon gets the same tint as the text, so the two always match.
                Icon(painter = painterResource(id = icon), contentDescription, tint = color)
            }
        )

        Text(
            text = annotatedString,
            color = color,
            inlineContent = inlineContent,
        )
    } else {
        Text(
            text = text,
            color = color
        )
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)

@Composable
private fun Preview() {
    // The preview wraps the content in GoTheme, because the content reads its colors and
    // typography from the theme.
    GoTheme() {
        ServiceReminderDetailContent(uiState = UiState())
    }
}
