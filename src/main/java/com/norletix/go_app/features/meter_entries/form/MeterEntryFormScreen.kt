/*
 * Renders a meter-reading entry form in Compose and sends edits back to MeterEntryFormViewModel.
 * MeterEntryFormScreen observes the view model's formState and passes it, with callbacks, to
 * MeterEntryFormContent, which picks a loading, form, alert or error layout by state type. In the
 * form layout, MeterEntryContainer supplies the prompt text and the cancel/save row, and one
 * MeterEntryField per present meter handles typing, focus and commit. Each keystroke is filtered
 * through validMeterValue and reported to updateFocus. The value is committed to valueUpdated only
 * when the field loses focus or the keyboard Done action fires.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.getSanitizedErrorWithKeys
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.elements.MarkedAsVoid
import com.norletix.go_app.views.compose.form.TextFormInput
import kotlinx.coroutines.launch

/**
 * Stateful entry point that wires view model methods into the stateless content; onDone, onBack
 * and onSave go to the caller, while focus, value, clear and dismiss go to the view model.
 */
@Composable
fun MeterEntryFormScreen(
    viewModel: MeterEntryFormViewModel,
    alertDialog: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit,
    onDone: () -> Unit = { },
    onBack: () -> Unit = { },
    onSave: () -> Unit = { },
) {
    // Loading is the initial value, so the progress bar shows until the LiveData first emits,
    // rather than an empty form.
    val state by viewModel.formState.observeAsState(MeterEntryFormViewModel.UIState.Loading)

    MeterEntryFormContent(
        state = state,
        alertDialog = alertDialog,
        onBack = onBack,
        onSave = onSave,
        onDone = onDone,
        onFocusUpdate = viewModel::updateFocus,
        onValueUpdate = { name: String, value: String ->
            viewModel.valueUpdated(name, value)
        },
        onCancel = viewModel::clearValue,
        onDismissError = viewModel::resetUi,
    )
}

/**
 * Stateless layout driven only by the given state and callbacks, so tests can render any state
 * directly and find parts by the test tags.
 */
@Composable
internal fun MeterEntryFormContent(
    state: MeterEntryFormViewModel.UIState,
    alertDialog: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit,
    onDone: () -> Unit = { },
    onBack: () -> Unit = {},
    onSave: () -> Unit = { },
    onDismissError: () -> Unit = { },
    onFocusUpdate: (Pair<String, String>) -> Unit = { },
    onValueUpdate: (String, String) -> Unit = { _, _ -> },
    onCancel: (String) -> Unit = { },
) {
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        backgroundColor = NorletixTheme.color.white
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .focusable()
                .testTag("MeterFormContentTestTag"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FLAppBar(
                stringResource(R.string.fragment_meter_entry_form_app_bar_title),
                onNavigationClick = { onBack() },
                icon = Icons.Default.ArrowBack,
                contentColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.gray.gray900,
                containerColor = NorletixTheme.color.white,
                elevation = 0.dp,
            )
            when (state) {
                is MeterEntryFormViewModel.UIState.Loading -> {
                    FlProgressBar(
                        modifier = Modifier.testTag("MeterFormLoadingIndicatorTestTag"),
                    )
                }
                is MeterEntryFormViewModel.UIState.Success -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The form stays visible during a request: the bar is stacked above it,
                        // and the buttons below are disabled through enabled.
                        if (state.networkRequestInFlight) {
                            FlProgressBar(
                                modifier = Modifier.testTag("MeterFormLoadingIndicatorTestTag"),
                            )
                        }
                        // Cancel here is wired to onBack, which navigates away, while each field's
                        // clear action goes to onCancel with that field's key.
                        MeterEntryContainer(
                            onCancel = onBack,
                            onSave = onSave,
                            enabled = !state.networkRequestInFlight,
                            preferences = state.preferences
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // One input per meter the form has, primary first. The clear action
                                // is bound to that entry's key.
                                listOfNotNull(
                                    state.meterEntryFormUIState.primary?.let { MeterEntryFormBuilder.FormKey.METER_ENTRY.key to it },
                                    state.meterEntryFormUIState.secondary?.let { MeterEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key to it },
                                ).forEach { (key, value) ->
                                    MeterEntryField(
                                        key = key,
                                        state = value,
                                        onUpdate = onFocusUpdate,
                                        onClear = { onCancel(key) },
                                        onValueUpdate = onValueUpdate,
                                        onDone = onDone,
                                    )
                                }
                            }
                        }
                    }
                }

                is MeterEntryFormViewModel.UIState.Alert -> {
                    // Alert content and buttons are left entirely to the caller's slot.
                    alertDialog(state)
                }

                is MeterEntryFormViewModel.UIState.Error -> {
                    // A null error list shows no dialog at all; both the OK button and dismissing
                    // outside call onDismissError, which resets the UI state in the view model.
                    state.errors?.let {
                        val errors = it.getSanitizedErrorWithKeys()
                        FLMessageDialog(
                            buttonLabel = stringResource(R.string.ok_plain_text),
                            onButtonClick = { onDismissError() },
                            onDismiss = { onDismissError() },
                            title = stringResource(R.string.error_plain_text)
                        ) {
                            Text(text = errors.joinToString("\n"))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the prompt, the injected fields and a bottom action row; the outer SpaceBetween column
 * pushes the row to the bottom of the available height. The prompt string has the given
 * preferences applied through applyPreferences before display.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MeterEntryContainer(
    onCancel: () -> Unit,
    onSave: () -> Unit,
    enabled: Boolean = true,
    preferences: List<Preference<String>> = listOf(),
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.fragment_meter_entry_form_update_meter_message)
                    .applyPreferences(preferences),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body1
            )
            Spacer(Modifier.height(24.dp))

            content()
        }

        // The thin border marks the action row off from the fields above.
        Box(
            modifier = Modifier.border(
                BorderStroke(0.5.dp, NorletixTheme.color.gray.gray100)
            ),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight 1F, so they split the row equally around the 8dp
                // spacer; testTagsAsResourceId exposes the tags as resource ids to UI automation.
                FLButton(
                    modifier = Modifier
                        .semantics {
                            testTag = "meter_entry.cancel_button"
                            testTagsAsResourceId = true
                        }
                        .weight(1F),
                    label = stringResource(id = R.string.cancel_plain_text).uppercase(),
                    onClick = onCancel,
                    enabled = enabled,
                    bgColor = NorletixTheme.color.gray.gray50,
                    textColor = NorletixTheme.color.gray.gray900,
                    textStyle = NorletixTheme.typography.callout1
                )
                Spacer(Modifier.width(8.dp))
                FLButton(
                    modifier = Modifier
                        .semantics {
                            testTag = "meter_entry.save_button"
                            testTagsAsResourceId = true
                        }
                        .weight(1F),
                    label = stringResource(id = R.string.save_plain_text).uppercase(),
                    onClick = onSave,
                    enabled = enabled,
                    bgColor = NorletixTheme.color.green.core,
                    textStyle = NorletixTheme.typography.callout1
                )
            }
        }
    }
}

/**
 * Text input for one meter, identified by key. It keeps its own TextFieldValue so the cursor
 * position survives reformatting. Edits are reported to onUpdate as key/value pairs, and the
 * current text is committed through onValueUpdate.
 */
@Composable
internal fun MeterEntryField(
    modifier: Modifier = Modifier,
    key: String,
    state: MeterEntryFormViewModel.MeterEntryUIState,
    requester: FocusRequester = FocusRequester(),
    onUpdate: (Pair<String, String>) -> Unit,
    onValueUpdate: (String, String) -> Unit,
    onClear: (String) -> Unit = { },
    onDone: () -> Unit,
) {
    val localFocusManager = LocalFocusManager.current
    // remember has no key, so the text and the cursor at its end are taken from state.meterValue
    // only on first composition; later changes to meterValue do not replace what is in the field.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                state.meterValue,
                TextRange(state.meterValue.length, state.meterValue.length)
            )
        )
    }
    // Holds whether the field had focus at the previous focus callback, so a loss of focus can be
    // told apart from a report while it was never focused.
    var hasFocused by remember {
        mutableStateOf(false)
    }
    Column(modifier = modifier) {
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        // A null validation result returns early and drops the edit, so the field keeps its
        // previous text. Formatting may add or remove commas, so the cursor shifts by the change
        // in comma count. For example, if "999" becomes "9999" with the cursor at 4 and is
        // formatted to "9,999", one comma was added and the cursor moves to 5, still after the
        // typed digit. maxOf keeps positions from going negative. The focus handler commits the
        // text only when a focused field loses focus.
        TextFormInput(
            value = textFieldValue,
            label = state.title.asString(),
            helperText = state.meterDescription,
            enabled = true,
            onValueChanged = {
                val validated = it.text.validMeterValue() ?: return@TextFormInput

                val newlyAddedCommas = validated.count { char -> char == ',' }
                val oldCommas = textFieldValue.text.count { char -> char == ',' }
                val offset = newlyAddedCommas - oldCommas
                textFieldValue = TextFieldValue(
                    validated,
                    TextRange(
                        maxOf(it.selection.start + offset, 0),
                        maxOf(it.selection.end + offset, 0),
                    )
                )
                onUpdate(key to validated)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onValueUpdate(key, textFieldValue.text)
                    localFocusManager.clearFocus(force = true)
                    onDone()
                }
            ),
            focusRequester = requester,
            onFocusChanged = {
                if (hasFocused && !it.hasFocus && !it.isFocused) {
                    // Update meter entry
                    onValueUpdate(key, textFieldValue.text)
                } else {
                    // Reached on any focus report that is not a loss of earlier focus, including
                    // one while the field is still unfocused; the keyboard request runs in a
                    // coroutine from the remembered scope.
                    coroutineScope.launch {
                        keyboardController?.show()
                    }
                }
                hasFocused = it.hasFocus || it.isFocused
            },
            onClear = { onClear(key) },
            onSelectionChanged = { _, _ -> },
        )
        // A void entry gets a marker under its input, and the input itself stays enabled.
        if (state.isVoid) {
            Spacer(Modifier.height(4.dp))
            MarkedAsVoid()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewLoading() {
    GoTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewAlert() {
    GoTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewError() {
    GoTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSuccess() {
    GoTheme {
    }
}


/**
 * Filters raw input for a meter value. It returns the formatted text, returns the empty string
 * unchanged, or returns null to reject the input. The checks run in order, so a leading minus is
 * rejected before any other test.
 */
fun String.validMeterValue(): String? {
    // Catches input whose first character is a period, such as ".5".
    val startWithPeriod = firstOrNull() == '.' || startsWith(".0")
    // Any text that contains a period and ends in '0' is refused, for example "12.0" or "1.50",
    // while "10" passes because it has no period.
    val endWithZeroPeriod = lastOrNull() == '0' && contains('.')

    return when {
        startsWith("-") -> null
        startWithPeriod -> null
        endWithZeroPeriod -> null
        // Empty input passes unformatted so the field can be cleared; it gets past the earlier
        // checks because firstOrNull and lastOrNull are null for it.
        isEmpty() -> this
        // Length is measured before commas are stripped, so grouping commas count toward the
        // 11-character cap; "1,234,567" counts as 9 characters. The last branch strips commas,
        // parses and reformats, and a null from parseNumber rejects the input as well.
        length > 11 -> null
        else -> replace(",", "").parseNumber()?.formatNumber()
    }
}
