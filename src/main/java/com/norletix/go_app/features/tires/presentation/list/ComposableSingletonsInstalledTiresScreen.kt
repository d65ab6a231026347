/*
 * Supplies reusable composable pieces for the installed tires screen: a divider, an icon-and-label
 * pair for viewing tire details, a pair for cancel, and a series of sample renders of
 * InstalledTiresScreenContent. Each sample builds an InstalledTiresScreenContract.State and passes
 * it with a no-op event handler, a new configurationSelectionSheet and the colors from
 * ThemeColorsProvider.localColors. The samples vary in two ways: how much configuration is present
 * (full, one axle, empty axle list, none given) and whether selectedIndex is set to 1. Lambdas 9,
 * 11, 13 and 15 wrap the sample just before them in GoTheme, while the others rely on whatever
 * theme encloses them.
 */
package com.norletix.go_app.features.tires.presentation.list

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import app.theme.ThemeColorsProvider
import sheet.configurationSelectionSheet

/**
 * The divider color is read from the app's color resources, not from NorletixTheme like the icons
 * and labels below.
 */
internal val lambda1: @Composable () -> Unit = @Composable {
    HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(R.color.buttonDefaultSecondary),
    )
}

/**
 * Icon half of the view-details row, with lambda3 as its label. The icon uses gray600 and the text
 * gray900.
 */
internal val lambda2: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_eye),
        contentDescription = stringResource(id = R.string.cd_eye_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}

internal val lambda3: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.view_tire_details),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}

/**
 * The cancel icon reuses the cancel string as its content description, so accessibility services
 * read the same word as the visible label in lambda5.
 */
internal val lambda4: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_nav_remove),
        contentDescription = stringResource(id = R.string.cancel),
        tint = NorletixTheme.color.gray.gray600,
    )
}

/**
 * Label for the cancel row, with the same body1 style and gray900 color as the view-details label.
 */
internal val lambda5: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.cancel),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}

// Sample configuration with a front and a rear axle
internal val lambda6: @Composable () -> Unit = @Composable {
    // Every tire here has Normal tread and pressure health, and selectedIndex keeps the State
    // default.
    val state = InstalledTiresScreenContract.State(
        config = AxleConfig(
            id = 1,
            name = "Axle 1",
            axles = listOf(
                Axle(
                    id = 1,
                    name = "Front Axle",
                    active = true,
                    number = 1,
                    positions = listOf(
                        TirePosition(
                            id = 1,
                            name = "Front Left",
                            position = "FL",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                        TirePosition(
                            id = 1,
                            name = "Front Right",
                            position = "FR",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                    ),
                    type = "steer",
                ),
                Axle(
                    id = 1,
                    name = "Rear Axle",
                    active = true,
                    number = 1,
                    positions = listOf(
                        TirePosition(
                            id = 1,
                            name = "Rear Outer",
                            position = "2LO",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                        TirePosition(
                            id = 1,
                            name = "Rear Left",
                            position = "2LI",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                        TirePosition(
                            id = 1,
                            name = "Rear Outer",
                            position = "2RI",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                        TirePosition(
                            id = 1,
                            name = "Rear Left",
                            position = "2RO",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                    ),
                    type = "steer",
                ),
            ),
            description = "Description",
        ),
    )
    // remember keeps one no-op lambda instance across recompositions, so onEvent stays stable.
    // colors come from the composition local, so they depend on which provider encloses this call.
    InstalledTiresScreenContent(
        state = state,
        onEvent = remember { {} },
        configurationSelectionSheet = configurationSelectionSheet(),
        colors = ThemeColorsProvider.localColors.current,
    )
}

internal val lambda7: @Composable () -> Unit = @Composable {
    // Minimal configuration: one axle holding one position, combined with selectedIndex = 1
    // instead of the default.
    val state = InstalledTiresScreenContract.State(
        config = AxleConfig(
            id = 1,
            name = "Axle 1",
            axles = listOf(
                Axle(
                    id = 1,
                    name = "Axle 1",
                    active = true,
                    number = 1,
                    positions = listOf(
                        TirePosition(
                            id = 1,
                            name = "Front Left",
                            position = "FR",
                            tire = Tire(id = 1, treadHealth = Tire.Health.Normal, pressureHealth = Tire.Health.Normal),
                        ),
                    ),
                    type = "steer",
                ),
            ),
            description = "Description",
        ),
        selectedIndex = 1,
    )
    // Same wiring as the previous sample; only the state differs.
    InstalledTiresScreenContent(
        state = state,
        onEvent = remember { {} },
        configurationSelectionSheet = configurationSelectionSheet(),
        colors = ThemeColorsProvider.localColors.current,
    )
}

internal val lambda8: @Composable () -> Unit = @Composable {
    // State() with no arguments renders the contract's default state, with no configuration given
    // here.
    InstalledTiresScreenContent(
        state = InstalledTiresScreenContract.State(),
        onEvent = remember { {} },
        configurationSelectionSheet = configurationSelectionSheet(),
        colors = ThemeColorsProvider.localColors.current,
    )
}

internal val lambda9: @Composable () -> Unit = @Composable {
    // Same default-state sample, wrapped in GoTheme.
    GoTheme {
        lambda8()
    }
}

internal val lambda10: @Composable () -> Unit = @Composable {
    // Default state except for selectedIndex = 1, pairing the absent configuration with a
    // non-default selection.
    InstalledTiresScreenContent(
        state = InstalledTiresScreenContract.State(
            selectedIndex = 1,
        ),
        onEvent = remember { {} },
        configurationSelectionSheet = configurationSelectionSheet(),
        colors = ThemeColorsProvider.localColors.current,
    )
}

internal val lambda11: @Composable () -> Unit = @Composable {
    // lambda10 rendered inside GoTheme.
    GoTheme {
        lambda10()
    }
}

internal val lambda12: @Composable () -> Unit = @Composable {
    // Edge case: a configuration exists, but its axle list is empty, so the content receives a
    // config with no axles or positions.
    val state = InstalledTiresScreenContract.State(
        config = AxleConfig(
            id = 1,
            name = "Axle 1",
            axles = listOf(),
            description = "Description",
        ),
    )
    InstalledTiresScreenContent(
        state = state,
        onEvent = remember { {} },
        configurationSelectionSheet = configurationSelectionSheet(),
        colors = ThemeColorsProvider.localColors.current,
    )
}

internal val lambda13: @Composable () -> Unit = @Composable {
    // lambda12 rendered inside GoTheme.
    GoTheme {
        lambda12()
    }
}

internal val lambda14: @Composable () -> Unit = @Composable {
    // Empty axle list again, now together with selectedIndex = 1.
    val state = InstalledTiresScreenContract.State(
        config = AxleConfig(
            id = 1,
            name = "Axle 1",
            axles = listOf(),
            description = "Description",
        ),
        selectedIndex = 1,
    )
    InstalledTiresScreenContent(
        state = state,
        onEvent = remember { {} },
        configurationSelectionSheet = configurationSelectionSheet(),
        colors = ThemeColorsProvider.localColors.current,
    )
}

internal val lambda15: @Composable () -> Unit = @Composable {
    // lambda14 rendered inside GoTheme.
    GoTheme {
        lambda14()
    }
}
