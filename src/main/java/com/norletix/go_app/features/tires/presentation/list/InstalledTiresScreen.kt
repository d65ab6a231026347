/*
 * Renders the installed-tires screen from a Hilt view model: state flows down into a bottom-sheet
 * scaffold, and user actions flow back up as Contract events through one onEvent callback. The
 * state's bottomSheetState drives the sheet, and isLoading drives the refresh indicator. One-off
 * effects arrive on a Flow that is collected in two places: the entry point collects it for Toasts
 * and the content collects it for snackbars. Other composables here draw one axle's tire rows, the
 * no-axle-config and no-tires messages, and the tire options sheet, and previews render each of
 * them.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import app.theme.ThemeColorsProvider
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.positionForTire
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLChip
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.SheetTitle
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * This is the screen entry point. It wires the Hilt view model's state and events into the content
 * and shows ShowToast effects as long Toasts.
 */
@Composable
fun InstalledTiresScreen(
    viewModel: InstalledTiresScreenViewModel = hiltViewModel(),
    uiLibraryColor: ThemeColors = ThemeColorsProvider.localColors.current,
) {
    // The context is captured here so the effect collector below can build Toasts without reading
    // a CompositionLocal inside a coroutine.
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made in the background are seen on return.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Here only ShowToast is handled; every other effect is ignored. The context is read once
    // per composition and used by the collector for the Toast.
    LaunchedEffect(Unit) {
        // With the Unit key this collector starts once and keeps the context it was given for as
        // long as the composable stays in the composition.
        viewModel.effect.collect(ToastEffectCollector(context))
    }

    // The same viewModel.effect flow is handed down, so the content starts a second collector on
    // it for snackbars.
    InstalledTiresScreenContent(
        state = state,
        onEvent = viewModel::onEvent,
        effect = viewModel.effect,
        uiLibraryColor = uiLibraryColor,
    )
}

/**
 * Keeps the screen's visible sheet in step with state.bottomSheetState in both directions, and
 * lays out the app bar, the refreshable body and the sheet. It takes plain state, a callback and a
 * flow, so previews can render it without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InstalledTiresScreenContent(
    state: InstalledTiresScreenContract.State,
    onEvent: (InstalledTiresScreenContract.Event) -> Unit,
    effect: Flow<InstalledTiresScreenContract.Effect>,
    uiLibraryColor: ThemeColors,
) {
    // Passed to the snackbar collector, which runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    Box {
        // confirmValueChange always returns true, so no sheet move is vetoed. A move to Hidden,
        // such as a swipe down, also sends CloseBottomSheet so the view model can clear its sheet
        // state. With skipHiddenState = false the sheet can start Hidden and the hide() call below
        // is allowed.
        val bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            confirmValueChange = {
                if (it == SheetValue.Hidden) onEvent(InstalledTiresScreenContract.Event.CloseBottomSheet)
                true
            },
            skipHiddenState = false,
        )
        // The scaffold state wraps the sheet state above, so the scaffold and the effects below
        // act on the same sheet.
        val modalSheetState = rememberBottomSheetScaffoldState(bottomSheetState)

        // Keyed on bottomSheetState, so it restarts whenever the view model opens, changes or
        // clears the sheet, and the sheet's visibility follows the state.
        LaunchedEffect(state.bottomSheetState) {
            // A non-null value expands the sheet and null hides it. After a swipe has already
            // hidden the sheet, the following null just calls hide() on a sheet that is already
            // hidden.
            if (state.bottomSheetState != null) {
                // expand() and hide() suspend while the sheet animates; if the key changes before
                // the animation ends, the effect is cancelled and restarted with the new target.
                modalSheetState.bottomSheetState.expand()
            } else {
                modalSheetState.bottomSheetState.hide()
            }
        }

        // A removed tire is reported in a snackbar whose undo action restores it.
        LaunchedEffect(Unit) {
            // Gets the scaffold state so the collector can show snackbars on this scaffold, and
            // gets onEvent so an undo can be sent back as an event.
            effect.collect(SnackbarEffectCollector(modalSheetState, context, onEvent))
        }

        // sheetPeekHeight of 0 means the sheet shows nothing unless it is expanded; it is opened
        // and closed only through the effect above.
        BottomSheetScaffold(
            scaffoldState = modalSheetState,
            sheetContent = {
                if (state.bottomSheetState is InstalledTiresScreenContract.State.BottomSheetState.TireOptions) {
                    // Only the TireOptions variant of bottomSheetState puts content in the sheet.
                    TireOptionsSheetContent(state.bottomSheetState, onEvent, uiLibraryColor)
                }
            },
            sheetPeekHeight = 0.dp,
            sheetContainerColor = uiLibraryColor.fills.background.default.paper,
            topBar = {
                FLAppBar(
                    title = stringResource(R.string.tire_management),
                    subtitle = state.vehicle?.name,
                    navigationIcon = Icons.Filled.ArrowBack,
                    navigationIconContentColor = NorletixTheme.color.paper,
                    contentColor = NorletixTheme.color.black,
                    titleContentColor = NorletixTheme.color.gray.gray600,
                    containerColor = uiLibraryColor.fills.brandGreen,
                    elevation = 0.dp,
                    onNavigationClick = { onEvent(InstalledTiresScreenContract.Event.BackClicked) },
                    actions = {
                        // Select all / deselect all, shown only while tires are selected.
                        SelectAllTiresButton(state, onEvent, uiLibraryColor)(this)
                    },
                )
            },
            content = { padding ->
                SwipeRefresh(
                    state = rememberSwipeRefreshState(state.isLoading),
                    swipeEnabled = !state.tiresAreSelected,
                    onRefresh = { onEvent(InstalledTiresScreenContract.Event.RefreshData) },
                ) {
                    // InstalledTiresContentLambda returns a composable lambda, and the trailing ()
                    // calls it right away inside SwipeRefresh. The scaffold padding is passed in
                    // so the body is not drawn under the app bar. The refresh indicator follows
                    // state.isLoading, and pulling to refresh is disabled while
                    // state.tiresAreSelected is true.
                    InstalledTiresContentLambda(padding, state, uiLibraryColor, onEvent)()
                }
            },
        )
    }
}

/**
 * Draws one axle: its name, then one clickable row per tire in axle.tires, with dividers between
 * rows.
 */
@Composable
internal fun AxleRow(
    state: InstalledTiresScreenContract.State,
    axle: Axle,
    onEvent: (InstalledTiresScreenContract.Event) -> Unit,
) {
    // Reads state only for axleConfig, which maps each tire to its position label.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Text(
            text = axle.name,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 20.dp, bottom = 8.dp),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.callout2,
        )
        // Tapping anywhere on a row sends ShowTireDetail for that tire; the view model decides
        // what happens next.
        axle.tires.forEach { tire ->
            Row(
                modifier = Modifier.clickable {
                    onEvent(InstalledTiresScreenContract.Event.ShowTireDetail(tire))
                }.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // If the part or its image URL is null, the tire placeholder drawable is shown.
                // The same placeholder is used while the image loads and on error.
                FLGlideImage(
                    model = tire.part?.defaultImageUrlMedium,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .size(64.dp),
                    placeholder = painterResource(R.drawable.ic_tire_placeholder),
                    error = painterResource(R.drawable.ic_tire_placeholder),
                    fallback = R.drawable.ic_tire_placeholder,
                )

                Spacer(modifier = Modifier.width(16.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    // The position line is left out when there is no axle config, when
                    // positionForTire finds no position, or when that position has no displayName.
                    state.axleConfig?.positionForTire(tire)?.displayName?.let {
                        Text(
                            text = it,
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2
                        )
                    }
                    // A tire with no part still gets this line, with empty text, so the layout
                    // below keeps its place.
                    Text(
                        text = tire.part?.displayText() ?: "",
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )
                    // The description line is shown only when the part has one.
                    tire.part?.tireDescription?.let {
                        Text(
                            text = it,
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2
                        )
                    }

                    // Either chip below can be missing: a null treadDepth or null pressure leaves
                    // its chip out, and a tire with neither leaves an empty row.
                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    ) {
                        // Display tire tread depth
                        tire.treadDepth?.let {
                            // enabled = false makes the chip display only, so a tap on it reaches
                            // the row's clickable. The value is formatted with formatNumber before
                            // it goes into the string resource.
                            FLChip(
                                modifier = Modifier.height(24.dp),
                                text = stringResource(
                                    R.string.tread_depth_value,
                                    it.formatNumber()
                                ),
                                backgroundColor = NorletixTheme.color.gray.gray50,
                                borderColor = NorletixTheme.color.gray.gray50,
                                textStyle = NorletixTheme.typography.caption,
                                textColor = NorletixTheme.color.gray.gray900,
                                paddingStart = 12.dp,
                                paddingEnd = 12.dp,
                                cornerRadius = 16.dp,
                                enabled = false,
                            )
                            // This gap belongs to the tread-depth chip, so when there is no tread
                            // depth the pressure chip starts at the left edge.
                            Spacer(modifier = Modifier.width(4.dp))
                        }

                        // Display tire pressure
                        tire.pressure?.let {
                            // The pressure chip is styled the same way as the tread-depth chip,
                            // with its value put into the tire_chip_psi string.
                            FLChip(
                                modifier = Modifier.height(24.dp),
                                text = stringResource(R.string.tire_chip_psi, it.formatNumber()),
                                backgroundColor = NorletixTheme.color.gray.gray50,
                                borderColor = NorletixTheme.color.gray.gray50,
                                textStyle = NorletixTheme.typography.caption,
                                textColor = NorletixTheme.color.gray.gray900,
                                paddingStart = 12.dp,
                                paddingEnd = 12.dp,
                                cornerRadius = 16.dp,
                                enabled = false,
                            )
                        }
                    }
                }
            }
            // Show divider after each tire in the axle, except the last one
            if (axle.tires.lastIndex != axle.tires.indexOf(tire)) {
                // For two tires, lastIndex is 1; the first tire's index 0 differs, so it gets a
                // divider, and the second matches, so it does not. indexOf returns the first equal
                // element, so if the last tire equals an earlier one, the last tire also gets a
                // divider.
                Spacer(modifier = Modifier.height(16.dp))
                // The 96dp indent is 16dp row padding, plus the 64dp image, plus the 16dp spacer,
                // so the line starts under the text column, not under the image.
                FLDivider(startIndent = 96.dp)
            }
        }

    }
}

/**
 * Centered message shown in place of the tire list. The button to set an axle configuration is
 * shown only when state.showTireDiagram is true.
 */
@Composable
internal fun NoAxleConfigState(
    state: InstalledTiresScreenContract.State,
    onEvent: (InstalledTiresScreenContract.Event) -> Unit,
    uiLibraryColor: ThemeColors,
) {
    // fillMaxSize plus centered arrangement keeps the message in the middle of whatever space the
    // caller gives it.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_wheel),
            contentDescription = stringResource(R.string.cd_wheel),
            tint = NorletixTheme.color.gray.gray900
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.more_information_needed),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.callout1,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The message string goes through applyPreferences with state.preferences before it is
        // shown.
        Text(
            text = stringResource(R.string.axle_config_needed).applyPreferences(state.preferences),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        if (state.showTireDiagram) {
            Spacer(modifier = Modifier.height(16.dp))

            // Sends SetAxleConfigClicked; this composable starts no navigation itself.
            FLButton(
                text = stringResource(R.string.set_axle_configuration),
                color = uiLibraryColor.fills.brandGreen,
                onClick = { onEvent(InstalledTiresScreenContract.Event.SetAxleConfigClicked) }
            )
        }
    }
}

/**
 * Centered message for a vehicle with no installed tires. Its optional button is also gated on
 * state.showTireDiagram.
 */
@Composable
internal fun EmptyState(
    state: InstalledTiresScreenContract.State,
    onEvent: (InstalledTiresScreenContract.Event) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_wheel),
            contentDescription = stringResource(R.string.cd_wheel),
            tint = NorletixTheme.color.gray.gray900
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.no_installed_tires),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.callout1,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Like the no-config message, this string goes through applyPreferences with
        // state.preferences.
        Text(
            text = stringResource(R.string.tire_not_installed_msg).applyPreferences(state.preferences),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        if (state.showTireDiagram) {
            Spacer(modifier = Modifier.height(36.dp))
            // Sends SelectTab(0), which asks for tab index 0 and leaves the choice of what that
            // tab shows to the view model.
            FLButton(
                color = NorletixTheme.color.gray.gray900,
                textColor = NorletixTheme.color.white,
                text = stringResource(R.string.view_tire_diagram),
                onClick = { onEvent(InstalledTiresScreenContract.Event.SelectTab(0)) }
            )
        }

    }
}


/**
 * Renders the no-config state with a default State, so the button shows only if the default
 * showTireDiagram is true.
 */
@Preview
@Composable
private fun EmptyStatePreview1() {
    GoTheme {
        NoAxleConfigState(
            state = InstalledTiresScreenContract.State(),
            onEvent = {},
            uiLibraryColor = ThemeColorsProvider.localColors.current,
        )
    }
}

/**
 * Renders the empty state with a default State on each listed device, to compare how the centered
 * layout fits different screen sizes.
 */
@Preview(device = "")
@Preview(device = "id:Nexus 5")
@Preview(device = "id:Nexus 5X")
@Preview(device = "id:Nexus 6")
@Preview(device = "id:Nexus 6P")
@Preview(device = "id:Nexus 7")
@Preview(device = "id:Nexus 9")
@Preview(device = "name:Nexus 10")
@Preview(device = "id:pixel")
@Preview(device = "id:pixel_2")
@Preview(device = "id:pixel_3")
@Preview(device = "id:pixel_2_xl")
@Preview(device = "id:pixel_4")
@Preview(device = "id:pixel_3a")
@Preview(device = "id:pixel_c")
@Composable
private fun Preview1() {
    GoTheme {
        EmptyState(InstalledTiresScreenContract.State(), {})
    }
}

/**
 * Renders one axle with two positions numbered 1 and 2, each holding a tire with tread 9.8,
 * pressure 98.0 and a part. This shows both chips and one divider between the two rows.
 */
@Preview
@Composable
private fun Preview2() {
    GoTheme {
        AxleRow(
            state = InstalledTiresScreenContract.State(),
            axle = Axle(
                id = 1,
                name = "Front Axle",
                isPowered = null,
                sequence = 1,
                tirePositions = listOf(1, 2).map { n ->
                    TirePosition(
                        id = n,
                        abbreviatedName = "P$n",
                        name = "Position $n",
                        tire = Tire(
                            id = n,
                            treadDepth = 9.8,
                            pressure = 98.0,
                            part = Part(id = n, number = "Part-XYZ"),
                            pressureHealth = Tire.Health.Normal,
                            treadDepthHealth = Tire.Health.Normal,
                        ),
                    )
                },
                typeCode = "steer",
            ),
            onEvent = {}
        )
    }
}

/**
 * The Channel never receives anything, so both effect collectors wait forever and no Toast or
 * snackbar appears in this preview.
 */
@Preview
@Composable
private fun EmptyStatePreview2() {
    GoTheme {
        InstalledTiresScreenContent(
            state = InstalledTiresScreenContract.State(isLoading = false),
            onEvent = {},
            effect = Channel<InstalledTiresScreenContract.Effect>().receiveAsFlow(),
            uiLibraryColor = ThemeColorsProvider.localColors.current,
        )
    }
}

/**
 * Gives an axle config with an empty axles list, to preview the content when a config exists but
 * has no axles.
 */
@Preview
@Composable
private fun EmptyStatePreview3() {
    GoTheme {
        InstalledTiresScreenContent(
            state = InstalledTiresScreenContract.State(isLoading = false, axleConfig = AxleConfig(id = 1, name = "Axle config", axles = listOf(), description = null)),
            onEvent = {},
            effect = Channel<InstalledTiresScreenContract.Effect>().receiveAsFlow(),
            uiLibraryColor = ThemeColorsProvider.localColors.current,
        )
    }
}

/**
 * isLoading = true, so the swipe refresh indicator is shown as refreshing.
 */
@Preview
@Composable
private fun EmptyStatePreview4() {
    GoTheme {
        InstalledTiresScreenContent(
            state = InstalledTiresScreenContract.State(isLoading = true),
            onEvent = {},
            effect = Channel<InstalledTiresScreenContract.Effect>().receiveAsFlow(),
            uiLibraryColor = ThemeColorsProvider.localColors.current,
        )
    }
}

/**
 * Lists the actions for one tire position: details, remove and cancel. Each action only sends
 * events; the sheet hides once the view model sets bottomSheetState to null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TireOptionsSheetContent(
    options: InstalledTiresScreenContract.State.BottomSheetState.TireOptions,
    onEvent: (InstalledTiresScreenContract.Event) -> Unit,
    uiLibraryColor: ThemeColors,
) {
    // The title comes from the position, so it shows even when the position holds no tire.
    SheetTitle(options.position.displayName)
    // Options list
    ListItem(
        modifier = Modifier.clickable {
            // When the position has no tire, this item does nothing on tap. Otherwise the detail
            // request is sent before the sheet is closed.
            options.position.tire?.let {
                onEvent(InstalledTiresScreenContract.Event.ShowTireDetail(it))
                onEvent(InstalledTiresScreenContract.Event.CloseBottomSheet)
            }
        },
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_line_details),
                contentDescription = stringResource(R.string.cd_tire_details),
                tint = NorletixTheme.color.gray.gray900
            )
        }
    ) {
        Text(
            text = stringResource(R.string.tire_details),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }

    ListItem(
        modifier = Modifier.clickable {
            // Sends RemoveTire with the position and false, and does not close the sheet itself;
            // the view model handles both the removal and the sheet state.
            onEvent(
                InstalledTiresScreenContract.Event.RemoveTire(
                    options.position,
                    false
                )
            )
        },
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_line_minus_circle),
                contentDescription = stringResource(R.string.cd_minus_circle),
                tint = uiLibraryColor.icon.warning
            )
        }
    ) {
        Text(
            text = stringResource(R.string.remove_tire),
            color = uiLibraryColor.text.copy.warning,
            style = NorletixTheme.typography.body1,
        )
    }

    ListItem(
        modifier = Modifier.clickable {
            // Only closes the sheet; the visible hide follows from the bottomSheetState effect in
            // InstalledTiresScreenContent.
            onEvent(InstalledTiresScreenContract.Event.CloseBottomSheet)
        },
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_line_close),
                contentDescription = stringResource(R.string.cd_close),
                tint = NorletixTheme.color.gray.gray900
            )
        }
    ) {
        Text(
            text = stringResource(R.string.cancel),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
