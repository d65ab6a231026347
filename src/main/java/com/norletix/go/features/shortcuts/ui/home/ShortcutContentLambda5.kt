/*
 * Renders ShortcutContent with a list of six sample shortcuts, each built the same way as the
 * single one in ShortcutContentLambda4. The State is marked not loading, and its items are the six
 * entries built below. buildList runs its block once and returns a read-only list holding the
 * added elements in call order. The second argument is an empty lambda, so callbacks from
 * ShortcutContent have no effect.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.runtime.Composable
import app.deeplink.DeepLinkRoute
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

internal val ShortcutContentLambda5: @Composable () -> Unit =
    {
        ShortcutContent(
            ShortcutContentContract.State(
                isLoading = false,
                items = buildList {
                    // First of six entries; every entry carries a FuelEntryRoute to the same
                    // vehicle record name, with -1L as both record id and route id.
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
                    // Second entry; it matches the first field for field, so the entries can only
                    // be told apart by their position in the list.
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
                    // Third entry; isLoading is false here as on the State, so both the screen and
                    // the item are in their non-loading form.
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
                    // Fourth entry; isSpacerView is true on each of the six, so no entry in this
                    // list has it false.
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
                    // Fifth entry; isSyncingLocked is false on each entry, so the locked case
                    // never appears in this list.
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
                    // Sixth and last entry; adding or removing an add block changes the count from
                    // six accordingly, as nothing else sizes the list.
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
