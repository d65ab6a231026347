/*
 * Renders the browse screen from BrowseViewModel's state inside a Scaffold with a titled top app
 * bar and theme colors. State flows down from the view model, and user events flow back through
 * onEvent. While showProgressBar is set, a progress bar is drawn above the screen content.
 */
package com.norletix.go_app.features.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import app.theme.ThemeAccessor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BrowseNavigation(viewModel: BrowseViewModel) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, and
    // each new state triggers recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.browse)) })
        },
        containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
        contentColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .consumeWindowInsets(paddingValues),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The bar is placed above the content rather than replacing it, so BrowseScreen stays
            // composed while loading.
            if (state.showProgressBar) {
                FlProgressBar(color = ThemeAccessor.colors.roles.brand)
            }

            BrowseScreen(state = state, onEvent = viewModel::onEvent)
        }
    }
}
