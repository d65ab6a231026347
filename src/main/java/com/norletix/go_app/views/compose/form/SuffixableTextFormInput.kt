/*
 * Wraps TextFormInput so a text field can show a unit suffix: when a suffix is given it builds a
 * SuffixVisualTransformation from the theme colors, otherwise it passes VisualTransformation.None,
 * and every other argument is forwarded unchanged. The preview stacks seven of these fields in a
 * scrolling column, covering the label-only, placeholder, enabled, disabled, auto-focused, error
 * and helper-text cases.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.transformations.SuffixVisualTransformation

/**
 * Only title and onValueChanged are required. Every other parameter has a default, including
 * isEnabled = false and maxLines = Int.MAX_VALUE. How each flag behaves is decided inside
 * TextFormInput, not here. For example, suffix = "mi" with value "75,000" selects the suffix
 * transformation, while suffix = null falls back to no transformation.
 */
@Composable
fun SuffixableTextFormInput (
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    title: String,
    color: Color = NorletixTheme.color.gray.gray900,
    placeholder: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    value: String = "",
    icon: @Composable (() -> Unit)? = null,
    suffix: String? = null,
    isEnabled: Boolean = false,
    isReadOnly: Boolean = false,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    autoFocus: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onValueChanged: (String) -> Unit
) {
    // Shows the suffix after the entered text when one is given
    val visualTransformation = suffix?.let { SuffixVisualTransformation(it, NorletixTheme.color) } ?: VisualTransformation.None

    // The value is passed as given, without the suffix appended. A Compose visual transformation
    // changes only what is drawn, so the suffix exists on screen but not in the value.
    TextFormInput(
        modifier = modifier,
        title = title,
        color = color,
        placeholder = placeholder,
        value = value,
        icon = icon,
        helperText = helperText,
        errorText = errorText,
        isEnabled = isEnabled,
        visualTransformation = visualTransformation,
        options = options,
        actions = actions,
        singleLine = singleLine,
        maxLines = maxLines,
        autoFocus = autoFocus,
        isReadOnly = isReadOnly,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        onValueChanged = onValueChanged
    )
}

@Preview
@Composable
private fun Preview() {
    // The column scrolls through the instrumented vertical-scroll modifier, so the stacked fields
    // stay reachable if they exceed the preview height.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .instrumentModifierVerticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Required",
            modifier = Modifier.padding(8.dp)
        )
        // A thick green divider separates the heading from the field samples below it.
        Divider(color = NorletixTheme.color.green.green700, thickness = 4.dp)
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            onValueChanged = {}
        )
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            placeholder = "Placeholder text",
            onValueChanged = {}
        )
        // This is the only sample that sets isEnabled to true. The next one is identical except
        // that it keeps the default of false, so the pair shows the same data in both states.
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            value = "75,000",
            suffix = "mi",
            isEnabled = true,
            onValueChanged = {}
        )
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            value = "75,000",
            suffix = "mi",
            onValueChanged = {}
        )
        // This sample uses a different suffix and requests focus on first composition.
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            value = "121,342",
            suffix = "km",
            autoFocus = true,
            onValueChanged = {}
        )
        // This shows the error text together with a suffixed value.
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            errorText = "Please enter a valid amount",
            value = "75,000",
            suffix = "mi",
            onValueChanged = {}
        )
        // This shows helper text with a suffixed value, to compare against the error case above.
        SuffixableTextFormInput(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            title = "Label",
            helperText = "Optional note or description",
            value = "75,000",
            suffix = "mi",
            onValueChanged = {}
        )
    }
}
