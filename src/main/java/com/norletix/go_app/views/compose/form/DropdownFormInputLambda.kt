/*
 * Shows DropdownFormInput in six states in one vertically scrollable column: with a value, with a
 * placeholder, focused, disabled, with an error message and with a description. Every input offers
 * the same four option strings. One FocusRequester is remembered for the column and passed only to
 * the focused input. An effect keyed on Unit asks that requester for focus once the column is
 * first shown. The object is itself the composable lambda, so callers render the column by
 * invoking it.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.theme.NorletixTheme

object DropdownFormInputLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // rememberScrollState is called in composable scope, so the scroll position is kept across
        // recompositions before it is handed to instrumentModifierVerticalScroll.
        Column(
            modifier = Modifier
                .background(NorletixTheme.color.white)
                .padding(16.dp)
                .instrumentModifierVerticalScroll((rememberScrollState())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // remember keeps the same FocusRequester across recompositions, so the effect below
            // and the focused input refer to one instance.
            val focusRequester = remember { FocusRequester() }

            // Because the key is the constant Unit, the effect starts when the column enters
            // composition and is not restarted on later recompositions.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            Text(
                text = "Required",
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.headline1,
            )

            Divider(color = NorletixTheme.color.green.green700, thickness = 4.dp)

            DropdownFormInput(
                modifier = Modifier.fillMaxWidth(),
                label = "Unfocused",
                dropdownValues = listOf("eenie", "meenie", "minie", "moe"),
                value = "eenie",
                isRequired = true,
                isEnabled = true
            )

            // Only the "Focused" input below receives the requester.
            DropdownFormInput(
                modifier = Modifier.fillMaxWidth(),
                label = "Placeholder",
                dropdownValues = listOf("eenie", "meenie", "minie", "moe"),
                placeholder = "placeholder text",
                isRequired = true,
            )

            DropdownFormInput(
                modifier = Modifier.fillMaxWidth(),
                label = "Focused",
                dropdownValues = listOf("eenie", "meenie", "minie", "moe"),
                value = "meenie",
                isRequired = true,
                isFocused = true,
                focusRequester = focusRequester
            )

            DropdownFormInput(
                modifier = Modifier.fillMaxWidth(),
                label = "Disabled",
                dropdownValues = listOf("eenie", "meenie", "minie", "moe"),
                value = "minie",
                isEnabled = false,
            )

            DropdownFormInput(
                modifier = Modifier.fillMaxWidth(),
                label = "Errored",
                dropdownValues = listOf("eenie", "meenie", "minie", "moe"),
                errorMessage = "Please enter a valid amount",
                value = "eenie"
            )

            DropdownFormInput(
                modifier = Modifier.fillMaxWidth(),
                label = "Description",
                dropdownValues = listOf("eenie", "meenie", "minie", "moe"),
                description = "Optional note or description",
                value = "eenie",
            )
        }
    }
}
