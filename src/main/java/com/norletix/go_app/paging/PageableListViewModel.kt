/*
 * Connects a list screen to a paged repository and routes the screen's PagingEvents. Item and FAB
 * clicks are re-emitted as UiEvents on a shared flow for the screen to collect. Reload and search
 * requests go to hooks that do nothing unless a subclass overrides them. Subclasses must provide
 * the repository that supplies the paged data.
 */
package com.norletix.go_app.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class PageableListViewModel<T : Any> : ViewModel() {

    abstract val pagedRepository: PagedRepository<T>

    sealed class UiEvent {
        data object FabClicked : UiEvent()

        data class ItemClicked(val payload: Any) : UiEvent()
    }

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, so the screen must
     * be collecting before clicks can reach it.
     */
    private val _pagingEvents = MutableSharedFlow<UiEvent>()

    val pagingEvents: SharedFlow<UiEvent> = _pagingEvents

    /**
     * Each call returns a fresh Pager flow from the repository; arguments are passed by name, so
     * the differing parameter order between the two fetch signatures does not swap the values.
     */
    fun getItems(initialLoadSize: Int = 10, pageSize: Int = 10): Flow<PagingData<T>> =
        pagedRepository.fetch(pageSize = pageSize, initialLoadSize = initialLoadSize)

    fun onPageableEvent(event: PagingEvent) {
        when (event) {
            is PagingEvent.ClickItem -> sendPageableEvent(UiEvent.ItemClicked(event.payload))
            is PagingEvent.ClickFab -> sendPageableEvent(UiEvent.FabClicked)
            is PagingEvent.ReloadRequested -> onReload()
            is PagingEvent.UpdateSearch -> onSearchUpdated(event.search)
        }
    }

    open fun onSearchUpdated(search: String) {
        // Override in subclasses to add filtering behavior
    }

    open fun onReload() {
        // Override in subclasses to handle reload requests
    }

    /**
     * emit can suspend until collectors accept the event, so it runs in a coroutine tied to the
     * ViewModel and is cancelled when the ViewModel is cleared.
     */
    private fun sendPageableEvent(event: UiEvent) {
        viewModelScope.launch {
            _pagingEvents.emit(event)
        }
    }
}
