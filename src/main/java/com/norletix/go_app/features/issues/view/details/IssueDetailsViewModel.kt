/*
 * Loads one issue by the id in saved state, adds its custom fields and its vehicle or equipment
 * asset, and publishes the result through the Compose `state` as Loading, Reloading, Success,
 * Error or Deleted. UI input arrives through onEvent, which either patches the sheet in the
 * current Success state or starts a repository call on viewModelScope. A successful change sets
 * updatedIssue and calls load(reload = true). A failure writes a message id into the Success
 * state. Saved service entries and work orders arrive over the EventBus and also trigger a reload.
 * One-off view events go out through the delegated emitter.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.R
import com.norletix.go_app.core.arch.crud.CrudResult
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.domain.IssuesRepository
import com.norletix.go_app.features.issues.toUiState
import com.norletix.go_app.features.issues.updateFromAsset
import com.norletix.go_app.features.issues.view.CustomFieldUiState
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * sendEvent comes from the EventFlowViewModel delegate, so view events are kept separate from the
 * `state` that Compose redraws.
 */
class IssueDetailsViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val customFieldsRepository: CustomFieldRepository,
  private val vehicleRepository: VehicleRepository,
  private val equipmentRepository: EquipmentRepository,
  issuesApi: IssuesApi,
  val sessionService: SessionService,
) : ViewModel(),
  EventFlowEmitter<IssueDetailViewEvent> by EventFlowViewModel() {
  /**
   * Once any change succeeds this stays true, and every later Success state reports it as
   * reloadList.
   */
  private var updatedIssue = false
  private val issuesRepository = IssuesRepository(issuesApi = issuesApi)

  /**
   * Written from coroutines on viewModelScope and read by Compose; it starts as Loading until the
   * first read finishes.
   */
  val state: MutableState<IssueDetailsState> = mutableStateOf(IssueDetailsState.Loading)
  /**
   * The domain Issue after the asset step, kept for actions that need its number or fields. While
   * it is null, closeWithNote, resolveWithNote, updateAssignees and the menu builders do nothing.
   */
  private val loadedIssue = mutableStateOf<Issue?>(null)

  /**
   * Set only when the issue's asset type is a vehicle. ResolveAction.ServiceEntry needs it to be
   * non-null before it sends anything.
   */
  private val _loadedVehicle = MutableStateFlow<Vehicle?>(null)
  val loadedVehicle: StateFlow<Vehicle?> = _loadedVehicle.asStateFlow()

  private val _loadedEquipment = MutableStateFlow<Equipment?>(null)
  val loadedEquipment: StateFlow<Equipment?> = _loadedEquipment.asStateFlow()

  val id: Int
    get() {
      // A missing key becomes -1, which fails the require below, as does 0. Inside load the
      // resulting IllegalArgumentException reaches catch and becomes Error.
      val id: Int = savedStateHandle.get<Int>("id") ?: -1
      require(id >= 1) { "Issue ID is required" }
      return id
    }

  init {
    // Registering here lets the @Subscribe handlers receive saved events; onCleared removes the
    // registration.
    EventBus.getDefault().register(this)
    load()
  }

  private fun closeWithNote(note: String) {
    loadedIssue.value?.let { issue ->
      flow<Unit> {
        // Uses the loaded issue's id and number, not the saved-state id.
        when (val result = issuesRepository.close(issue.id, issue.number, note)) {
          is CrudResult.Success -> {
            updatedIssue = true
            load(reload = true)
          }
          is CrudResult.Error -> {
            showActionFailureMessage(R.string.issue_failed_to_close)
          }
        }
      }.launchIn(viewModelScope)
    }
  }

  private fun delete() {
    flow<Unit> {
      // Reads `id` from saved state, so it does not wait for a loaded issue. On success the screen
      // goes to Deleted and nothing is reloaded.
      when (val result = issuesRepository.delete(id)) {
        is CrudResult.Success -> {
          state.value = IssueDetailsState.Deleted
        }
        is CrudResult.Error -> {
          showActionFailureMessage(R.string.issue_failed_to_delete)
        }
      }
    }.launchIn(viewModelScope)
  }

  /**
   * Callers treat null as "no Success state to change" and leave the state untouched.
   */
  private val successStateValue get() = IssueDetailsState.getSuccessStateValue(state.value)

  private fun load(reload: Boolean = false) {
    flow<Unit> {
      // On reload, a Success state turns into Reloading with the same issue and disabled buttons,
      // so content stays visible while actions are blocked. Loading or Error states are left as
      // they are.
      if (reload) {
        val currentState = state.value
        if (currentState is IssueDetailsState.Success) {
          state.value = IssueDetailsState.Reloading(
            issue = currentState.issue,
            actionButtonState = ActionButtonState.Disabled,
          )
        }
      }
      when (val result = issuesRepository.read(id)) {
        is CrudResult.Success -> {
          val issue = result.data
          // A successful read that returns no issue is treated the same as a failed read.
          if (issue == null) {
            state.value = IssueDetailsState.Error
            return@flow
          }
          loadedIssue.value = issue

          val customFieldsUiState: MutableList<CustomFieldUiState> = mutableListOf()
          val customFieldsForIssue = customFieldsRepository.getCustomFields(CustomField.Type.ISSUE)

          // Every ISSUE custom field becomes a row; a missing label or value becomes an empty
          // string, so the row is still listed.
          customFieldsForIssue.forEach { customField ->
            val label = customField.label ?: ""
            val value = issue.formattedCustomFieldValue(customField) ?: ""

            customFieldsUiState.add(
              CustomFieldUiState(
                title = label,
                value = value,
              ),
            )
          }

          // The asset is fetched by assetId. updateFromAsset runs only if the repository returned
          // a vehicle.
          if (issue.assetType == AssetType.VEHICLE.type) {
            _loadedVehicle.value = vehicleRepository.getVehicle(issue.assetId)
            _loadedVehicle.value?.let { issue.updateFromAsset(it, sessionService.getAccount()) }
          }

          if (issue.assetType == AssetType.EQUIPMENT.type) {
            // Same as the vehicle branch: the asset is stored first, and the issue is updated only
            // when an equipment was found.
            _loadedEquipment.value = equipmentRepository.getEquipment(issue.assetId)
            _loadedEquipment.value?.let { issue.updateFromAsset(it, sessionService.getAccount()) }
          }

          loadedIssue.value = issue

          val issueUiState = issue
            .toUiState(sessionService.getAccount().getPreferences(), customFieldsUiState)

          // The buttons are derived from the domain issue, not from the UI state built above.
          val actionButtonState = ActionButtonStateUseCase(issue).invoke()

          // reloadList carries updatedIssue, so once any change has succeeded, every later Success
          // tells the caller to refresh its list.
          state.value = IssueDetailsState.Success(
            issue = issueUiState,
            actionButtonState = actionButtonState,
            reloadList = updatedIssue,
          )
        }
        is CrudResult.Error -> {
          state.value = IssueDetailsState.Error
        }
      }
    }.catch {
      // Any exception thrown in the flow body ends in Error, and the previous content is dropped.
      it.printStackTrace()
      state.value = IssueDetailsState.Error
    }.launchIn(viewModelScope)
  }

  private fun prepareAdditionalActionsMenu() {
    // The sheet opens only when both a loaded issue and a Success state exist; otherwise the click
    // is ignored.
    loadedIssue.value?.let { currentIssue ->
      successStateValue?.let { currentState ->
        val actions = AdditionalActionsUseCase(currentIssue).invoke()
        state.value = currentState.copy(sheetState = IssueSheetState.AdditionalActionsSheet(actions))
      }
    }
  }

  private fun prepareResolveMenu() {
    // Same guard as the additional-actions menu, but the sheet is filled from
    // ResolveActionsUseCase.
    loadedIssue.value?.let { currentIssue ->
      successStateValue?.let { currentState ->
        val actions = ResolveActionsUseCase(currentIssue).invoke()
        state.value = currentState.copy(sheetState = IssueSheetState.ResolveSheet(actions))
      }
    }
  }

  private fun reopen() {
    flow<Unit> {
      // Uses the saved-state id, like delete.
      when (val result = issuesRepository.reopen(id)) {
        is CrudResult.Success -> {
          updatedIssue = true
          load(reload = true)
        }
        is CrudResult.Error -> {
          showActionFailureMessage(R.string.issue_failed_to_reopen)
        }
      }
    }.launchIn(viewModelScope)
  }

  private fun resolveWithNote(note: String) {
    loadedIssue.value?.let { issue ->
      flow<Unit> {
        when (val result = issuesRepository.resolve(issue.id, issue.number, note)) {
          is CrudResult.Success -> {
            updatedIssue = true
            // load launches its own coroutine and returns at once, so the event below is sent
            // before the reload finishes.
            load(reload = true)
            sendEvent(IssueDetailViewEvent.ShowResolveWithNoteSprigEvent)
          }
          is CrudResult.Error -> {
            showActionFailureMessage(R.string.issue_failed_to_resolve)
          }
        }
      }.launchIn(viewModelScope)
    }
  }

  private fun showActionFailureMessage(messageResId: Int) {
    // Closes any open sheet and sets the message. If there is no Success state, the message is not
    // shown.
    successStateValue?.let { currentState ->
      state.value = currentState.copy(
        sheetState = IssueSheetState.Closed,
        actionFailureMessageResId = messageResId,
      )
    }
  }

  private fun startStopWatching(start: Boolean) {
    flow<Unit> {
      // Watch and unwatch share one failure message.
      when (val result = if (start) issuesRepository.watch(id) else issuesRepository.unwatch(id)) {
        is CrudResult.Success -> {
          updatedIssue = true
          load(reload = true)
        }
        is CrudResult.Error -> {
          showActionFailureMessage(R.string.issue_failed_to_watching)
        }
      }
    }.launchIn(viewModelScope)
  }

  private fun updateAssignees(assignee: List<Contact>) {
    loadedIssue.value?.let { issue ->
      flow<Unit> {
        // Only assignedTo is replaced; the rest of the loaded issue, including the asset step's
        // changes, is sent with the update.
        val issueWithAssignees = issue.copy(assignedTo = assignee)
        when (val result = issuesRepository.update(issue.id, issueWithAssignees)) {
          is CrudResult.Success -> {
            updatedIssue = true
            load(reload = true)
          }
          is CrudResult.Error -> {
            showActionFailureMessage(R.string.issue_failed_to_assign)
          }
        }
      }.launchIn(viewModelScope)
    }
  }

  @Subscribe
  fun handleServiceEntrySavedEvent(event: ServiceEntrySaved) {
    updatedIssue = true
    onEvent(IssueDetailEvent.Reload)
  }

  @Subscribe
  fun handleWorkOrderSavedEvent(event: WorkOrderSaved) {
    updatedIssue = true
    onEvent(IssueDetailEvent.Reload)
  }

  override fun onCleared() {
    super.onCleared()
    // Without this the bus keeps a reference to the cleared ViewModel and keeps calling it.
    EventBus.getDefault().unregister(this)
  }

  fun onEvent(event: IssueDetailEvent) {
    // Reload, action and watch events start coroutines. Menu, None and some resolve events only
    // change the sheet in the current Success state.
    when (event) {
      IssueDetailEvent.Reload -> {
        load(reload = true)
      }
      IssueDetailEvent.Reopen -> {
        reopen()
      }
      IssueDetailEvent.ResolveClicked -> {
        prepareResolveMenu()
      }
      is IssueDetailEvent.ResolveWithAction -> {
        when (event.action) {
          ResolveAction.ServiceEntry -> {
            // With no loaded vehicle, for example on an equipment issue, nothing is sent and the
            // sheet stays open.
            loadedVehicle.value?.let {
              sendEvent(IssueDetailViewEvent.AddServiceEntry(id, it))
            }
          }
          ResolveAction.WorkOrder -> {
            sendEvent(IssueDetailViewEvent.AddWorkOrder(id))
          }
          ResolveAction.Delete -> {
            delete()
          }
          else -> {
            successStateValue?.let { currentState ->
              state.value = currentState.copy(sheetState = IssueSheetState.Closed)
            }
          }
        }
      }
      is IssueDetailEvent.AdditionalActionClicked -> {
        when (event.action) {
          AdditionalAction.AssignToContacts -> {}
          AdditionalAction.Delete -> {
            delete()
          }
          AdditionalAction.StartWatching -> {
            startStopWatching(start = true)
          }
          AdditionalAction.StopWatching -> {
            startStopWatching(start = false)
          }
        }
      }
      IssueDetailEvent.AdditionalActionMenuClicked -> {
        prepareAdditionalActionsMenu()
      }
      is IssueDetailEvent.CloseWithNote -> {
        closeWithNote(event.note)
      }
      is IssueDetailEvent.ResolveWithNote -> {
        resolveWithNote(event.note)
      }
      // These reach the same function as the watch entries in the additional-actions menu.
      IssueDetailEvent.StartWatching -> {
        startStopWatching(start = true)
      }
      IssueDetailEvent.StopWatching -> {
        startStopWatching(start = false)
      }
      IssueDetailEvent.None -> {
        // None closes whichever sheet is open without changing anything else.
        successStateValue?.let { currentState ->
          state.value = currentState.copy(sheetState = IssueSheetState.Closed)
        }
      }
      is IssueDetailEvent.UpdateAssignees -> {
        updateAssignees(event.assignees)
      }
    }
  }
}
