package com.norletix.go_app.features.settings.photo_quality

import com.norletix.go_app.services.UserPreferencesService

interface PhotoUploadQualityListener {
    /**
     * Nullable, though the fragment shown only ever passes Low, High or Full.
     */
    fun setPhotoUploadQuality(photoUploadQuality: UserPreferencesService.PhotoUploadQuality?)
}
