/*
 * Reads an Image from the "image" saved-state key once and exposes it, possibly null, as read-only
 * LiveData that never changes.
 */
package com.norletix.go_app.view_models.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.Image
import javax.inject.Inject

class ImageViewerViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val image: Image? = savedStateHandle["image"]

    private val loadImage = MutableLiveData(image)
    val imageLoaded: LiveData<Image?> = loadImage
}
