/*
 * Renders a full-screen picker where the user picks one asset from a paged, searchable list and
 * confirms it with a Done action. AssetSelectorScreen reads the view model's current uiState and
 * passes it, with the view model's onEvent and onPageableEvent handlers, to the stateless
 * AssetSelectorContent. AssetSelectorContent switches between a spinner, a no-connection screen
 * and the list, depending on whether the state is Loading, NoConnection or Success. Search text
 * and reload requests go out as PagingEvents, a row tap goes out as Event.Selected, and a row
 * shows as chosen when its id matches Success.selected. Going back and applying the choice are
 * left to the caller's callbacks.
 */
package com.norletix.go_app.features.selectors.assets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen

/**
 * The model parameter defaults to hiltViewModel(), so callers normally pass only the title and the
 * two navigation callbacks.
 */
@Composable
fun AssetSelectorScreen(
    model: AssetSelectorViewModel = hiltViewModel(),
    title: String,
    navigateBack: () -> Unit,
    applySelection: (Asset) -> Unit,
) {
    // Only the current value is handed down, so AssetSelectorContent works from a plain UiState
    // and sends everything else back through the passed lambdas.
    val uiState = model.uiState
    AssetSelectorContent(
        uiState = uiState.value,
        title = title,
        onEvent = model::onEvent,
        onPagingEvent = model::onPageableEvent,
        navigateBack = navigateBack,
        applySelection = applySelection,
    )
}

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssetSelectorContent(
    uiState: AssetSelectorViewModel.UiState,
    title: String,
    onPagingEvent: (PagingEvent) -> Unit,
    onEvent: (AssetSelectorViewModel.Event) -> Unit,
    navigateBack: () -> Unit,
    applySelection: (Asset) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        color = ThemeAccessor.colors.text.copy.ink,
                        style = ThemeAccessor.typography.heading.copy(
                            fontSize = 22.sp,
                            lineHeight = 28.sp,
                        ),
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { navigateBack() }
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            tint = ThemeAccessor.colors.icon.ink,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (uiState is AssetSelectorViewModel.UiState.Success) {
                        // The Done action exists only in the Success state, and tapping it with no
                        // selection does nothing because of the null-safe let.
                        IconButton(
                            modifier = Modifier.tag("asset_apply_button"),
                            onClick = { uiState.selected?.let { applySelection(it) } }) {
                            Icon(
                                imageVector = Icons.Filled.Done,
                                tint = ThemeAccessor.colors.icon.ink,
                                contentDescription = null
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ThemeAccessor.colors.fills.background.default.paper,
                ),
            )
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,

    ) { innerPadding ->
        when (uiState) {
            is AssetSelectorViewModel.UiState.Loading ->
                FlProgressBar(color = ThemeAccessor.colors.roles.brand)
            is AssetSelectorViewModel.UiState.NoConnection -> NoInternetConnectionScreen(
                onRefresh = {
                    onPagingEvent(PagingEvent.ReloadRequested)
                },
            )
            is AssetSelectorViewModel.UiState.Success -> {
                // Applying innerPadding keeps the search bar below the app bar, and consuming the
                // same insets stops nested content from adding them a second time.
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .consumeWindowInsets(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every change to the text is sent at once as PagingEvent.UpdateSearch; what
                    // the list then shows depends on how the paging side handles that event.
                    FLSearchBar(
                        onValueChange = { query -> onPagingEvent(PagingEvent.UpdateSearch(query)) },
                        searchQuery = "",
                        placeholderText = stringResource(id = R.string.search_text),
                        backgroundColor = ThemeAccessor.colors.fills.background.default.clipboard,
                        autoFocus = false,
                    )
                    // collectAsLazyPagingItems turns the items flow into lazily loaded pages, and
                    // entries that are not loaded yet arrive as null and are skipped so no empty
                    // row is drawn.
                    PageableListScreen(
                        items = uiState.items.collectAsLazyPagingItems(),
                        noItemsMessage = "",
                    ) { asset, _ ->
                        if (asset == null) return@PageableListScreen
                        // Selection is matched by id rather than by object, so if Success.selected
                        // has id 7, the row whose asset.id is 7 is checked even when it is a
                        // different Asset instance. The Int that AssetItem passes to onClick is
                        // ignored here, and the whole asset from this row is sent instead.
                        AssetItem(
                            id = asset.id,
                            selected = asset.id == uiState.selected?.id,
                            name = asset.name,
                            subName = asset.subName,
                            type = asset.type,
                            imageUrl = asset.imageUrl,
                            onClick = {
                                onEvent(AssetSelectorViewModel.Event.Selected(asset))
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a single asset row made of an image, one or two text lines and a radio button, followed by
 * a divider.
 */
@Composable
private fun AssetItem(
    modifier: Modifier = Modifier,
    id: Int,
    selected: Boolean = false,
    name: String? = null,
    subName: String? = null,
    type: AssetType?,
    imageUrl: String? = null,
    onClick: (Int) -> Unit,
) {
    val colors = ThemeAccessor.colors
    val typography = ThemeAccessor.typography
    // The second tag argument is built by string interpolation, so a null subName shows up as the
    // text "null"; for example, name Truck, no subName and not selected gives "Asset Truck, null,
    // not selected".
    val rowModifier = modifier
        .tag(
            "AssetItem",
            "Asset $name, $subName, ${if (selected)
                "selected" else "not selected"}",
        )
        .fillMaxWidth()
        .background(colors.fills.background.default.paper)
        .clickable {
            // A tap on the row and a tap on the radio button both report the same id, so either
            // one selects the item.
            onClick(id)
        }

    Row(
        modifier = rowModifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A type of VEHICLE picks the vehicle placeholder, and every other value, including null,
        // falls back to the equipment placeholder.
        val painter = painterResource(
            if (type == AssetType.VEHICLE) R.drawable.ic_vehicle_placeholder else R.drawable.ic_equipment_placeholder
        )
        Spacer(modifier = Modifier.size(16.dp))
        // When there is a URL, Glide loads it and shows the type placeholder while loading and on
        // failure; when there is none, the placeholder is drawn directly with the name as its
        // content description.
        imageUrl?.let {
            FLGlideImage(
                model = it,
                modifier = Modifier.size(48.dp),
                placeholder = painter,
                error = painter,
            )
        } ?: Image(
            modifier = Modifier.size(48.dp),
            painter = painter,
            contentDescription = name,
        )
        Spacer(modifier = Modifier.size(16.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title line is left out entirely when name is null, so a row with only a subName
            // shows just the grey line.
            name?.let {
                Text(
                    text = name,
                    color = colors.text.copy.ink,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Start,
                    style = typography.metaMedium,
                )
            }
            // The second line uses the lighter pencil colour and is likewise left out when subName
            // is null.
            subName?.let {
                Text(
                    text = subName,
                    color = colors.text.copy.pencilOnPaper,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Start,
                    style = typography.copy,
                )
            }
        }
        // This weighted spacer takes up all remaining width, which pushes the radio button to the
        // row's end whatever the text length.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // The test tag is built from the name, with an empty string used in its place when the
        // name is null.
        RadioButton(
            modifier = Modifier.tag(AssetSelectorTags.getSelectedCheckboxTag(name ?: "")),
            selected = selected,
            onClick = {
                onClick(id)
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colors.roles.brand,
                unselectedColor = colors.roles.mediumGray,
            ),
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
    // The divider is emitted after the Row rather than inside it, so it is laid out by the list
    // item's parent below the padded row.
    FLDivider(color = colors.stroke.default)
}
