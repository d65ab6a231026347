/*
 * Renders ShortcutContent with a single sample shortcut built around a fuel entry route for a
 * named vehicle record, with both the screen State and the item not loading.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.runtime.Composable
import app.deeplink.DeepLinkRoute
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

/**
 * The trailing empty lambda is passed as the second argument, so anything ShortcutContent sends
 * through it is dropped.
 */
internal val ShortcutContentLambda4: @Composable () -> Unit =
    {
        ShortcutContent(
            ShortcutContentContract.State(
                isLoading = false,
                items = buildList {
                    // Record and route share the id -1L; the item is a spacer view with syncing
                    // unlocked.
                    add(
                        ShortcutUiModel(
                            deepLinkRoute = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                                assetRecord = VehicleRecord(
                                    id = -1L,
                                    name = "2019 Ford F-150",
                                ),
                                id = -1L,
                            ),
                            isLoading = false,
                            isSpacerView = true,
                            isSyncingLocked = false,
                        )
                    )
                }
            ),
            {},
        )
    }
