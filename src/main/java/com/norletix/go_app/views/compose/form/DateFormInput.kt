/*
 * A read-only form field that holds a date or a date and time. Tapping the field opens a picker
 * through SelectDateTimeDelegate, and the chosen value is shown in the field and passed to
 * onValueChanged. localValue holds the displayed text. It is remembered without keys, so it keeps
 * its first normalized value across recompositions and changes only through the picker or the
 * clear button. showDialog marks a pending picker request, which the LaunchedEffect consumes.
 */
package com.norletix.go_app.views.compose.form

import org.threeten.bp.LocalDateTime
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToYearMonthDay
import com.norletix.go_app.extensions.parseMonthDayYear
import com.norletix.go_app.extensions.parseSingleLineTimeStamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.extensions.toLocalDateTime
import com.norletix.go_app.theme.NorletixTheme
import kotlinx.coroutines.launch

@Composable
fun DateFormInput(
    modifier: Modifier = Modifier,
    title: String = "",
    color: Color = NorletixTheme.color.gray.gray900,
    hint: String? = null,
    subtitle: String? = null,
    errorMessage: String? = null,
    value: String = "",
    promptForTime: Boolean = false,
    required: Boolean = false,
    disabled: Boolean = false,
    highlighted: Boolean = false,
    label: String? = null,
    helper: String? = null,
    error: String? = null,
    onValueChanged: (String) -> Unit = {},
) {
    // label, helper and error are other names for title, subtitle and errorMessage.
    val title = label ?: title
    // Unlike title, where label wins, here the subtitle parameter wins and helper is used only
    // when subtitle is null.
    val subtitle = subtitle ?: helper
    // Same order as subtitle: errorMessage wins, and error is used only when errorMessage is null.
    val errorMessage = errorMessage ?: error
    // Values in month/day/year form are normalized to year-month-day.
    val format =
        if (value.contains(",")) value.parseMonthDayYear()?.formatToYearMonthDay() ?: ""
        else value
    // Seeded once from format. A later change to the value parameter does not replace the
    // displayed text.
    val localValue = remember { mutableStateOf(format) }

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Set by a tap on the field and cleared by the effect before the picker opens.
    val showDialog = remember { mutableStateOf(false) }

    if (showDialog.value == true) {
        // The constant key runs the effect each time it enters composition. Resetting showDialog
        // removes it again, so the next tap runs it anew.
        LaunchedEffect(true) {
            coroutineScope.launch {
                // Cleared before the picker call, so the flag does not stay true while the picker
                // is open.
                showDialog.value = false
                val delegate = SelectDateTimeDelegate()
                // Parsing uses the incoming value, not localValue. An empty or unparseable value
                // falls back to LocalDateTime.now() as the picker's start.
                val localDateTime =
                    if (promptForTime) format.parseSingleLineTimeStamp()?.toLocalDateTime()
                    else format.parseYearMonthDay()?.toLocalDateTime()
                // Returns a string. It is parsed below for display and passed on unchanged to the
                // caller.
                val selectedDate = delegate.selectDate(
                    context,
                    localDateTime ?: LocalDateTime.now(),
                    promptForTime,
                )
                // The picked string is re-parsed in the mode's format. If it cannot be parsed, the
                // field shows empty text.
                localValue.value =
                    if (promptForTime) selectedDate.parseTimeStamp()?.formatToSingleLineFullTimestamp() ?: ""
                    else selectedDate.parseYearMonthDay()?.formatToYearMonthDay() ?: ""
                // The caller receives the delegate's raw string, not the reformatted localValue.
                onValueChanged(selectedDate)
            }
        }
    }

    // The fixed padding is added after the caller's modifier.
    FormInputContainer(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        title = title,
        color = color,
        subtitle = subtitle,
        error = errorMessage,
        required = required,
        highlighted = highlighted,
    ) {
            // With enabled false and readOnly true, nothing can be typed into the field. Taps go
            // to the clickable modifier, which is turned off when disabled is true.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DateFormInput_value")
                    .clickable(enabled = !disabled, onClick = { showDialog.value = true }),
                value = localValue.value,
                enabled = false,
                readOnly = true,
                onValueChange = {},
                textStyle = NorletixTheme.typography.body1,
                placeholder = { Text(text = hint ?: "", color = NorletixTheme.color.gray.gray200) },
                trailingIcon = {
                    if (localValue.value.length > 0 && disabled != true) {
                        // Shown only when there is text and the field is not disabled. It empties
                        // the field and reports an empty string to the caller.
                        IconButton(
                            modifier = Modifier.testTag("DateFormInput_clear"),
                            onClick = {
                                localValue.value = ""
                                onValueChanged(localValue.value)
                            }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_x),
                                contentDescription = null,
                            )
                        }
                    } else {
                        // Shown when the field is empty or disabled, marking the field as a
                        // selector rather than a clear action.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_down),
                            contentDescription = stringResource(id = R.string.cd_selector_toggle_icon),
                            tint = NorletixTheme.color.gray.gray600,
                        )
                    }
                },
                isError = !errorMessage.isNullOrEmpty(),
                singleLine = true,
                shape = RoundedCornerShape(size = 8.dp),
                colors = getSelectorFormFieldColors()

            )

    }
}
