/*
 * Remote photo operations run as trigger-driven streams. Each public method pushes an image into a
 * private MutableLiveData, and switchMap turns it into a request whose NetworkState results reach
 * observers of the matching public LiveData.
 */
package com.norletix.go_app.view_models.attachments.photos.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Image
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.AttachableRepository
import com.norletix.go_app.repositories.image.ImageRepository
import com.norletix.go_app.view_models.attachments.list.remote.RemoteAttachmentListViewModel
import javax.inject.Inject

class RemotePhotoListViewModel @Inject constructor(
    attachableRepository: AttachableRepository,
    override val repository: ImageRepository,
) : RemoteAttachmentListViewModel<Image, ImageRepository>(
    attachableRepository
) {

    private val setImageAsDefault = MutableLiveData<Image>()
    /**
     * A newer image replaces the previous request's LiveData, so only the latest call's states are
     * delivered. Nothing runs until imageSetAsDefault has an active observer.
     */
    val imageSetAsDefault: LiveData<NetworkState<Unit>> = setImageAsDefault.switchMap { image ->
        makeSafeApiRequest { repository.setImageAsDefault(image) }
    }

    private val saveImage = MutableLiveData<Image>()
    val imageSaved: LiveData<NetworkState<Image>> = saveImage.switchMap { image ->
        makeSafeApiRequest { repository.save(image) }
    }

    fun saveImage(image: Image) {
        saveImage.value = image
    }

    fun setImageAsDefault(image: Image) {
        // setValue must be called on the main thread.
        setImageAsDefault.value = image
    }
}
