/*
 * Serves documents attached to another record through DocumentApi. getAttachments turns the id and
 * type into filter parameters and hands them to a DocumentDataSourceFactory. It pairs the paged
 * LiveData with the network state of the factory's current data source. The remaining methods are
 * single suspend calls for create, update and delete.
 */
package com.norletix.go_app.repositories.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go_app.api.DocumentApi
import com.norletix.go_app.data_source.document.DocumentDataSourceFactory
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.repositories.AttachmentRepository
import javax.inject.Inject

class DocumentRepository @Inject constructor(
    private val api: DocumentApi,
) : AttachmentRepository<Document> {

    override fun getAttachments(
        id: Int?,
        type: Attachable.AttachableType,
    ): RemotePagedListing<Document> {

        val queryMap = buildQueryMap(id, type)
        val attachmentDataSource = DocumentDataSourceFactory(queryMap, api)
        // switchMap follows the factory's newest data source, so after a source is replaced the
        // state comes from the new one.
        val networkState = attachmentDataSource.dataSourceSet.switchMap { dataSource ->
            dataSource.networkStateChanged
        }
        // Pages of 10 with an initial load of 10 and no placeholders.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedItems: LiveData<PagedList<Document>> =
            LivePagedListBuilder(attachmentDataSource, config).build()

        return RemotePagedListing(pagedItems, networkState)
    }

    override suspend fun deleteAttachment(attachment: Attachment) {
        // The attachment id must be an Int; any other value, including null, makes the cast throw
        // before a request is sent.
        api.delete(attachment.id as Int)
    }

    /**
     * For vehicles, documents without a documentable type are matched as well.
     */
    private fun buildQueryMap(
        id: Int?,
        type: Attachable.AttachableType,
    ): MutableMap<String, String> {
        val queryMap = mutableMapOf(
            "q[documentable_id_eq]" to (id?.toString() ?: ""),
            "q[documentable_type_eq]" to "$type",
        )

        // Only for vehicles are the null-type condition and the q[m] parameter added; every other
        // type filters on the id and type alone.
        if (type == Attachable.AttachableType.Vehicle) {
            queryMap["q[documentable_type_null]"] = "1"
            queryMap["q[m]"] = "m"
        }
        return queryMap
    }

    suspend fun save(document: Document): Document {
        return api.create(document)
    }

    suspend fun update(document: Document): Document {
        // The document id must be non-null, or the cast throws before the update is sent.
        return api.update(document.id as Int, document.copy())
    }
}
