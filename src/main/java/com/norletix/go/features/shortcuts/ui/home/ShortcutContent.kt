/*
 * Draws the home screen's shortcuts section from a ShortcutContentContract.State and reports every
 * user action back as a ShortcutContentContract.Event through one onEvent callback.
 * ShortcutContent picks between an empty-state message and ShortcutList, based on whether the
 * state holds shortcuts and whether it is loading. ShortcutList shows at most six shortcuts in a
 * two-column grid, or six spinner placeholders while the first load is running. It adds a "view
 * all" button only when there are more than six. The composables keep no state of their own, so
 * what they show depends only on the state passed in.
 */
package com.norletix.go.features.shortcuts.ui.home

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import icon.ButtonBorder
import ui.buttons.SecondaryButton
import com.norletix.go.common.ui.R
import com.norletix.go.features.shortcuts.ui.getIcon
import com.norletix.go.features.shortcuts.ui.getSecondaryText
import com.norletix.go.features.shortcuts.ui.getTitle
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import ui.helperMessage.HelperMessage
import icons.IconResources
import ui.sectionheader.SectionHeader
import app.shortcut.Shortcut
import app.shortcut.ShortcutCardDefaults
import app.theme.ThemeSchemes.AppTheme
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor
import app.deeplink.DeepLinkRoute

@Composable
fun ShortcutContent(
    state: ShortcutContentContract.State,
    onEvent: (ShortcutContentContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // Set up the shortcuts each time the screen reaches the resumed state
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on Unit starts this coroutine once per entry into composition, so recomposition does
    // not start a second collector.
    LaunchedEffect(Unit) {
        // The block runs every time the lifecycle reaches RESUMED and is cancelled when it drops
        // below. Returning to the screen therefore sends SetupShortcuts again, not just on first
        // display.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            onEvent(ShortcutContentContract.Event.SetupShortcuts)
        }
    }

    Column(
        modifier = modifier.background(
            color = ThemeAccessor.colors.fills.background.default.paper
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shortcuts header
        ShortcutsSectionHeader {
            // The "customize" link in the header is the only trigger for this event.
            onEvent(ShortcutContentContract.Event.NavigateToCustomizeShortcuts)
        }

        // Both conditions must hold for the empty state. An empty list that is still loading goes
        // to ShortcutList, which fills the grid with placeholders instead.
        if (state.shortcuts.isEmpty() && !state.isLoading) {
            // Empty state when there are no shortcuts and nothing is loading
            ShortcutsEmptyState {
                onEvent(ShortcutContentContract.Event.NavigateToAddShortcut)
            }
        } else {
            // ShortcutList is also reached with a non-empty list while loading. In that case the
            // real shortcuts show and no spinners do.
            ShortcutList(
                loading = state.isLoading,
                shortcuts = state.shortcuts,
                onShortcutClick = { shortcut ->
                    onEvent(
                        ShortcutContentContract.Event.OnShortcutClick(
                            shortcut
                        )
                    )
                },
                onViewAllClick = { onEvent(ShortcutContentContract.Event.NavigateToViewAllShortcuts) }
            )
        }
    }
}

/**
 * The six-item limit appears in three places here: the padding choice, take(6) and the button
 * check. Changing it means changing all three together.
 */
@Composable
fun ShortcutList(
    loading: Boolean,
    shortcuts: List<ShortcutUiModel>,
    onShortcutClick: (ShortcutUiModel) -> Unit,
    onViewAllClick: () -> Unit
) {
    // Smaller bottom padding when the "view all" button follows the grid
    val bottomPadding =
        if (shortcuts.size > 6) Spacing.eight else Spacing.sixteen

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ThemeAccessor.colors.fills.background.default.paper
            )
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(Spacing.eight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For example, ten shortcuts give a grid of the first six, in list order, as three rows of
        // two, plus the "view all" button. Exactly six shortcuts fill the same three rows with no
        // button and the larger bottom padding.
        shortcuts.take(6).also { shortCutsToDisplay ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp),
                contentPadding = PaddingValues(start = Spacing.sixteen, end = Spacing.sixteen),
                verticalArrangement = Arrangement.spacedBy(Spacing.eight),
                horizontalArrangement = Arrangement.spacedBy(Spacing.eight),
                userScrollEnabled = false
            ) {
                // While loading with no shortcuts yet, six placeholder cards fill the grid.
                if (loading && shortCutsToDisplay.isEmpty()) {
                    // This emits the same number of placeholders as the display limit, so the
                    // loading grid has the same three-row shape as a full one.
                    items(6) {
                        ShortcutLoadingCard()
                    }
                }

                // Items are addressed by index into the trimmed list, so the loop never reaches
                // shortcuts beyond the sixth.
                items(shortCutsToDisplay.size) { index ->
                    val shortcut = shortCutsToDisplay[index]

                    // The icon, title and optional secondary text all come from the shortcut's
                    // route. When the route has no secondary text, null is passed.
                    Shortcut(
                        iconRes = shortcut.route.getIcon(),
                        text = shortcut.route.getTitle().asString(),
                        secondaryText = shortcut.route.getSecondaryText()?.asString(),
                        onClick = {
                            onShortcutClick(shortcut)
                        }
                    )
                }
            }
        }
        // This uses the full list size, not the trimmed one. With eight shortcuts, six are shown
        // and the button appears.
        if (shortcuts.size > 6) {
            SecondaryButton(
                text = stringResource(R.string.view_all),
                onClick = {
                    onViewAllClick()
                },
                icon = ButtonBorder(
                    painterResource(IconResources.viewAllIcon),
                    stringResource(R.string.cd_view_all_icon)
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * The placeholder takes its width, height, shape, colours and border from ShortcutCardDefaults.
 * This lets it take the same space as the real shortcut cards, so the grid keeps its layout when
 * the data arrives.
 */
@Composable
private fun ShortcutLoadingCard() {
    Card(
        onClick = { },
        modifier = Modifier
            .width(ShortcutCardDefaults.cardWidth)
            .height(ShortcutCardDefaults.cardHeight),
        shape = ShortcutCardDefaults.cardShape,
        colors = ShortcutCardDefaults.cardColors,
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(
            width = ShortcutCardDefaults.borderStrokeWidth,
            color = ShortcutCardDefaults.borderColor
        )
    ) {
        // A transparent track means only the moving arc is drawn inside the card.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(Spacing.sixteen)
                .size(24.dp),
            strokeWidth = 2.dp,
            trackColor = Color.Transparent
        )
    }
}

/**
 * The action button in this message is the only route to adding a shortcut from the empty state.
 * It hands the click to ShortcutContent's callback.
 */
@Composable
fun ShortcutsEmptyState(navigateToAddShortcut: () -> Unit) {
    HelperMessage(
        title = stringResource(R.string.shortcuts_empty_state_title),
        description = stringResource(R.string.shortcuts_empty_state_desc),
        modifier = Modifier.background(
            color = ThemeAccessor.colors.fills.background.default.paper
        ),
        actionLabel = stringResource(R.string.add_shortcut),
        onAction = { navigateToAddShortcut() }
    )
}

/**
 * Each preview is drawn twice, once in the default mode and once in night mode.
 * isSystemInDarkTheme follows that mode.
 */
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = false)
@Composable
private fun ShortcutsHomePreview1() {
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        // A single shortcut fills half of the first grid row.
        ShortcutContent(
            state = ShortcutContentContract.State(
                shortcuts = List(1) {
                    ShortcutUiModel(
                        route = DeepLinkRoute.RecordRoute.WorkOrderRoute(),
                        isChecked = true,
                        sortOrder = 0
                    )
                },
            ),
            onEvent = {}
        )
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = false)
@Composable
private fun ShortcutsHomePreview2() {
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        // Two shortcuts fill exactly one grid row.
        ShortcutContent(
            state = ShortcutContentContract.State(
                shortcuts = List(2) {
                    ShortcutUiModel(
                        route = DeepLinkRoute.RecordRoute.WorkOrderRoute(),
                        isChecked = true,
                        sortOrder = 0
                    )
                },
            ),
            onEvent = {}
        )
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = false)
@Composable
private fun ShortcutsHomePreview3() {
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        // Six shortcuts fill the grid with no "view all" button.
        ShortcutContent(
            state = ShortcutContentContract.State(
                shortcuts = List(6) {
                    ShortcutUiModel(
                        route = DeepLinkRoute.RecordRoute.WorkOrderRoute(),
                        isChecked = true,
                        sortOrder = 0
                    )
                },
            ),
            onEvent = {}
        )
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = false)
@Composable
private fun ShortcutsHomePreview4() {
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        // Eight shortcuts trigger both truncation to six and the "view all" button.
        ShortcutContent(
            state = ShortcutContentContract.State(
                shortcuts = List(8) {
                    ShortcutUiModel(
                        route = DeepLinkRoute.RecordRoute.WorkOrderRoute(),
                        isChecked = true,
                        sortOrder = 0
                    )
                },
            ),
            onEvent = {}
        )
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = false)
@Composable
private fun ShortcutsHomePreview5() {
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        // Ten shortcuts show the same six-card layout as eight, because only the first six are
        // displayed.
        ShortcutContent(
            state = ShortcutContentContract.State(
                shortcuts = List(10) {
                    ShortcutUiModel(
                        route = DeepLinkRoute.RecordRoute.WorkOrderRoute(),
                        isChecked = true,
                        sortOrder = 0
                    )
                },
            ),
            onEvent = {}
        )
    }
}

/**
 * The clickable "customize" text is passed to SectionHeader as its content slot. The header's
 * title style, background colour and padding are set here, not inside SectionHeader.
 */
@Composable
fun ShortcutsSectionHeader(
    navigateToCustomizeShortcuts: () -> Unit
) {
    SectionHeader(
        title = stringResource(R.string.shortcuts),
        style = ThemeAccessor.typography.featureHeading.copy(
            color = ThemeAccessor.colors.text.copy.pencilOnPaper
        ),
        color = ThemeAccessor.colors.fills.background.default.paper,
        padding = PaddingValues(
            start = Spacing.sixteen, top = Spacing.twentyFour, end = Spacing.sixteen,
            bottom = Spacing.eight
        ),
        content = {
            Text(
                text = stringResource(R.string.customize),
                modifier = Modifier.clickable {
                    // The clickable modifier makes the whole text the tap target.
                    navigateToCustomizeShortcuts()
                },
                style = ThemeAccessor.typography.copy,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper
            )
        }
    )
}
