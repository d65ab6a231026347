/*
 * Drives a form for entering or editing a vehicle's primary and secondary meter readings, from
 * saved navigation arguments through loading, user edits and validation to saving. The saved-state
 * entry decides the mode, which in turn decides whether the editable entries are built locally or
 * fetched from the repository. Loaded data is combined with the fetched vehicle into a form model,
 * and three UI-state streams merge into one `formState`. User input flows through `valueUpdated`,
 * which either stores a value or raises an alert. `save` then sends either a batch meter update
 * for the vehicle or a single entry update.
 */
package com.norletix.go_app.view_models.meter_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.api.request.MeterEntrySetRequest
import com.norletix.go_app.api.request.MeterEntrySetRequest.MeterEntrySet
import com.norletix.go_app.api.request.MeterEntrySetRequest.MeterEntrySetRequestValue
import com.norletix.go_app.extensions.formatToYearMonthDay
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.combineAndComputeNetworkState
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.toFormErrorsOrNull
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormBuilder
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormBuilder.Companion.generateMeterEntryModel
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.FormErrors
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.DisplayMeterEntryAlertUseCase
import com.norletix.go_app.usecase.MeterAlert
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.StatefulForm
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import retrofit2.HttpException
import java.util.Date
import javax.inject.Inject

class MeterEntryFormViewModel @Inject constructor(
    private val meterEntryRepository: MeterEntryRepository,
    private val vehicleRepository: VehicleRepository,
    customFieldRepository: CustomFieldRepository,
    private val savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
) : MeterableFormViewModel(customFieldRepository), StatefulForm {

    /**
     * Throws IllegalArgumentException when the navigation arguments carry no vehicle. `formData`
     * later replaces this value with the freshly fetched vehicle.
     */
    private var vehicle: Vehicle = requireNotNull(savedStateHandle.get<Vehicle>("vehicle")) { "Vehicle is required" }
    /**
     * Both getters read the same saved-state key, so at most one of them is non-null. If the
     * stored entry is neither primary nor secondary, both are null and the form opens in CREATE
     * mode.
     */
    private val mode = if (meterEntry == null && secondaryMeterEntry == null) {
        MeterEntryFormMode.CREATE
    } else {
        MeterEntryFormMode.UPDATE
    }
    /**
     * Checks ids rather than mode, so an entry passed in without an id still counts as new even in
     * UPDATE mode.
     */
    override val isNewEntry = meterEntry?.id == null && secondaryMeterEntry?.id == null
    private val _canCancel = MutableLiveData<SingularEvent<Boolean>>()
    override val canCancel: LiveData<SingularEvent<Boolean>> = _canCancel
    /**
     * Holds a copy of the incoming primary entry. If there is none and no secondary entry was
     * passed either, a blank entry dated today is created. When only a secondary entry is being
     * edited, this stays null and the primary section is hidden.
     */
    private var editableMeterEntry: MeterEntry? =
        meterEntry?.copy() ?: if (secondaryMeterEntry == null) {
            MeterEntry(
                date = Date().formatToYearMonthDay(),
                vehicleId = vehicle.id,
            )
        } else {
            null
        }
    /**
     * A blank secondary entry is created only when no primary entry was passed and the vehicle has
     * a secondary meter. Editing an existing primary entry therefore never shows a secondary
     * section.
     */
    private var editableSecondaryMeterEntry: MeterEntry? =
        secondaryMeterEntry?.copy() ?: if (meterEntry == null && vehicle.secondaryMeter == true) {
            MeterEntry(
                date = Date().formatToYearMonthDay(),
                type = "secondary",
                vehicleId = vehicle.id,
            )
        } else {
            null
        }
    private val _saveNewMeterEntries: MutableLiveData<Pair<MeterEntry?, MeterEntry?>> = MutableLiveData()
    /**
     * Each new pair posted by `save` in CREATE mode starts one request. The returned LiveData
     * starts as Loading and is later set to Success or Error by the coroutine below.
     */
    val saveNewMeterEntries: LiveData<NetworkState<List<MeterEntry>>> = _saveNewMeterEntries.switchMap { pair ->
        val data: MutableLiveData<NetworkState<List<MeterEntry>>> = MutableLiveData(NetworkState.Loading())
        // Without a vehicle id, no request is made and the state is an Error with no body.
        val vehicleId = vehicle.id ?: return@switchMap MutableLiveData(NetworkState.Error(null))
        // The flow emits nothing. Its body runs the request once when `launchIn` starts it on
        // `viewModelScope`, so `data.value` is set on the main thread.
        flow<Unit> {
            val updateForm = MeterEntrySetRequest(
                meterEntrySet = MeterEntrySet(
                    date = Date().formatToYearMonthDay(),
                    meterEntry = pair.first?.takeIf { it.value != null }?.run {
                        MeterEntrySetRequestValue(
                            value = value ?: 0.0,
                            void = isVoid == true,
                        )
                    },
                    secondaryMeterEntry = pair.second?.takeIf { it.value != null }?.run {
                        MeterEntrySetRequestValue(
                            value = value ?: 0.0,
                            void = isVoid == true,
                        )
                    },
                ),
            )
            data.value = vehicleRepository.updateMeters(vehicleId = vehicleId, request = updateForm).let { NetworkState.Success(it) }
        }
            .catch { exception ->
                data.value = NetworkState.Error((exception as? HttpException)?.response()?.errorBody())
            }
            .launchIn(viewModelScope)

        data
    }

    /**
     * These run during construction, after `mode` and the editable entries are set. In CREATE mode
     * they wrap the local entries. In UPDATE mode they fetch the stored entry.
     */
    private val primaryMeterEntryNetworkState: LiveData<NetworkState<MeterEntry?>> = editableMeterEntry.getMeterEntry()
    private val secondaryMeterEntryNetworkState: LiveData<NetworkState<MeterEntry?>> = editableSecondaryMeterEntry.getMeterEntry()
    private val getVehicle = makeSafeApiRequest {
        // `checkNotNull` throws IllegalStateException when the request body runs for a vehicle
        // without an id.
        vehicleRepository.getVehicle(vehicleId = checkNotNull(vehicle.id) { "vehicle id is null" })
    }

    /**
     * Before building the form, the lambda copies any loaded entries and vehicle into the state
     * vars. Later edits, validation and saves therefore work on the fetched versions. A null data
     * value keeps the previous one.
     */
    val formData = combineAndComputeNetworkState(
        primaryMeterEntryNetworkState,
        secondaryMeterEntryNetworkState,
        getVehicle,
    ) { primary, secondary, vehicle ->
        // update state vars
        primary?.data?.let { editableMeterEntry = it }
        secondary?.data?.let { editableSecondaryMeterEntry = it }
        vehicle?.data?.let { this.vehicle = it }

        NetworkState.Success(
            data = MeterEntryFormBuilder.buildForm(
                primaryMeterEntry = editableMeterEntry,
                secondaryMeterEntry = editableSecondaryMeterEntry,
                vehicle = this.vehicle,
            ),
        )
    }

    private val updateMeterEntry: MutableLiveData<MeterEntry> = MutableLiveData()
    /**
     * Each entry posted by `save` in UPDATE mode triggers a fresh `saveMeterEntry` call, and its
     * state replaces the previous one.
     */
    val updateMeterEntryNetworkState: LiveData<NetworkState<MeterEntry>> = updateMeterEntry.switchMap { meterEntry ->
        meterEntryRepository.saveMeterEntry(meterEntry, false)
    }

    private val _focusedData: MutableLiveData<Pair<String, String>?> = MutableLiveData(null)
    val focusedData: LiveData<Pair<String, String>?>
        get() = _focusedData
    /**
     * Read once at construction. Every Success state reuses this same list.
     */
    private val preferences: List<Preference<String>> = sessionService.account.getPreferences()

    /**
     * A Success whose data is null maps to a null state, which the `formState` sources in `init`
     * drop.
     */
    private val formDataUiStateFromNetworkState = formData.switchMap { networkState ->
        liveData {
            val uiState = when (networkState) {
                is NetworkState.Loading -> UIState.Loading
                is NetworkState.Error -> UIState.Error(networkState.responseBody?.toFormErrorsOrNull())
                is NetworkState.Success -> {
                    networkState.data?.let { meterEntryFormUIState ->
                        UIState.Success(
                            meterEntryFormUIState = meterEntryFormUIState,
                            preferences = preferences,
                        )
                    }
                }
            }

            emit(uiState)
        }
    }

    private val formDataUpdateMeterEntryUiStateFromNetworkState = updateMeterEntryNetworkState.switchMap { networkState ->
        liveData {
            // While the request runs, the current Success state is copied with
            // `networkRequestInFlight` set to true, and completion resets the flag. If the form is
            // not in Success, for example while an Alert is showing, the current state is
            // re-emitted unchanged.
            val uiState = when (networkState) {
                is NetworkState.Loading -> (formState.value as? UIState.Success)?.copy(
                    networkRequestInFlight = true,
                ) ?: formState.value
                is NetworkState.Error -> UIState.Error(networkState.responseBody?.toFormErrorsOrNull())
                is NetworkState.Success -> {
                    (formState.value as? UIState.Success)?.copy(
                        networkRequestInFlight = false,
                    ) ?: formState.value
                }
            }

            emit(uiState)
        }
    }

    private val formDataSaveNewMeterEntriesUiStateFromNetworkState = saveNewMeterEntries.switchMap { networkState ->
        liveData {
            // Uses the same mapping as the single-entry update, but for the batch save started in
            // CREATE mode.
            val uiState = when (networkState) {
                is NetworkState.Loading -> (formState.value as? UIState.Success)?.copy(
                    networkRequestInFlight = true,
                ) ?: formState.value
                is NetworkState.Error -> UIState.Error(networkState.responseBody?.toFormErrorsOrNull())
                is NetworkState.Success -> {
                    (formState.value as? UIState.Success)?.copy(
                        networkRequestInFlight = false,
                    ) ?: formState.value
                }
            }

            emit(uiState)
        }
    }

    /**
     * Rebuilds the form from the current editable entries without refetching. The new Success
     * state uses the defaults, so the focused key is cleared and the in-flight flag is false.
     * `didEditForm` is left as it is.
     */
    fun resetUi() {
        val primary = editableMeterEntry?.let {
            it.generateMeterEntryModel(
                vehicle = vehicle,
                isSecondary = false,
            )
        }
        val secondary = editableSecondaryMeterEntry?.let {
            it.generateMeterEntryModel(
                vehicle = vehicle,
                isSecondary = true,
            )
        }
        val model = MeterEntryFormUIState(
            primary = primary,
            secondary = secondary,
        )
        formState.postValue(
            UIState.Success(
                meterEntryFormUIState = model,
                preferences = preferences,
            ),
        )
    }

    /**
     * Merges the load, update and batch-save states into the single state the form observes. It is
     * declared before `init` so that `addSource` has an instance to attach to.
     */
    override val formState = MediatorLiveData<UIState>()

    init {
        // `postValue` delivers on the main thread later. If several states are posted before
        // delivery, only the last one is seen.
        formState.addSource(formDataUiStateFromNetworkState) {
            it?.let { formState.postValue(it) }
        }
        formState.addSource(formDataUpdateMeterEntryUiStateFromNetworkState) {
            it?.let { formState.postValue(it) }
        }
        formState.addSource(formDataSaveNewMeterEntriesUiStateFromNetworkState) {
            it?.let { formState.postValue(it) }
        }
    }

    /**
     * Computed on every access from saved state, so there is no backing field to initialise before
     * `mode` reads it.
     */
    private val meterEntry: MeterEntry?
        get() {
            val parcelableMeterEntry = savedStateHandle.get<MeterEntry>("com.norletix.go_app.meter_entry")
            return if (parcelableMeterEntry?.isPrimary() == true) {
                parcelableMeterEntry
            } else {
                null
            }
        }

    private val secondaryMeterEntry: MeterEntry?
        get() {
            val parcelableMeterEntry = savedStateHandle.get<MeterEntry>("com.norletix.go_app.meter_entry")
            return if (parcelableMeterEntry?.isSecondary() == true) {
                parcelableMeterEntry
            } else {
                null
            }
        }

    /**
     * A null receiver yields an immediate Success with no data, so `formData` keeps the state var
     * unchanged. In CREATE mode the receiver only selects which local entry to wrap.
     */
    private fun MeterEntry?.getMeterEntry(): LiveData<NetworkState<MeterEntry?>> {
        return this?.let { meterEntry ->
            when (mode) {
                MeterEntryFormMode.CREATE -> if (meterEntry.isPrimary()) {
                    MutableLiveData<NetworkState<MeterEntry?>>(NetworkState.Success(editableMeterEntry))
                } else {
                    MutableLiveData<NetworkState<MeterEntry?>>(NetworkState.Success(editableSecondaryMeterEntry))
                }

                MeterEntryFormMode.UPDATE -> meterEntryRepository.getMeterEntry(meterEntry).map {
                    // The repository's non-null entry state is widened to the nullable type shared
                    // by both section streams.
                    @Suppress("UNCHECKED_CAST")
                    it as NetworkState<MeterEntry?>
                }
            }
        } ?: MutableLiveData<NetworkState<MeterEntry?>>(NetworkState.Success())
    }

    /**
     * Replaces the matching editable entry with an updated copy and returns it. A key that matches
     * neither section, or a section whose entry is null, changes nothing and returns null.
     */
    private fun updateMeterEntry(formKey: String, value: Double?, isVoid: Boolean): MeterEntry? {
        return if (formKey == MeterEntryFormBuilder.FormKey.METER_ENTRY.key) {
            editableMeterEntry?.copy(value = value, isVoid = isVoid)?.also { editableMeterEntry = it }
        } else if (formKey == MeterEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key) {
            editableSecondaryMeterEntry?.copy(
                value = value,
                isVoid = isVoid,
                type = "secondary",
            )?.also {
                editableSecondaryMeterEntry = it
            }
        } else {
            null
        }
    }

    /**
     * Rebuilds both sections, but only when the update for the key succeeded. Otherwise the posted
     * model has both sections null. The focused key is carried over so the UI can keep focus on
     * the edited field.
     */
    private fun updateUIState(formKey: String, value: Double?, isVoid: Boolean) {
        var primary: MeterEntryUIState? = null
        var secondary: MeterEntryUIState? = null
        val isPrimary: Boolean = formKey == MeterEntryFormBuilder.FormKey.METER_ENTRY.key

        if (isPrimary) {
            // This repeats the store already done by `updateMeterValue`. Copying with the same
            // value and void flag leaves the entry unchanged.
            updateMeterEntry(formKey, value, isVoid)?.also {
                primary = it.generateMeterEntryModel(
                    vehicle = vehicle,
                    isSecondary = false,
                )
                secondary = editableSecondaryMeterEntry?.let {
                    it.generateMeterEntryModel(
                        vehicle = vehicle,
                        isSecondary = true,
                    )
                }
            }
        } else if (formKey == MeterEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key) {
            updateMeterEntry(formKey, value, isVoid)?.also {
                primary = editableMeterEntry?.let {
                    it.generateMeterEntryModel(
                        vehicle = vehicle,
                        isSecondary = false,
                    )
                }
                secondary = it.generateMeterEntryModel(
                    vehicle = vehicle,
                    isSecondary = true,
                )
            }
        }

        val model = MeterEntryFormUIState(
            primary = primary,
            secondary = secondary,
        )

        // Any reloaded edit counts as a change, which later blocks a plain cancel.
        didEditForm = true

        formState.postValue(
            UIState.Success(
                focusedKey = formKey,
                meterEntryFormUIState = model,
                preferences = preferences,
            ),
        )
    }

    override fun cancel(withFocusedData: Boolean) {
        // Cancelling without a prompt is allowed only when nothing was edited and no field holds
        // focused data. For example, `didEditForm` false with `withFocusedData` true gives false.
        _canCancel.value = SingularEvent(!didEditForm && !withFocusedData)
    }

    fun save() {
        // CREATE sends both entries in one batch request. UPDATE saves a single entry, preferring
        // the primary one. If neither entry has a value, nothing is sent.
        when (mode) {
            MeterEntryFormMode.CREATE -> {
                _saveNewMeterEntries.value = Pair(editableMeterEntry, editableSecondaryMeterEntry)
            }
            MeterEntryFormMode.UPDATE -> {
                if (editableMeterEntry?.value != null) {
                    updateMeterEntry.value = editableMeterEntry!!
                } else if (editableSecondaryMeterEntry?.value != null) {
                    updateMeterEntry.value = editableSecondaryMeterEntry!!
                }
            }
        }
    }

    fun updateFocus(data: Pair<String, String>?) {
        _focusedData.value = data
    }

    override fun updateMeterValue(
        formKey: String,
        value: Double?,
        isVoid: Boolean,
        reloadSection: Boolean,
    ) {
        // The value is stored first, and the form is redrawn only when asked. Typing can therefore
        // update state without rebuilding the form on every keystroke.
        updateMeterEntry(formKey, value, isVoid)
        if (reloadSection) {
            updateUIState(formKey, value, isVoid)
        }
    }

    fun valueUpdated(formKey: String, value: String?, save: Boolean = false) {
        // Null or unparsable input clears the stored value silently, without validation, a reload
        // or marking the form edited.
        val normalizedValue = value?.parseNumber()?.toDouble()
        if (normalizedValue == null) {
            updateMeterValue(formKey, null, false, false)
            return
        }
        val isForcedVoid: Boolean
        val isPrimary: Boolean = formKey == MeterEntryFormBuilder.FormKey.METER_ENTRY.key

        if (isPrimary) {
            // A voided entry skips validation entirely and keeps its void flag, so any number
            // typed into it is stored.
            isForcedVoid = editableMeterEntry?.isVoid ?: false
        } else {
            isForcedVoid = editableSecondaryMeterEntry?.isVoid ?: false
        }

        // The primary entry's date is passed even when the secondary meter is being validated.
        val type = validator.getMeterEntryValidityType(normalizedValue, vehicle, isPrimary, editableMeterEntry?.date)

        // Only a valid or forced-void value is stored. With `save` true, storing is followed
        // directly by a save, for example when the value is entered from the keyboard's done
        // action.
        if (isForcedVoid || type == MeterEntry.MeterEntryValidityType.VALID) {
            updateMeterValue(formKey, normalizedValue, isForcedVoid, false)
            didEditForm = true
            if (save) {
                save()
            }
        } else {
            // An invalid value is not stored. Instead, an Alert carrying the typed number is
            // posted so the dialog can act on it. If the use case returns no alert model, nothing
            // happens.
            DisplayMeterEntryAlertUseCase(type).invoke()?.let { alertModel ->
                formState.postValue(
                    UIState.Alert(
                        MeterEntryAlertDialogState(
                            key = formKey,
                            meterValue = normalizedValue,
                            alertModel = alertModel,
                        ),
                    ),
                )
            }
        }
    }

    fun clearValue(formKey: String) {
        // Focus is cleared before the value is emptied, and the section is redrawn so the field
        // shows blank.
        _focusedData.postValue(null)
        updateMeterValue(formKey, null, isVoid = false, reloadSection = true)
    }

    private enum class MeterEntryFormMode {
        CREATE, UPDATE
    }

    data class MeterEntryUIState(
        val title: UiText,
        val meterDescription: String,
        val meterValue: String,
        val isRequired: Boolean,
        val isVoid: Boolean,
    )

    data class MeterEntryFormUIState(
        val primary: MeterEntryUIState?,
        val secondary: MeterEntryUIState? = null,
    )

    sealed class UIState : StatefulForm.FormState {

        data object Loading : UIState()
        /**
         * Defaults mean a plain Success has no focused key, no request in flight and no
         * preferences unless they are passed.
         */
        data class Success(
            val focusedKey: String = "",
            val meterEntryFormUIState: MeterEntryFormUIState,
            val networkRequestInFlight: Boolean = false,
            val preferences: List<Preference<String>> = listOf(),
        ) : UIState()

        /**
         * Errors are null when the failure had no parsable body, such as a missing vehicle id or a
         * non-HTTP exception.
         */
        data class Error(val errors: FormErrors?) : UIState()
        data class Alert(val meterEntryAlertDialogState: MeterEntryAlertDialogState) : UIState()
    }

    /**
     * Keeps the rejected value and its form key so the alert dialog can refer back to the field
     * that raised it.
     */
    data class MeterEntryAlertDialogState(
        val key: String,
        val meterValue: Double,
        val alertModel: com.norletix.go_app.usecase.MeterAlert,
    )
}
