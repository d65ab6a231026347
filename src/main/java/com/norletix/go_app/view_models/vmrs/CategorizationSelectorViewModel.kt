/*
 * Runs a multi-step VMRS categorization picker whose steps are reason for repair, system group,
 * system, assembly and component. The step chain is built from the account's VMRS flags, and all
 * UI data sits in one state flow: the current screen, the selections, the per-screen search
 * queries and the paged list for the current step. Each step has its own paged flow, rebuilt from
 * its search text and the parent selections it filters on. An init collector puts the active
 * step's flow into the state whenever the screen changes. onEvent moves between steps, stores
 * debounced queries, sets or clears selections (clearing the levels below) and emits Close or Done
 * view events.
 */
package com.norletix.go_app.view_models.vmrs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.extensions.cast
import com.norletix.go_app.models.vmrs.CategorizationItem
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.vmrs.VmrsAssemblyRepository
import com.norletix.go_app.repositories.vmrs.VmrsComponentRepository
import com.norletix.go_app.repositories.vmrs.VmrsReasonForRepairRepository
import com.norletix.go_app.repositories.vmrs.VmrsSystemGroupRepository
import com.norletix.go_app.repositories.vmrs.VmrsSystemRepository
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.dialog.select.Searchable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Navigation arguments are read once from the SavedStateHandle at construction, and account flags
 * come from sessionService.account. sendEvent is supplied by the delegated EventFlowViewModel.
 */
class CategorizationSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val vmrsReasonForRepairRepository: VmrsReasonForRepairRepository,
    private val vmrsSystemGroupRepository: VmrsSystemGroupRepository,
    private val vmrsSystemRepository: VmrsSystemRepository,
    private val vmrsAssemblyRepository: VmrsAssemblyRepository,
    private val vmrsComponentRepository: VmrsComponentRepository,
    private val sessionService: SessionService,
    private val serviceTaskRepository: ServiceTaskRepository,
) : ViewModel(), EventFlowEmitter<CategorizationSelectorViewEvent> by EventFlowViewModel() {
    /**
     * Null when no start screen was passed; the state initializer then falls back to the first
     * screen of the chain.
     */
    private val initialScreenType = savedStateHandle.get<CategorizationType>("categorization_start")
    private val startVmrsReasonForRepair = savedStateHandle.get<VmrsReasonForRepair>("selected_reason_for_repair")
    private val startVmrsSystemGroup = savedStateHandle.get<VmrsSystemGroup>("selected_system_group")
    private val startVmrsSystem = savedStateHandle.get<VmrsSystem>("selected_system")
    private val startVmrsAssembly = savedStateHandle.get<VmrsAssembly>("selected_assembly")
    private val startVmrsComponent = savedStateHandle.get<VmrsComponent>("selected_component")
    /**
     * A missing argument counts as not required, and so does the flag on the next line. Both are
     * only copied into the state and not checked in this class.
     */
    private val reasonForRepairIsRequired = savedStateHandle.get<Boolean>("reason_for_repair_required") ?: false
    private val systemGroupIsRequired = savedStateHandle.get<Boolean>("system_group_required") ?: false
    /**
     * When null, the init block skips loading the service task, and serviceTask stays at its
     * default in the state.
     */
    private val serviceTaskId = savedStateHandle.get<Int>("com.norletix.go_app.selected_service_task_id")

    /**
     * Property initializers run in declaration order, so the saved-state values above are already
     * set here. If initialScreenType is null or names a step that is disabled for the account,
     * find returns null and the screen becomes getScreens().first(), which is always the
     * reason-for-repair screen.
     */
    private val _state = MutableStateFlow(
        CategorizationSelectorState(
            screen = getScreens().find { it.type == initialScreenType } ?: getScreens().first(),
            screens = getScreens(),
            vmrsReasonForRepair = startVmrsReasonForRepair,
            vmrsSystemGroup = startVmrsSystemGroup,
            vmrsSystem = startVmrsSystem,
            vmrsAssembly = startVmrsAssembly,
            vmrsComponent = startVmrsComponent,
            vmrsSystemEnabled = sessionService.account.vmrsSystemEnabled,
            vmrsAssemblyEnabled = sessionService.account.vmrsAssemblyEnabled,
            vmrsComponentEnabled = sessionService.account.vmrsComponentEnabled,
            disableReasonForRepairEditing = sessionService.account.disableReasonForRepairEditing,
            disableSystemAssemblyComponentEditing = sessionService.account.disableSystemAssemblyComponentEditing,
            reasonForRepairIsRequired = reasonForRepairIsRequired,
            systemGroupIsRequired = systemGroupIsRequired,
        ),
    )
    /**
     * Read-only view of _state; all writes go through _state.update inside this class.
     */
    val state: StateFlow<CategorizationSelectorState> = _state

    /**
     * Reloads only when the reason-for-repair query text changes, because selections play no part
     * in this level's filters. For example, typing "brake" on this screen sets
     * queries[ReasonForRepair] to "brake", and flatMapLatest cancels the previous paging flow and
     * starts a new one. With SharingStarted.Lazily the chain starts on first collection and then
     * stays active for viewModelScope; until then it holds PagingData.empty().
     */
    private val reasonsForRepairFlow: StateFlow<PagingData<CategorizationItem>> = state
        .map { it.queries[CategorizationType.ReasonForRepair].orEmpty() }
        .distinctUntilChanged()
        .flatMapLatest { query ->
            createReasonForRepairFlow(query)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * Same pattern as the reason-for-repair list: top-level data with no parent filter, keyed only
     * on this screen's query.
     */
    private val systemGroupFlow: StateFlow<PagingData<CategorizationItem>> = state
        .map { it.queries[CategorizationType.SystemGroup].orEmpty() }
        .distinctUntilChanged()
        .flatMapLatest { query ->
            createSystemGroupFlow(query)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    // Reloads only when the parent selection or this screen's query changes
    private val systemFlow: StateFlow<PagingData<CategorizationItem>> = state
        .distinctUntilChangedBy { it.vmrsSystemGroup.hashCode() + it.queries[CategorizationType.System].orEmpty().hashCode() }
        .flatMapLatest { state ->
            state.vmrsSystemGroup?.code?.let { vmrsSystemGroupCode ->
                createSystemFlow(
                    query = state.queries[CategorizationType.System].orEmpty(),
                    systemGroupCode = vmrsSystemGroupCode,
                )
            } ?: flowOf(PagingData.empty())
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    private val assemblyFlow: StateFlow<PagingData<CategorizationItem>> = state
        .distinctUntilChangedBy { it.vmrsSystem.hashCode() + it.queries[CategorizationType.Assembly].orEmpty().hashCode() }
        .flatMapLatest { state ->
            val vmrsSystemGroupCode = state.vmrsSystemGroup?.code
            // A system group code is needed as well as a system. Choosing a group clears
            // vmrsSystem, so the distinct key changes whenever a system had been set.
            val vmrsSystemCode = state.vmrsSystem?.code

            // Both parent codes must be present; otherwise the list is empty rather than
            // unfiltered.
            if (vmrsSystemGroupCode != null && vmrsSystemCode != null) {
                createAssemblyFlow(
                    query = state.queries[CategorizationType.Assembly].orEmpty(),
                    systemGroupCode = vmrsSystemGroupCode,
                    systemCode = vmrsSystemCode,
                )
            } else {
                // An empty page is emitted when no system is chosen yet, so the assembly screen
                // shows nothing until its parents are set.
                flowOf(PagingData.empty())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * The key includes both vmrsSystem and vmrsAssembly. A new assembly under the same system
     * therefore also reloads the component list.
     */
    private val componentFlow: StateFlow<PagingData<CategorizationItem>> = state
        .distinctUntilChangedBy { it.vmrsSystem.hashCode() + it.vmrsAssembly.hashCode() + it.queries[CategorizationType.Component].orEmpty().hashCode() }
        .flatMapLatest { state ->
            val vmrsSystemGroupCode = state.vmrsSystemGroup?.code
            val vmrsSystemCode = state.vmrsSystem?.code
            val vmrsAssemblyCode = state.vmrsAssembly?.code

            // All three ancestor codes are required to query components. If any is null, the list
            // is empty.
            if (vmrsSystemGroupCode != null && vmrsSystemCode != null && vmrsAssemblyCode != null) {
                createComponentFlow(
                    query = state.queries[CategorizationType.Component].orEmpty(),
                    systemGroupCode = vmrsSystemGroupCode,
                    systemCode = vmrsSystemCode,
                    assemblyCode = vmrsAssemblyCode,
                )
            } else {
                flowOf(PagingData.empty())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    // Stores the query for the current screen after typing has paused
    private val debouncedSearch = debounce<String>(500L, viewModelScope) { query ->
        _state.update {
            // The map is copied before the put, so the previous state's map is never modified and
            // the new state differs from the old one. The key is the type of the screen that is
            // current when this callback runs.
            it.copy(
                queries = (it.queries.toMutableMap().apply {
                    put(it.screen.type, query)
                })
            )
        }
    }

    /**
     * _state and all five paged flows are already initialized when this block runs, because it
     * follows them in declaration order.
     */
    init {
        // Each time the screen changes, this picks the paged flow for that step. collectLatest
        // drops any unfinished handling of the previous screen.
        viewModelScope.launch {
            _state
                .map { it.screen }
                .distinctUntilChanged()
                .collectLatest { screen ->
                    val selectedFlow = when (screen) {
                        is CategorizationSelectorState.Screen.ReasonForRepair -> reasonsForRepairFlow
                        is CategorizationSelectorState.Screen.SystemGroup -> systemGroupFlow
                        is CategorizationSelectorState.Screen.System -> systemFlow
                        is CategorizationSelectorState.Screen.Assembly -> assemblyFlow
                        is CategorizationSelectorState.Screen.Component -> componentFlow
                    }

                    // The state stores the StateFlow object itself, so the UI switches lists by
                    // collecting whatever categorizationItemFlow currently holds. The first such
                    // collection also starts that step's Lazily-shared flow.
                    _state.update { currentState ->
                        currentState.copy(categorizationItemFlow = selectedFlow)
                    }
                }
        }

        // A one-shot load wrapped in a flow so that catch can handle a failing repository call. On
        // an error the warning is logged and serviceTask is left as it was.
        flow<Unit> {
            val id = serviceTaskId ?: return@flow
            _state.update {
                it.copy(serviceTask = serviceTaskRepository.get(id))
            }
        }.catch { e ->
            Timber.w(e, "Failed to load service task ($serviceTaskId)")
        }.launchIn(viewModelScope)
    }

    /**
     * Filters assemblies by the chosen group and system codes, keeps only enabled entries, and
     * matches the query against name or code. cachedIn(viewModelScope) keeps loaded pages so a new
     * collector, such as the UI after returning to this step, reuses them instead of reloading.
     */
    private fun createAssemblyFlow(
        query: String,
        systemGroupCode: String,
        systemCode: String,
    ): Flow<PagingData<CategorizationItem>> {
        // Logged on every rebuild, so the log shows how often query or parent changes trigger a
        // reload.
        Timber.tag("CategorizationSelectorViewModel").d("createAssemblyFlow")
        val qParams = mutableMapOf(
            Searchable.Query.VMRS_SYSTEM_GROUP_CODE_EQUALS.queryDefinition to systemGroupCode,
            Searchable.Query.VMRS_SYSTEM_CODE_EQUALS.queryDefinition to systemCode,
            Searchable.Query.VMRS_ENABLED.queryDefinition to true.toString(),
            "q[assembly_name_or_assembly_code_cont]" to query,
        )

        // The result is exposed as PagingData<CategorizationItem>, so all five step flows share
        // one type and one screen slot in the state.
        return vmrsAssemblyRepository.queryPaged(qParams)
            .cast<CategorizationItem>()
            .cachedIn(viewModelScope)
    }

    /**
     * Adds the assembly code to the filters used for assemblies. The component list is therefore
     * scoped to the full chain of system group, system and assembly.
     */
    private fun createComponentFlow(
        query: String,
        systemGroupCode: String,
        systemCode: String,
        assemblyCode: String,
    ): Flow<PagingData<CategorizationItem>> {
        Timber.tag("CategorizationSelectorViewModel").d("createComponentFlow")
        val qParams = mutableMapOf(
            Searchable.Query.VMRS_SYSTEM_GROUP_CODE_EQUALS.queryDefinition to systemGroupCode,
            Searchable.Query.VMRS_SYSTEM_CODE_EQUALS.queryDefinition to systemCode,
            Searchable.Query.VMRS_ASSEMBLY_CODE_EQUALS.queryDefinition to assemblyCode,
            Searchable.Query.VMRS_ENABLED.queryDefinition to true.toString(),
            "q[component_name_or_component_code_cont]" to query,
        )

        return vmrsComponentRepository.queryPaged(qParams)
            .cast<CategorizationItem>()
            .cachedIn(viewModelScope)
    }

    /**
     * Unlike the lower levels, this top level carries no parent code and only filters on enabled
     * entries and the name-or-code text.
     */
    private fun createReasonForRepairFlow(
        query: String
    ): Flow<PagingData<CategorizationItem>> {
        Timber.tag("CategorizationSelectorViewModel").d("createReasonForRepairFlow")
        val qParams = mutableMapOf(
            Searchable.Query.VMRS_ENABLED.queryDefinition to true.toString(),
            "q[name_or_code_cont]" to query,
        )

        return vmrsReasonForRepairRepository.queryPaged(qParams)
            .cast<CategorizationItem>()
            .cachedIn(viewModelScope)
    }

    /**
     * Scoped to one system group. With an empty query the text filter key is still sent, carrying
     * an empty string.
     */
    private fun createSystemFlow(
        query: String,
        systemGroupCode: String,
    ): Flow<PagingData<CategorizationItem>> {
        Timber.tag("CategorizationSelectorViewModel").d("createSystemFlow")
        val qParams = mutableMapOf(
            Searchable.Query.VMRS_SYSTEM_GROUP_CODE_EQUALS.queryDefinition to systemGroupCode,
            Searchable.Query.VMRS_ENABLED.queryDefinition to true.toString(),
            "q[system_name_or_system_code_cont]" to query,
        )

        return vmrsSystemRepository.queryPaged(qParams)
            .cast<CategorizationItem>()
            .cachedIn(viewModelScope)
    }

    /**
     * Same shape as the reason-for-repair query, but it matches on the system group's own name and
     * code fields.
     */
    private fun createSystemGroupFlow(
        query: String
    ): Flow<PagingData<CategorizationItem>> {
        Timber.tag("CategorizationSelectorViewModel").d("createSystemGroupFlow")
        val qParams = mutableMapOf(
            Searchable.Query.VMRS_ENABLED.queryDefinition to true.toString(),
            "q[system_group_name_or_system_group_code_cont]" to query,
        )

        return vmrsSystemGroupRepository.queryPaged(qParams)
            .cast<CategorizationItem>()
            .cachedIn(viewModelScope)
    }

    // Builds the chain of screens, linked by prev/next, for the VMRS levels enabled on the account
    private fun getScreens(): List<CategorizationSelectorState.Screen> {
        // Builds five new Screen objects on every call and links them through prev/next lambdas.
        // Links that are never assigned keep their defaults; onEvent handles a null from prev() or
        // next() by staying on the same screen. For example, with only the system level enabled,
        // the result is [ReasonForRepair, SystemGroup, System], and GoForward on System does
        // nothing.
        val result = mutableListOf<CategorizationSelectorState.Screen>()

        val vmrsReasonForRepairScreen = CategorizationSelectorState.Screen.ReasonForRepair()
        val vmrsSystemGroupScreen = CategorizationSelectorState.Screen.SystemGroup()
        val vmrsSystemScreen = CategorizationSelectorState.Screen.System()
        val vmrsAssemblyScreen = CategorizationSelectorState.Screen.Assembly()
        val vmrsComponentScreen = CategorizationSelectorState.Screen.Component()

        // Reason for repair and system group are always in the chain, with reason first.
        vmrsReasonForRepairScreen.next = { vmrsSystemGroupScreen }
        result.add(vmrsReasonForRepairScreen)

        vmrsSystemGroupScreen.prev = { vmrsReasonForRepairScreen }
        // The system group step gets a forward link only when the system level is enabled, so it
        // is the last step otherwise.
        if (sessionService.account.vmrsSystemEnabled) {
            vmrsSystemGroupScreen.next = { vmrsSystemScreen }
        }
        result.add(vmrsSystemGroupScreen)

        if (sessionService.account.vmrsSystemEnabled) {
            vmrsSystemScreen.prev = { vmrsSystemGroupScreen }
            if (sessionService.account.vmrsAssemblyEnabled) {
                vmrsSystemScreen.next = { vmrsAssemblyScreen }
            }
            // The system step is listed only when enabled. Its forward link further depends on the
            // assembly flag.
            result.add(vmrsSystemScreen)
        }

        if (sessionService.account.vmrsAssemblyEnabled) {
            vmrsAssemblyScreen.prev = { vmrsSystemScreen }
            if (sessionService.account.vmrsComponentEnabled) {
                vmrsAssemblyScreen.next = { vmrsComponentScreen }
            }
            result.add(vmrsAssemblyScreen)
        }

        // The component step is added and linked back to assembly only when the account enables
        // components.
        if (sessionService.account.vmrsComponentEnabled) {
            vmrsComponentScreen.prev = { vmrsAssemblyScreen }
            result.add(vmrsComponentScreen)
        }

        return result
    }

    /**
     * Single entry point for UI events. Every state change uses _state.update, so each
     * transformation applies to the latest state.
     */
    fun onEvent(event: CategorizationSelectorEvent) {
        when (event) {
            is CategorizationSelectorEvent.GoBack ->
                _state.update {
                    // At the first step prev() yields null and the state is returned unchanged;
                    // GoForward at the last step below behaves the same way.
                    it.screen.prev()?.let { screen -> it.copy(screen = screen) } ?: it
                }
            is CategorizationSelectorEvent.GoForward ->
                _state.update {
                    it.screen.next()?.let { screen -> it.copy(screen = screen) } ?: it
                }
            is CategorizationSelectorEvent.QueryChanged -> {
                // The query is not written to the state here. It reaches the state only when the
                // debounced callback runs, which then triggers the matching paged flow to reload.
                debouncedSearch(event.query)
            }
            is CategorizationSelectorEvent.SelectedCategorizationItem -> when (val item = event.item) {
                is VmrsReasonForRepair -> {
                    // Reason for repair is independent of the system hierarchy, so setting it
                    // leaves the other selections alone.
                    _state.update {
                        it.copy(
                            vmrsReasonForRepair = item
                        )
                    }
                }
                is VmrsSystemGroup -> {
                    // Lower-level codes filter on this group, so selections below it are cleared
                    // to avoid keeping a system, assembly or component from a different group.
                    _state.update {
                        it.copy(
                            vmrsSystemGroup = item,
                            vmrsSystem = null,
                            vmrsAssembly = null,
                            vmrsComponent = null
                        )
                    }
                }
                is VmrsSystem -> {
                    // A new system invalidates its assembly and component, but the system group
                    // stays.
                    _state.update {
                        it.copy(
                            vmrsSystem = item,
                            vmrsAssembly = null,
                            vmrsComponent = null
                        )
                    }
                }
                is VmrsAssembly -> {
                    // Only the component depends on the assembly, so only it is reset.
                    _state.update {
                        it.copy(
                            vmrsAssembly = item,
                            vmrsComponent = null
                        )
                    }
                }
                is VmrsComponent -> {
                    // The component is the leaf level, so nothing below it needs clearing. Items
                    // of any other type fall into the else branch and are ignored.
                    _state.update {
                        it.copy(
                            vmrsComponent = item
                        )
                    }
                }
                else -> {}
            }
            is CategorizationSelectorEvent.ClearSelection -> when (_state.value.screen) {
                is CategorizationSelectorState.Screen.ReasonForRepair ->
                    _state.update {
                        it.copy(
                            vmrsReasonForRepair = null
                        )
                    }
                is CategorizationSelectorState.Screen.SystemGroup ->
                    _state.update {
                        // The screen is read from _state.value before the update. Clearing a level
                        // cascades downward exactly as selecting one does, here wiping group,
                        // system, assembly and component.
                        it.copy(
                            vmrsSystemGroup = null,
                            vmrsSystem = null,
                            vmrsAssembly = null,
                            vmrsComponent = null
                        )
                    }
                is CategorizationSelectorState.Screen.System ->
                    _state.update {
                        it.copy(
                            vmrsSystem = null,
                            vmrsAssembly = null,
                            vmrsComponent = null
                        )
                    }
                is CategorizationSelectorState.Screen.Assembly ->
                    _state.update {
                        it.copy(
                            vmrsAssembly = null,
                            vmrsComponent = null
                        )
                    }
                is CategorizationSelectorState.Screen.Component ->
                    _state.update {
                        it.copy(
                            vmrsComponent = null
                        )
                    }
            }
            is CategorizationSelectorEvent.Close -> {
                // Only emits a view event. The selections are not passed back, unlike with Done.
                sendEvent(
                    CategorizationSelectorViewEvent.Close
                )
            }
            is CategorizationSelectorEvent.DoneClicked -> {
                // Sends the current five selections, any of which may be null. The required flags
                // are not enforced before emitting.
                sendEvent(
                    CategorizationSelectorViewEvent.Done(
                        vmrsReasonForRepair = _state.value.vmrsReasonForRepair,
                        vmrsSystemGroup = _state.value.vmrsSystemGroup,
                        vmrsSystem = _state.value.vmrsSystem,
                        vmrsAssembly = _state.value.vmrsAssembly,
                        vmrsComponent = _state.value.vmrsComponent
                    )
                )
            }
        }
    }
}
