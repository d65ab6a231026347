package com.norletix.go_app.features.attachments.photos.list

import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image

/**
 * Host callbacks. onAttach sets the listener only when the attached context implements this
 * interface.
 */
interface PhotosListFragmentListener {
    /**
     * Handles refreshing the photos.
     */
    fun photosRefreshed(photos: List<Image>)

    /**
     * Handles deleting a photo.
     */
    fun photoDeleted(attachments: List<Attachment>)

    /**
     * Handles adding a photo.
     */
    fun addPhoto()

    /**
     * Handles viewing a photo.
     */
    fun viewPhoto(photo: Image)
}
