/*
 * Renders ShortcutContent with seven sample shortcuts, one more than ShortcutContentLambda5, using
 * the same non-loading State and the same item fields. Each add call appends to the list that
 * buildList returns read-only once its block ends, so list order equals call order and the size
 * equals the number of add calls. The empty lambda passed as the second argument discards anything
 * ShortcutContent reports through it, so this sample only shows layout and never reacts to input.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.runtime.Composable
import app.deeplink.DeepLinkRoute
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

internal val ShortcutContentLambda6: @Composable () -> Unit =
    {
        ShortcutContent(
            ShortcutContentContract.State(
                isLoading = false,
                items = buildList {
                    // Entry one of seven; its route is a FuelEntryRoute whose vehicle record and
                    // own id are both -1L, with the same vehicle name as every other entry.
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
                    // Entry two; equal in every field to entry one, so only list position
                    // separates them.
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
                    // Entry three; the item-level isLoading is false, matching the State, so no
                    // item here is in a loading form.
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
                    // Entry four; isSpacerView is true, as on all seven entries.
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
                    // Entry five; isSyncingLocked stays false for every entry, so the locked
                    // variant never appears in this sample.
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
                    // Entry six; this is where ShortcutContentLambda5 stops, so entries up to here
                    // match that list one for one.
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
                    // Entry seven and the last; it is the only element this list has beyond the
                    // six-entry sample, and dropping it makes the two lists hold the same content.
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
