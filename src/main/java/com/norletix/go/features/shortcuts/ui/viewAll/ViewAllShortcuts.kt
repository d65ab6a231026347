/*
 * Compose screen that shows the user's shortcuts in a two-column grid, with a back button, an edit
 * action and an "Add shortcut" button. ViewAllShortcuts holds no state of its own: it reads the
 * loading flag and shortcut list from State and turns each user action into an Event passed to
 * onEvent, except back, which goes straight to onBack. It builds its top bar with
 * ViewAllShortcutsTopBar and its body with ViewAllShortcutContent.
 */
package com.norletix.go.features.shortcuts.ui.viewAll

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solraren.android.compose.analytics.instrumentation.Material3LazyVerticalGridCsWrapper
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.features.shortcuts.ui.getIcon
import com.norletix.go.features.shortcuts.ui.getSecondaryText
import com.norletix.go.features.shortcuts.ui.getTitle
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

import app.shortcut.Shortcut
import app.theme.ThemeSchemes.AppTheme
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor

@Composable
fun ViewAllShortcuts(
    state: ViewAllShortcutsContract.State,
    onEvent: (ViewAllShortcutsContract.Event) -> Unit,
    onBack: () -> Unit,
) {
    // With contentWindowInsets set to zero, paddingValues covers only the top bar and floating
    // button, not system bars; consumeWindowInsets then marks that padding as used so inset-aware
    // children do not add it again.
    Scaffold(
        topBar = {
            ViewAllShortcutsTopBar(
                onBack = onBack,
                navigateToCustomizeShortcuts = { onEvent(ViewAllShortcutsContract.Event.NavigateToCustomizeShortcuts) },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = { onEvent(ViewAllShortcutsContract.Event.NavigateToAddShortcut) },
                containerColor = ThemeAccessor.colors.roles.brand,
                contentColor = ThemeAccessor.colors.text.copy.reversed,
            ) {
                Text(
                    text = "Add shortcut",
                )
            }
        },
        contentWindowInsets = WindowInsets(0.dp),
    ) { paddingValues ->
        ViewAllShortcutContent(
            modifier = Modifier.padding(paddingValues).consumeWindowInsets(paddingValues).fillMaxSize(),
            isLoading = state.isLoading,
            shortcuts = state.shortcuts,
            onShortcutClick = { onEvent(ViewAllShortcutsContract.Event.ShortcutClicked(it)) },
        )
    }
}

@Composable
fun ViewAllShortcutsTopBar(
    onBack: () -> Unit,
    navigateToCustomizeShortcuts: () -> Unit,
) {
    // The title is left empty so the bar shows only its two icons, and its color matches the
    // content's paper background so bar and grid read as one surface.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onBack,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Navigate back",
                )
            }
        },
        actions = {
            IconButton(
                onClick = navigateToCustomizeShortcuts,
            ) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "Edit shortcut",
                )
            }
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = ThemeAccessor.colors.fills.background.default.paper,
            ),
    )
}

@Composable
fun ViewAllShortcutContent(
    modifier: Modifier,
    isLoading: Boolean,
    shortcuts: List<ShortcutUiModel>,
    onShortcutClick: (ShortcutUiModel) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().background(ThemeAccessor.colors.fills.background.default.paper),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The progress bar sits above the grid instead of replacing it, so any shortcuts already
        // in state stay visible while loading; with an empty list the grid shows no items.
        if (isLoading) {
            FlProgressBar()
        }

        // The grid always has two columns whatever the width, so 5 shortcuts fill 3 rows with one
        // item alone in the last row; the Spacing values set the gaps between cells and the side
        // padding.
        Material3LazyVerticalGridCsWrapper(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(horizontal = Spacing.sixteen),
            verticalArrangement = Arrangement.spacedBy(Spacing.eight),
            horizontalArrangement = Arrangement.spacedBy(Spacing.eight),
        ) {
            // Items are created by index with no key, so the grid tracks each cell by position in
            // the list, not by shortcut.
            items(shortcuts.size) { index ->
                val shortcut = shortcuts[index]
                // Title, icon and secondary text all come from the shortcut's route; when
                // getSecondaryText returns null, null is passed on. A click hands back the whole
                // model, which the caller wraps in ShortcutClicked.
                Shortcut(
                    iconRes = shortcut.route.getIcon(),
                    text = shortcut.route.getTitle().asString(),
                    secondaryText = shortcut.route.getSecondaryText()?.asString(),
                    onClick = { onShortcutClick(shortcut) },
                )
            }
        }
    }
}

/**
 * The two annotations render the preview once in the default mode and once in night mode; the
 * theme body is empty, so only the theme itself is drawn.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ViewAllShortcutPreview() {
    AppTheme(isSystemInDarkTheme()) {
    }
}
