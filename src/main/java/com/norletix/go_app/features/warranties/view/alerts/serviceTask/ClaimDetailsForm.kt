/*
 * Renders a form with three text fields for a Resolution's complaint, cause and correction. The
 * form keeps no text state of its own. Each keystroke builds a copy of the passed-in Resolution
 * with one field replaced and hands it to onResolutionChange, so the caller must store that copy
 * and pass it back for the edit to appear. On first composition, focus moves to the first empty
 * field. Each field is a labelled, two-line outlined box styled from the theme locals.
 */
package com.norletix.go_app.features.warranties.view.alerts.serviceTask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import com.norletix.go_app.theme.Spacing
import app.theme.CornerRadius

@Composable
fun ClaimDetailsForm(
    modifier: Modifier = Modifier,
    resolution: Resolution = Resolution(),
    onResolutionChange: (Resolution) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.md),
        horizontalAlignment = Alignment.Start
    ) {
        // The three requesters are created once and survive recomposition. Each is attached to its
        // field below before the effect runs, since LaunchedEffect starts only after this
        // composition is applied.
        val (complaint, cause, correction) = remember { FocusRequester.createRefs() }

        // Focus the first empty field, or the first field when all are filled
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once when the form enters composition, so later edits never
            // move focus. Example: complaint "A", cause "" and correction "" give the cause field
            // focus.
            when {
                resolution.complaint.isEmpty() -> complaint.requestFocus()
                resolution.cause.isEmpty() -> cause.requestFocus()
                resolution.correction.isEmpty() -> correction.requestFocus()
                else -> complaint.requestFocus()
            }
        }

        // Each onValueChange copies the resolution captured in this composition. If the caller
        // drops the new value, the next keystroke starts from the old one and the field appears
        // unchanged.
        Field(
            label = stringResource(R.string.claim_details_complaint),
            value = resolution.complaint,
            placeholder = stringResource(R.string.claim_details_complaint_hint),
            onValueChange = {
                onResolutionChange(resolution.copy(complaint = it))
            },
            modifier = Modifier.focusRequester(complaint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )

        Field(
            label = stringResource(R.string.claim_details_cause),
            value = resolution.cause,
            placeholder = stringResource(R.string.claim_details_cause_hint),
            onValueChange = {
                onResolutionChange(resolution.copy(cause = it))
            },
            modifier = Modifier.focusRequester(cause),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )

        // Only this last field uses Done, while the other two use Next. No keyboardActions are
        // passed, so the text field's default IME handling applies to both actions.
        Field(
            label = stringResource(R.string.claim_details_correction),
            value = resolution.correction,
            placeholder = stringResource(R.string.claim_details_correction_hint),
            onValueChange = {
                onResolutionChange(resolution.copy(correction = it))
            },
            modifier = Modifier.focusRequester(correction),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        )
    }
}

/**
 * A label Text sits above an OutlinedTextField. The default textStyle and labelStyle are built
 * from textColor and labelColor, so overriding a color changes the default style, but passing a
 * style directly ignores that color.
 */
@Composable
private fun Field(
    label: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = LocalNorletixColor.current.ink,
    textStyle: TextStyle = LocalNorletixTypography.current.body1.copy(color = textColor),
    labelColor: Color = LocalNorletixColor.current.ink,
    labelStyle: TextStyle = LocalNorletixTypography.current.callout2.copy(color = labelColor),
    placeholderColor: Color = LocalNorletixColor.current.ink,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.x3sm),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = labelStyle
        )
        // Setting minLines and maxLines both to 2 keeps the box at a fixed two-line height whether
        // it is empty or full. The placeholder reuses textStyle but recolors it with
        // placeholderColor.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            placeholder = {
                Text(
                    text = placeholder,
                    style = textStyle,
                    color = placeholderColor
                )
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = 2,
            minLines = 2,
            shape = RoundedCornerShape(CornerRadius.eight),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = LocalNorletixColor.current.green.brand,
                focusedBorderColor = LocalNorletixColor.current.gray.gray800,
                unfocusedBorderColor = LocalNorletixColor.current.gray.gray50,
            )
        )
    }
}

@Preview(name = "Empty")
@Composable
private fun Preview() {
    // Every field is empty, so the focus rule picks complaint. The default no-op
    // onResolutionChange means typing in the preview never changes the text.
    ClaimDetailsForm(resolution = Resolution())
}

@Preview(name = "Filled")
@Composable
private fun PreviewWithResolution() {
    // All three fields are non-empty, so the else branch focuses complaint.
    ClaimDetailsForm(resolution = Resolution("Test complaint", "Test cause", "Test correction"))
}
