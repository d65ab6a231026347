package com.norletix.go_app.paging

/**
 * Simple event to be posted by any paginated screen content to the ViewModel that is backing it,
 * so that the ViewModel can handle the event as necessary for its specific logic.
 */
sealed class PagingEvent {
    data object ReloadRequested : PagingEvent()
    data object ClickFab : PagingEvent()
    data class UpdateSearch(val search: String) : PagingEvent()
    /**
     * The payload is untyped and forwarded unchanged in UiEvent.ItemClicked.
     */
    data class ClickItem(val payload: Any) : PagingEvent()
}
