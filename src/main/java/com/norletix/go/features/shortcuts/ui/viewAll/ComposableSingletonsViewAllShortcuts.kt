/*
 * Holds five composable lambdas for the view-all shortcuts screen: a create-new row, the title, a
 * back icon, a customize icon, and a full screen render. Each lambda is a val in an object, so
 * each instance is created once and reused rather than rebuilt on every recomposition. The first
 * four draw icons and text styled through ThemeAccessor, using IconResources and common UI
 * strings. The last composes ViewAllShortcuts with a hard-coded list of seven shortcut rows and
 * no-op callbacks, so it draws without any live data.
 */
package com.norletix.go.features.shortcuts.ui.viewAll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.ui.R as CommonUiR
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import app.deeplink.DeepLinkRoute
import icons.IconResources
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * Composable lambdas shared by the ViewAllShortcuts screen and its preview.
 */
internal object ComposableSingletonsViewAllShortcuts {
    /**
     * This lambda takes a RowScope receiver, so it can only be invoked inside a Row-based
     * container, which lays the icon, gap and label out horizontally. The icon has no content
     * description because the adjacent create-new text already names the action.
     */
    val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Icon(
            painter = painterResource(IconResources.add),
            contentDescription = null
        )
        // Padding applies to every side of the empty Spacer, so the horizontal gap is twice
        // Spacing2.eight, not Spacing2.eight itself.
        Spacer(modifier = Modifier.padding(Spacing2.eight))
        // Copies the metaMediumAlt style and replaces only its color with the primary link text
        // color.
        Text(
            text = stringResource(CommonUiR.string.create_new),
            style = ThemeAccessor.typography.metaMediumAlt
                .copy(color = ThemeAccessor.colors.text.button.link.primary)
        )
    }
    /**
     * The heading style is copied with font size set to 22.sp and line height set to 28.sp. The
     * separate color argument takes precedence over any color the style carries.
     */
    val lambda2: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(CommonUiR.string.shortcuts),
            style = ThemeAccessor.typography.heading.copy(fontSize = 22.sp, lineHeight = 28.sp),
            color = ThemeAccessor.colors.text.copy.ink
        )
    }
    /**
     * Back icon tinted with the ink icon color. Unlike lambda1, it carries a content description
     * so screen readers announce it.
     */
    val lambda3: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(IconResources.back),
            tint = ThemeAccessor.colors.icon.ink,
            contentDescription = stringResource(CommonUiR.string.cd_back_button)
        )
    }
    /**
     * Follows the same pattern as lambda3, using the customize icon and its own description
     * string.
     */
    val lambda4: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(IconResources.customize),
            tint = ThemeAccessor.colors.icon.ink,
            contentDescription = stringResource(CommonUiR.string.cd_navigate_to_customize_shortcut_icon)
        )
    }
    /**
     * The onEvent and onBack callbacks further down are wrapped in remember, so the same no-op
     * lambda instances are kept across recompositions. Both ignore every call, so event and back
     * actions do nothing in this render.
     */
    val lambda5: @Composable () -> Unit = @Composable {
        // Builds the screen state from a fixed list instead of loaded data. Each of the seven
        // entries below is the same fuel-entry shortcut with id -1L for vehicle record -1L, marked
        // not custom, with its switch enabled and unchecked, so the list shows seven identical
        // rows.
        ViewAllShortcuts(
            state = ViewAllShortcutsContract.State(
                buildList {
                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                )
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )
                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                )
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )
                    // The trailing comma after VehicleRecord here and in the next entry is
                    // permitted Kotlin syntax and has no effect.
                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                ),
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )

                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                ),
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )
                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                )
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )
                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                )
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )
                    add(
                        ShortcutUiModel(
                            route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                id = -1L,
                                assetRecord = VehicleRecord(
                                    -1L,
                                    "2019 Ford F-150"
                                )
                            ),
                            isCustomShortcut = false,
                            isSwitchEnabled = true,
                            isChecked = false
                        )
                    )
                }
            ),
            onEvent = remember {
                { /* do nothing */ }
            },
            onBack = remember {
                {}
            }
        )
    }
}
