/*
 * Declares the state, input events and outgoing effects of a screen that adds or edits a shortcut,
 * bound together as the three type arguments of UdfContract. Events carry user actions and dialog
 * answers, State holds what the screen shows including which dialogs are open, and Effects name
 * navigation and the created, updated or deleted outcomes.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.MeterEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import app.deeplink.RecordAction
import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

interface AddEditShortcutsContract : UdfContract<AddEditShortcutsContract.State, AddEditShortcutsContract.Event, AddEditShortcutsContract.Effect> {
	/**
	 * showSelectActionDialog is computed from isEdit only when a State is constructed, so a
	 * default add state opens the action picker while an edit state does not; copy keeps the
	 * current value instead of recomputing it.
	 */
	data class State(
		val isLoading: Boolean = true,
		val shortcut: ShortcutUiModel? = null,
		val updatedRoute: RecordRoute? = null,
		val isEdit: Boolean = false,
		val isSaveEnabled: Boolean = false,
		val fields: Map<Fields, ShortcutsFieldsUi> = emptyMap(),
		val showDeleteShortcutDialog: Boolean = false,
		val showSelectActionDialog: Boolean = !isEdit,
		val availableActions: List<RecordRoute> = buildList {
			/**
			 * Each offered route starts with the Create action, listed as fuel, meter, then work
			 * order.
			 */
			add(FuelEntryRoute(action = RecordAction.Create))
			add(MeterEntryRoute(action = RecordAction.Create))
			add(WorkOrderRoute(action = RecordAction.Create))
		},
		val showDiscardDialog: Boolean = false,
		val snackbarMessage: UiText? = null,
	)

	sealed class Event {
		data class UpdateAsset(val asset: String) : Event()
		data object ShowDiscardChangesDialog : Event()
		data object OnDiscardChanges : Event()
		data object OnCancelDiscardChanges : Event()
		data object OnSelectAssetClick : Event()
		data object OnSave : Event()
		data object ShowDeleteShortcutAlert : Event()
		data object ShowSelectActionDialog : Event()
		data class ShowSnackbarMessage(val message: UiText) : Event()
		data object DismissSnackbar : Event()
		data class OnSelectAction(val route: RecordRoute) : Event()
		data object OnDeleteShortcut : Event()
		data object OnCancelDeleteShortcut : Event()
	}

	sealed class Effect {
		data object NavigateBack : Effect()
		data object NavigateToAssetSelector : Effect()
		data object ShortcutCreated : Effect()
		data object ShortcutUpdated : Effect()
		data object ShortcutDeleted : Effect()
	}
}
