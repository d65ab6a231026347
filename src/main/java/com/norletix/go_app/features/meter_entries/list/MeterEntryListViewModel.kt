/*
 * Holds the screen state for one vehicle's paged meter entry list. updateVehicle must run first:
 * it stores the vehicle and picks a UiState from the vehicle id, connectivity from the delegated
 * GoConnectivity, and the account's meter entry read permission. onReload repeats that choice for
 * the stored vehicle, and pagedRepository builds a query scoped to that vehicle.
 */
package com.norletix.go_app.features.meter_entries.list

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.data_source.meter_entry.MeterEntryDataSource
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.paging.PageableListViewModel
import com.norletix.go_app.paging.PagedRepository
import com.norletix.go_app.repositories.meter_entry.MeterEntryPagedRepository
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MeterEntryListViewModel @Inject constructor(
  @ApplicationContext context: Context,
  val sessionService: SessionService,
  val meterEntryRepository: MeterEntryRepository
) : PageableListViewModel<MeterEntry>(), Connectivity by GoConnectivity(context) {

  /**
   * Exactly one of these sits in uiState; only Success carries the paged items, and only NotFound
   * carries the account preferences.
   */
  sealed class UiState {
    object Loading : UiState()
    object NoConnection : UiState()
    object NotPermitted : UiState()
    data class NotFound(val preferences: List<Preference<String>>) : UiState()
    data class Success(
      val vehicle: Vehicle?,
      val items: Flow<PagingData<MeterEntry>>,
    ) : UiState()
  }

  /**
   * A custom getter, so each access builds a new repository from the current vehicle's query; a
   * null id falls back to -1.
   */
  override val pagedRepository: PagedRepository<MeterEntry> get() {
    val dataSource = MeterEntryDataSource
      .getQueryByVehicleId(vehicle.id ?: -1)
    return MeterEntryPagedRepository(api = meterEntryRepository.api, queryMap = dataSource)
  }

  /**
   * Reruns the state choice for the stored vehicle, so it throws if updateVehicle has not been
   * called yet.
   */
  override fun onReload() {
    updateVehicle(vehicle)
  }

  lateinit var vehicle: Vehicle
    private set
  val uiState = mutableStateOf<UiState>(UiState.Loading)

  fun updateVehicle(vehicle: Vehicle) {
    this.vehicle = vehicle
    val account = sessionService.account
    val canRead = account.canRead(PermissionTypes.METER_ENTRIES)
    val preferences = account.getPreferences()
    // Order matters: a missing vehicle id wins even offline, and offline gives NoConnection
    // whatever the permission. For example, id 5, connected and no read right gives NotPermitted.
    this.uiState.value = when {
      vehicle.id == null -> {
        UiState.NotFound(preferences)
      }
      isConnected() && canRead -> {
        UiState.Success(vehicle, getItems())
      }
      isConnected() && !canRead -> {
        UiState.NotPermitted
      }
      else -> {
        UiState.NoConnection
      }
    }
  }
}
