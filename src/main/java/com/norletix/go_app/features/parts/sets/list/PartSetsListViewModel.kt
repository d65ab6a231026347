/*
 * Loads the part sets of one part location on the injected dispatcher and publishes the outcome as
 * LiveData state. Sets whose available quantity is exactly zero are dropped. The rest are wrapped
 * in DisplayPartSet, which holds preformatted fields.
 */
package com.norletix.go_app.features.parts.sets.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.extensions.fromCents
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.repositories.part_set.PartSetRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class PartSetsListViewModel @Inject constructor(
    val repository: PartSetRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Set with postValue because the load runs off the main thread. Nothing in this class posts
     * Loading, so state holds no value until the first load ends.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun loadPartSets(partLocationId: Int) {
        viewModelScope.launch(dispatcher) {
            runCatching { repository.getPartSets(partLocationId) }
                .onSuccess {
                    // Sets with no remaining quantity are not shown
                    val sets = it.filter { set -> set.availableQuantity != 0.0 }.map { set -> DisplayPartSet(set) }

                    // A null quantity is not equal to 0.0, so such sets stay in the list. Empty is
                    // chosen when the filtered list, not the raw one, has no entries.
                    _state.postValue(if (sets.isNotEmpty()) State.Success(sets) else State.Empty)
                }
                .onFailure { _state.postValue(State.Error) }
        }
    }

    sealed class State {
        object Loading : State()
        object Error : State()
        object Empty : State()
        class Success(val sets: List<DisplayPartSet>) : State()
    }

    class DisplayPartSet(
        set: PartSet,
    ) {
        val addedAt = set.addedAt.toOffsetDateTimeOrNull()
        /**
         * A null quantity is shown as a dash.
         */
        val quantity: String = set.availableQuantity?.toString() ?: "-"
        val unitCost: String = set.unitCostCents.fromCents().toCurrencyString()
        val poNumber = set.purchaseOrderNumber
    }
}
