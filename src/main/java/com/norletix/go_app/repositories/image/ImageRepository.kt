/*
 * Handles image attachments through ImageApi: it deletes and creates images, marks one as default,
 * and lists an owner's images page by page. Listing builds a data source factory from the owner id
 * and the type's string form. It wraps that factory in a LivePagedList of 10-item pages and pairs
 * it with the network state of the current data source.
 */
package com.norletix.go_app.repositories.image

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go_app.api.ImageApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.image.ImageDataSourceFactory
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.repositories.AttachmentRepository
import javax.inject.Inject

class ImageRepository @Inject constructor(private val api: ImageApi) : AttachmentRepository<Image> {
    override suspend fun deleteAttachment(attachment: Attachment) {
        // The attachment id must hold an Int, or the cast throws before any request is sent.
        api.delete(attachment.id as Int)
    }

    override fun getAttachments(id: Int?, type: Attachable.AttachableType): RemotePagedListing<Image> {
        val dataSourceFactory: ImageDataSourceFactory = ImageDataSourceFactory(
            id,
            type.toString(),
            api
        )
        // switchMap moves to each new data source the factory publishes, so the network state
        // follows the source now in use.
        val sourceSet = dataSourceFactory.dataSourceSet
            .switchMap { dataSource: BaseDataSource<Image> -> dataSource.networkStateChanged }
        val imageAsPagedList = LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder().setEnablePlaceholders(false).setInitialLoadSizeHint(10).setPageSize(10).build()
        ).build()
        return RemotePagedListing(imageAsPagedList, sourceSet)
    }

    suspend fun save(image: Image): Image {
        return api.create(image)
    }

    suspend fun setImageAsDefault(image: Image) {
        // The server gets a copy with isDefault set to true, and the caller's image is left
        // unchanged.
        api.put(image.id as Int, image.copy(isDefault = true))
    }
}
