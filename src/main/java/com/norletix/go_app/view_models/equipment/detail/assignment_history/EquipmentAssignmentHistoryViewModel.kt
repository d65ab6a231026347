/*
 * Loads the paged assignment history for one equipment item whose id and name come from the
 * SavedStateHandle arguments. Nothing is fetched until loadAssignmentHistory sets the trigger. The
 * map then asks the repository for a listing, and the two switchMaps expose that listing's paged
 * list and network state, so both always follow the latest listing.
 */
package com.norletix.go_app.view_models.equipment.detail.assignment_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import javax.inject.Inject

class EquipmentAssignmentHistoryViewModel @Inject constructor(
    repository: EquipmentRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Either value is null when its argument is missing, and a null id is still passed to the
     * repository.
     */
    private val equipmentId: Int? = savedStateHandle.get("id")
    private val equipmentName: String? = savedStateHandle.get("name")

    private val repoTrigger = MutableLiveData<Int?>()
    /**
     * The trigger's value is ignored because the lambda reads equipmentId. Every set of the
     * trigger, even with the same id, calls the repository again for a new listing.
     */
    private val repoResult: LiveData<RemotePagedListing<EquipmentAssignment>> = repoTrigger.map {
        repository.getAssignmentHistory(equipmentId)
    }

    val assignmentHistory: LiveData<PagedList<EquipmentAssignment>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState<EquipmentAssignment>> = repoResult.switchMap { it.networkState }

    fun equipmentName(): String? {
        return equipmentName
    }

    fun loadAssignmentHistory() {
        repoTrigger.value = equipmentId
    }

}
