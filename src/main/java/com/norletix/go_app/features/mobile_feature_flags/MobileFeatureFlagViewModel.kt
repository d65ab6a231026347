/*
 * Drives a debug screen for feature flags by gathering local boolean flags, search-filtered remote
 * flags, service statuses, the user-defined API URL, build info and the refresh token into one
 * Compose UiState. load() rebuilds that whole state and runs again after every flag update, flag
 * reset or RemoteConfigUpdatedEvent from EventBus. Search edits replace only the remote flag list,
 * through a debounced call into RemoteFilterUseCase. The ViewModel registers with EventBus in init
 * and unregisters in onCleared, so it gets events only while it is alive.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.NorletixNetworkManager
import app.auth.AuthSessionStore
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.repositories.RemoteConfigUpdatedEvent
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.types.BooleanFlag
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.formatToBuildTimestamp
import com.norletix.go_app.util.debounce
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class MobileFeatureFlagViewModel @Inject constructor(
    private val sessionService: SessionService,
    @Named(ServiceStatusModule.DATADOG) private val datadogServiceStatus: ServiceOperationalStatus,
    @Named(ServiceStatusModule.FULLSTORY) private val fullstoryServiceStatus: ServiceOperationalStatus,
    @Named(ServiceStatusModule.LAUNCH_DARKLY) private val launchDarklyServiceStatus: ServiceOperationalStatus,
    @Named(ServiceStatusModule.HEAP) private val heapServiceStatus: ServiceOperationalStatus,
    @Named(ServiceStatusModule.SPRIG) private val sprigServiceStatus: ServiceOperationalStatus,
    private val networkManager: AuthSessionStore,
    private val remoteFiltersUseCase: RemoteFilterUseCase,
    private val featureFlags: FeatureFlags
): ViewModel() {

    /**
     * all() is called once, at construction, and load() filters this same result every time, while
     * RemoteFilterUseCase calls all() again on each search and load.
     */
    private val availableFilters = featureFlags.all()

    /**
     * Starts as loading with every other field null, and load() in init replaces it.
     */
    val state: MutableState<UiState> = mutableStateOf(UiState(loading = true))
    var searchText = ""
    /**
     * The block reads searchText when it runs, so it filters with the latest text. It copies the
     * state so that only the remote flag list changes.
     */
    private val debouncedSearch: () -> Unit = debounce(delayMillis = 500L, coroutineScope = viewModelScope) {
        state.value = state.value.copy(
            flags = remoteFiltersUseCase(searchText)
        )
    }

    init {
        load()
        EventBus.getDefault().register(this)
    }

    private fun load() {
        // This loading state is replaced before load() returns, since every step below runs
        // synchronously.
        this.state.value = UiState(loading = true)
        // Local flags are those not originally remote, kept only if they are BooleanFlag and
        // sorted by key.
        val appConfigBooleanFlags = availableFilters
            .filter { !it.originalIsRemote }
            .filterIsInstance<BooleanFlag>()
            .sortedBy { it.config.key } // Sort the flags by key
        // Uses the current searchText, so a reload keeps the filter the user typed.
        val flags = remoteFiltersUseCase(searchText)

        val statusables = listOf(
            this.datadogServiceStatus,
            this.fullstoryServiceStatus,
            this.launchDarklyServiceStatus,
            this.heapServiceStatus,
            this.sprigServiceStatus
        )

        this.state.value = UiState(
            loading = false,
            kermitMode = featureFlags.kermitMode.enabled,
            appConfigFlags = appConfigBooleanFlags,
            flags = flags,
            statusables = statusables,
            userDefinedApiUrl = sessionService.getUserDefinedApiUrl(),
            buildVersion = "6.26.1 (2000000555)",
            buildTimeStamp = Date(1751570497388L).formatToBuildTimestamp(),
            refreshToken = networkManager.getRefreshToken()
        )
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.SearchTextChanged -> {
                // Lowercased here because RemoteFilterUseCase lowercases only the flag text and
                // not the query.
                this.searchText = event.text.lowercase()
                this.debouncedSearch()
            }
            is Event.Update -> {
                // A missing key or a non-boolean flag gives null, so nothing is written, but the
                // state still reloads.
                val feature = this.featureFlags.byKey(event.key) as? BooleanFlag
                feature?.enabled = event.enabled

                // Runs before the auth reset below, so the new UiState, including its refresh
                // token, is read before any reset.
                this.load()

                // Reset the auth network state when the stateful auth flag is enabled under the new auth scheme.
                val featureFlag = featureFlags.statefulAuth
                if (event.key == featureFlag.config.key) {
                    // A new NorletixNetworkManager is created for this check and another for the
                    // reset. Turning the flag off never triggers a reset.
                    val use = NorletixNetworkManager().isNewAuthScheme()
                    if (use && event.enabled)  {
                        NorletixNetworkManager().reset()
                    }
                }
            }
            is Event.Reset -> {
                // byKey may return null for an unknown key, and the reload happens either way.
                val feature = this.featureFlags.byKey(event.key)
                feature?.reset()
                this.load()
            }
            is Event.TestActionsClicked -> {
            }
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posts the event. It
     * rebuilds the whole state with the current search filter.
     */
    @Subscribe
    fun onRemoteConfigChanged(event: RemoteConfigUpdatedEvent) {
        this.load()
    }

    /**
     * The lists and strings are null only before the first load() completes.
     */
    data class UiState(
        val loading: Boolean = true,
        val kermitMode: Boolean = false,
        val appConfigFlags: List<BooleanFlag>? = null,
        val flags: List<BooleanFlag>? = null,
        val statusables: List<ServiceOperationalStatus>? = null,
        val userDefinedApiUrl: String? = null,
        val buildVersion: String? = null,
        val buildTimeStamp: String? = null,
        val refreshToken: String? = null,
    )

    sealed interface Event {
        data class SearchTextChanged(val text: String): Event
        data class Update(val key: String, val enabled: Boolean): Event
        data class Reset(val key: String): Event
        object TestActionsClicked : Event
    }
}
