package com.norletix.go_app.core.arch.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.paging.PagingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Items are exposed as D; T is the loaded form that the repository maps to D.
 */
abstract class PagingListViewModel<D : Mappable<T>, T : Mappable<D>>() : ViewModel() {

    /**
     * Exposes one-off UI effects for paging (items clicked, FAB, etc).
     * Use sendPageableEvent() to add effects to this flow.
     *
     * Use MutableSharedFlow rather than MutableStateFlow so the UI only receives each event one time.
     */
    private val _pagingEvents = MutableSharedFlow<UiEvent>()
    /**
     * With no replay, an event emitted while nothing collects is dropped, so the UI must be
     * collecting before events are sent.
     */
    val pagingEvents: SharedFlow<UiEvent> = _pagingEvents

    /**
     * Accepts events coming from our paging UI layer (e.g. PagingEvent)
     * and converts them into one-off UiEvents that the ViewModel exposes
     * to navigation / ViewModel-specific logic.
     */
    fun onPageableEvent(event: PagingEvent) {
        when (event) {
            is PagingEvent.ClickItem -> {
                // Convert ClickItem events from the paging UI into payload-based UiEvents
                // that the ViewModel can consume for navigation.
                sendPageableEvent(UiEvent.ItemClicked(event.payload))
            }

            is PagingEvent.ClickFab -> {
                // FAB is a feature-level action; just re-emit as UiEvent.FabClicked
                // so the ViewModel can handle navigation / side effects.
                sendPageableEvent(UiEvent.FabClicked)
            }

            is PagingEvent.ReloadRequested -> onReload()

            is PagingEvent.UpdateSearch -> onSearchUpdated(event.search)
        }
    }

    /**
     * Optional hook for subclasses to respond to ReloadRequested events.
     * Base implementation is a no-op.
     *
     * @see ReloadRequested
     */
    open fun onReload() {
        // Optional hook. Subclasses can override this to respond
        // when a ReloadRequested event occurs (e.g. reset search/query state,
        // invalidate cached 'latest query', etc.).
    }

    /**
     * Optional hook for subclasses to respond to UpdateSearch events.
     * Base implementation is a no-op.
     *
     * @see UpdateSearch
     */
    open fun onSearchUpdated(search: String) {
        // Optional hook. Subclasses can override this to respond to changes in the search input.
    }

    /**
     * Sends a one-off paging / UI event into the paging pipeline.
     *
     * This emits a UiEvent (e.g. ItemClicked, FabClicked, or other feature-specific
     * effect) onto [pagingEvents] so any listener in the UI layer can react.
     *
     * One-off only: do not treat these as UI state.
     */
    fun sendPageableEvent(event: UiEvent) {
        // Emit can suspend while a collector is busy, so it runs in viewModelScope and is
        // cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            _pagingEvents.emit(event)
        }
    }

    sealed class UiEvent {
        /**
         * The payload is untyped; consumers must cast it to the type their list put on the click.
         */
        data class ItemClicked(val payload: Any) : UiEvent()
        /**
         * An object because it carries no data.
         */
        object FabClicked : UiEvent()
    }

    /**
     * Repository that supplies the pages returned by getItems().
     */
    abstract fun getPagingRepository(): PagingRepository<D, T>

    /**
     * Each call asks the repository for a new flow, and PagingRepositoryImpl builds a new Pager
     * each time, so collect the result once rather than calling this repeatedly.
     */
    fun getItems(
        initialLoadSize: Int = 10,
        pageSize: Int = 10
    ): Flow<PagingData<D>> =
        getPagingRepository().getPages(initialLoadSize, pageSize)
}
