/*
 * Holds four mutable filter values for mention contacts and exposes a remote data source built
 * from them for the paged base class.
 */
package com.norletix.go_app.repositories.mention_contact

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.model.MentionableContact
import com.norletix.go_app.api.MentionContactsApi
import com.norletix.go_app.data_source.mention_contact.MentionContactRemoteDataSource
import com.norletix.go_app.paging.PagedApiDataSource
import com.norletix.go_app.paging.PagedRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MentionContactRepository @Inject constructor(
    private val mentionContactsApi: MentionContactsApi
): PagedRepository<MentionableContact>() {

    var watchableId: Int? = null
    var watchableType: String? = null
    var search: String? = null
    var sort: String? = null

    /**
     * Every read creates a new data source and copies the current filters into it, nulls included.
     * A filter changed later reaches only sources created after the change.
     */
    override val remoteDataSource: PagedApiDataSource<MentionableContact>
        get() = run {
            MentionContactRemoteDataSource(mentionContactsApi).apply {
                watchableId = this@MentionContactRepository.watchableId
                watchableType = this@MentionContactRepository.watchableType
                search = this@MentionContactRepository.search
                sort = this@MentionContactRepository.sort
            }
        }
}
