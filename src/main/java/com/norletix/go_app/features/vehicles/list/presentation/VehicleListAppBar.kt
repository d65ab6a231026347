/*
 * Draws the vehicle list screen's top bar and switches between a title block and a search field
 * according to state.isSearchActive. It never changes state itself. User actions leave through
 * three callbacks: event for list events, navEvent for navigation events such as showing or hiding
 * the bottom navigation, and onBackSelected for leaving the screen. Entering and leaving search
 * each send a matching pair of calls, so the bottom navigation and the search screen toggle
 * together. A coloured warning action appears only when the feature limits report that an alert
 * should show.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.vehicles.VehicleNavEvents
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FLSearchBar

@Suppress("FunctionNaming")
@Composable
internal fun VehicleListAppBar(
    state: VehicleListState,
    event: (VehicleListEvent) -> Unit,
    appBarTitle: String,
    appBarSubTitle: String?,
    navEvent: (VehicleNavEvents) -> Unit,
    onBackSelected: () -> Unit
) {
    TopAppBar(
        backgroundColor = NorletixTheme.color.paper,
        elevation = 0.dp,
        title = {
            when {
                // While search is active the search field takes the title's place. Each change
                // sends SearchVehicle with the field's full current text, not just the typed
                // character, and autoFocus opens input straight away.
                state.isSearchActive ->
                    FLSearchBar(
                        query = state.searchQuery,
                        icon = null,
                        containerColor = NorletixTheme.color.paper,
                        placeholder = stringResource(R.string.search_text),
                        onValueChange = { query ->
                            event(VehicleListEvent.SearchVehicle(query))
                        },
                        autoFocus = true,
                        textStyle = NorletixTheme.typography.headline1,
                        cursorColor = NorletixTheme.color.gray.gray100
                    )

                else -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title passes through applyPreferences with the current preferences
                        // before it is shown. With no subtitle it keeps the ambient text style;
                        // with a subtitle it switches to callout1 above the caption line.
                        Text(
                            text = appBarTitle.applyPreferences(state.preferences),
                            color = NorletixTheme.color.gray.gray900,
                            style = when (appBarSubTitle) {
                                null -> LocalTextStyle.current
                                else -> NorletixTheme.typography.callout1
                            }
                        )
                        // Only null hides the subtitle. An empty string still renders an empty
                        // caption Text.
                        if (appBarSubTitle != null) {
                            Text(
                                text = appBarSubTitle,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.caption
                            )
                        }
                    }
                }
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    if (state.isSearchActive) {
                        // Leaving search reverses both steps taken on entry: the search screen is
                        // hidden and the bottom navigation comes back. Then an empty SearchVehicle
                        // is sent, the same event that clearing the field by typing would produce.
                        event(VehicleListEvent.ShowHideSearchScreen(false))
                        navEvent(VehicleNavEvents.ShowHideBottomNav(true))
                        event(VehicleListEvent.SearchVehicle(""))
                    } else {
                        // Outside search the same arrow button acts as ordinary back navigation.
                        onBackSelected()
                    }
                }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
        actions = {
            if (state.featureLimits.shouldShowAlert()) {
                IconButton(
                    onClick = { event(VehicleListEvent.ShowFeatureLimitAlert) },
                    modifier = Modifier.tag("account_limit_warning")
                ) {
                    // WARNING maps to yellow, LIMITED to red, and any other state to green. That
                    // branch only matters when shouldShowAlert() still lets the icon appear.
                    val iconColor = when (state.featureLimits.state) {
                        AccountFeatureLimit.State.WARNING -> norletixColor.yellow.yellow700
                        AccountFeatureLimit.State.LIMITED -> norletixColor.red.red700
                        else -> norletixColor.green.green700
                    }

                    Icon(
                        painter = painterResource(id = R.drawable.ic_warning_fill),
                        contentDescription = stringResource(id = R.string.cd_account_limit_warning),
                        tint = iconColor
                    )
                }
            }
            if (!state.isSearchActive) {
                // The search icon is hidden while search is active because the back arrow closes
                // search then. Tapping it hides the bottom navigation first and then opens the
                // search screen, which is the reverse of the exit sequence.
                IconButton(
                    onClick = {
                        navEvent(VehicleNavEvents.ShowHideBottomNav(false))
                        event(VehicleListEvent.ShowHideSearchScreen(true))
                    },
                    modifier = Modifier.tag("vehicle_search_icon")
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = stringResource(R.string.cd_search)
                    )
                }
            }
        }
    )
}
