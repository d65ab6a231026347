/*
 * Holds two fixed composable lambdas for the selector input. The first is a gray600 chevron icon.
 * The second is a white, 16dp-padded column that scrolls vertically through
 * instrumentModifierVerticalScroll with a remembered scroll state. It shows SelectorFormInput in
 * its unfocused, placeholder, focused, errored and disabled states, each given an empty Group, a
 * Group selection type and a Contact update type. One remembered FocusRequester is handed to the
 * last three inputs, and an effect launched once on entry asks it for focus.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.R
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.theme.NorletixTheme

/**
 * Same chevron icon, description and tint as the other dropdown-style inputs in this package.
 */
internal val selectorFormInputLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = stringResource(R.string.cd_select),
        tint = NorletixTheme.color.gray.gray600
    )
}

internal val selectorFormInputLambda2: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .instrumentModifierVerticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keeps one requester across recompositions, and that single requester is passed
        // to the focused, errored and disabled inputs below.
        val requester = remember { FocusRequester() }

        // Keyed on Unit, the effect starts once when the column enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(key1 = Unit) {
            requester.requestFocus()
        }

        // The heading and the 4dp green700 rule below it head this group, in which every input
        // sets isRequired to true.
        Text(
            text = "Required",
            style = NorletixTheme.typography.headline1,
            color = NorletixTheme.color.gray.gray900,
        )

        Divider(
            color = NorletixTheme.color.green.green700,
            thickness = 4.dp
        )

        // Baseline state: no placeholder, error, focus requester or disabled flag is passed, so
        // SelectorFormInput's defaults apply to all of them.
        SelectorFormInput(
            modifier = Modifier.fillMaxWidth(),
            label = "Unfocused",
            selectedItem = Group(),
            isRequired = true,
            onSelect = { },
            selectionType = SelectorFieldTypes.Group,
            updateableType = SelectorFieldUpdateableType.Contact,
        )
        // Differs from the baseline only by its placeholder text, shown alongside an empty Group.
        SelectorFormInput(
            modifier = Modifier.fillMaxWidth(),
            label = "Placeholder",
            selectedItem = Group(),
            placeholder = "Placeholder text",
            isRequired = true,
            onSelect = { },
            selectionType = SelectorFieldTypes.Group,
            updateableType = SelectorFieldUpdateableType.Contact,
        )

        // The first input given the shared requester, so the launched focus request is aimed at
        // it.
        SelectorFormInput(
            modifier = Modifier.fillMaxWidth(),
            label = "Focused",
            selectedItem = Group(),
            isRequired = true,
            focusRequester = requester,
            onSelect = { },
            selectionType = SelectorFieldTypes.Group,
            updateableType = SelectorFieldUpdateableType.Contact,
        )
        // Adds an error message on top of the focused setup, including the same shared requester.
        SelectorFormInput(
            modifier = Modifier.fillMaxWidth(),
            label = "Errored",
            selectedItem = Group(),
            isRequired = true,
            error = "An error ocurred",
            focusRequester = requester,
            onSelect = { },
            selectionType = SelectorFieldTypes.Group,
            updateableType = SelectorFieldUpdateableType.Contact,
        )

        // Adds isDisabled while still carrying the shared requester, so the disabled state is
        // shown together with the focus wiring.
        SelectorFormInput(
            modifier = Modifier.fillMaxWidth(),
            label = "Disabled",
            selectedItem = Group(),
            isRequired = true,
            isDisabled = true,
            focusRequester = requester,
            onSelect = { },
            selectionType = SelectorFieldTypes.Group,
            updateableType = SelectorFieldUpdateableType.Contact,
        )
    }
}
