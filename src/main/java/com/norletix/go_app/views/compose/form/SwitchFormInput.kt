/*
 * Renders one on/off form row: a title with optional required and restricted markers, a trailing
 * switch, then an optional description line and an optional error line, with optional dividers
 * above and below. The two sets of parameter names are merged first, and only the merged values
 * drive the layout. The switch shows a local state seeded from the merged checked value, so it
 * flips as soon as it is tapped. Each toggle is also passed to onValueChanged. A preview function
 * renders two sample rows on a white background.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider

/**
 * Only onValueChanged is required, so a bare call gives an empty, unchecked, enabled row with no
 * markers, extra text or dividers.
 */
@Composable
fun SwitchFormInput(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String? = null,
    titleColor: Color = NorletixTheme.color.gray.gray900,
    checked: Boolean = false,
    errorText: String? = null,
    required: Boolean = false,
    restricted: Boolean = false,
    disabled: Boolean = false,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    label: String? = null,
    helper: String? = null,
    value: Boolean? = null,
    error: String? = null,
    onValueChanged: (Boolean) -> Unit,
) {
    // label, helper, value and error are other names for title, description, checked and errorText.
    val title = label ?: title
    // Here the primary name wins: a non-null description hides helper. For label and title the
    // order is the other way round, so label hides title.
    val description = description ?: helper
    // value wins over checked when it is non-null. So value = false with checked = true gives an
    // unchecked switch.
    val checked = value ?: checked
    // As with description, the primary name errorText wins, and error is only a fallback.
    val errorText = errorText ?: error
    // The switch state is seeded from `checked` and reseeded whenever `checked` changes, because
    // `remember` is keyed on it.
    val switchState = remember(checked) { mutableStateOf(checked) }
    // Padding is 16dp on both sides, 8dp at the bottom and none on top, and the dividers sit
    // inside it, so they are inset as well.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top divider is drawn inside the column, above the title row.
        if (showTopDivider) {
            FLDivider()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This weighted row takes all the width the switch leaves, which keeps the switch at
            // the trailing edge.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                Text(
                    text = title,
                    modifier = Modifier
                        .semantics {
                            // Exposing the test tag as a resource id lets UI tools that read view
                            // ids find this node.
                            testTag = "SwitchFormInput_title"
                            testTagsAsResourceId = true
                        }
                        .padding(4.dp)
                        .weight(1f, fill = false),
                    color = titleColor,
                    textAlign = TextAlign.Left,
                    style = NorletixTheme.typography.body1
                )
                // The markers follow the title inside the weighted row. Because the title uses
                // weight with fill = false, a long title shrinks and wraps before it pushes the
                // markers off the row.
                if (required) {
                    RequiredIcon(modifier = Modifier.testTag("SwitchFormInput_required"))
                }
                // A restricted row shows this 16dp icon and also disables the switch below.
                if (restricted) {
                    RestrictedIcon(
                        modifier = Modifier
                            .size(16.dp)
                            .testTag("formInputContainerRestrictedIconTestTag")
                    )
                }
            }
            // The switch is locked when either `disabled` or `restricted` is set. `onValueChanged`
            // fires on every toggle of the switch.
            Switch(
                checked = switchState.value,
                onCheckedChange = {
                    switchState.value = it
                    // Report every change of the switch
                    onValueChanged(it)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = NorletixTheme.color.green.green600,
                ),
                enabled = !disabled && !restricted,
                modifier = Modifier
                    .semantics {
                        testTag = "SwitchFormInput_switch"
                        testTagsAsResourceId = true
                    },
            )
        }

        // Description
        if (description != null) {
            // The 4dp gap appears only together with the description, so a row without one gets no
            // extra space.
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = description,
                modifier = Modifier.testTag("formInputContainerDescriptionTestTag"),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.caption
            )
        }

        // Error
        if (errorText != null) {
            // The error icon and text sit side by side, centred vertically, below the description
            // when both are present.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.input_error),
                    contentDescription = LocalContext.current.getString(R.string.cd_error_icon)
                )
                // The 4dp start padding separates the text from the icon, and red500 marks it as
                // an error.
                Text(
                    text = errorText,
                    modifier = Modifier
                        .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .testTag("formInputContainerErrorTestTag"),
                    color = NorletixTheme.color.red.red500,
                    style = NorletixTheme.typography.caption
                )
            }
        }

        // The bottom divider comes after the error line, so it closes the whole row.
        if (showBottomDivider) {
            // Divider
            FLDivider()
        }
    }
}

@Composable
@Preview
fun SwitchFormInputPreview() {
    // The white background keeps the rows readable in the preview pane.
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unchecked and required: shows the required marker with no description or error.
        SwitchFormInput(
            modifier = Modifier.fillMaxWidth(),
            title = "Shields up",
            checked = false,
            required = true,
            onValueChanged = {},
        )
        // Checked with an error text: shows the green checked thumb and the red error line
        // beneath.
        SwitchFormInput(
            modifier = Modifier.fillMaxWidth(),
            title = "Weapons Hot",
            checked = true,
            errorText = "Shields required first",
            required = false,
            onValueChanged = {},
        )
    }
}
