/*
 * Draws the tire install and tire edit form as a Compose screen whose look comes only from a
 * TireFormScreenContract.State and whose actions go out through one event callback. TireFormScreen
 * gets the view model, collects its state in a lifecycle-aware way and forwards one-off effects.
 * It then hands the state and model::onEvent to TireFormScreenContent, which lays out the app bar,
 * a progress bar, PositionField, TireFields and whichever dialog is active. Clicks, dialog
 * confirms and dismissals become Event values sent back to the view model, and the next state
 * redraws the screen. isLoading disables the Change button and the tappable field rows, and
 * isInstallingTires switches between the install and edit layouts.
 */
package com.norletix.go_app.features.tires.presentation.form

import app.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.State.Dialog
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.parts.toTireSize
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.form.FormFieldDialog
import kotlinx.coroutines.launch

/**
 * Shows the tire-position section: a header row with a Change button, then a card of position
 * chips in a wrapping row. A show-all toggle is added under the chips only when
 * state.hasMoreThan4Options is true. The composable only reads state; expanding the list or
 * changing positions happens through events handled elsewhere.
 */
@Composable
private fun PositionField(
    state: TireFormScreenContract.State,
    onEvent: (TireFormScreenContract.Event) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.tire_positions),
                color = NorletixTheme.color.green.core,
                style = NorletixTheme.typography.callout2
            )
            // Disabled while loading so ChangeTirePositions cannot be sent in the middle of a
            // pending operation. The label turns gray600 in the same case, so the look matches the
            // disabled state.
            TextButton(
                onClick = { onEvent(TireFormScreenContract.Event.ChangeTirePositions) },
                enabled = !state.isLoading
            ) {
                Text(
                    text = stringResource(id = R.string.change),
                    color = if (state.isLoading) NorletixTheme.color.gray.gray600 else NorletixTheme.color.green.core,
                    style = NorletixTheme.typography.callout2
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = NorletixTheme.color.white
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // FlowRow wraps the chips onto new lines when they don't fit, with 4dp between
                // chips and 6dp between lines.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // PositionFieldChips returns content that takes the FlowRow scope as its
                    // receiver, so it is invoked here with this to emit the chips inside the row.
                    PositionFieldChips(state, onEvent)(this)
                }
                // The divider and toggle are omitted entirely when there are four or fewer
                // options. Nothing is left to expand in that case.
                if (state.hasMoreThan4Options) {
                    FLDivider()
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp), contentAlignment = Alignment.Center
                    ) {
                        TextButton(
                            onClick = { onEvent(TireFormScreenContract.Event.ToggleShowAllTirePositions) }
                        ) {
                            // The label content is built from state and invoked with the
                            // TextButton's RowScope, so its text can follow the current show-all
                            // setting.
                            PositionFieldShowAllLabel(state)(this)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the model card, the installation rows (install mode only) and the readings rows. Each
 * row's text is a null-safe chain on state.editableTire that falls back to the not_set string.
 * Taps either send an event or, for the install date, launch the date picker.
 */
@Composable
private fun TireFields(
    state: TireFormScreenContract.State,
    onEvent: (TireFormScreenContract.Event) -> Unit
) {
    // The scope and context are captured during composition because the install-date click runs
    // showInstallDatePicker inside a coroutine, and that call needs the Android context.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    Text(
        text = stringResource(id = R.string.tire_model),
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        color = NorletixTheme.color.green.core,
        style = NorletixTheme.typography.callout2
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The whole card is the tap target for SelectTireModel, and clicks are ignored while isLoading
    // is true. With no model selected, the card shows the placeholder image plus the tap_to_select
    // and not_set texts.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
                enabled = !state.isLoading,
                onClick = { onEvent(TireFormScreenContract.Event.SelectTireModel) }
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = NorletixTheme.color.paper
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null image URL, or a failed load, falls back to the tire placeholder drawable. The
            // image is held at 64dp.
            FLGlideImage(
                state.tireModel?.defaultImageUrl,
                placeholder = painterResource(id = R.drawable.ic_tire_placeholder),
                error = painterResource(id = R.drawable.ic_tire_placeholder),
                modifier = Modifier.size(64.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = state.tireModel?.displayText() ?: stringResource(id = R.string.tap_to_select),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // The size line shows not_set when either the model or its derived size is null.
                val tireSize = state.tireModel?.toTireSize()
                if (tireSize != null) {
                    Text(
                        text = tireSize,
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.not_set),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(24.dp))
    // Install-date and installed-meter rows appear only in install mode. In edit mode the readings
    // section follows the model card directly.
    if (state.isInstallingTires) {
        Text(
            text = stringResource(id = R.string.installation),
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            color = NorletixTheme.color.green.core,
            style = NorletixTheme.typography.callout2
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The date is shown only if installedAt is present and parseTimeStamp succeeds; a null
        // anywhere in the chain shows not_set.
        ListItem(
            overlineContent = { Text(text = stringResource(id = R.string.installation_date_in_sentence)) },
            headlineContent = {
                Text(
                    text = state.editableTire?.installedAt?.parseTimeStamp()?.formatToMonthDayYear()
                        ?: stringResource(id = R.string.not_set),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2
                )
            },
            colors = ListItemDefaults.colors(containerColor = NorletixTheme.color.gray.gray50),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(
                    enabled = !state.isLoading,
                    onClick = {
                        coroutineScope.launch {
                            // Called without sending an event. It gets onEvent so that the picker
                            // result can be reported back the same way as the other fields.
                            showInstallDatePicker(context, state, onEvent)
                        }
                    }
                )
        )
        // The meter is formatted and then suffixed with state.meterSuffix. When that suffix is
        // null the bare number is shown, because withSuffix returns its receiver unchanged.
        ListItem(
            overlineContent = { Text(text = stringResource(id = R.string.installed_meter)) },
            headlineContent = {
                Text(
                    text = state.editableTire
                        ?.currentMeter
                        ?.formatNumber()
                        ?.withSuffix(state.meterSuffix) ?: stringResource(id = R.string.not_set),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2
                )
            },
            colors = ListItemDefaults.colors(containerColor = NorletixTheme.color.gray.gray50),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(
                    enabled = !state.isLoading,
                    onClick = { onEvent(TireFormScreenContract.Event.ShowDialog(Dialog.TireMeter)) }
                )
        )
        FLDivider(modifier = Modifier.padding(bottom = 16.dp))
    }
    Text(
        text = stringResource(id = R.string.readings),
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        color = NorletixTheme.color.green.core,
        style = NorletixTheme.typography.callout2
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Tread depth and pressure rows are shown in both modes. Each opens its own Dialog through
    // ShowDialog, and the row text uses the fixed unit string as its suffix.
    ListItem(
        overlineContent = {
            Text(text = stringResource(id = R.string.label_tread_depth))
        },
        headlineContent = {
            Text(
                text = state.editableTire
                    ?.treadDepth
                    ?.formatNumber()
                    ?.withSuffix(stringResource(id = R.string.suffix_tread_depth))
                    ?: stringResource(id = R.string.not_set),
                color = NorletixTheme.color.ink,
                style = NorletixTheme.typography.body2
            )
        },
        colors = ListItemDefaults.colors(containerColor = NorletixTheme.color.clipboard),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
                enabled = !state.isLoading,
                onClick = { onEvent(TireFormScreenContract.Event.ShowDialog(Dialog.TreadDepth)) }
            )
    )
    ListItem(
        overlineContent = { Text(text = stringResource(R.string.label_tire_pressure)) },
        headlineContent = {
            Text(
                text = state.editableTire
                    ?.pressure
                    ?.formatNumber()
                    ?.withSuffix(stringResource(id = R.string.suffix_psi))
                    ?: stringResource(id = R.string.not_set),
                color = NorletixTheme.color.ink,
                style = NorletixTheme.typography.body2
            )
        },
        colors = ListItemDefaults.colors(containerColor = NorletixTheme.color.clipboard),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
                enabled = !state.isLoading,
                onClick = { onEvent(TireFormScreenContract.Event.ShowDialog(Dialog.TirePressure)) }
            )
    )
}

/**
 * This screen is displayed when a user installs tires or edits the details of a
 * [com.norletix.go_app.features.tires.domain.model.Tire].
 */
@Composable
fun TireFormScreen(
    model: TireFormScreenViewModel = hiltViewModel(),
    uiLibraryColor: ThemeColors
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates stop while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so the collection starts once when the screen enters composition and lasts
    // until it leaves. Each effect is handed to a new ToastEffectCollector built with the current
    // context.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            ToastEffectCollector(context).emit(effect)
        }
    }

    // Passing model::onEvent keeps the content composable free of the view model, so it depends
    // only on state and a callback.
    TireFormScreenContent(
        state = state,
        onEvent = model::onEvent,
        uiLibraryColor = uiLibraryColor
    )
}

/**
 * Lays out the whole screen from state. The app bar title depends on isInstallingTires, and the
 * body appears only once editableTire is non-null. The progress bar is drawn above it while
 * loading, and the active dialog is composed after the body.
 */
@Composable
private fun TireFormScreenContent(
    state: TireFormScreenContract.State,
    onEvent: (TireFormScreenContract.Event) -> Unit,
    uiLibraryColor: ThemeColors
) {
    // The close icon sends CloseForm(false). The save action is built by TireFormSaveButton and
    // invoked in the app bar's action scope.
    Scaffold(
        topBar = {
            FLAppBar(
                title = if (state.isInstallingTires) {
                    stringResource(id = R.string.install_tires_title)
                } else {
                    stringResource(id = R.string.edit_tire_details)
                },
                subtitle = state.titleForTire(),
                icon = Icons.Filled.Close,
                onIconClick = { onEvent(TireFormScreenContract.Event.CloseForm(false)) },
                actions = {
                    TireFormSaveButton(state, onEvent)(this)
                },
                contentColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.black,
                subtitleColor = NorletixTheme.color.gray.gray600,
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(NorletixTheme.color.clipboard)
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls vertically, so the full form stays reachable on short screens or
            // with a dialog open.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bar is drawn in addition to the form, not in place of it. While loading, the
                // form stays visible but its rows are not clickable.
                if (state.isLoading) {
                    FlProgressBar(color = NorletixTheme.color.green.core)
                }
                // Until editableTire is loaded, no field sections are drawn, only the progress bar
                // and any dialog.
                state.editableTire?.let {
                    Spacer(modifier = Modifier.height(24.dp))
                    // Position selection exists only when installing. Editing a single tire skips
                    // straight to TireFields.
                    if (state.isInstallingTires) {
                        PositionField(state, onEvent)
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    TireFields(state, onEvent)
                    // The remove button appears only in edit mode and is not disabled by
                    // isLoading. Its click sends RemoveFromVehicle(false), while the ConfirmDelete
                    // dialog below sends RemoveFromVehicle(true).
                    if (!state.isInstallingTires) {
                        FLDivider()
                        Spacer(modifier = Modifier.height(16.dp))
                        FLButton(
                            text = stringResource(id = R.string.remove_from_vehicle)
                                .applyPreferences(state.preferences),
                            onClick = { onEvent(TireFormScreenContract.Event.RemoveFromVehicle(false)) },
                            containerColor = uiLibraryColor.fills.button.default.destructive,
                            contentColor = uiLibraryColor.text.copy.reversed,
                            shape = RoundedCornerShape(16.dp),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp
                            ),
                            buttonHeight = 56.dp,
                            leadingIcon = { RemoveTireIconContent(uiLibraryColor)(this) },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            labelContent = {
                                Text(
                                    text = stringResource(id = R.string.remove_from_vehicle)
                                        .applyPreferences(state.preferences),
                                    fontWeight = FontWeight.W600,
                                    color = uiLibraryColor.text.copy.reversed
                                )
                            }
                        )
                    }
                }
                // At most one dialog is composed at a time, chosen by the type of state.dialog.
                // Each branch's dismiss sends DismissDialog.
                state.dialog?.let { dialog ->
                    when (dialog) {
                        is Dialog.ConfirmDelete -> {
                            FLMessageDialog(
                                onCancel = { onEvent(TireFormScreenContract.Event.DismissDialog) },
                                onConfirm = { onEvent(TireFormScreenContract.Event.RemoveFromVehicle(true)) },
                                title = stringResource(id = R.string.remove_tire_alert_title),
                                cancelText = stringResource(R.string.cancel_plain_text),
                                confirmText = stringResource(R.string.remove),
                                content = { RemoveTireMessage(state)() }
                            )
                        }

                        is Dialog.TireMeter -> {
                            // The field is seeded from the current meter, or "" when it is absent.
                            // On confirm, TireMeterUpdated is sent before DismissDialog, so the
                            // view model receives the new value before the dialog is cleared. The
                            // pattern allows one or more digits only, so signs and decimal points
                            // do not match.
                            FormFieldDialog(
                                title = stringResource(id = R.string.tire_meter),
                                fieldValue = state.editableTire?.currentMeter?.formatNumber()
                                    ?: "",
                                onDismiss = { onEvent(TireFormScreenContract.Event.DismissDialog) },
                                onConfirm = {
                                    onEvent(TireFormScreenContract.Event.TireMeterUpdated(it))
                                    onEvent(TireFormScreenContract.Event.DismissDialog)
                                },
                                keyboardType = KeyboardType.Number,
                                textSuffix = state.meterSuffix,
                                regexMatch = Regex("^\\d+$")
                            )
                        }

                        is Dialog.TirePressure -> {
                            // Same flow as the meter dialog, with customValidation added. That
                            // validation returns null to accept the entered text, or a UiText
                            // message to show.
                            FormFieldDialog(
                                title = stringResource(id = R.string.tire_pressure),
                                fieldValue = state.editableTire?.pressure?.formatNumber() ?: "",
                                onDismiss = { onEvent(TireFormScreenContract.Event.DismissDialog) },
                                onConfirm = {
                                    onEvent(TireFormScreenContract.Event.TirePressureUpdated(it))
                                    onEvent(TireFormScreenContract.Event.DismissDialog)
                                },
                                keyboardType = KeyboardType.Number,
                                textSuffix = stringResource(id = R.string.suffix_psi),
                                regexMatch = Regex("^\\d+$"),
                                customValidation = {
                                    val number = it.parseNumber()
                                    when {
                                        // A parsed value above 300.0 (for example 450) yields the
                                        // error text with 300.0 as its format argument.
                                        // Unparseable text returns null here and is left to the
                                        // digit pattern.
                                        number != null && number.isGreaterThan(300.0) -> {
                                            UiText.StringResource(
                                                R.string.tire_pressure_cannot_be_greater_msg,
                                                300.0
                                            )
                                        }

                                        else -> null
                                    }
                                }
                            )
                        }

                        is Dialog.TreadDepth -> {
                            // Mirrors the pressure dialog for tread depth. It uses the same 300.0
                            // ceiling but a tread-depth error message, and sends TreadDepthUpdated
                            // before DismissDialog.
                            FormFieldDialog(
                                title = stringResource(id = R.string.tread_depth),
                                fieldValue = state.editableTire?.treadDepth?.formatNumber() ?: "",
                                onDismiss = { onEvent(TireFormScreenContract.Event.DismissDialog) },
                                onConfirm = {
                                    onEvent(TireFormScreenContract.Event.TreadDepthUpdated(it))
                                    onEvent(TireFormScreenContract.Event.DismissDialog)
                                },
                                keyboardType = KeyboardType.Number,
                                textSuffix = stringResource(id = R.string.suffix_tread_depth),
                                regexMatch = Regex("^\\d+$"),
                                customValidation = {
                                    val number = it.parseNumber()
                                    when {
                                        // As with pressure, only a non-null parsed number above
                                        // 300.0 produces the error; anything else passes this
                                        // check.
                                        number != null && number.isGreaterThan(300.0) -> {
                                            UiText.StringResource(
                                                R.string.tire_tread_depth_cannot_be_greater_msg,
                                                300.0
                                            )
                                        }

                                        else -> null
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Joins the suffix after a single space, so "1200" with "km" becomes "1200 km". A null suffix
 * returns the string unchanged, and an empty suffix still adds a trailing space.
 */
private fun String.withSuffix(suffix: String?): String =
    suffix?.let { "$this $it" } ?: this
