/*
 * Supplies WatchersViewModel with the issue's watch state, id and number from saved state, and
 * gives it IssueRepository as its WatchableRepository. A missing or null is_watched entry counts
 * as not watched.
 */
package com.norletix.go_app.view_models.issue.detail.contact.watchers

import androidx.lifecycle.SavedStateHandle
import com.norletix.go_app.repositories.WatchableRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.view_models.WatchersViewModel
import javax.inject.Inject

class IssueWatchersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    issueRepository: IssueRepository
) : WatchersViewModel() {

    override var isWatched: Boolean = savedStateHandle.get<Boolean>("is_watched") == true

    override val watchableId: Int? = savedStateHandle["watchable_id"]

    override val watchableNumber: String? = savedStateHandle["watchable_number"]

    override var watchableRepository: WatchableRepository = issueRepository
}
