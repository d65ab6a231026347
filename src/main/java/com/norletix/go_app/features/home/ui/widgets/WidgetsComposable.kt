/*
 * Renders the home screen's widgets by mapping each WidgetState subtype to its widget object and
 * calling that object's Composable(). Sheet callbacks and HomeScreenContract events are handed
 * only to the widgets that need them. Some branches also fetch a Hilt ViewModel from the current
 * composition. Widgets are emitted one after another in the order of the states list.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.norletix.go.features.shortcuts.ui.home.ShortcutContentViewModel
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutsViewModel
import com.norletix.go_app.services.LocationService
import com.norletix.go.common.ui.theme.NorletixTheme

@Composable
fun Widgets(
    states: List<WidgetState>,
    locationService: LocationService,
    showSheet: () -> Unit,
    showTermsSheet: () -> Unit,
    onEvent: (HomeScreenContract.Event) -> Unit,
) {
    // Nothing here reads sortIndex or enabled, so the screen shows exactly the entries passed in,
    // in list order; an empty list renders nothing.
    for (state in states) {
        when (state) {
            is LoadingWidgetState -> LoadingWidget(state).Composable()
            is NearbyShopsWidgetState -> NearbyShopsWidget(state, showSheet, onEvent).Composable()
            is NotificationsWidgetState -> NotificationsWidget(state).Composable()
            // Matched by equality rather than with is, so this branch fires for the single
            // OfflineWidgetState value, which is passed on to the widget directly.
            OfflineWidgetState -> OfflineWidget(OfflineWidgetState, onEvent).Composable()
            is AssetsWidgetState -> AssetsWidget(state, onEvent).Composable()
            is AssetsMapWidgetState -> AssetsMapWidget(state, onEvent).Composable()
            is NorletixPayWidgetState -> NorletixPayWidget(state, locationService, showTermsSheet, onEvent).Composable()
            is InspectionGroupsWidgetState -> InspectionGroupsWidget(state, onEvent).Composable()
            is PushWidgetState -> PushWidget(state, onEvent).Composable()
            is RepairOrdersWidgetState -> RepairOrdersWidget(state, showSheet, onEvent).Composable()
            is SampleWidgetState -> Unit
            is ServiceRemindersWidgetState -> ServiceRemindersWidget(state).Composable()
            is ShortcutsWidgetState -> {
                // hiltViewModel() uses the current ViewModelStoreOwner with the default key, so
                // several ShortcutsWidgetState entries in one list would share one
                // ShortcutsViewModel.
                val viewModel: ShortcutsViewModel = hiltViewModel()

                ShortcutsWidget(state, viewModel, onEvent).Composable()
            }

            is SuggestedInspectionsWidgetState -> SuggestedInspectionsWidget(state, onEvent).Composable()
            is TopWidgetState -> TopWidget(state) { event ->
                if (event == HomeScreenContract.Event.ShowWidgetSettings) showSheet()

                // Every event from the top widget is still forwarded. For ShowWidgetSettings,
                // showSheet runs first, before onEvent receives the event.
                onEvent(event)
            }.Composable()

            is WatchedIssuesWidgetState -> WatchedIssuesWidget(state, onEvent).Composable()
            is WorkOrderWidgetState -> WorkOrdersWidget(state, onEvent).Composable()
            is WebViewWidgetState -> WebViewWidget(state).Composable()
            is NewShortcutsWidgetState -> {
                // Only this widget gets NorletixTheme, following the system dark setting.
                NorletixTheme(isSystemInDarkTheme()) {
                    val viewModel: ShortcutContentViewModel = hiltViewModel()

                    // Each callback is remembered against onEvent, so NewShortcutsWidget receives
                    // the same lambda instances across recompositions, and new ones only when
                    // onEvent itself changes.
                    val onAddShortcut = remember(onEvent) {
                        { onEvent(Event.NavigateToAddShortcut) }
                    }
                    val onCustomizeShortcuts = remember(onEvent) {
                        { onEvent(Event.NavigateToCustomizeShortcuts) }
                    }
                    val onViewAllShortcuts = remember(onEvent) {
                        { onEvent(Event.NavigateToViewAllShortcuts) }
                    }
                    val onShortcutClick = remember(onEvent) {
                        { shortcut: ShortcutUiModel -> onEvent(Event.OnShortcutClick(shortcut)) }
                    }

                    // This widget gets only these four navigation callbacks, not onEvent, so
                    // shortcut actions reach the screen solely as the four matching Event values.
                    NewShortcutsWidget(
                        state = state,
                        viewModel = viewModel,
                        navigateToAddShortcuts = onAddShortcut,
                        navigateToCustomizeShortcuts = onCustomizeShortcuts,
                        navigateToViewAllShortcuts = onViewAllShortcuts,
                        navigateToShortcut = onShortcutClick,
                    ).Composable()
                }
            }
        }
    }
}
