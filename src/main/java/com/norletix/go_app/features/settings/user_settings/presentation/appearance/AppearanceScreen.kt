/*
 * Shows an appearance settings screen: a top bar with back and Done actions, above a list with one
 * selectable row per option in the state. The screen keeps no state of its own. It reads
 * AppearanceScreenContract.State and reports every tap through onEvent, so the highlighted row
 * changes only when the caller supplies a new state. AppearanceScreen wraps AppearanceContent in a
 * Scaffold, and AppearanceContent draws each option through AppearanceItem.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.displayText
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.selection.DualTextSelectorItem

/**
 * The caller's modifier is not applied to the Scaffold. It goes to the content column, combined
 * there with the Scaffold's inner padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceScreen(
    state: AppearanceScreenContract.State,
    onEvent: (AppearanceScreenContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar below is given the same white, so the bar and the page behind the list show one
    // colour.
    val backgroundColor = NorletixTheme.color.white
    
    // The Scaffold's paddingValues are added to the content modifier, which keeps the first row
    // from being drawn underneath the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Appearance")
                },
                navigationIcon = {
                    IconButton(onClick = {
                        onEvent(AppearanceScreenContract.Event.NavigateBack)
                    }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
                    }
                },
                actions = {
                    TextButton(onClick = {
                        onEvent(AppearanceScreenContract.Event.Done)
                    }) {
                        Text(text = "Done")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = NorletixTheme.color.white)
            )
        },
        containerColor = backgroundColor,
    ) { paddingValues ->

        AppearanceContent(
            state = state,
            onEvent = onEvent,
            modifier = modifier.padding(paddingValues)
        )
    }
}

@Composable
private fun AppearanceContent(
    state: AppearanceScreenContract.State,
    onEvent: (AppearanceScreenContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FLSpacer()
        // Rows keep the order of state.list. An empty list leaves only the spacer. A row is
        // highlighted when it equals state.selected, so a selected value that appears twice in the
        // list highlights both rows.
        state.list.forEach {
            AppearanceItem(
                appearance = it,
                selected = state.selected == it,
                onEvent = onEvent
            )
        }
    }
}

@Composable
private fun AppearanceItem(
    appearance: Appearance,
    selected: Boolean,
    onEvent: (AppearanceScreenContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // The label is worked out again on each recomposition of the row, from the displayText
    // extension defined for Appearance.
    val text = appearance.displayText().asString()
    DualTextSelectorItem(
        modifier = modifier,
        selected = selected,
        onClick = { onEvent(AppearanceScreenContract.Event.OnAppearanceSelected(appearance)) },
        text = text,
        style = NorletixTheme.typography.body1,
        color = NorletixTheme.color.gray.gray900,
        showDivider = true,
        contentPadding = PaddingValues(16.dp)
    )
}
