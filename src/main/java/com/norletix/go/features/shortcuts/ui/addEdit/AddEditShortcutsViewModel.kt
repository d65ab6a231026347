/*
 * Backs the add/edit shortcut screen. It reads the navigation route from saved state, loads an
 * existing shortcut when an id is given, and keeps all screen data in one StateFlow. UI events
 * arrive through onEvent and either change that state or send one-off effects. Picking an action
 * or an asset rebuilds a pending route, named updatedRoute. Each rebuild also regenerates the form
 * fields and recomputes whether Save is enabled. Save then creates a new shortcut from that route
 * or writes it into the stored one, depending on isEdit.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.InspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.MeterEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import app.deeplink.RecordAction
import app.shortcuts.ShortcutsManager

import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.ui.R
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.AddEditShortcutsRoute
import com.norletix.go.features.shortcuts.ui.assetRecord
import com.norletix.go.features.shortcuts.ui.hasAssetOption
import com.norletix.go.features.shortcuts.ui.hasInspectionForm
import com.norletix.go.features.shortcuts.ui.inspectionForm
import com.norletix.go.features.shortcuts.ui.key
import com.norletix.go.features.shortcuts.ui.title
import com.norletix.go.features.shortcuts.ui.toVehicleRecord
import com.norletix.go.features.shortcuts.ui.isEqual
import com.norletix.go.features.shortcuts.ui.isReadyToCreate
import com.norletix.go.features.shortcuts.ui.toUiModel
import com.norletix.go.features.shortcuts.ui.model.AssetUiModel
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

import kotlinx.serialization.json.Json

import timber.log.Timber
import javax.inject.Inject

/**
 * Screen state lives in _state, and navigation or result signals go through the delegated
 * EffectFlowViewModel's sendEffect. The UI reads state and calls onEvent.
 */
internal class AddEditShortcutsViewModel @Inject constructor(
    private val shortcutsManager: ShortcutsManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), AddEditShortcutsContract, ViewModelWithEffect<AddEditShortcutsContract.Effect> by EffectFlowViewModel() {
    /**
     * The typed navigation arguments are decoded once from SavedStateHandle. They supply isEdit
     * and the optional shortcutId.
     */
    private val route: AddEditShortcutsRoute = savedStateHandle.toRoute<AddEditShortcutsRoute>()

    /**
     * isEdit is fixed from the route at construction, and saveShortcut uses it to choose between
     * editing and creating.
     */
    private val _state = MutableStateFlow(AddEditShortcutsContract.State(isEdit = route.isEdit))
    override val state = _state.asStateFlow()

    init {
        // Runs at construction, so the stored shortcut and its fields load before any event is
        // handled. A null id just clears the loading flag.
        initializeEditShortcutScreen(route.shortcutId)
    }

    override fun onEvent(event: AddEditShortcutsContract.Event) {
        when (event) {
            is AddEditShortcutsContract.Event.OnDeleteShortcut -> deleteShortcut()
            is AddEditShortcutsContract.Event.OnSave -> saveShortcut()
            is AddEditShortcutsContract.Event.OnCancelDeleteShortcut -> {
                _state.update {
                    it.copy(showDeleteShortcutDialog = false)
                }
            }

            is AddEditShortcutsContract.Event.ShowDeleteShortcutAlert -> {
                _state.update {
                    it.copy(showDeleteShortcutDialog = true)
                }
            }

            is AddEditShortcutsContract.Event.OnSelectAction -> onActionUpdate(event.route)

            is AddEditShortcutsContract.Event.ShowSelectActionDialog -> {
                _state.update {
                    it.copy(showSelectActionDialog = true)
                }
            }

            is AddEditShortcutsContract.Event.OnCancelDiscardChanges -> {
                _state.update {
                    it.copy(showDiscardDialog = false)
                }
            }

            is AddEditShortcutsContract.Event.ShowDiscardChangesDialog -> {
                _state.update {
                    it.copy(showDiscardDialog = true)
                }
            }

            is AddEditShortcutsContract.Event.OnDiscardChanges -> {
                _state.update {
                    it.copy(showDiscardDialog = false)
                }
                // The discard dialog is hidden before NavigateBack is sent, so a retained state
                // won't show it again when the screen returns.
                sendEffect(AddEditShortcutsContract.Effect.NavigateBack)
            }

            is AddEditShortcutsContract.Event.OnSelectAssetClick -> {
                sendEffect(AddEditShortcutsContract.Effect.NavigateToAssetSelector)
            }

            is AddEditShortcutsContract.Event.UpdateAsset -> {
                updateAsset(event.asset)
            }

            AddEditShortcutsContract.Event.DismissSnackbar -> {
                _state.update {
                    it.copy(snackbarMessage = null)
                }
            }

            is AddEditShortcutsContract.Event.ShowSnackbarMessage -> {
                _state.update {
                    it.copy(snackbarMessage = event.message)
                }
            }
        }
    }

    private fun createNewShortcut() {
        viewModelScope.run {
            work {
                // A null updatedRoute means no action was chosen, so the result is false.
                // createRouteShortcut is not called and the generic error snackbar appears.
                val shortcutCreated = _state.value.updatedRoute?.let {
                    shortcutsManager.createRouteShortcut(it)
                } ?: false
                if (shortcutCreated) {
                    sendEffect(AddEditShortcutsContract.Effect.ShortcutCreated)
                } else {
                    onEvent(AddEditShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    ))
                }
            }
            // The error handler logs the throwable and reuses the snackbar event, so the user sees
            // the same generic message as for a false result.
            onError { throwable ->
                Timber.tag("AddEditShortcutsViewModel").e(throwable, "Error creating shortcut")
                onEvent(
                    AddEditShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    )
                )
            }
        }
    }

    private fun deleteShortcut() {
        viewModelScope.run {
            work {
                // The id comes from the loaded UI model's localValue. Without a loaded shortcut,
                // the method logs and returns before touching state or the manager.
                val shortcutId = _state.value.shortcut?.localValue ?: kotlin.run {
                    Timber.tag("AddEditShortcutsViewModel").e("Shortcut ID is null")
                    return@work
                }
                // The delete dialog is closed and loading is shown before the lookup and delete
                // run.
                _state.update { it.copy(isLoading = true, showDeleteShortcutDialog = false) }
                // If the manager no longer finds the shortcut, the method returns before deleting,
                // and ShortcutDeleted is not sent.
                val shortcut = shortcutsManager.getShortcut(shortcutId) ?: return@work
                shortcutsManager.deleteShortcut(shortcut)
                _state.update { it.copy(isLoading = false) }
                sendEffect(AddEditShortcutsContract.Effect.ShortcutDeleted)
            }
            onError { throwable ->
                Timber.tag("AddEditShortcutsViewModel").e(throwable, "Error deleting shortcut")
                onEvent(
                    AddEditShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    )
                )
            }
        }
    }

    private fun editShortcut() {
        viewModelScope.run {
            work {
                // This uses the same guard as deleteShortcut: with no loaded shortcut id, nothing
                // is fetched or updated.
                val shortcutId = _state.value.shortcut?.localValue ?: kotlin.run {
                    Timber.tag("AddEditShortcutsViewModel").e("Shortcut ID is null")
                    return@work
                }
                _state.update { it.copy(isLoading = true) }
                val shortcut = shortcutsManager.getShortcut(shortcutId)
                // With no pending route there is nothing to write, so the method returns after
                // setting isLoading.
                val route = _state.value.updatedRoute ?: return@work
                // Only the route of the freshly fetched shortcut is replaced, and its other
                // properties are kept. If the fetch returned null, neither the update nor
                // ShortcutUpdated happens.
                shortcut?.copy(route = route)?.let {
                    shortcutsManager.updateShortcut(it)
                    sendEffect(AddEditShortcutsContract.Effect.ShortcutUpdated)
                }
            }
            onError { throwable ->
                Timber.tag("AddEditShortcutsViewModel").e(throwable, "Error updating shortcut")
                onEvent(
                    AddEditShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.generic_error_message)
                    )
                )
            }
        }
    }

    /**
     * Builds the field rows for the given route. ACTION is always present, and its description is
     * set only for a RecordRoute. ASSET and INSPECTION_FORM are added only when the route reports
     * those options. With a null route, the map holds just ACTION, with a null key and
     * description.
     */
    private fun formFields(route: DeepLinkRoute? = null): Map<Fields, ShortcutsFieldsUi> {
        return buildMap {
            put(
                Fields.ACTION,
                ShortcutsFieldsUi(
                    title = UiText.StringResource(R.string.action),
                    key = route?.key,
                    description = (route as? RecordRoute)?.title,
                    isRequired = true
                )
            )

            // The asset row's key is the asset id as a string, and its description is the asset
            // name. Both are null when no asset is attached, so the row renders empty.
            if (route?.hasAssetOption == true) {
                val asset = route.assetRecord
                put(
                    Fields.ASSET,
                    ShortcutsFieldsUi(
                        title = UiText.StringResource(R.string.vehicle_optional_field),
                        key = asset?.id?.toString(),
                        description = asset?.name?.let { UiText.DynamicString(it) }
                    )
                )
            }

            // This works like the asset row, but it uses the inspection form's id and title.
            if (route?.hasInspectionForm == true) {
                val inspectionForm = route.inspectionForm
                put(
                    Fields.INSPECTION_FORM,
                    ShortcutsFieldsUi(
                        title = UiText.StringResource(R.string.inspection_form_optional_field),
                        key = inspectionForm?.id?.toString(),
                        description = inspectionForm?.title?.let { UiText.DynamicString(it) }
                    )
                )
            }
        }
    }

    private fun initializeEditShortcutScreen(shortcutId: Long?) {
        viewModelScope.run {
            work {
                // A null id means create mode. The state keeps its defaults apart from clearing
                // isLoading.
                if (shortcutId == null) {
                    _state.update { it.copy(isLoading = false) }
                    return@work
                }
                // If the id no longer matches a stored shortcut, shortcut is null. The state then
                // gets a null shortcut and only the ACTION field.
                val shortcut = shortcutsManager.getShortcut(shortcutId)?.toUiModel()
                _state.update {
                    // The fields are built from the stored route. updatedRoute starts as that same
                    // route when it is a RecordRoute, so editing begins from the saved values.
                    val fields = formFields(shortcut?.route)
                    it.copy(
                        isLoading = false,
                        shortcut = shortcut,
                        updatedRoute = shortcut?.route as? RecordRoute,
                        fields = fields
                    )
                }
            }
        }
    }

    /**
     * Decides isSaveEnabled. In edit mode, Save is enabled only when the stored route exists and
     * is not equal to the pending one. In create mode, the pending route must pass
     * isReadyToCreate. For example, editing and re-picking the identical action leaves isEqual
     * true, so Save stays disabled.
     */
    private fun isUpdated(
        isEdit: Boolean,
        shortcut: ShortcutUiModel?,
        updatedRoute: DeepLinkRoute?
    ) =
        (isEdit && shortcut?.route != null && !shortcut.route.isEqual(updatedRoute)) ||
            (!isEdit && updatedRoute?.isReadyToCreate() == true)

    private fun onActionUpdate(route: RecordRoute) {
        // In edit mode the base is always the stored shortcut's route, not the pending one. An
        // asset picked earlier in the session is therefore replaced by the stored asset when the
        // action changes. In create mode, the pending route is the base.
        val baseRoute = _state.value.shortcut?.route as? RecordRoute ?: _state.value.updatedRoute
        // The chosen action inherits the asset and, for inspections, the form from the base route.
        val updatedRoute = updateExistingRoute(baseRoute, route)
        // The same update closes the action dialog and rebuilds the fields for the merged route.
        _state.update { currentState ->
            currentState.copy(
                updatedRoute = updatedRoute,
                fields = formFields(route = updatedRoute),
                showSelectActionDialog = false,
                isSaveEnabled = isUpdated(state.value.isEdit, state.value.shortcut, updatedRoute)
            )
        }
    }

    private fun saveShortcut() {
        if (_state.value.isEdit) {
            editShortcut()
        } else {
            createNewShortcut()
        }
    }

    // Rebuilds the current route as a new create action for the selected asset.
    private fun updateAsset(asset: String) {
        // The asset string must be a JSON-encoded AssetUiModel, because kotlinx.serialization
        // throws when it can't decode the input.
        val assetUiModel = Json.decodeFromString<AssetUiModel>(asset)
        // An asset picked before any action is chosen is ignored, because there is no route to
        // attach it to.
        val currentRoute = _state.value.updatedRoute ?: return
        // Each known route type is rebuilt from scratch with action Create and the new asset. Any
        // other fields of the old route are dropped, except that InspectionRoute keeps its id and
        // inspection form. Routes of any other type pass through unchanged.
        val updatedRoute = when (currentRoute) {
            is FuelEntryRoute -> FuelEntryRoute(
                assetId = assetUiModel.assetId,
                assetRecord = assetUiModel.toVehicleRecord,
                action = RecordAction.Create
            )

            is MeterEntryRoute -> MeterEntryRoute(
                assetId = assetUiModel.assetId,
                assetRecord = assetUiModel.toVehicleRecord,
                action = RecordAction.Create
            )

            is InspectionRoute -> InspectionRoute(
                id = currentRoute.id,
                assetId = assetUiModel.assetId,
                assetRecord = assetUiModel.toVehicleRecord,
                action = RecordAction.Create,
                record = currentRoute.inspectionForm
            )

            is WorkOrderRoute -> WorkOrderRoute(
                assetId = assetUiModel.assetId,
                assetRecord = assetUiModel.toVehicleRecord,
                action = RecordAction.Create
            )

            else -> currentRoute
        }
        // The fields and the Save flag are recomputed from the rebuilt route, so the asset row
        // shows the new name and id.
        _state.update {
            it.copy(
                updatedRoute = updatedRoute,
                fields = formFields(updatedRoute),
                isSaveEnabled = isUpdated(
                    state.value.isEdit,
                    state.value.shortcut,
                    updatedRoute
                )
            )
        }
    }

    // Carries the asset (and inspection form) of the existing route over to the newly selected action.
    private fun updateExistingRoute(
        existingRoute: RecordRoute?,
        newRoute: RecordRoute
    ): RecordRoute {
        // With nothing to carry over, as in create mode before any action exists, the selected
        // route is used unchanged.
        if (existingRoute == null) return newRoute
        return when (newRoute) {
            is FuelEntryRoute -> {
                // Missing assets map to assetId -1L with a null record. For example, switching
                // from a fuel entry whose asset id is 42 to a work order gives the work order
                // assetId 42 and the same asset record.
                val asset = existingRoute.assetRecord
                newRoute.copy(
                    assetId = asset?.id ?: -1L,
                    assetRecord = asset
                )
            }

            is MeterEntryRoute -> {
                val asset = existingRoute.assetRecord
                newRoute.copy(
                    assetId = asset?.id ?: -1L,
                    assetRecord = asset
                )
            }

            is WorkOrderRoute -> {
                val asset = existingRoute.assetRecord
                newRoute.copy(
                    assetId = asset?.id ?: -1L,
                    assetRecord = asset
                )
            }

            is InspectionRoute -> {
                // Inspection routes also carry the form. When the existing route has no inspection
                // form, id becomes -1L and record becomes null, and the asset is copied the same
                // way as for the other types.
                val vehicle = existingRoute.assetRecord
                val inspectionFormRecord = existingRoute.inspectionForm
                newRoute.copy(
                    assetId = vehicle?.id ?: -1L,
                    assetRecord = vehicle,
                    id = inspectionFormRecord?.id ?: -1L,
                    record = inspectionFormRecord
                )
            }

            else -> newRoute
        }
    }
}
