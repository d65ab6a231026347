/*
 * Renders the tire section of an inspection form from one TiresInspectionItemContract.State and
 * reports user actions back as TiresInspectionItemContract.Event values. The view-model entry
 * point collects state and passes it, with the model's onEvent, to a stateless content tree. That
 * tree can stack an axle-configuration prompt and a missing-tires alert. Below them it shows
 * either a bordered list of tire fields or a placeholder card when no editable axle configuration
 * exists. Each tire's pressure and tread-depth inputs display values from state, and every edit,
 * blur and focus change goes out as an event. Errors come back through state.errors, keyed by the
 * tire key, and are drawn under the matching field.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemeColors
import app.theme.ThemeColorsProvider
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.keyForTire
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.AxleConfigDropdownClicked
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.ToggleAxleCountDropdown
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.UpdateFailedState
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.UpdateFieldFocusState
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.UpdateTirePressure
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.UpdateTirePressureErrorState
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.UpdateTireTread
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event.UpdateTireTreadErrorState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.inspection.TiresInspectionItemViewModel
import com.norletix.go_app.views.compose.transformations.DecimalFormatter
import com.norletix.go_app.views.compose.transformations.SuffixVisualTransformation

/**
 * Entry point backed by a Hilt-provided view model. The state flow is collected with lifecycle
 * awareness, so collection pauses while the lifecycle is below started, and each recomposition
 * reads the latest State value.
 */
@Composable
fun TiresInspectionItemView(
    model: TiresInspectionItemViewModel = hiltViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle().value
    // Passing model::onEvent keeps the content free of view-model references, so it can be driven
    // by any State and event sink; that is why its onEvent defaults to a no-op.
    TiresInspectionItemViewContent(state, model::onEvent)
}

/**
 * Builds the whole tire section from one State snapshot. Nothing here stores form values except
 * remembered typed text inside the fields, and every change is forwarded as an event.
 */
@Composable
internal fun TiresInspectionItemViewContent(
    state: TiresInspectionItemContract.State,
    onEvent: (TiresInspectionItemContract.Event) -> Unit = {},
) {
    // The box fills the available space with the paper background, so the loading spinner can
    // center in the whole area.
    Box(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // While loading, only the centered spinner is composed. Everything in the form is left out
        // of composition, so text the fields remembered is discarded and they start again from
        // state when loading ends.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = NorletixTheme.color.green.core
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The prompt and the alert depend on separate flags, so both, one or neither may
                // appear above the tire list, each followed by a 16dp gap.
                if (state.showMoreInfo) {
                    TireConfigInfo(
                        state = state,
                        onEvent = onEvent
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                if (state.showMissingTiresToBeInstalledAlert) {
                    InstallMissingTires(
                        state = state,
                        onEvent = onEvent
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // On a non-null config, let runs the Column and yields Unit, so the elvis Card is
                // reached only when editableAxleConfig itself is null. An empty tire list still
                // takes this branch.
                state.editableAxleConfig?.let {
                    // Modifier order matters here: the horizontal and bottom padding sit outside
                    // the 0.5dp rounded border, and the final 16dp padding sits inside it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp)
                            .padding(bottom = 16.dp)
                            .border(
                                0.5.dp,
                                NorletixTheme.color.gray.gray100,
                                RoundedCornerShape(10.dp)
                            )
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // isFailed comes from state. This view sends UpdateFailedState only when a
                        // tire field loses focus, so the banner reflects state after such a blur
                        // is handled.
                        if (state.isFailed) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This icon has a content description, unlike the warning icons
                                // under the fields, so accessibility services announce it together
                                // with the failure text.
                                Icon(
                                    modifier = Modifier.size(16.dp),
                                    painter = painterResource(id = R.drawable.ic_line_cancel_circle),
                                    contentDescription = stringResource(R.string.cd_error_icon),
                                    tint = NorletixTheme.color.red.red600
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = stringResource(R.string.constraint_layout_marked_as_failure),
                                    color = NorletixTheme.color.red.red600
                                )
                            }
                        }
                        // TiresList is a ColumnScope extension, so it must be called inside this
                        // Column for its spinner to use align.
                        TiresList(
                            state = state,
                            onEvent = onEvent
                        )
                    }
                } ?: Card(
                    modifier = Modifier
                        .padding(horizontal = 40.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    border = BorderStroke(0.5.dp, color = NorletixTheme.color.gray.gray100),
                    elevation = 0.dp
                ) {
                    // Fallback when there is no editable axle configuration: a title plus either a
                    // spinner while createAxleConfigInProgress is set or an explanatory message.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.tires),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout1
                        )
                        // Same spinner-or-message switch as the header in TiresList, driven by the
                        // same flag.
                        if (state.createAxleConfigInProgress) {
                            Spacer(modifier = Modifier.height(8.dp))
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = NorletixTheme.color.gray.gray100
                            )
                        } else {
                            // The resource text is passed through applyPreferences with
                            // state.preferences before display. The empty-tires message in
                            // TiresList gets the same treatment.
                            Text(
                                text = stringResource(R.string.tire_inspection_item_tires_msg)
                                    .applyPreferences(state.preferences),
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.body2
                            )
                        }

                    }
                }
            }

        }
    }
}

/**
 * Alert card for the tire positions in state.missingTirePositions. It measures its incoming width
 * first and passes a compact flag to the content when that width is under 350dp.
 */
@Composable
private fun InstallMissingTires(
    state: TiresInspectionItemContract.State,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {
    val missingPositions = state.missingTirePositions
    BoxWithConstraints {
        // maxWidth is the constraint handed to this box, not the screen size. For example, a
        // 330dp-wide parent gives 330 < 350, so isCompactWidth is true, while a 411dp parent gives
        // false.
        val minimal = maxWidth < 350.dp
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                shape = RoundedCornerShape(10.dp),
                backgroundColor = NorletixTheme.color.paper,
                border = BorderStroke(0.5.dp, color = NorletixTheme.color.gray.gray100),
                elevation = 0.dp
            ) {
                // InstallMissingTiresContent returns a composable function that the trailing
                // parentheses invoke at once. Without them, the lambda would be created and
                // dropped, and nothing would be drawn.
                InstallMissingTiresContent(
                    missingPositions = missingPositions,
                    state = state,
                    isCompactWidth = minimal,
                    onEvent = onEvent
                )()
            }
        }
    }

}

/**
 * A preview set covering the default device, a 330dp width and a range of named devices, all drawn
 * inside GoTheme.
 */
@Preview(device = "")
@Preview(widthDp = 330)
@Preview(device = "id:Nexus 5", uiMode = 32)
@Preview(device = "id:Nexus 5X")
@Preview(device = "id:Nexus 6")
@Preview(device = "id:Nexus 6P")
@Preview(device = "id:Nexus 7")
@Preview(device = "id:Nexus 9")
@Preview(device = "name:Nexus 10")
@Preview(device = "id:pixel")
@Preview(device = "id:pixel_2")
@Preview(device = "id:pixel_3")
@Preview(device = "id:pixel_2_xl")
@Preview(device = "id:pixel_4")
@Preview(device = "id:pixel_3a")
@Preview(device = "id:pixel_c")
@Composable
private fun MissingTiresPreview(): Unit = GoTheme {
    ComposableSingletonsTiresInspectionItemView.lambda_7()
}

/**
 * Prompt card asking for the axle configuration and, when needsToSelectAxleCount is set, for the
 * axle count. The dropdowns here only send events, and which menu shows is read back from state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TireConfigInfo(
    state: TiresInspectionItemContract.State,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {
    // The dropdown content takes a ThemeColors palette rather than NorletixTheme. It is picked
    // here from the system dark setting so it matches the rest of the card.
    val uiLibraryColors: ThemeColors = if (isSystemInDarkTheme()) {
        ThemeColorsProvider.darkColors
    } else {
        ThemeColorsProvider.lightColors
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            shape = RoundedCornerShape(10.dp),
            backgroundColor = NorletixTheme.color.clipboard,
            border = BorderStroke(0.5.dp, color = NorletixTheme.color.gray.gray100),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.tire_inspection_item_more_info_needed),
                    color = NorletixTheme.color.ink,
                    style = NorletixTheme.typography.callout1
                )
                Text(
                    text = stringResource(R.string.tire_inspection_item_info_needed_msg),
                    color = NorletixTheme.color.ink,
                    style = NorletixTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.tire_inspection_item_axle_configuration),
                    color = NorletixTheme.color.ink,
                    style = NorletixTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(16.dp))
                // expanded is fixed to false, so this box never opens a menu of its own. The
                // expanded value requested in the callback is ignored, and a tap becomes
                // AxleConfigDropdownClicked instead.
                ExposedDropdownMenuBox(
                    expanded = false,
                    onExpandedChange = {
                        val expanded = state.editableAxleConfig?.hasInstalledTires?.not() ?: true
                        if (expanded) {
                            // Reached only when editing is allowed. A null config gives
                            // null?.not(), which is null, so ?: true lets the tap through. A
                            // config whose hasInstalledTires is true gives false, and the tap is
                            // dropped.
                            onEvent(AxleConfigDropdownClicked)
                        }
                    }) {
                    // TireConfigInfoNameField is built from state and the palette picked above. It
                    // is invoked with this, the dropdown box scope.
                    TireConfigInfoNameField(state, uiLibraryColors)(this)
                }
                // The axle-count picker appears only while the view model sets
                // needsToSelectAxleCount.
                if (state.needsToSelectAxleCount) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.tire_inspection_item_axle_amount),
                        color = NorletixTheme.color.ink,
                        style = NorletixTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Unlike the configuration box, this one opens from
                    // state.showAxleAmountDropDown. Both opening and closing go through
                    // ToggleAxleCountDropdown, behind the same installed-tires guard.
                    ExposedDropdownMenuBox(
                        expanded = state.showAxleAmountDropDown,
                        onExpandedChange = {
                            val expanded = state.editableAxleConfig?.hasInstalledTires?.not() ?: true
                            if (expanded) {
                                onEvent(ToggleAxleCountDropdown)
                            }
                        }) {
                        // This field gets onEvent rather than the palette and is also invoked with
                        // the dropdown box scope.
                        TireConfigInfoAxleCountField(state, onEvent)(this)
                    }
                }
            }
        }
    }
}

/**
 * Lists each tire position that holds a tire, in axle order and then position order. Each gets
 * pressure and tread inputs keyed by config.keyForTire, while positions without a tire add only an
 * empty Column.
 */
@Composable
private fun ColumnScope.TiresList(
    state: TiresInspectionItemContract.State,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {

    Text(
        text = stringResource(R.string.tires),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.callout1
    )

    // The spinner does not replace the list: tires already in editableAxleConfig are still drawn
    // beneath it while createAxleConfigInProgress is set.
    if (state.createAxleConfigInProgress) {
        Spacer(modifier = Modifier.height(8.dp))
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = NorletixTheme.color.gray.gray100
        )
    }
    // The empty message depends only on hasInstalledTires. The loop below runs either way and
    // draws whatever tires the axles hold.
    state.editableAxleConfig?.let { config ->
        if (!config.hasInstalledTires) {

            Text(
                text = stringResource(id = R.string.tires_empty)
                    .applyPreferences(state.preferences),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body2
            )
        }
        // The key used for events and for state.errors lookups is config.keyForTire(tire), not
        // position.displayName, which serves only as the visible label.
        config.axlesWithTires.forEach { axle ->
            axle.tirePositions.forEach { position ->
                Column {
                    // Spanish labels stack the fields vertically instead of side by side
                    val isSpanish = Locale.current.language == "es"
                    // Only positions with a tire get the gap, the label and the fields.
                    position.tire?.let { tire ->
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = position.displayName,
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout2
                        )
                        // The Column branch calls the plain TirePressureField and TreadDepthField
                        // overloads, whose labels may take two lines. In the Row branch, the
                        // RowScope receiver makes the calls resolve to the RowScope overloads,
                        // which weight each field 1f and cut labels to one line.
                        if (isSpanish) {
                            Column {
                                // A null key throws during composition, so every tire shown must
                                // be resolvable by keyForTire against its own config. The same key
                                // addresses both the events and state.errors.
                                val key = config.keyForTire(tire)
                                    ?: throw IllegalStateException("key not found")
                                // Each field is shown by its own flag. pressureAndTreadEnabled
                                // only decides the gap between them and is read from state, not
                                // derived here.
                                if (state.tirePressureEnabled) {
                                    TirePressureField(
                                        key,
                                        tire.pressure,
                                        errors = state.errors[key]?.pressureError,
                                        onEvent = onEvent
                                    )
                                }
                                if (state.pressureAndTreadEnabled) {
                                    // A vertical gap, because the fields are stacked.
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                                if (state.tireTreadDepthEnabled) {
                                    TreadDepthField(
                                        key,
                                        tire.treadDepth,
                                        errors = state.errors[key]?.treadDepthError,
                                        onEvent = onEvent
                                    )
                                }
                            }

                        } else {
                            // Side-by-side layout. With both fields shown, their 1f weights split
                            // what remains after the gap, e.g. a 300dp row minus 16dp gives 142dp
                            // to each field.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                val key = config.keyForTire(tire)
                                    ?: throw IllegalStateException("key not found")
                                if (state.tirePressureEnabled) {
                                    TirePressureField(
                                        key,
                                        tire.pressure,
                                        errors = state.errors[key]?.pressureError,
                                        onEvent = onEvent
                                    )
                                }
                                if (state.pressureAndTreadEnabled) {
                                    // Horizontal counterpart of the 16dp gap in the stacked
                                    // layout.
                                    Spacer(modifier = Modifier.width(16.dp))
                                }
                                if (state.tireTreadDepthEnabled) {
                                    TreadDepthField(
                                        key,
                                        tire.treadDepth,
                                        errors = state.errors[key]?.treadDepthError,
                                        onEvent = onEvent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Row variant of the pressure input. It has the same display rules and event flow as the plain
 * overload, but takes an equal weight of the parent Row and limits its label to one line.
 */
@Composable
private fun RowScope.TirePressureField(
    position: String,
    pressure: Double?,
    errors: TiresInspectionItemContract.State.TireError.Error?,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {
    // Kept only to choose the visual transformation. TireFieldTextField tracks focus separately
    // for its clear icon.
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    Column(
        modifier = Modifier.weight(weight = 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label turns red whenever any pressure error exists for this tire key.
        Text(
            text = stringResource(R.string.pressure),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = if (errors != null) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(4.dp))

        // A null pressure becomes an empty string so the placeholder shows instead of a number.
        // The typed text is kept while it still reads as the stored pressure, so "32." stays.
        val typedPressure = remember(position) { mutableStateOf("") }
        // Typed text is remembered per tire key and shown only while it parses to the stored
        // value. Example: stored 32.0 and typed "32" match, so "32" stays as typed. If state then
        // holds 35.0, "32" no longer matches and formatNumber of 35.0 is shown. Empty text with a
        // null pressure also matches, since null == null.
        val pressureValue = typedPressure.value.takeIf { it.toDoubleOrNull() == pressure }
            ?: pressure?.formatNumber().orEmpty()
        // Each edit stores the cleaned text locally and sends UpdateTirePressure with that text as
        // a string; this view never parses it.
        TireFieldTextField(
            value = pressureValue,
            placeHolder = stringResource(id = R.string.psi_placeholder),
            onValueChange = {
                typedPressure.value = it
                onEvent(UpdateTirePressure(position, pressure = it))
            },
            visualTransformation = if (focusState.value?.hasFocus == true) {
                // While focused, the field shows the bare number with no suffix.
                VisualTransformation.None
            } else {
                // When unfocused, the text is drawn through SuffixVisualTransformation with " psi"
                // and the theme colors. The suffix is only drawn and is never part of the value
                // sent in events.
                SuffixVisualTransformation(" psi", NorletixTheme.color)
            },
            onFocusState = {
                focusState.value = it
                if (!it.hasFocus) {
                    // On blur, the failure flag is requested first and then this key's pressure
                    // error. The keyboard Done action clears focus, so it takes this path too.
                    onEvent(UpdateFailedState)
                    // After these two events on a blur, UpdateFieldFocusState is sent. It is also
                    // sent when focus is gained.
                    onEvent(UpdateTirePressureErrorState(position))
                }
                onEvent(
                    UpdateFieldFocusState(it.hasFocus)
                )
            }
        )
        // Over and Under show their limit formatted with formatNumber; e.g. an Over error whose
        // value is 50.0 passes formatNumber(50.0) to must_be_less_than. Any other Error type still
        // shows the icon, with empty text.
        errors?.let { error ->
            val text = when (error) {
                is TiresInspectionItemContract.State.TireError.Error.Over -> stringResource(
                    id = R.string.must_be_less_than,
                    error.value.formatNumber()
                )

                is TiresInspectionItemContract.State.TireError.Error.Under -> stringResource(
                    id = R.string.must_be_more_than,
                    error.value.formatNumber()
                )

                else -> ""
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null contentDescription; the red text beside it carries the
                // message.
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_warning_fill),
                    contentDescription = null,
                    tint = NorletixTheme.color.red.core
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = text,
                    color = NorletixTheme.color.red.core,
                    style = NorletixTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Pressure input for the stacked layout. It has the same events and display rules as the RowScope
 * version, but no weight, and its label may wrap to two lines before ellipsizing.
 */
@Composable
private fun TirePressureField(
    position: String,
    pressure: Double?,
    errors: TiresInspectionItemContract.State.TireError.Error?,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.pressure),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = if (errors != null) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(4.dp))
        val typedPressure = remember(position) { mutableStateOf("") }
        // Same rule as the Row variant: typed text is shown only while it parses to the stored
        // pressure, otherwise the formatted state value is.
        val pressureValue = typedPressure.value.takeIf { it.toDoubleOrNull() == pressure }
            ?: pressure?.formatNumber().orEmpty()
        TireFieldTextField(
            value = pressureValue,
            placeHolder = stringResource(id = R.string.psi_placeholder),
            onValueChange = {
                typedPressure.value = it
                onEvent(UpdateTirePressure(position, pressure = it))
            },
            visualTransformation = if (focusState.value?.hasFocus == true) {
                VisualTransformation.None
            } else {
                SuffixVisualTransformation(" psi", NorletixTheme.color)
            },
            onFocusState = {
                focusState.value = it
                if (!it.hasFocus) {
                    // Blur order matches the Row variant: the failure flag, then the pressure
                    // error for this key, then the focus flag.
                    onEvent(UpdateFailedState)
                    onEvent(UpdateTirePressureErrorState(position))
                }
                onEvent(
                    UpdateFieldFocusState(it.hasFocus)
                )
            }
        )
        // Same message mapping as the Row variant, using the limit carried by the Over or Under
        // error.
        errors?.let { error ->
            val text = when (error) {
                is TiresInspectionItemContract.State.TireError.Error.Over -> stringResource(
                    id = R.string.must_be_less_than,
                    error.value.formatNumber()
                )

                is TiresInspectionItemContract.State.TireError.Error.Under -> stringResource(
                    id = R.string.must_be_more_than,
                    error.value.formatNumber()
                )

                else -> ""
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_warning_fill),
                    contentDescription = null,
                    tint = NorletixTheme.color.red.core
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = text,
                    color = NorletixTheme.color.red.core,
                    style = NorletixTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Tread-depth input for the stacked layout. It mirrors the pressure field, but sends
 * UpdateTireTread and UpdateTireTreadErrorState and draws the "/32”" suffix.
 */
@Composable
private fun TreadDepthField(
    position: String,
    treadDepth: Double?,
    errors: TiresInspectionItemContract.State.TireError.Error?,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.tread_depth),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = if (errors != null) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A null tread depth becomes empty, leaving the placeholder visible. The typed text is kept
        // while it still reads as the stored depth, so "5." stays.
        val typedTreadDepth = remember(position) { mutableStateOf("") }
        // Example: stored depth 6.0 with typed "6" matches, so "6" stays. If state then holds 7.0,
        // "6" no longer matches and formatNumber of 7.0 is shown.
        val treadDepthValue = typedTreadDepth.value.takeIf { it.toDoubleOrNull() == treadDepth }
            ?: treadDepth?.formatNumber().orEmpty()
        // UpdateTireTread carries the cleaned text in its tread argument and is keyed by the tire
        // key, like pressure.
        TireFieldTextField(
            value = treadDepthValue,
            placeHolder = stringResource(id = R.string.tread_depth_placeholder),
            onValueChange = {
                typedTreadDepth.value = it
                onEvent(UpdateTireTread(position, tread = it))
            },
            visualTransformation = if (focusState.value?.hasFocus == true) {
                VisualTransformation.None
            } else {
                // The suffix is only drawn while unfocused and never enters the text sent in
                // events.
                SuffixVisualTransformation("/32”", NorletixTheme.color)
            },
            onFocusState = {
                focusState.value = it
                if (!it.hasFocus) {
                    onEvent(UpdateFailedState)
                    // A blur here requests only the tread error; the pressure error is requested
                    // only from the pressure field.
                    onEvent(UpdateTireTreadErrorState(position))
                }
                onEvent(
                    UpdateFieldFocusState(it.hasFocus)
                )
            }
        )
        // Reuses the must_be_less_than and must_be_more_than resources, filled with the formatted
        // limit from the error.
        errors?.let { error ->
            val text = when (error) {
                is TiresInspectionItemContract.State.TireError.Error.Over -> stringResource(
                    id = R.string.must_be_less_than,
                    error.value.formatNumber()
                )

                is TiresInspectionItemContract.State.TireError.Error.Under -> stringResource(
                    id = R.string.must_be_more_than,
                    error.value.formatNumber()
                )

                else -> ""
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_warning_fill),
                    contentDescription = null,
                    tint = NorletixTheme.color.red.core
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = text,
                    color = NorletixTheme.color.red.core,
                    style = NorletixTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Row variant of tread depth. Its 1f weight shares the row equally with the pressure field, and
 * its label is limited to one line.
 */
@Composable
private fun RowScope.TreadDepthField(
    position: String,
    treadDepth: Double?,
    errors: TiresInspectionItemContract.State.TireError.Error?,
    onEvent: (TiresInspectionItemContract.Event) -> Unit
) {
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    Column(
        modifier = Modifier.weight(weight = 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.tread_depth),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = if (errors != null) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Typed text is keyed by the tire key, so when the slot shows another tire it starts again
        // from that tire's formatted stored value.
        val typedTreadDepth = remember(position) { mutableStateOf("") }
        val treadDepthValue = typedTreadDepth.value.takeIf { it.toDoubleOrNull() == treadDepth }
            ?: treadDepth?.formatNumber().orEmpty()
        TireFieldTextField(
            value = treadDepthValue,
            placeHolder = stringResource(id = R.string.tread_depth_placeholder),
            onValueChange = {
                typedTreadDepth.value = it
                onEvent(UpdateTireTread(position, tread = it))
            },
            visualTransformation = if (focusState.value?.hasFocus == true) {
                VisualTransformation.None
            } else {
                SuffixVisualTransformation("/32”", NorletixTheme.color)
            },
            onFocusState = {
                focusState.value = it
                if (!it.hasFocus) {
                    // The keyboard Done action clears focus, so it also leads here and requests
                    // the failure flag and this key's tread error.
                    onEvent(UpdateFailedState)
                    onEvent(UpdateTireTreadErrorState(position))
                }
                onEvent(
                    UpdateFieldFocusState(it.hasFocus)
                )
            }
        )
        // Same message mapping as the other fields; this error comes from the tread-depth entry of
        // state.errors.
        errors?.let { error ->
            val text = when (error) {
                is TiresInspectionItemContract.State.TireError.Error.Over -> stringResource(
                    id = R.string.must_be_less_than,
                    error.value.formatNumber()
                )

                is TiresInspectionItemContract.State.TireError.Error.Under -> stringResource(
                    id = R.string.must_be_more_than,
                    error.value.formatNumber()
                )

                else -> ""
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_warning_fill),
                    contentDescription = null,
                    tint = NorletixTheme.color.red.core
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = text,
                    color = NorletixTheme.color.red.core,
                    style = NorletixTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Shared numeric text field. Every edit passes through DecimalFormatter.cleanup before the caller
 * sees it, and focus changes are both tracked locally and forwarded. The outline comes from
 * Material3 OutlinedTextFieldDefaults, with a trailing icon only while focused.
 */
@Composable
private fun TireFieldTextField(
    value: String,
    placeHolder: String,
    onValueChange: (String) -> Unit,
    formatter: DecimalFormatter = DecimalFormatter(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onFocusState: ((FocusState) -> Unit) = {},
) {
    // Used by the Done action to drop focus. That fires onFocusChanged and, through it, the
    // caller's blur events.
    val focusManager = LocalFocusManager.current
    // This local focus copy drives only trailingIcon; callers keep their own copy for the suffix.
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    // One interaction source is shared by BasicTextField, the decoration box and the container, so
    // their styling follows the same focus and press state.
    val interactionSource = remember { MutableInteractionSource() }

    // The clear icon is only shown while the field has focus
    fun trailingIcon(): @Composable (() -> Unit)? = if (focusState.value?.hasFocus == true) {
        {
            // The clear action receives the caller's onValueChange directly, so whatever it sends
            // is not passed through formatter.cleanup.
            TireFieldClearLambda(onValueChange)()
        }
    } else {
        // When unfocused, the trailing icon slot is left empty.
        null
    }

    // Fixed 44dp height. onFocusChanged updates the local state before handing the same FocusState
    // to the caller.
    val modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged { focusState.value = it; onFocusState(it) }
        .height(44.dp)

    // Callers therefore only receive cleaned text. The formatter default is a new DecimalFormatter
    // each time this function is called.
    val cleanup: (String) -> Unit = { value ->
        onValueChange(formatter.cleanup(value))
    }

    // KeyboardType.Number only chooses the soft keyboard, and text still reaches callers only
    // through cleanup. isError stays false, so the outline never turns red; callers draw errors
    // below the field instead.
    BasicTextField(
        value = value,
        onValueChange = cleanup,
        modifier = modifier,
        textStyle = NorletixTheme.typography.body2.copy(
            color = NorletixTheme.color.ink
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(NorletixTheme.color.green.brand),
        decorationBox = { innerTextField ->
            val colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = NorletixTheme.color.gray.gray900,
                unfocusedBorderColor = NorletixTheme.color.gray.gray100
            )
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                placeholder = { TireFieldPlaceholderLambda(placeHolder)() },
                label = null,
                leadingIcon = null,
                prefix = null,
                suffix = null,
                trailingIcon = trailingIcon(),
                supportingText = null,
                colors = colors,
                contentPadding = PaddingValues(horizontal = 8.dp),
                container = {
                    TireFieldContainerLambda(interactionSource, colors)()
                },
            )
        }
    )
}
